package event;

/**
 * Posted when a remote is renamed; each open remote screen shows the new title.
 */
public class TitleEvent {
    private final String title;

    public TitleEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

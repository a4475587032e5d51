package event;

/** Posted when a wallpaper is unlocked: its icon, the screen it came from, the status and its position there. */
public class UnlockEvent {
    private final String icon;
    private final String activityName;
    private final int status;
    private final int position;

    public UnlockEvent(String icon, String activityName, int status, int position) {
        this.icon = icon;
        this.activityName = activityName;
        this.status = status;
        this.position = position;
    }

    public String getIcon() {
        return icon;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getStatus() {
        return status;
    }

    public int getPosition() {
        return position;
    }
}

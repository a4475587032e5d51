package remotekey;

/**
 * A remote key: its name and the IR data it sends, when known.
 */
public class Key {
    private final String name;
    private final String irData;

    public Key(String name, String irData) {
        this.name = name;
        this.irData = irData;
    }

    public String getName() {
        return name;
    }

    public String getIrData() {
        return irData;
    }
}

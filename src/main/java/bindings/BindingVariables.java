package bindings;

/** The data-binding variable ids of the archiver's picker layout (what BR holds in a build). */
public class BindingVariables {
    public static final int _all = 0;
    public static final int currentFile = 1;
    public static final int currentName = 2;
    public static final int fpUiParams = 3;
    public static final int vmFilePicker = 4;
}

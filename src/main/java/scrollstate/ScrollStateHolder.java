package scrollstate;

/** Whether the content is scrolled to its top and to its bottom, as last reported. */
public class ScrollStateHolder {
    public boolean atTop = true;
    public boolean atBottom;

    public void updateState(boolean top, boolean bottom) {
        atTop = top;
        atBottom = bottom;
    }
}

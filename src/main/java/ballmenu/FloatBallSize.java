package ballmenu;

/**
 * Width and height of the ball's menu bar, in pixels.
 */
public class FloatBallSize {
    public final int width;
    public final int height;

    public FloatBallSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

/*
 * Animates a scroll with a linearly interpolated Scroller and reports each step through the
 * callback as old and new positions. startScroll starts the Scroller and posts this runnable. Each
 * run reads the current offset, reports it, and posts itself again. When the Scroller is finished,
 * the run removes itself and calls onScrollFinished once.
 */
package scroll;

import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

public class ScrollHelper implements Runnable {
    public Scroller scroller;
    /**
     * 变动的动画播放时间
     */
    public int duration = 250;
    public int lastX;
    public int lastY;
    public ScrollCallback callback;

    public ScrollHelper(ScrollCallback scrollCallback) {
        callback = scrollCallback;
        scroller = new Scroller(scrollCallback.getContext(), new LinearInterpolator());
    }

    public boolean isScrolling() {
        return !scroller.isFinished();
    }

    public void startScroll(int dx, int dy, int duration) {
        // Starts from (0,0), so the reported positions are offsets from where the scroll began.
        startScroll(0, 0, dx, dy, duration);
    }

    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        this.duration = duration;
        scroller.startScroll(startX, startY, dx, dy, duration);
        // Removing before posting leaves a single pending run, so restarting mid-scroll does not
        // make two runs advance each frame.
        callback.removeCallbacks(this);
        callback.post(this);
        this.lastX = startX;
        this.lastY = startY;
    }

    @Override
    public void run() {
        if (scroller.computeScrollOffset()) {
            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();
            // The old values are the previous step's new values, so a receiver can apply newX -
            // oldX as a delta. For example, x steps 0→30→70 are reported as (0,30), then (30,70).
            callback.onScroll(lastX, lastY, newX, newY);
            callback.post(this);
            lastX = newX;
            lastY = newY;
        } else {
            callback.removeCallbacks(this);
            callback.onScrollFinished();
        }
    }
}

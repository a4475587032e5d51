/*
 * Lets ScrollHelper report each scroll step and the end of a scroll, and post or remove its frame
 * runnable on the host's queue.
 */
package scroll;

import android.content.Context;

public interface ScrollCallback {
    void onScroll(int oldX, int oldY, int newX, int newY);

    void onScrollFinished();

    Context getContext();

    boolean post(Runnable runnable);

    boolean removeCallbacks(Runnable runnable);
}

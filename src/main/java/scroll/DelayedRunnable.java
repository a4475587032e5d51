/*
 * Runs onTick once after a delay on a view's message queue. While scheduled is set, further post
 * calls are ignored until that run ends or cancel is called.
 */
package scroll;

import android.view.View;

public abstract class DelayedRunnable implements Runnable {
    public boolean scheduled;

    public void post(View view, int delayMs) {
        if (!this.scheduled) {
            view.postDelayed(this, delayMs);
            this.scheduled = true;
        }
    }

    public void cancel(View view) {
        this.scheduled = false;
        view.removeCallbacks(this);
    }

    @Override
    public final void run() {
        onTick();
        // The flag is cleared only after onTick returns, so a post made from inside onTick is
        // ignored.
        scheduled = false;
    }

    public abstract void onTick();
}

/*
 * Passes a click on to onThrottledClick only when more than intervalMillis have passed since the
 * last click that was passed on; ignored clicks don't restart the wait.
 */
package app.click;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    //两次点击按钮之间的点击间隔不能少于1000毫秒
    public int intervalMillis = 1000;
    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > intervalMillis) {
            lastClickTime = currentTime;
            onThrottledClick(v);
        }
    }

    public abstract void onThrottledClick(View v);
}

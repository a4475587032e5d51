/*
 * Stand-in for a virtual display of a media projection (host service Robolectric lacks): while it
 * has a surface, it draws the app's windows into it about ten times a second, as the phone's
 * compositor mirrors the screen (an encoder's input surface gets the frame through HostVideoEncoder,
 * an image reader's through HostImage).
 */
package host.media;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.display.VirtualDisplay;
import android.view.Surface;
import android.view.View;
import android.view.WindowManagerGlobal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Implements(VirtualDisplay.class)
public class HostVirtualDisplay {
    private static final Map<Surface, Bitmap> FRAMES = new ConcurrentHashMap<>();
    private volatile Surface surface;
    private int width = 1;
    private int height = 1;
    private Thread compositor;

    @Implementation
    protected Surface getSurface() {
        return surface;
    }

    @Implementation
    protected synchronized void setSurface(Surface surface) {
        if (this.surface != null && this.surface != surface) FRAMES.remove(this.surface);
        this.surface = surface;
        if (surface != null && compositor == null) {
            compositor = new Thread(this::compose, "virtual-display");
            compositor.setDaemon(true);
            compositor.start();
        }
    }

    /** The last frame composed for a surface other than an encoder's (HostImage reads it). */
    static Bitmap frameFor(Surface surface) {
        return FRAMES.get(surface);
    }

    /** An encoder's frames follow the size of its input surface; others, the display's size. */
    @Implementation
    protected void resize(int width, int height, int densityDpi) {
        this.width = width;
        this.height = height;
    }

    @Implementation
    protected synchronized void release() {
        if (surface != null) FRAMES.remove(surface);
        surface = null;
        if (compositor != null) compositor.interrupt();
        compositor = null;
    }

    private void compose() {
        while (!Thread.currentThread().isInterrupted()) {
            Surface target = surface;
            HostVideoEncoder encoder = target == null ? null : HostVideoEncoder.forSurface(target);
            if (encoder != null) {
                encoder.onFrame(frame(encoder.width, encoder.height));
            } else if (target != null && target.isValid()) {
                Bitmap frame = frame(width, height);
                FRAMES.put(target, frame);
                try {
                    Canvas canvas = target.lockCanvas(null);
                    try {
                        canvas.drawBitmap(frame, 0, 0, null);
                    } finally {
                        target.unlockCanvasAndPost(canvas);
                    }
                } catch (Throwable ignored) {
                    // the consumer still holds its last frame, or the surface went away
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The screen as the compositor shows it: the app's windows on black. */
    private Bitmap frame(int width, int height) {
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.BLACK);
        drawWindows(canvas);
        return frame;
    }

    private void drawWindows(Canvas canvas) {
        List<View> views = new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
        for (View view : views) {
            if (view.getWidth() == 0 || view.getHeight() == 0) continue;
            int save = canvas.save();
            float scale = canvas.getWidth() / (float) Resources.getSystem().getDisplayMetrics().widthPixels;
            canvas.scale(scale, scale);
            try {
                view.draw(canvas);
            } catch (Throwable ignored) {
                // a window that changes while it is drawn is left out of this frame
            }
            canvas.restoreToCount(save);
        }
    }
}

/*
 * Stand-in for a media projection (host service Robolectric lacks): it makes the virtual display
 * that shows the phone's screen and tells its callbacks when it stops.
 */
package host.media;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.hardware.display.DisplayManagerGlobal;
import android.hardware.display.IVirtualDisplayCallback;
import android.hardware.display.VirtualDisplay;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.LinkedHashMap;
import java.util.Map;

@Implements(MediaProjection.class)
public class HostProjection {
    private final Map<MediaProjection.Callback, Handler> callbacks = new LinkedHashMap<>();
    private boolean captured;

    /**
     * The context, projection service and display manager are ignored: this projection has no
     * service behind it.
     */
    @Implementation
    protected void __constructor__(Context context, IMediaProjection impl, DisplayManager displayManager) {
    }

    @Implementation
    protected void registerCallback(MediaProjection.Callback callback, Handler handler) {
        callbacks.put(callback, handler == null ? new Handler() : handler);
    }

    @Implementation
    protected void unregisterCallback(MediaProjection.Callback callback) {
        callbacks.remove(callback);
    }

    @Implementation
    protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags,
                                                  Surface surface, VirtualDisplay.Callback callback, Handler handler) {
        // As on Android 14 and later: a callback first, and one capture per projection.
        if (callbacks.isEmpty()) throw new IllegalStateException("Must register a callback before starting capture");
        if (captured) throw new SecurityException("Don't take multiple captures by invoking createVirtualDisplay multiple times on the same instance");
        captured = true;
        Display screen = ((WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // The virtual display wraps the phone's default display and has no display callback, so
        // the name, flags, callback and handler passed in are ignored.
        VirtualDisplay display = Shadow.newInstance(VirtualDisplay.class,
                new Class<?>[]{DisplayManagerGlobal.class, Display.class, IVirtualDisplayCallback.class, Surface.class},
                new Object[]{null, screen, null, null});
        display.resize(width, height, dpi);
        display.setSurface(surface);
        return display;
    }

    @Implementation
    protected void stop() {
        for (Map.Entry<MediaProjection.Callback, Handler> e : callbacks.entrySet()) {
            e.getValue().post(e.getKey()::onStop);
        }
    }
}

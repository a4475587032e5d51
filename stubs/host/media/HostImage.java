/*
 * Stand-in for the pixels of an image that an ImageReader receives from a virtual display (host
 * part that Robolectric's legacy graphics lack): its one plane holds, as RGBA rows, the frame that
 * HostVirtualDisplay last composed for the reader's surface.
 */
package host.media;

import android.graphics.Bitmap;
import android.media.ImageReader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;

@Implements(className = "android.media.ImageReader$SurfaceImage")
public class HostImage extends ShadowImageReader.ShadowSurfaceImage {
    @RealObject
    private Object image;

    @Implementation
    protected Object nativeCreatePlanes(int numPlanes, int format, long usage) throws ClassNotFoundException {
        ImageReader reader = ReflectionHelpers.getField(image, "this$0");
        Bitmap frame = HostVirtualDisplay.frameFor(reader.getSurface());
        if (frame == null) return null;
        int w = reader.getWidth();
        int h = reader.getHeight();
        ByteBuffer pixels = ByteBuffer.allocateDirect(w * h * 4);
        Bitmap.createScaledBitmap(frame, w, h, false).copyPixelsToBuffer(pixels);
        pixels.rewind();
        Class<?> planeClass = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
        Object planes = Array.newInstance(planeClass, 1);
        Array.set(planes, 0, ReflectionHelpers.callConstructor(planeClass,
                ClassParameter.from(image.getClass(), image), ClassParameter.from(int.class, w * 4),
                ClassParameter.from(int.class, 4), ClassParameter.from(ByteBuffer.class, pixels)));
        return planes;
    }
}

/*
 * Gives each image taken from an ImageReader a single plane of pixels copied from the shared
 * screen bitmap, so code that reads a captured frame sees whatever a test put there.
 */
package com.heytap.ocsp.client.testing;

import android.graphics.Bitmap;
import android.media.Image;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;

/**
 * Robolectric's ImageReader counts the frames drawn into its surface but holds no pixels: here a frame's one RGBA
 * plane holds {@link #screen}, what the display showed, at the reader's size.
 */
@Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
public class ShadowScreenFrame extends ShadowImageReader.ShadowSurfaceImage {
    /**
     * Must be set by a test before any frame's planes are made; volatile, so a frame built on
     * another thread sees the latest bitmap.
     */
    public static volatile Bitmap screen;

    @RealObject
    Image image;

    @Implementation
    protected Object nativeCreatePlanes(int numPlanes, int hardwareBufferFormat, long readerUsage) throws Exception {
        int width = image.getWidth();
        int height = image.getHeight();
        // Four bytes a pixel: a 1080x2400 frame takes 10,368,000 bytes. The scaled copy fills the
        // buffer, and rewind sets the position back to 0 so readers start at the first pixel.
        ByteBuffer pixels = ByteBuffer.allocate(width * height * 4);
        Bitmap.createScaledBitmap(screen, width, height, false).copyPixelsToBuffer(pixels);
        pixels.rewind();
        Class<?> planeType = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
        Constructor<?> plane = planeType.getDeclaredConstructor(image.getClass(), int.class, int.class, ByteBuffer.class);
        plane.setAccessible(true);
        Object planes = Array.newInstance(planeType, 1);
        // Row stride is width*4 (4320 at width 1080) and pixel stride is 4, which matches the
        // tightly packed RGBA copy.
        Array.set(planes, 0, plane.newInstance(image, width * 4, 4, pixels));
        return planes;
    }
}

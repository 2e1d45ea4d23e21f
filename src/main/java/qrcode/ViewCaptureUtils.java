/*
 * Renders a view into an ARGB_8888 bitmap and packs a bitmap into a single line of Base64 PNG;
 * callers chain the two, capturing first and then encoding.
 */
package qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayOutputStream;

/**
 * Turns views into images for sharing: a bitmap of a laid-out view, and a bitmap as Base64 PNG.
 */
public final class ViewCaptureUtils {

    private ViewCaptureUtils() {
    }

    /**
     * Draws the view at its laid-out size; a view not yet laid out is measured and laid out
     * unconstrained first.
     */
    public static Bitmap captureBitmap(View view) {
        // A zero width or height means no layout has run yet; UNSPECIFIED on both axes lets the
        // view take whatever size it asks for.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // createBitmap rejects a zero size, so a view that still measures 0 gets a 1x1 bitmap
        // instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static String encodeBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}

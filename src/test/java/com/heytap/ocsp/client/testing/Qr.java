/*
 * Decodes a QR code from a Bitmap or an ImageView with zxing's QRCodeReader. The ImageView
 * overload unwraps its BitmapDrawable and passes the bitmap on.
 */
package com.heytap.ocsp.client.testing;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Map;

/** Reads back a QR code the app drew, with zxing's own reader. */
public final class Qr {
    private Qr() {
    }

    public static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // getPixels fills pixels row by row with stride w, the ARGB layout that RGBLuminanceSource
        // expects.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The PURE_BARCODE hint tells zxing that the image holds only the code, so it skips
        // searching for it in a larger picture.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    public static String decode(ImageView view) throws Exception {
        // The cast needs the view's drawable to be a BitmapDrawable; any other drawable throws
        // ClassCastException.
        return decode(((BitmapDrawable) view.getDrawable()).getBitmap());
    }
}

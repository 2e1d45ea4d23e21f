package qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes (black on white, UTF-8, high error correction so a logo in the middle still
 * scans). Without a size the code is 500 px square and a logo a fifth of it.
 */
public final class QrCodeGenerator {
    private static final int DEFAULT_SIZE = 500;

    private QrCodeGenerator() {
    }

    public static Bitmap createQrCode(String content) {
        return createQrCodeBitmap(content, null, DEFAULT_SIZE, DEFAULT_SIZE / 5);
    }

    public static Bitmap createQrCode(String content, Bitmap logo) {
        return createQrCodeBitmap(content, logo, DEFAULT_SIZE, DEFAULT_SIZE / 5);
    }

    public static Bitmap createQrBitmap(String content, Bitmap logo, int size, int logoSize) {
        return createQrCodeBitmap(content, logo, size, logoSize);
    }

    /**
     * A size-by-size QR code with the logo, if any, scaled to logoSize and centred; null when the
     * content is empty or cannot be encoded.
     */
    public static Bitmap createQrCodeBitmap(String content, Bitmap logo, int size, int logoSize) {
        if (content == null || content.isEmpty() || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        if (logo != null && logoSize > 0) {
            Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            int left = (size - logoSize) / 2;
            int top = (size - logoSize) / 2;
            new Canvas(result).drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
            return result;
        }
        return bitmap;
    }
}

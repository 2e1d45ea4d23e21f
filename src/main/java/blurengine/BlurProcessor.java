/*
 * A stateless singleton. blur works on a copy, while the package-private blurInPlace, which
 * RsBlurEngine calls, overwrites the bitmap it is given. blurInPlace reads all pixels into an
 * array, runs boxPass along rows into tmp, then along columns back into pixels, and writes them
 * back.
 */
package blurengine;

import android.graphics.Bitmap;

/**
 * 均值模糊：先水平再垂直，各取半径内像素的平均值
 */
public final class BlurProcessor {

    private static final BlurProcessor INSTANCE = new BlurProcessor();

    private BlurProcessor() {
    }

    public static BlurProcessor getInstance() {
        return INSTANCE;
    }

    /**
     * Returns a blurred copy of the bitmap; a radius below 1 returns the bitmap as it is.
     */
    public Bitmap blur(Bitmap input, int radius) {
        if (radius < 1) {
            return input;
        }
        Bitmap output = input.copy(Bitmap.Config.ARGB_8888, true);
        blurInPlace(output, radius);
        return output;
    }

    void blurInPlace(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxPass(pixels, tmp, w, h, radius, 1, w);
        // This is the same pass with the roles swapped: h-long columns, w of them, elements w
        // apart and columns 1 apart, so the result lands back in pixels.
        boxPass(tmp, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /**
     * Averages each line of src (lines of length len, count of them, elements step apart, lines lineStep
     * apart) over a window of radius on either side, into dst.
     */
    private static void boxPass(int[] src, int[] dst, int len, int count, int radius, int step, int lineStep) {
        for (int line = 0; line < count; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clamped at the ends, so edge pixels average fewer samples: with
                // radius 2 and len 10, i=0 takes k 0..2 (n=3) and i=5 takes k 3..7 (n=5).
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int c = src[base + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                // Integer division truncates: alphas 255, 255 and 254 sum to 764, and 764/3 gives
                // 254.
                dst[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}

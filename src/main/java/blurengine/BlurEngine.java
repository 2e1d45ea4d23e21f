package blurengine;

import android.graphics.Bitmap;

/**
 * 模糊引擎
 */
public interface BlurEngine {

    /**
     * Blurs the bitmap passes times; with reuseInput the result may be written into the input bitmap.
     */
    Bitmap blur(Bitmap input, boolean reuseInput, int passes);
}

/*
 * Implements BlurEngine with BlurProcessor.blurInPlace, run passes times at the radius that
 * config.getStrength() gives.
 */
package blurengine;

import android.content.Context;
import android.graphics.Bitmap;

import com.heytap.nearx.uikit.internal.utils.blur.BlurConfig;

/**
 * 按配置的强度做多遍均值模糊的引擎
 */
public class RsBlurEngine implements BlurEngine {

    private final BlurConfig config;

    public RsBlurEngine(Context context, BlurConfig config) {
        this.config = config;
    }

    @Override
    public Bitmap blur(Bitmap input, boolean reuseInput, int passes) {
        // The input is written only when reuse is asked for and the input is mutable; otherwise a
        // mutable ARGB_8888 copy is used. passes of 0 or less return it unblurred.
        Bitmap output = reuseInput && input.isMutable() ? input : input.copy(Bitmap.Config.ARGB_8888, true);
        for (int i = 0; i < passes; i++) {
            BlurProcessor.getInstance().blurInPlace(output, config.getStrength());
        }
        return output;
    }
}

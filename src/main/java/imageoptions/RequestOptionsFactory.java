package imageoptions;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Shared Glide transitions.
 */
public final class RequestOptionsFactory {

    private RequestOptionsFactory() {
    }

    /**
     * The default cross-fade from placeholder to image.
     */
    public static DrawableTransitionOptions crossFade() {
        return DrawableTransitionOptions.withCrossFade();
    }
}

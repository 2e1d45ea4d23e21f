package imageoptions;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.heytap.ocsp.client.R;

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

    /**
     * A round avatar, with the default head while loading or when the image fails.
     */
    public static RequestOptions avatarOptions() {
        return RequestOptions.circleCropTransform()
                .placeholder(R.drawable.mine_user_head)
                .error(R.drawable.mine_user_head);
    }
}

package imageoptions;

import com.bumptech.glide.request.RequestOptions;
import com.heytap.ocsp.client.R;

/**
 * Shared Glide request options.
 */
public final class RequestOptionsFactory {

    private RequestOptionsFactory() {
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

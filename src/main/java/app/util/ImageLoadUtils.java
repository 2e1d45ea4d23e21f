/*
 * Wraps Glide loads into ImageView targets. Each loader fixes one mix of source type (URL string,
 * resource id, file, Uri, Drawable, or a URL carrying headers), placeholder, error image, disk and
 * memory cache policy, crossfade and corner rounding. Every loader first takes the view's own
 * context and checks it with ActivityUtils.isContextValid. When that check fails, the call returns
 * without starting a request, so the view keeps what it showed. Requests are bound to that context
 * through GlideApp.with. manageRequests pauses and resumes the requests bound to an activity. The
 * short-named methods at the end only forward to loaders above them.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.domain.resp.OlcFeedbackDetailResp;

import java.io.File;

import app.executor.ExecutorHolder;
import com.heytap.ocsp.client.utils.GlideApp;

/**
 * 该工具类使用的是 Glide 框架
 */
public class ImageLoadUtils {


    /**
     * Returns without touching requests when the activity fails ActivityUtils.isContextValid. On
     * the main thread the pause and then the resume run here at once. On any other thread both
     * are posted to the UI thread, pause first.
     */
    public static void manageRequests(@NonNull Activity activity) {
        if (!ActivityUtils.isContextValid(activity)) {
            return;
        }

        // Comparing loopers tells whether the caller is on the main thread, so the same
        // pause-then-resume pair runs inline instead of being posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pauseRequests(activity);
            // This calls Glide directly rather than resumeRequests. It has the same effect as the
            // helper used in the posted branch.
            GlideApp.with(activity).resumeRequests();
        } else {
            // From a background thread the two calls run later, together in one UI-thread task, so
            // no other UI work runs between the pause and the resume.
            activity.runOnUiThread(() -> {
                pauseRequests(activity);
                resumeRequests(activity);
            });
        }
    }

    private static void pauseRequests(@NonNull Activity activity) {
        GlideApp.with(activity).pauseRequests();
    }

    private static void resumeRequests(@NonNull Activity activity) {
        GlideApp.with(activity).resumeRequests();
    }


    /**
     * 加载图片资源 带占位符
     */
    public static void loadImage(String url, ImageView imageView) {
        Context context;
        // context is assigned inside the condition, so the check and the load use the same view
        // context. The placeholder is a color resource shown while loading, and a drawable
        // replaces it on failure.
        if (ActivityUtils.isContextValid(context = imageView.getContext())) {
            GlideApp.with(context).load(url).placeholder(R.color.SRE1018).error(R.drawable.icon_default_img)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
        }

    }

    /**
     * 加载本地资源图片
     */
    public static void loadResourceImage(int resId, ImageView imageView) {
        Context context;
        if (ActivityUtils.isContextValid(context = imageView.getContext())) {
            // asBitmap decodes to a Bitmap, so an animated drawable shows as a single still frame.
            // ALL asks the disk cache to keep both the source data and the decoded result.
            GlideApp.with(context).asBitmap().load(resId).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }

    }

    /**
     * 加载图片资源 有静态占位符
     */
    public static void loadImageWithPlaceholder(String url, ImageView imageView) {
        Context context;
        if (ActivityUtils.isContextValid(context = imageView.getContext())) {
            // The loading placeholder is a platform drawable from android.R. The error image comes
            // from the app's own resources.
            GlideApp.with(context).load(url).placeholder(android.R.drawable.stat_notify_sync).error(R.drawable.place_holder_1)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
        }

    }

    public static void loadDrawableResource(int resId, ImageView imageView) {
        Context context;
        if (ActivityUtils.isContextValid(context = imageView.getContext())) {
            // RESOURCE keeps only the decoded and transformed result on disk, not the source
            // bytes.
            GlideApp.with(context).load(resId).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
        }

    }

    public static void loadResource(ImageView imageView, int resource) {
        Context context;
        if (ActivityUtils.isContextValid(context = imageView.getContext())) {
            // Same as loadDrawableResource but with Glide's default disk cache policy.
            GlideApp.with(context)
                    .load(resource)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        }

    }

    public static void loadFile(ImageView imageView, File file, int placeholder) {
        Context context;
        if (ActivityUtils.isContextValid(context = imageView.getContext())) {
            // The one placeholder id is also the error image, so a missing or undecodable file
            // leaves the placeholder showing.
            GlideApp.with(context)
                    .load(file)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        }

    }

    public static void loadUrl(String imageUrl, ImageView imageView) {
        Context context;
        if (ActivityUtils.isContextValid(context = imageView.getContext())) {
            // No placeholder or error image is set, unlike loadUrlWithPlaceholder.
            GlideApp.with(context)
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        }

    }

    public static void loadUrlWithPlaceholder(String imageUrl, ImageView imageView, int placeholder) {
        Context context;
        if (ActivityUtils.isContextValid(context = imageView.getContext())) {
            // The placeholder stays visible both while loading and after a failed load.
            // loadUrlImage forwards here.
            GlideApp.with(context)
                    .load(imageUrl)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        }

    }

    public static void loadUrlCached(String imageUrl, ImageView imageView, boolean skipCache) {
        Context context;
        if (ActivityUtils.isContextValid(context = imageView.getContext())) {
            // With skipCache false, the decoded result is cached on disk and in memory. With true,
            // neither cache is read or written, so every call fetches the URL again. The
            // placeholder and error image are the same in both branches.
            if (!skipCache) {
                GlideApp.with(context)
                        .load(imageUrl)
                        .placeholder(R.drawable.icon_goods_bg_default)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(false)
                        .error(R.drawable.icon_goods_bg_default)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView);
            } else {
                GlideApp.with(context)
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.icon_goods_bg_default)
                        .error(R.drawable.icon_goods_bg_default)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView);
            }
        }

    }

    /**
     * 简单加载本地资源图片(对图片没有过多要求)
     */
    public static void loadResourceSimple(int resId, ImageView imageView) {
        Context context;
        if (ActivityUtils.isContextValid(context = imageView.getContext())) {
            // Glide's default caching and transition are used. Both load(int) and loadResImage
            // forward here, as does setDefaultImage, which takes the view first.
            GlideApp.with(context).load(resId).into(imageView);
        }
    }

    public static void loadDrawable(Drawable drawable, ImageView imageView) {
        Context context;
        if (ActivityUtils.isContextValid(context = imageView.getContext())) {
            GlideApp.with(context).load(drawable).into(imageView);
        }
    }

    /**
     * 加载图片,不使用fadeIn动画
     */
    public static void loadUrlNoAnimation(String url, ImageView imageView) {
        Context context;
        if (ActivityUtils.isContextValid(context = imageView.getContext())) {
            // skipMemoryCache(false) matches Glide's default, so memory caching stays on. The same
            // file icon serves as placeholder and error image.
            GlideApp.with(context).load(url).placeholder(R.drawable.im_icon_file).skipMemoryCache(false).error(R.drawable.im_icon_file).into(imageView);
        }
    }

    /**
     * 图片鉴权加载
     *
     * @param uri         图片uri
     * @param headerInfos 图片信息
     */
    public static void loadAuthenticatedImage(String uri, OlcFeedbackDetailResp.AttachListBean.FileBean.FileHeaderInfoBean headerInfos, ImageView imageView, int placeholder) {
        // headerInfos must be non-null, because each of its getters is read to build the request
        // headers. The headers travel with the URL in GlideUrl. Both caches are off, so every
        // call fetches again with the headers given.
        Context context;
        if (ActivityUtils.isContextValid(context = imageView.getContext())) {

            // Each header value is taken from headerInfos when the request is built, so the values
            // in effect are those at call time.
            GlideUrl glideUrl = new GlideUrl(uri,
                    new LazyHeaders.Builder()
                            .addHeader("ocloud-ostorage-vip-signature", headerInfos.getOcloudostoragevipsignature())
                            .addHeader("ocloud-storage-vip-key", headerInfos.getOcloudstoragevipkey())
                            .addHeader("ocloud-storage-vip-token", headerInfos.getOcloudstorageviptoken())
                            .addHeader("ocloud-storage-vip-sdkVersion", headerInfos.getOcloudstoragevipsdkVersion())
                            .addHeader("ocloud-storage-vip-fileId", headerInfos.getOcloudstoragevipfileId())
                            .addHeader("ocloud-storage-vip-appId", headerInfos.getOcloudstoragevipappId())
                            .addHeader("ocloud-storage-vip-timestamp", headerInfos.getOcloudstorageviptimestamp())
                            .build());
            // dontAnimate turns off transitions, so the image replaces the placeholder with no
            // fade.
            GlideApp.with(context).load(glideUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .dontAnimate()
                    .into(imageView);
        }
    }

    //--------- 圆角加载图片 ---------
    public static void loadRoundedResource(int id, ImageView imageView, int cornerRadius) {
        Context context;
        // A radius of zero or less becomes 2 pixels, for example -5 → 2, because Glide's
        // RoundedCorners accepts only a positive radius.
        cornerRadius = cornerRadius <= 0 ? 2 : cornerRadius;
        if (ActivityUtils.isContextValid(context = imageView.getContext())) {
            // The size passed to override is read from the view once, at call time, and later
            // layout changes do not update it. place_holder_3 is shown only on failure, with no
            // placeholder while loading.
            GlideApp.with(context)
                    .load(id)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius)))
                    .override(imageView.getWidth(), imageView.getHeight())
                    .error(R.drawable.place_holder_3)
                    .into(imageView);
        }
    }

    public static void loadUri(Uri uri, ImageView imageView) {
        Context context;
        if (ActivityUtils.isContextValid(context = imageView.getContext())) {
            // Uses the same options as loadUrlWithDefaults, for a Uri source.
            GlideApp.with(context)
                    .load(uri)
                    .placeholder(R.drawable.icon_goods_bg_default)
                    .error(R.drawable.icon_goods_bg_default)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        }

    }


    public static void loadUrlWithDefaults(String imageUrl, ImageView imageView) {
        Context context;
        if (ActivityUtils.isContextValid(context = imageView.getContext())) {
            // loadIcon forwards here. Placeholder and error image are the same, and the decoded
            // result is cached on disk.
            GlideApp.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.icon_goods_bg_default)
                    .error(R.drawable.icon_goods_bg_default)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        }

    }

    public static void loadRoundedUrl(String imageUrl, ImageView imageView, int cornerRadius) {
        Context context;
        cornerRadius = cornerRadius <= 0 ? 2 : cornerRadius;
        if (ActivityUtils.isContextValid(context = imageView.getContext())) {
            // Same rounding and sizing as loadRoundedResource but for a URL. There is no
            // placeholder while loading, and the radius rule above applies.
            GlideApp.with(context)
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius)))
                    .override(imageView.getWidth(), imageView.getHeight())
                    .error(R.drawable.place_holder_3)
                    .into(imageView);
        }


    }

    public static void loadUrlWithPlaceholderOnly(String imageUrl, ImageView imageView) {
        Context context;
        if (ActivityUtils.isContextValid(context = imageView.getContext())) {
            // Differs from loadUrlWithDefaults only in using place_holder_3 as both placeholder
            // and error image.
            GlideApp.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.place_holder_3)
                    .error(R.drawable.place_holder_3)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView);
        }

    }

    // The callers also reach the loaders above under these names.

    public static void load(int resId, ImageView imageView) {
        loadResourceSimple(resId, imageView);
    }

    /**
     * The two load overloads differ only by argument type. A String goes to loadImage with its
     * color placeholder, and an int goes to loadResourceSimple with no placeholder.
     */
    public static void load(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public static void loadIcon(String url, ImageView imageView) {
        loadUrlWithDefaults(url, imageView);
    }

    public static void loadResImage(int resId, ImageView imageView) {
        loadResourceSimple(resId, imageView);
    }

    public static void setDefaultImage(ImageView imageView, int resId) {
        loadResourceSimple(resId, imageView);
    }

    public static void loadUrlImage(String url, ImageView imageView, int placeholder) {
        loadUrlWithPlaceholder(url, imageView, placeholder);
    }

    public static void loadFileImage(ImageView imageView, File file, int placeholder) {
        loadFile(imageView, file, placeholder);
    }
}

/*
 * Renders an HTML string into a TextView through RichText, loading each embedded image with Glide
 * and marking video links with a play icon. Video tags are first rewritten as img tags, so
 * RichText passes their URLs to the same ImageGetter. load then fetches a bitmap, and
 * onResourceReady uses the file extension to decide whether overlayVideoIcon draws the icon over
 * it before the bitmap is handed back. Taps on images are forwarded to the optional
 * ImageClickListener with the image list and the tapped index.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.heytap.ocsp.client.R;

import java.util.List;

import com.zzhoujay.richtext.ImageGetter;
import com.zzhoujay.richtext.OnImageClickListener;
import com.zzhoujay.richtext.RichText;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.heytap.ocsp.client.utils.GlideApp;
import com.heytap.ocsp.client.utils.ScreenUtil;
import com.heytap.ocsp.client.utils.GlideRequest;

public class HtmlImageLoader {

    public static void loadHtmlImages(Context appContext, TextView tv, String htmlStr, ImageClickListener imageClickListener) {
        // Null or empty HTML clears the view instead of leaving old text behind.
        if (TextUtils.isEmpty(htmlStr)) {
            tv.setText("");
            return;
        }
        // Video tags are treated as image tags
        String processedHtml = htmlStr
                .replaceAll("<video", "<img")
                .replaceAll("</video>", "</img>")
                .replaceAll("<VIDEO", "<img")
                .replaceAll("</VIDEO>", "</img>");
        // The rewrite above covers only lowercase and all-uppercase tags, so a mixed-case tag such
        // as <Video is left untouched.
        RichText.fromHtml(processedHtml)
                .imageGetter(new ImageGetter() {
                    @Override
                    public int getMaxWidth() {
                        Point point = ScreenUtil.getScreenSize(appContext);
                        // Images are capped at two thirds of the screen width minus a 48dp margin,
                        // and the integer math multiplies before it divides. Example: a
                        // 1080px-wide screen where 48dp is 144px gives (1080 - 144) * 2 / 3 = 624.
                        return (point.x - DensityUtil.dip2px(appContext, 48.0F)) * 2 / 3;
                    }

                    @Override
                    public Drawable getPlaceholder() {
                        return ContextCompat.getDrawable(appContext, R.drawable.im_defaulticon_video);
                    }

                    @Override
                    public void load(String url, ImageGetter.Callback imageGetter) {
                        // Load the image as a bitmap and hand it to the callback
                        if (!NetworkUtil.isContextValid(appContext)) {
                            // With an invalid context the callback is never invoked, neither
                            // onLoaded nor onLoadFailed.
                            return;
                        }
                        CustomTarget<Bitmap> simpleTarget = new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The lowercased URL is tested for the endings mp4, avi, 3gp or
                                // wmv, and only those get the icon; a video URL that ends in a
                                // query string gets the plain bitmap.
                                if (url.toLowerCase().endsWith("mp4") || url.toLowerCase().endsWith("avi") || url.toLowerCase().endsWith("3gp") || url.toLowerCase().endsWith("wmv")) {
                                    // The icon is decoded from resources again on every video
                                    // load.
                                    Bitmap iconBitmap = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.im_icn_taskreview);
                                    Bitmap combinedBitmap = overlayVideoIcon(resource, iconBitmap);
                                    imageGetter.onLoaded(combinedBitmap);
                                } else {
                                    imageGetter.onLoaded(resource);
                                }
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // Reports failure so that RichText can fall back to the drawable
                                // from getErrorImage.
                                imageGetter.onLoadFailed();
                            }
                        };

                        GlideRequest<Bitmap> glideRequest = GlideApp.with(appContext)
                                .asBitmap()
                                .load(url).dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.NONE);
                        glideRequest.into(simpleTarget);
                    }

                    @Override
                    public boolean keepOriginalSize() {
                        return false;
                    }

                    @Override
                    public Drawable getErrorImage() {
                        return ContextCompat.getDrawable(appContext, R.drawable.im_defaulticon_image);
                    }
                })
                .imageClick(new OnImageClickListener() {
                    @Override
                    public void imageClicked(Context context, List<String> imageList, int pos) {
                        // The listener is optional; without one, taps do nothing.
                        if (imageClickListener != null) {
                            imageClickListener.onImageClick(imageList, pos);
                        }
                    }
                })
                .into(tv);
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of mainBitmap with a 200x200 icon centred on it.
     * Example: a 600x400 frame puts the icon at (200, 100); a frame smaller than 200px gives a
     * negative offset, and the icon is clipped at the edges.
     */
    public static Bitmap overlayVideoIcon(Bitmap mainBitmap, Bitmap iconBitmap) {
        int width = mainBitmap.getWidth();
        int height = mainBitmap.getHeight();

        // Scale the icon to a fixed size
        int iconSize = 200; // Icon size in pixels
        iconBitmap = Bitmap.createScaledBitmap(iconBitmap, iconSize, iconSize, true);

        // Create a new Bitmap the same size as the original Bitmap.
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        // Draw the original Bitmap onto the Canvas
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawBitmap(mainBitmap, 0, 0, paint);

        // Draw the scaled icon bitmap in the center
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        float iconX = (width - iconSize) / 2f;
        float iconY = (height - iconSize) / 2f;
        canvas.drawBitmap(iconBitmap, iconX, iconY, paint);

        return resultBitmap;
    }

    public interface ImageClickListener {

        /**
         * newPos is the index of the tapped image within imageList.
         */
        void onImageClick(List<String> imageList, int newPos);
    }
}

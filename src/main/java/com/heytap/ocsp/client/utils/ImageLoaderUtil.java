/*
 * Shows images with Universal Image Loader's singleton ImageLoader and sets that singleton up on
 * first use with fixed caching and threading settings.
 */
package com.heytap.ocsp.client.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class ImageLoaderUtil {

    /**
     * Calls init first if the loader has not been set up yet. The options argument is cast to
     * DisplayImageOptions, so passing another type throws ClassCastException.
     */
    public static <T>void displayImage(Context context, String imageUrl, ImageView imageView, T options) {
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().displayImage(imageUrl, imageView, (DisplayImageOptions)options);
        } else {
            init(context);
            ImageLoader.getInstance().displayImage(imageUrl, imageView, (DisplayImageOptions)options);
        }
    }
    public static void init(Context context) {
        // Load threads run at priority 3 (NORM_PRIORITY 5 minus 2), and the newest queued task
        // runs first. Disk cache files are named by an MD5 hash of the image key, and the disk
        // cache is capped at 52428800 bytes.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024) // 50 Mb
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }
}

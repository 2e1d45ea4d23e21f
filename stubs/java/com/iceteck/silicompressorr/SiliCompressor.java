package com.iceteck.silicompressorr;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

/**
 * Stand-in for SiliCompressor (com.iceteck.silicompressorr, not served from Maven Central). There
 * is no video encoder here: compressVideo copies the source video into the destination directory
 * unchanged and returns the new file's path; the size arguments are not applied.
 */
public class SiliCompressor {
    private final Context context;

    private SiliCompressor(Context context) {
        this.context = context;
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor(context);
    }

    /**
     * outWidth, outHeight and bitrate are never read, so the result is always an unchanged copy of
     * the source video, whereas SiliCompressor itself re-encodes the video to those settings.
     */
    public String compressVideo(Uri videoContentUri, String destinationDirectory, int outWidth, int outHeight,
                                int bitrate) throws URISyntaxException {
        if (videoContentUri == null) {
            throw new URISyntaxException("null", "no video uri");
        }
        File dir = new File(destinationDirectory);
        dir.mkdirs();
        File out = new File(dir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = context.getContentResolver().openInputStream(videoContentUri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                throw new URISyntaxException(videoContentUri.toString(), "cannot open");
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
        } catch (IOException e) {
            throw new URISyntaxException(videoContentUri.toString(), e.toString());
        }
        return out.getAbsolutePath();
    }
}

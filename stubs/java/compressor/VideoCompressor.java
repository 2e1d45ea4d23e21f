package compressor;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the video encoder the app shrinks screen recordings with before upload (no encoder
 * here): start() copies the source video to the output path unchanged, reporting the share copied
 * (0 to 1) to the progress listener; the size and bitrate settings are kept but not applied.
 */
public class VideoCompressor {

    public interface ProgressListener {
        void onProgress(float percent);
    }

    private final Context context;
    private Uri source;
    private String outputPath;
    private int width;
    private int height;
    private int bitrate;
    private ProgressListener listener;

    private VideoCompressor(Context context) {
        this.context = context;
    }

    public static VideoCompressor with(Context context) {
        return new VideoCompressor(context);
    }

    public VideoCompressor setSource(Uri source) {
        this.source = source;
        return this;
    }

    public VideoCompressor setOutputPath(String outputPath) {
        this.outputPath = outputPath;
        return this;
    }

    public VideoCompressor setWidth(int width) {
        this.width = width;
        return this;
    }

    public VideoCompressor setHeight(int height) {
        this.height = height;
        return this;
    }

    public VideoCompressor setBitrate(int bitrate) {
        this.bitrate = bitrate;
        return this;
    }

    public VideoCompressor setProgressListener(ProgressListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Runs on the calling thread; throws when the source cannot be read or the output written.
     */
    public void start() throws IOException {
        File out = new File(outputPath);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        long total = 0;
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                throw new IOException("cannot open " + source);
            }
            long size = Math.max(1, in.available());
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
                total += n;
                if (listener != null && total < size) {
                    listener.onProgress((float) total / size);
                }
            }
        }
        if (listener != null) {
            listener.onProgress(1f);
        }
    }
}

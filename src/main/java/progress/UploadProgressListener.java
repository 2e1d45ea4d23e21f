package progress;

/**
 * Progress of one file being sent: bytes written so far, the file's length, and whether it is done.
 */
public interface UploadProgressListener {

    void onProgress(long bytesWritten, long contentLength, boolean done);

    default void onStart() {
    }
}

/*
 * Describes one video before and after compression. It holds the video's Uri, title and duration,
 * its original size, width, height and bitrate, and whether a compressed copy exists. It also
 * holds that copy's path, size, width, height and bitrate. All fields are plain values behind
 * getters and setters with no checks. The compressed fields stay 0 or null until they are set, so
 * read them together with hasCompressed.
 */
package com.heytap.ocsp.client.defect.upload;

import android.net.Uri;

public class VideoInfo {

    /**
     * An android Uri for the source video, whereas compressedFilePath below is a plain path
     * string.
     */
    private Uri uri;
    private String title;
    /**
     * A long whose unit this class does not fix.
     */
    private long duration;
    /**
     * Kept apart from the compressed fields below, so setting those never overwrites the source
     * figures.
     */
    private long originalSize;
    private long originalWidth;
    private long originalHeight;
    private long originalBitrate;
    /**
     * False by default; the getter is isHasCompressed, following the field name as written.
     */
    private boolean hasCompressed;
    /**
     * Null until a compressed copy is recorded; the sizes, widths, heights and bitrates after it
     * read 0 until then.
     */
    private String compressedFilePath;
    private long compressedSize;
    private long compressedWidth;
    private long compressedHeight;
    private long compressedBitrate;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getOriginalSize() {
        return originalSize;
    }

    public void setOriginalSize(long originalSize) {
        this.originalSize = originalSize;
    }

    public long getOriginalWidth() {
        return originalWidth;
    }

    public void setOriginalWidth(long originalWidth) {
        this.originalWidth = originalWidth;
    }

    public long getOriginalHeight() {
        return originalHeight;
    }

    public void setOriginalHeight(long originalHeight) {
        this.originalHeight = originalHeight;
    }

    public long getOriginalBitrate() {
        return originalBitrate;
    }

    public void setOriginalBitrate(long originalBitrate) {
        this.originalBitrate = originalBitrate;
    }

    public boolean isHasCompressed() {
        return hasCompressed;
    }

    public void setHasCompressed(boolean hasCompressed) {
        this.hasCompressed = hasCompressed;
    }

    public String getCompressedFilePath() {
        return compressedFilePath;
    }

    public void setCompressedFilePath(String compressedFilePath) {
        this.compressedFilePath = compressedFilePath;
    }

    public long getCompressedSize() {
        return compressedSize;
    }

    public void setCompressedSize(long compressedSize) {
        this.compressedSize = compressedSize;
    }

    public long getCompressedWidth() {
        return compressedWidth;
    }

    public void setCompressedWidth(long compressedWidth) {
        this.compressedWidth = compressedWidth;
    }

    public long getCompressedHeight() {
        return compressedHeight;
    }

    public void setCompressedHeight(long compressedHeight) {
        this.compressedHeight = compressedHeight;
    }

    public long getCompressedBitrate() {
        return compressedBitrate;
    }

    public void setCompressedBitrate(long compressedBitrate) {
        this.compressedBitrate = compressedBitrate;
    }
}

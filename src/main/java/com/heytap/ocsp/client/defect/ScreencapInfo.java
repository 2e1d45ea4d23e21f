/*
 * Serializable record of one captured screen file: its name and location, its duration, the size,
 * dimensions and bitrate of the original and of the compressed copy, the compressed file path and
 * an upload URL. Uri is not Serializable, so the uri field is transient and mirrored in uriString.
 * setUri keeps the two in step, and getUri parses the string again lazily after deserialization.
 */
package com.heytap.ocsp.client.defect;

import android.net.Uri;

import java.io.Serializable;

public class ScreencapInfo implements Serializable {

  /**
   * A fixed value lets instances serialized earlier still deserialize after compatible changes to
   * the field list.
   */
  private static final long serialVersionUID = 7014350426897819926L;
  /**
   * 是否压缩
   */
  private boolean hasCompressed;
  /**
   * 文件名
   */
  private String title;
  /**
   * 文件地址
   */
  private transient Uri uri;
  /**
   * The String form of uri, which survives serialization; only setUri writes it, so setting a null
   * uri also clears it.
   */
  private String uriString;
  /**
   * 视频时长
   */
  private long duration;
  /**
   * 文件大小
   */
  private long originalSize;
  /**
   * 宽
   */
  private long originalWidth;
  /**
   * 高
   */
  private long originalHeight;
  /**
   * 比特率
   */
  private long originalBitrate;

  /**
   * Counterparts of the original* fields for the compressed copy; they stay zero until set.
   */
  private long compressedSize;
  private long compressedWidth;
  private long compressedHeight;
  private long compressedBitrate;
  private String compressedFilePath;

  private String uploadUrl;

  public boolean isHasCompressed() {
    return hasCompressed;
  }

  public void setHasCompressed(boolean hasCompressed) {
    this.hasCompressed = hasCompressed;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public Uri getUri() {
    if (uri == null && uriString != null) {
      uri = Uri.parse(uriString);
    }
    return uri;
  }

  /**
   * Both representations are set together so getUri and serialization agree; passing null clears
   * both.
   */
  public void setUri(Uri uri) {
    this.uri = uri;
    this.uriString = uri == null ? null : uri.toString();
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

  public String getCompressedFilePath() {
    return compressedFilePath;
  }

  public void setCompressedFilePath(String compressedFilePath) {
    this.compressedFilePath = compressedFilePath;
  }

  public String getUploadUrl() {
    return uploadUrl;
  }

  public void setUploadUrl(String uploadUrl) {
    this.uploadUrl = uploadUrl;
  }
}

/*
 * Holds one item that may carry text in info and an image described by file, link, path, source
 * and status fields, along with display, required, method and inputType settings. clearImageData
 * resets only the image-related fields and clearInfoData clears only info, so the item's name and
 * settings survive either call.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class AppInfoResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean display;
    private String fileName;
    /**
     * A primitive long that reads 0 when unset, the same value clearImageData writes back.
     */
    private long fileSize;
    private int imageStatus;
    private String info;
    private int inputType;
    private String method;
    private String name;
    private String remoteLink;
    private boolean required;
    private String sourcePath;
    private int sourceType;
    private String sourceUri;

    public boolean isDisplay() {
        return display;
    }

    /**
     * Returns the same field as isDisplay, so callers that look for either accessor name read one
     * value.
     */
    public boolean getDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getImageStatus() {
        return imageStatus;
    }

    public void setImageStatus(int imageStatus) {
        this.imageStatus = imageStatus;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemoteLink() {
        return remoteLink;
    }

    public void setRemoteLink(String remoteLink) {
        this.remoteLink = remoteLink;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceUri() {
        return sourceUri;
    }

    public void setSourceUri(String sourceUri) {
        this.sourceUri = sourceUri;
    }

    /**
     * Resets fileName, remoteLink, sourcePath and sourceUri to null and fileSize, imageStatus and
     * sourceType to 0; display, required, method, inputType, name and info are left untouched, so
     * the item keeps its definition after the image is dropped.
     */
    public void clearImageData() {
        fileName = null;
        fileSize = 0;
        imageStatus = 0;
        remoteLink = null;
        sourcePath = null;
        sourceType = 0;
        sourceUri = null;
    }
    /**
     * Clears only info; image fields stay, so call clearImageData as well to empty both.
     */
    public void clearInfoData() {
        info = null;
    }
}

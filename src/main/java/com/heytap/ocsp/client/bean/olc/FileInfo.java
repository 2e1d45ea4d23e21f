/*
 * Plain mutable holder for one file handed over for upload: its int type, name, size, local path,
 * local uri and the key it is known by. Every field starts at its Java default (0 or null) and
 * changes only through the setters, so callers fill it field by field before passing it on.
 * Nothing checks that the path and uri agree or that the size matches the file.
 */
package com.heytap.ocsp.client.bean.olc;

/**
 * 交给 OLC 上传的文件（日志或附件）
 */
public class FileInfo {

    private int fileType;
    private String fileName;
    private long fileSize;
    private String localPath;
    private String localUri;
    private String fileKey;

    public String getFileKey() {
        return fileKey;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getFileType() {
        return fileType;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getLocalUri() {
        return localUri;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null one prints as 'null' inside
        // quotes, while the numeric fields print bare.
        return "FileInfo{fileType=" + fileType
                + ", fileName='" + fileName + '\''
                + ", fileSize=" + fileSize
                + ", localPath='" + localPath + '\''
                + ", localUri='" + localUri + '\''
                + ", fileKey='" + fileKey + '\''
                + '}';
    }
}

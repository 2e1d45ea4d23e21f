/*
 * Gathers the images, log files and videos held in an UploadBean, asks the server for one upload
 * URL per file name, compresses videos when the network type calls for it, then uploads each file
 * over HTTP and reports progress and results through an UploadCallback. The caller runs
 * setUploadBean, then requestUploadUrls, and after onUrlsReady it runs prepareCompression. That
 * leads to checkUploadState, then to concurrent or one-by-one uploads, and finally to
 * checkAllUploaded and notifyUploadResults. Counters, videoInfos, status lists and byte totals are
 * shared between the caller's thread and executor tasks, and some of those updates happen under
 * this object's lock. Items whose source is greater than zero are never uploaded; at the end they
 * are reported as successes with their stored key and md5.
 */
package com.heytap.ocsp.client.defect.upload;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.ActivityUtils;
import app.util.BitmapConverter;
import app.util.FilePathUtil;
import app.util.NetworkUtils;
import app.util.OcspLog;
import app.util.ToastUtil;
import app.util.UploadHttpUtil;
import app.util.UriFileUtils;
import app.util.VideoFiles;

import progress.UploadProgressListener;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.FileBean;
import com.heytap.ocsp.client.bean.other.FileMapBean;
import com.heytap.ocsp.client.bean.other.ImageBean;
import com.heytap.ocsp.client.bean.other.UploadBean;
import com.heytap.ocsp.client.bean.other.VideoBean;
import com.heytap.ocsp.client.network.domain.req.UploadUrlReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.UploadUrlResp;
import com.platform.usercenter.tools.algorithm.MD5Util;

import compressor.VideoCompressor;

import files.FileHelper;

import executor.RequestQueueHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * One instance covers one upload run: the counters and lists below only grow or are overwritten
 * during a run, so a new batch needs a new manager.
 */
public class UpLoadFileManager {

    /**
     * Used for the content resolver, network checks, string resources and the compressor.
     */
    private final Context context;
    /**
     * Set by setUploadBean. buildFileMap, collectFileNames and the progress sizing dereference it,
     * so it must be set before requestUploadUrls.
     */
    private UploadBean uploadBean;
    /**
     * May be null; each call to it below is preceded by a null check.
     */
    private UploadCallback listener;

    /**
     * Maps the name sent to the server to the image path or log URI plus its kind (IMAGE or FILE).
     * uploadFile looks up the server's returned file name here first, then in videoInfos.
     */
    Map<String, FileMapBean> fileMap;

    /**
     * Set by prepareCompression to the size of videoInfos; compression counts as finished when
     * compressedCount reaches it.
     */
    int videoCount;
    /**
     * Overall percent computed in onUploadProgress; it starts at the compression share and reaches
     * at most 98 from uploads.
     */
    int uploadProgress;

    /**
     * Read only at the start of a step (URL request, each compression, each upload, final report),
     * so work already running continues to its end.
     */
    private boolean cancelled;
    /**
     * Position of the current video, used as the index into fileProgress, fileWeights and
     * videoStatuses; statuses are added in this order so the indexes line up.
     */
    int compressIndex;
    /**
     * Counts finished compressions, both successful and failed ones.
     */
    private int compressedCount;
    /**
     * Counts uploadFile calls that have returned; compared with uploadUrls.size() to detect the
     * end of the run.
     */
    private int uploadedCount;
    /**
     * Sum of the byte sizes to upload, filled by prepareProgressCallback and used as the
     * denominator of upload progress.
     */
    private long totalSize;
    /**
     * Bytes of files whose transfer reported done; each finished file's contentLength is added
     * here.
     */
    private long uploadedSize;
    /**
     * Server answers, one per requested name; each carries the returned file name, upload URL and
     * key.
     */
    private final List<UploadUrlResp> uploadUrls = new ArrayList<>();
    /**
     * Keyed by the MediaStore display name, which is also the name sent to the server; two videos
     * with the same name leave one entry.
     */
    Map<String, VideoInfo> videoInfos = new HashMap<>();
    /**
     * Synchronized because concurrent upload tasks add to it from several executor threads.
     */
    private final List<UploadStatusBean> fileStatuses = Collections.synchronizedList(new ArrayList<>());
    /**
     * One entry per video, added before its compression starts, and read by index in
     * updateFileProgress.
     */
    private final List<VideoStatusBean> videoStatuses = new ArrayList<>();
    /**
     * Local video files written for upload (compressed outputs or copies of originals), removed by
     * deleteCompressedFiles.
     */
    private final List<File> compressedFiles = new ArrayList<>();

    /**
     * Per-video compression share, from 0 to that video's weight.
     */
    private float[] fileProgress;
    /**
     * One weight of 10 per compressed video, or empty when nothing is compressed. Its length times
     * 10 is the part of the overall percent reserved for compression.
     */
    private float[] fileWeights;


    public UpLoadFileManager(Context context) {
        this.context = context;
        this.compressIndex = 0;

    }

    /**
     * Setting true stops later steps from starting; a compression that returns early on this flag
     * is never counted, so uploading does not start afterwards.
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * videoInfos is filled only by collectVideoInfos, and uploadUrls only by requestUploadUrls.
     * requestUploadUrls must therefore have finished before this runs, or nothing is compressed or
     * uploaded. videoCount counts the entries in videoInfos.
     */
    public void prepareCompression() {
        // The branches follow the network codes the logs label 5G_WIFI (1 and 5), 2G_3G_4G (2 to
        // 4) and anything else.
        int netState = NetworkUtils.getNetworkType(context);
        videoCount = videoInfos.size();
        // No video is compressed here. The empty weights leave the whole 0 to 98 range to uploads,
        // and checkUploadState(false) starts uploading the original files right away.
        if (netState == 5 || netState == 1) {
            OcspLog.logDebug("压缩检测到5G_WIFI");
            fileWeights = new float[0];
            checkUploadState(false);
        } else {
            if (netState == 2 || netState == 3 || netState == 4) {
                OcspLog.logDebug("压缩检测到2G_3G_4G");
                if (videoCount > 0) {
                    fileProgress = new float[videoCount];
                    fileWeights = new float[videoCount];
                    // With three videos the weights are 10, 10 and 10, so compression covers 30 of
                    // the 98 percent and uploads cover the remaining 68.
                    Arrays.fill(fileWeights, 10.0f);
                    // Each video gets its own executor task; the upload starts when the last one
                    // finishes.
                    compressVideosConcurrently();
                } else {
                    fileWeights = new float[0];
                    OcspLog.logDebug("压缩检测到5G_WIFI");
                    checkUploadState(false);
                }
            } else {
                OcspLog.logDebug("压缩检测到其它");
                if (videoCount > 0) {
                    fileProgress = new float[videoCount];
                    fileWeights = new float[videoCount];
                    Arrays.fill(fileWeights, 10.0f);
                    // A single executor task compresses the videos one after another.
                    startSerialCompression();
                } else {
                    fileWeights = new float[0];
                    OcspLog.logDebug("压缩检测到5G_WIFI");
                    checkUploadState(false);
                }
            }
        }
    }


    /**
     * sift is passed to the server as the trial flag. The call fills fileMap and videoInfos, which
     * the upload step later relies on.
     */
    public void requestUploadUrls(int sift) {
        if (cancelled) return;
        fileMap = buildFileMap();
        List<String> nameList = collectFileNames();
        // Returns null when the device is offline; the video names are then left out and only
        // images and logs are requested.
        List<String> videos = collectVideoInfos();
        if (videos != null) {
            nameList.addAll(videos);
        }
        // With nothing to request, success is reported at once with the current uploadUrls (empty
        // unless filled earlier), and no server call is made.
        if (nameList.isEmpty()) {
            if (listener != null) {
                listener.onUrlsReady(true, uploadUrls);
            }
            return;
        }

        UploadUrlReq req = new UploadUrlReq();
        req.setArgs(nameList);
        req.setIsTrial(sift);
        // The request is asynchronous, so this method returns before uploadUrls is filled;
        // continue from onUrlsReady.
        ApiFactory.createFileApi()
                .getUploadUrls(req)
                .enqueue(new ResponseCallback<List<UploadUrlResp>>(context) {
                    @Override
                    public void onServerError(int code, String desc) {
                        ToastUtil.showShortToast(desc);
                        if (listener != null) listener.onUrlsReady(false, null);
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<List<UploadUrlResp>>> response,
                                          ResponseMsg<List<UploadUrlResp>> msg,
                                          List<UploadUrlResp> data) {
                        // Replaces rather than appends, so the list holds exactly the latest
                        // server answer.
                        uploadUrls.clear();
                        uploadUrls.addAll(data);
                        if (listener != null) listener.onUrlsReady(true, uploadUrls);
                    }
                });
    }

    /**
     * The index passed with success and failure is the upload position plus 50 for uploaded files,
     * and the list position for items reported by notifyUploadResults. onItemUpdated with type NO
     * marks one file as finished.
     */
    public interface UploadCallback {
        void onUrlsReady(boolean success, List<UploadUrlResp> urls);

        void onUploadSuccess(FileType fileType, int videoIndex, String name, String key, String md5);

        void onUploadFailed(FileType fileType, int videoIndex, String name, String key, String md5);

        void onComplete();

        void onItemUpdated(int pos, FileType type, List<UploadStatusBean> uploadStatusList);

        void onVideoProgress(int videoIndex, float progress, boolean isFinish, List<VideoStatusBean> fileStatus);

        void onProgress(float progress, boolean isFinish);

        void onStart();
    }


    /**
     * Asks the shared executor how many tasks are running right now; compression and upload tasks
     * both run there.
     */
    public boolean isIdle() {
        // 线程池中没有正在执行的任务
        return RequestQueueHolder
                .getInstance()
                .getExecutor()
                .getActiveCount() == 0;
    }

    /**
     * Deletes the local file behind every image URL in the bean, including images that were not
     * uploaded; does nothing when there is no bean or image list.
     */
    public void deleteImages() {
        if (uploadBean == null) return;
        if (uploadBean.getImages() == null) return;

        for (int i = 0; i < uploadBean.getImages().size(); i++) {
            FileHelper.deleteFile(uploadBean.getImages().get(i).getUrl());
        }

    }

    /**
     * Only existing entries are deleted, and null entries are skipped; the list itself is kept.
     */
    public void deleteCompressedFiles() {
        for (int j = 0; j < compressedFiles.size(); j++) {
            if (compressedFiles.get(j) != null && compressedFiles.get(j).exists()) {
                compressedFiles.get(j).delete();
            }
        }
    }

    /**
     * onStart fires at once on the caller's thread, before any request is made.
     */
    public void setUploadBean(UploadBean uploadBean, UploadCallback callback) {
        this.uploadBean = uploadBean;
        this.listener = callback;
        if (callback != null) {
            callback.onStart();
        }
    }


    // 1. 构建文件名映射
    private Map<String, FileMapBean> buildFileMap() {
        // Items with a source greater than zero are left out here and in collectFileNames, because
        // notifyUploadResults reports them separately.
        Map<String, FileMapBean> map = new HashMap<>();
        if (uploadBean.getImages() != null) {
            for (ImageBean image : uploadBean.getImages()) {
                if (image.getSource() > 0) continue;
                FileMapBean imageInfo = new FileMapBean();
                imageInfo.setUrl(image.getUrl());
                imageInfo.setMimeType(FileType.IMAGE.name());
                // The key is the text after the last slash, so "/sdcard/pic/a.png" gives "a.png";
                // a URL with no slash gives lastIndexOf -1 + 1 = 0, which keeps the whole string.
                // Images with the same file name share one entry.
                map.put(image.getUrl().substring(image.getUrl().lastIndexOf("/") + 1), imageInfo);
                OcspLog.logDebug("路径：" + image.getUrl());
            }
        }
        if (uploadBean.getLogList() != null) {
            for (FileBean file : uploadBean.getLogList()) {
                if (file.getSource() > 0) continue;
                String name = "";
                Log.e("getKey", "getKey========");
                FileMapBean fileInfo = new FileMapBean();
                fileInfo.setUrl(file.getUrl());
                fileInfo.setMimeType(FileType.FILE.name());
                try {
                    // Log entries are content URIs, so the key is the display name from the
                    // resolver; an empty name or a failed query keeps the file out of the map.
                    name = UriFileUtils.queryDisplayName(context.getContentResolver(), Uri.parse(file.getUrl()));
                    if (!TextUtils.isEmpty(name)) {
                        map.put(name, fileInfo);
                    }
                } catch (Exception e) {
                    Log.e("getFiles", "getFiles " + e);
                }
            }
        }
        return map;
    }

    // 2. 收集要上传的文件名
    private List<String> collectFileNames() {
        // The names must match the keys built in buildFileMap, so that the file name the server
        // returns finds its entry in uploadFile.
        List<String> nameList = new ArrayList<>();
        if (uploadBean.getImages() != null) {
            for (ImageBean image : uploadBean.getImages()) {
                if (image.getSource() > 0) continue;
                String name = image.getUrl().substring(image.getUrl().lastIndexOf("/") + 1);
                nameList.add(name);
            }
        }
        if (uploadBean.getLogList() != null) {
            for (FileBean file : uploadBean.getLogList()) {
                String name = "";
                try {
                    name = UriFileUtils.queryDisplayName(context.getContentResolver(), Uri.parse(file.getUrl()));
                    // The display name is queried before the source check, so skipped items still
                    // cost one resolver query; an empty name leaves the file out, as in
                    // buildFileMap.
                    if (file.getSource() > 0) continue;
                    if (!TextUtils.isEmpty(name)) {
                        nameList.add(name);
                    }
                } catch (Exception e) {
                    Log.e("getKey", "getKey " + e);
                }
            }
        }
        return nameList;
    }


    // 上传时候的进度回调
    private UploadProgressListener prepareProgressCallback() {
        // Sums the bytes to upload into totalSize. Images and logs are sized through File.length
        // on their URL string, which yields 0 for a path that does not exist.
        if (uploadBean.getImages() != null) {
            for (ImageBean image : uploadBean.getImages()) {
                File originImage;
                if (image.getSource() == 0) {
                    originImage = new File(image.getUrl());
                    totalSize += originImage.length();
                }
            }
        }
        if (uploadBean.getLogList() != null) {
            for (FileBean file : uploadBean.getLogList()) {
                File originFile;
                if (file.getSource() == 0) {
                    originFile = new File(file.getUrl());
                    OcspLog.logDebug("complaintReq=" + originFile.length());
                    totalSize += originFile.length();
                }
            }
        }
        // A video that was compressed counts with its output size; otherwise its MediaStore size
        // counts.
        for (String key : videoInfos.keySet()) {
            VideoInfo videoInfo = videoInfos.get(key);
            if (videoInfo == null) continue;
            if (videoInfo.isHasCompressed()) {
                totalSize += videoInfo.getCompressedSize();
            } else {
                totalSize += videoInfo.getOriginalSize();
            }
        }
        // One listener instance is shared by all uploads, and every report goes through the
        // synchronized onUploadProgress.
        return (bytesWritten, contentLength, done) -> onUploadProgress(bytesWritten, contentLength, done);
    }

    // 收集所有视频文件名
    private List<String> collectVideoInfos() {
        // Each kept video gets an entry in videoInfos keyed by its display name, and that name is
        // added to the returned list.
        List<String> videoList = new ArrayList<>();
        List<VideoBean> list = uploadBean.getVideoUris();
        if (list == null) return videoList;
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DISPLAY_NAME};
        VideoInfo videoInfo;
        videoLoop:
        for (VideoBean videoBean : list) {
            if (videoBean.getSource() > 0) continue;
            String uri = videoBean.getUrl();
            String duration;
            String width;
            String height;
            String bitrate;
            // Checked once per video. When the device is offline it returns null, which discards
            // the names gathered so far, though entries already put into videoInfos stay.
            if (!ActivityUtils.isConnected(context)) return null;
            videoInfo = new VideoInfo();
            videoInfo.setUri(Uri.parse(uri));
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(videoInfo.getUri(), projection, null, null, null);
                // A null cursor means the URI could not be queried; the user sees a toast and the
                // video is skipped.
                if (cursor == null) {
                    ToastUtil.showShortToast(context.getString(R.string.defect_file_not_found));
                    continue;
                }
                // An empty cursor leaves the title and size unset, so the map key becomes null.
                if (cursor.moveToFirst()) {
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                    videoInfo.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
                    videoInfo.setOriginalSize(size);
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, videoInfo.getUri());
                duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);

                // 如果时长为 null，说明文件不存在或已被删除
                if (duration == null) {
                    continue videoLoop;
                }

                videoInfo.setDuration(Long.parseLong(duration));
                videoInfo.setOriginalWidth(Long.parseLong(width));
                videoInfo.setOriginalHeight(Long.parseLong(height));
                videoInfo.setOriginalBitrate(Long.parseLong(bitrate));
                // Marked uncompressed, so if compression never replaces this entry, uploadFile
                // copies the original.
                videoInfo.setHasCompressed(false);
            } catch (Exception e) {
                Log.e("file not exist ", "file not exist " + e.getMessage());
                continue videoLoop; // 跳过本次 for 循环，继续处理下一条
            }
            // A later video with the same title replaces the earlier map entry, while the name
            // list keeps both.
            videoInfos.put(videoInfo.getTitle(), videoInfo);
            videoList.add(videoInfo.getTitle());
        }
        return videoList;
    }

    /**
     * Resets both counters so the indexes start at 0 and match fileProgress and videoStatuses.
     */
    private void compressVideosConcurrently() {
        compressedCount = 0;
        compressIndex = 0;
        for (String key : videoInfos.keySet()
        ) {
            VideoInfo videoInfo = videoInfos.get(key);
            if (videoInfo == null) continue;
            // The target bitrate is width × height × 3 / 2; for 1280 × 720 that gives 1,382,400.
            // Width and height are kept as they are.
            videoInfo.setCompressedBitrate(videoInfo.getOriginalWidth() * videoInfo.getOriginalHeight() * 3 / 2);
            videoInfo.setCompressedWidth(videoInfo.getOriginalWidth());
            videoInfo.setCompressedHeight(videoInfo.getOriginalHeight());
            // Output names come from the current time in milliseconds and the video index.
            final String compressFileName = System.currentTimeMillis() + "_" + compressIndex + ".mp4";
            final String compressedFilePath = VideoFiles.getVideoDirPath() + File.separator + compressFileName;
            final int currentIndex = compressIndex;
            OcspLog.logDebug("第" + currentIndex + "个视频文件路径" + compressedFilePath);
            // The status is added before the task is queued, so updateFileProgress can read
            // videoStatuses.get(index) as soon as progress arrives.
            VideoStatusBean videoStatusBean = new VideoStatusBean(currentIndex, true, compressFileName, UpLoadFileManager.UploadStatus.START);
            videoStatuses.add(videoStatusBean);
            // currentIndex and key are captured into the lambda because compressIndex keeps
            // changing in this loop.
            RequestQueueHolder.getInstance().getExecutor().execute(() -> compressVideo(currentIndex, videoInfo, compressedFilePath, key));
            compressIndex++;
        }
    }

    /**
     * Runs on an executor thread. The output size is read right after start() returns and stored
     * in the VideoInfo for progress sizing.
     */
    private void compressVideo(int currentIndex, VideoInfo videoInfo, String compressedFilePath, String key) {
        try {
            OcspLog.logDebug("开始压缩第" + currentIndex + "视频   文件压缩前大小：" + (float) Math.round(videoInfo.getOriginalSize() / (1024f * 1024f) * 100) / 100 + "M    比特率：" + videoInfo.getOriginalBitrate() + "    时长：" + videoInfo.getDuration() / 1000 + "s");
            long seconds;
            // Returning here skips the compressedCount increment, so this batch never reaches the
            // count that starts uploading.
            if (cancelled) return;
            long start = System.currentTimeMillis();
            VideoCompressor.with(context)
                    .setSource(videoInfo.getUri())
                    .setOutputPath(compressedFilePath)
                    .setWidth((int) videoInfo.getCompressedWidth())
                    .setHeight((int) videoInfo.getCompressedHeight())
                    .setBitrate((int) videoInfo.getCompressedBitrate())
                    .setProgressListener(p -> onVideoCompressing(currentIndex, p))
                    .start();
            long end = System.currentTimeMillis();
            File outputFile = new File(compressedFilePath);
            seconds = (end - start) / 1000;
            OcspLog.logDebug("第" + currentIndex + "视频压缩完成，用时：" + seconds + "s   文件压缩后大小：" + (float) Math.round(outputFile.length() / (1024f * 1024f) * 100) / 100 + "M    比特率：" + videoInfo.getCompressedBitrate());
            videoInfo.setCompressedFilePath(compressedFilePath);
            videoInfo.setCompressedSize(new File(compressedFilePath).length());
            videoInfo.setHasCompressed(true);
            videoInfos.put(key, videoInfo);
            // Incrementing and checking under one lock means only the task that brings
            // compressedCount up to videoCount starts the upload.
            synchronized (this) {
                compressedCount++;
                checkUploadState(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            OcspLog.logDebug("第" + currentIndex + "个视频文件压缩异常" + e.getMessage());
            synchronized (this) {
                compressedCount++;
                checkUploadState(true);
            }
        }
    }

    private void onVideoCompressing(int currentIndex, float percent) {
        updateFileProgress(currentIndex, percent);
    }

    /**
     * A single task compresses the videos in turn; compressIndex is not reset here and relies on
     * its starting value of 0.
     */
    private void startSerialCompression() {
        compressedCount = 0;
        RequestQueueHolder
                .getInstance()
                .getExecutor()
                .execute(this::compressVideosInOrder);
    }

    /**
     * The counter updates below need no lock because only this task changes them in this mode.
     */
    private void compressVideosInOrder() {
        // 上一个视频压缩完成后，再压缩下一个视频文件
        for (String key : videoInfos.keySet()
        ) {
            VideoInfo videoInfo = videoInfos.get(key);
            if (videoInfo == null) continue;
            // Returning stops the remaining videos, and compressedCount stays below videoCount.
            if (cancelled) return;
            videoInfo.setCompressedBitrate(videoInfo.getOriginalWidth() * videoInfo.getOriginalHeight() * 3 / 2);
            videoInfo.setCompressedWidth(videoInfo.getOriginalWidth());
            videoInfo.setCompressedHeight(videoInfo.getOriginalHeight());
            // The file name comes from the current millisecond only; the compressions run one
            // after another, so each gets a later time.
            final String compressFileName = System.currentTimeMillis() + ".mp4";
            final String compressedFilePath = VideoFiles.getVideoDirPath() + File.separator + compressFileName;
            final int currentIndex = compressIndex;
            OcspLog.logDebug("第" + currentIndex + "个视频文件路径" + compressedFilePath);
            try {
                OcspLog.logDebug("开始压缩第" + currentIndex + "视频   文件压缩前大小：" + (float) Math.round(videoInfo.getOriginalSize() / (1024f * 1024f) * 100) / 100 + "M    比特率：" + videoInfo.getOriginalBitrate() + "    时长：" + videoInfo.getDuration() / 1000 + "s");
                long start = System.currentTimeMillis();
                long seconds;
                VideoStatusBean videoStatusBean = new VideoStatusBean(currentIndex, true, compressFileName, UpLoadFileManager.UploadStatus.START);
                videoStatuses.add(videoStatusBean);
                VideoCompressor.with(context)
                        .setSource(videoInfo.getUri())
                        .setOutputPath(compressedFilePath)
                        .setWidth((int) videoInfo.getCompressedWidth())
                        .setHeight((int) videoInfo.getCompressedHeight())
                        .setBitrate((int) videoInfo.getCompressedBitrate())
                        .setProgressListener(p -> onVideoCompressingSerial(currentIndex, p))
                        .start();
                long end = System.currentTimeMillis();
                File outputFile = new File(compressedFilePath);
                seconds = (end - start) / 1000;
                OcspLog.logDebug("第" + currentIndex + "视频压缩完成，用时：" + seconds + "s   文件压缩后大小：" + (float) Math.round(outputFile.length() / (1024f * 1024f) * 100) / 100 + "M    比特率：" + videoInfo.getCompressedBitrate());
                videoInfo.setCompressedFilePath(compressedFilePath);
                videoInfo.setCompressedSize(new File(compressedFilePath).length());
                videoInfo.setHasCompressed(true);
                videoInfos.put(key, videoInfo);
                compressedCount++;
                // Called after each video; it moves on only once the last video is counted.
                checkUploadState(true);
            } catch (Exception e) {
                e.printStackTrace();
                OcspLog.logDebug("第" + currentIndex + "个视频文件压缩异常" + e.getMessage());
                compressedCount++;
                checkUploadState(true);
            }
            compressIndex++;
        }
    }

    private void onVideoCompressingSerial(int currentIndex, float percent) {
        updateFileProgress(currentIndex, percent);
    }

    /**
     * Synchronized because concurrent compression tasks report into the same arrays and status
     * list.
     */
    private synchronized void updateFileProgress(int index, float fraction) {
        // Each video's share is its weight times the compressor's fraction, cut to a whole number.
        // With weight 10 and fraction = 0.57 the share is 5. It reaches 10 only when fraction * 10
        // reaches 10.
        fileProgress[index] = (int) (fraction * fileWeights[index]);
        // 计算视频压缩进度
        if (listener != null) {
            float totalVideoProgress = 0;
            // The total is the sum of all video shares; for two videos at 10 and 5 it is 15.
            for (float progress : fileProgress) {
                totalVideoProgress += progress;
            }
            // A share of 10 (the full weight) marks that video's status SUCCESS and finished.
            if (fileProgress[index] == 10) {
                Log.e("===<<<", index + "  " + (fileProgress[index] == 10));
                videoStatuses.get(index).setStatus(UploadStatus.SUCCESS);
                videoStatuses.get(index).setFinished(true);
            }
            // isFinish is true when the total equals one video's weight of 10. With a single video
            // that means it is done; with more videos, any shares summing to 10 also set it.
            listener.onVideoProgress(index, totalVideoProgress, totalVideoProgress == fileWeights[index], videoStatuses);
        }
    }

    // 并发上传
    private void uploadFilesConcurrently() {
        // Sizing runs before any task is queued, so totalSize is complete when the first progress
        // report arrives.
        UploadProgressListener progressCallback = prepareProgressCallback();
        long start_time = System.currentTimeMillis();
        for (int i = 0; i < uploadUrls.size(); i++) {
            final UploadUrlResp urlResp = uploadUrls.get(i);
            // Positions are offset by 50, so the third URL is reported as 52.
            final int idx = i + 50;
            RequestQueueHolder
                    .getInstance()
                    .getExecutor()
                    .execute(() -> uploadFileAndCheck(urlResp, idx, progressCallback));
        }
        // Measures only the time to queue the tasks, since the uploads run asynchronously.
        long totalTime = (System.currentTimeMillis() - start_time) / 1000;
        Log.d("UpLoadFileUtil", String.format("total cost time: %sS", totalTime));
    }

    private void uploadFileAndCheck(UploadUrlResp urlResp,
                                    int idx,
                                    UploadProgressListener callback) {
        // The upload runs first; then, under the lock, the count goes up and the check runs, so
        // only the last finishing task reports completion.
        uploadFile(urlResp, idx, callback);
        synchronized (this) {
            uploadedCount++;
            checkAllUploaded();
        }
    }


    // 在后台线程中依次上传
    private void uploadInBackground() {
        RequestQueueHolder
                .getInstance()
                .getExecutor()
                .execute(this::uploadAllFiles);
    }

    /**
     * Runs on one executor thread, uploads in list order and checks for completion once after the
     * loop.
     */
    private void uploadAllFiles() {
        long start_time = System.currentTimeMillis();
        UploadProgressListener progressCallback = prepareProgressCallback();
        for (int i = 0; i < uploadUrls.size(); i++) {
            uploadFile(uploadUrls.get(i), i + 50, progressCallback);
            uploadedCount++;
        }
        checkAllUploaded();
        long totalTime = (System.currentTimeMillis() - start_time) / 1000;
        Log.d("UpLoadFileUtil", String.format("total cost time: %sS", totalTime));
    }


    private void uploadFile(UploadUrlResp resp, int idx, UploadProgressListener progressListener) {
        // A cancelled upload returns before adding a status entry, but uploadedCount is still
        // incremented by the caller.
        if (cancelled) return;
        long itemStart = System.currentTimeMillis();
        if (resp != null) {
            // The same status object is set to SUCCESS or FAIL later, and the listener always
            // receives the live list.
            UploadStatusBean uploadStatusBean = new UploadStatusBean(resp.getFileName(), UploadStatus.START);
            fileStatuses.add(uploadStatusBean);
            OcspLog.logDebug("====>>" + fileMap + "  fileName=" + resp.getFileName());
            // Images and logs are looked up first, then videos. A name found in neither leaves
            // only the START entry and the final NO update.
            if (fileMap.containsKey(resp.getFileName())) {
                FileMapBean file = fileMap.get(resp.getFileName());
                File dest;
                // Images are uploaded from their path. Log files are resolved to a local path and
                // the URI content is copied there first; if resolving throws, the method returns
                // with no callback and the status stays START.
                if (FileType.IMAGE.name().equals(file.getMimeType())) {
                    dest = new File(file.getUrl());
                } else {
                    try {
                        dest = new File(BitmapConverter.resolvePath(Uri.parse(file.getUrl())));
                    } catch (Exception e) {
                        return;
                    }
                    try {
                        UriFileUtils.copyUriToFile(context.getContentResolver(), Uri.parse(file.getUrl()), dest);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed copy is only logged, and the upload goes ahead with whatever
                        // dest holds.
                        Log.e("uploadFile", "file copy error " + e);
                    }
                }
                if (listener != null) {
                    listener.onItemUpdated(idx, FileType.IMAGE.name().equals(file.getMimeType()) ? FileType.IMAGE : FileType.FILE, fileStatuses);
                }
                Log.e("fileMap   file", "filename=" + resp.getFileName() + "  fileInfo=" + file);
                // The helper returns true on success and feeds byte counts to the shared progress
                // listener.
                if (UploadHttpUtil.uploadFileWithProgressResult(resp.getUrl(), dest, progressListener)) {
                    // With no listener the method returns here, so the final NO update is not
                    // sent.
                    if (this.listener == null) return;
                    Log.e("UpLoadFileUtil ", resp.getFileName() + "  upload success!");
                    uploadStatusBean.setStatus(UploadStatus.SUCCESS);
                    // The callback type comes from the extension: only .png and .jpg are reported
                    // as IMAGE, so "a.jpeg" is reported as FILE.
                    if (dest.getName().endsWith(".png") || dest.getName().endsWith(".jpg")) {
                        Log.e("generateMD5-image", "" + MD5Util.generateMD5(dest.getAbsolutePath()));
                        this.listener.onUploadSuccess(FileType.IMAGE, idx, resp.getFileName(), resp.getKey(), MD5Util.generateMD5(dest.getAbsolutePath()));
                    } else {
                        Log.e("generateMD5-file", "" + MD5Util.generateMD5(dest.getAbsolutePath()));
                        this.listener.onUploadSuccess(FileType.FILE, idx, resp.getFileName(), resp.getKey(), MD5Util.generateMD5(dest.getAbsolutePath()));
                    }
                } else {
                    if (this.listener == null) return;
                    Log.e("UpLoadFileUtil ", resp.getFileName() + "   upload fail!");
                    uploadStatusBean.setStatus(UploadStatus.FAIL);
                    if (dest.getName().endsWith(".png") || dest.getName().endsWith(".jpg")) {
                        Log.e("generateMD5-image", "" + MD5Util.generateMD5(dest.getAbsolutePath()));
                        this.listener.onUploadFailed(FileType.IMAGE, idx, resp.getFileName(), resp.getKey(), MD5Util.generateMD5(dest.getAbsolutePath()));
                    } else {
                        Log.e("generateMD5-file", "" + MD5Util.generateMD5(dest.getAbsolutePath()));
                        this.listener.onUploadFailed(FileType.FILE, idx, resp.getFileName(), resp.getKey(), MD5Util.generateMD5(dest.getAbsolutePath()));
                    }
                }
            } else if (videoInfos.containsKey(resp.getFileName())) {
                if (this.listener == null) return;
                listener.onItemUpdated(idx, FileType.VIDEO, fileStatuses);
                VideoInfo videoInfo = videoInfos.get(resp.getFileName());
                if (videoInfo == null) return;
                File compressedFile;
                boolean copied = true;
                // A compressed video is sent from its output file; otherwise the original URI is
                // copied to a new file. Both files go into compressedFiles and are removed after
                // the run.
                if (videoInfo.isHasCompressed()) {
                    compressedFile = new File(videoInfo.getCompressedFilePath());
                    compressedFiles.add(compressedFile);
                } else {
                    compressedFile = new File(VideoFiles.createVideoFilePath());
                    compressedFiles.add(compressedFile);
                    try {
                        UriFileUtils.copyUriToFile(context.getContentResolver(), videoInfo.getUri(), compressedFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("uploadFile", "video file copy error " + e);
                        copied = false;
                    }
                }
                // A failed copy skips the transfer and reports a failure.
                if (copied && UploadHttpUtil.uploadFileWithProgressResult(resp.getUrl(), compressedFile, progressListener)) {
                    Log.e("UpLoadFileUtil ", resp.getFileName() + "   upload success!");
                    uploadStatusBean.setStatus(UploadStatus.SUCCESS);
                    // The md5 is computed from the original video's path, not from the uploaded
                    // file.
                    Log.e("generateMD5-video", "" + MD5Util.generateMD5(FilePathUtil.getPathFromUri(context, videoInfo.getUri())));
                    this.listener.onUploadSuccess(FileType.VIDEO, idx, resp.getFileName(), resp.getKey(), MD5Util.generateMD5(FilePathUtil.getPathFromUri(context, videoInfo.getUri())));
                } else {
                    Log.e("UpLoadFileUtil ", resp.getFileName() + "   upload fail!");
                    uploadStatusBean.setStatus(UploadStatus.FAIL);
                    Log.e("generateMD5-video", "" + MD5Util.generateMD5(FilePathUtil.getPathFromUri(context, videoInfo.getUri())));
                    this.listener.onUploadFailed(FileType.VIDEO, idx, resp.getFileName(), resp.getKey(), MD5Util.generateMD5(FilePathUtil.getPathFromUri(context, videoInfo.getUri())));
                }
            }
            long itemSeconds = (System.currentTimeMillis() - itemStart) / 1000;
            OcspLog.logDebug("====>>" + itemSeconds + "s");
            if (this.listener != null) {
                // Type NO tells the listener that this item has finished, whatever its outcome.
                this.listener.onItemUpdated(idx, FileType.NO, fileStatuses);
            }
        }
    }

    /**
     * Synchronized because the listener is shared by concurrent uploads. weight × 10 is the
     * compression share. Example: two compressed videos give 20; with totalSize 1000, uploadedSize
     * 400 and bytesWritten 100, the fraction is 0.5, (98 − 20) × 0.5 = 39, and 39 + 20 = 59. With
     * no compression the same fraction gives 49.
     */
    private synchronized void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
        int weight = fileWeights.length;
        float percentage = (float) (uploadedSize + bytesWritten) / totalSize;
        uploadProgress = ((int) ((98 - weight * 10) * percentage)) + weight * 10;
        OcspLog.logDebug("uploadProgress=" + uploadProgress);
        if (listener != null) {
            // The reported value is capped at 98, and the finish flag is set only when it equals
            // 98 exactly.
            listener.onProgress(Math.min(uploadProgress, 98), uploadProgress == 98);
        }
        if (done) {
            OcspLog.logDebug("uploadProgress=====done" + uploadProgress);
            // Once a file is done, its full length moves into uploadedSize, so the next file's
            // bytesWritten adds on top of it.
            uploadedSize += contentLength;
        }
    }

    private void checkUploadState(boolean isVideo) {
        // Compression callbacks pass true and wait until every video is counted;
        // prepareCompression passes false and goes straight on.
        if (isVideo && compressedCount != videoCount) {
            OcspLog.logDebug("压缩文件未完成，等待继续压缩");
            return;
        } else {
            OcspLog.logDebug("checkUploadFiles-- prepare " + compressedCount + "    " + videoInfos.size());
        }
        // 没有需要上传的文件
        if (uploadUrls.size() == 0) {
            // With no URLs, uploadedCount 0 equals size 0, so completion is reported at once.
            checkAllUploaded();
            return;
        }
        // 获取当前网络状态
        int networkType = NetworkUtils.getNetworkType(context);
        // 判断是否为 4G
        boolean use4G = networkType == 4;
        if (use4G) {
            OcspLog.logDebug("检测到当前4G网络");
            // 4G 网络下不并发，在后台线程中依次上传
            uploadInBackground();
        } else {
            OcspLog.logDebug("检测到当前非4G网络");
            uploadFilesConcurrently();
        }
    }

    private void checkAllUploaded() {
        if (uploadedCount == uploadUrls.size()) {
            // When the network is down at this moment, completion is not reported from this call.
            if (!NetworkUtils.isNetworkAvailable(context)) return;
            // 全部上传完成，删除所有压缩文件
            deleteCompressedFiles();
            // 发送上传完成消息
            notifyUploadResults();
        }
    }

    private void notifyUploadResults() {
        // Items that were already on the server are reported as successes with their stored name,
        // key and md5, and their index is their position in their own list.
        if (cancelled) return;
        if (listener != null && ActivityUtils.isConnected(context)) {
            // Unlike the image and log lists, the video list is read without a null check here, so
            // it must be non-null.
            for (int j = 0; j < uploadBean.getVideoUris().size(); j++) {
                if (uploadBean.getVideoUris().get(j).getSource() > 0) {
                    listener.onUploadSuccess(FileType.VIDEO, j, uploadBean.getVideoUris().get(j).getName(), uploadBean.getVideoUris().get(j).getKey(), uploadBean.getVideoUris().get(j).getMd5());
                }
            }
            for (int j = 0; uploadBean.getImages() != null && j < uploadBean.getImages().size(); j++) {
                if (uploadBean.getImages().get(j).getSource() > 0) {
                    listener.onUploadSuccess(FileType.IMAGE, j, uploadBean.getImages().get(j).getName(), uploadBean.getImages().get(j).getKey(), uploadBean.getImages().get(j).getMd5());
                }
            }
            for (int j = 0; uploadBean.getLogList() != null && j < uploadBean.getLogList().size(); j++) {
                if (uploadBean.getLogList().get(j).getSource() > 0) {
                    listener.onUploadSuccess(FileType.FILE, j, uploadBean.getLogList().get(j).getName(), uploadBean.getLogList().get(j).getKey(), uploadBean.getLogList().get(j).getMd5());
                }
            }
            // onComplete comes after every success report, including those for uploaded files.
            listener.onComplete();
        }
    }


    /**
     * START is set when an item begins; SUCCESS or FAIL replaces it when the outcome is known.
     */
    public enum UploadStatus {
        START,
        SUCCESS,
        FAIL
    }

    public enum FileType {
        IMAGE,
        VIDEO,
        FILE,
        /**
         * Used only in onItemUpdated, to mark that an item has finished rather than to name a file
         * kind.
         */
        NO
    }

    /**
     * Compression status for one video, kept in videoStatuses at that video's index.
     */
    public static class VideoStatusBean {
        private final String fileName;
        private UploadStatus status;
        private boolean finished;

        /**
         * fileIndex is accepted but not stored. Both compression paths pass finished = true at
         * creation.
         */
        public VideoStatusBean(int fileIndex, boolean finished, String fileName, UploadStatus status) {
            this.finished = finished;
            this.fileName = fileName;
            this.status = status;
        }

        public String getFileName() {
            return fileName;
        }

        public UploadStatus getStatus() {
            return status;
        }

        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        public void setStatus(UploadStatus status) {
            this.status = status;
        }

    }

    /**
     * Upload status for one file, named by the file name the server returned.
     */
    public static class UploadStatusBean {
        private final String fileName;
        private UploadStatus status;


        public UploadStatusBean(String fileName, UploadStatus status) {
            this.fileName = fileName;
            this.status = status;
        }

        public String getFileName() {
            return fileName;
        }

        public UploadStatus getStatus() {
            return status;
        }

        public void setStatus(UploadStatus status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "UploadStatusBean{" +
                    "fileName='" + fileName + '\'' +
                    ", uploadStatus=" + status +
                    '}';
        }
    }
}

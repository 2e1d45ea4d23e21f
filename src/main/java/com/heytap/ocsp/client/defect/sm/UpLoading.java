/*
 * Uploads a bug report's log file, images and screen recordings, then submits the feedback request
 * that points to them. upLoad stores the context, bug, listener and services in fields and starts
 * UploadTask. The task's background step reads each video's name, size and metadata, and asks the
 * file service for one upload URL per file name. It then compresses the videos and uploads the
 * files while publishing a 0–100 progress value. The storage keys of the uploaded files are
 * written into the request built from the bug, so that request is only complete once the task has
 * run. When the task ends without an error, basic device info is fetched and onComplete sends the
 * request, reporting the result to the listener.
 */
package com.heytap.ocsp.client.defect.sm;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.UploadProgressBar;
import progress.UploadProgressListener;
import com.heytap.ocsp.client.dao.entity.BugInfo;
import com.heytap.ocsp.client.defect.ScreencapInfo;
import com.heytap.ocsp.client.defect.sm.listener.IUploadListener;
import com.heytap.ocsp.client.network.HttpClientHelper;
import com.heytap.ocsp.client.network.domain.req.GetUploadUrlReqVo;
import com.heytap.ocsp.client.network.domain.req.RaiseFeedbackReqVo;
import com.heytap.ocsp.client.network.domain.resp.FeedbackIdVo;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.UploadUrlVo;
import com.heytap.ocsp.client.network.service.DefectService;
import com.heytap.ocsp.client.network.service.FileUploadService;
import com.heytap.ocsp.client.utils.CommonUtil;
import com.heytap.ocsp.client.utils.FileUploadUtil;
import com.heytap.ocsp.client.utils.MyLog;
import app.util.ToastUtil;
import com.heytap.ocsp.client.utils.VideoUtil;
import device.info.BasicInfoProvider;
import com.heytap.ocsp.dcs.IBasicListener;
import com.heytap.ocsp.client.assist.basic.domain.BasicInfo;
import com.iceteck.silicompressorr.SiliCompressor;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 上传处理类
 */

public class UpLoading implements IBasicListener<BasicInfo> {

    /**
     * Service that hands out upload URLs; set in upLoad and called synchronously on the task's
     * background thread.
     */
    FileUploadService fileTransferService;

    DefectService defectService;

    /**
     * Gets the final result, either from onPostExecute when a file step failed or from the
     * raiseFeedback callbacks.
     */
    IUploadListener listener;

    /**
     * Built from the bug in upLoad; doInBackground adds the log, image and video keys to it, and
     * onComplete sends it.
     */
    RaiseFeedbackReqVo raiseFeedbackReqVo;

    BugInfo bugInfo;

    private Context context;

    private static final String TAG = "UploadingHandler";

    /**
     * A new retriever is created for each video URI and closed right after its metadata is read.
     */
    MediaMetadataRetriever mediaMetadataRetriever;

    /**
     * 5 MiB; totals above this get the larger padding below.
     */
    private static long UPLOAD_FILE_SIZE_THRESHOLD = 5 * 1024 * 1024;
    /**
     * Padding added to the total size so the upload phase never reaches 100 exactly; 100 KiB for
     * small totals, 1 MiB for totals over the threshold.
     */
    private static long UPLOAD_INIT_FILE_SIZE_SMALL = 100 * 1024;
    private static long UPLOAD_INIT_FILE_SIZE_BIG = 1024 * 1024;

    /**
     * Sum of log, image and video sizes plus padding, used as the divisor for upload progress; it
     * is accumulated in doInBackground and reset to 0 in onResponse and in onPostExecute's failure
     * path.
     */
    private long totalFileSize = 0;
    // 已上传完成的文件大小
    private long uploadedFileSize = 0;

    /**
     * Each field set here is read later by the task and by onComplete, so all of them belong to
     * the latest call.
     */
    public void upLoad(final Context context, final BugInfo bugInfo, IUploadListener listener) {
        this.context = context;
        this.bugInfo = bugInfo;
        this.listener = listener;
        this.fileTransferService = HttpClientHelper.getFileTransferService();
        this.defectService = HttpClientHelper.getDefectService();
        this.raiseFeedbackReqVo = CommonUtil.convert(bugInfo);
        // AsyncTask.execute must be called on the main thread; onPreExecute shows the dialog
        // before the background work starts.
        new UploadTask(context).execute();
    }


    /**
     * 获取basic信息回调
     *
     * @param basicInfo  基础公参
     */
    @Override
    public void onComplete(BasicInfo basicInfo) {

        // Runs only after the task finished without an error, so the request already holds the
        // keys of every uploaded file.
        MyLog.addLoge("上传参数："+raiseFeedbackReqVo.toString());
        // The header value is built from the basic info; enqueue sends the request asynchronously,
        // and Retrofit on Android delivers the callbacks on the main thread.
        defectService.raiseFeedback(CommonUtil.generateKKUA(basicInfo),raiseFeedbackReqVo).enqueue(new Callback<ResponseMsg<FeedbackIdVo>>() {
            @Override
            public void onResponse(Call<ResponseMsg<FeedbackIdVo>> call, Response<ResponseMsg<FeedbackIdVo>> response) {
                // Resetting the counters lets a later upLoad on the same instance start its
                // progress from zero.
                totalFileSize = 0;
                uploadedFileSize = 0;
                // Only HTTP 200 counts as success; the status inside the body is not checked on
                // this path.
                if (response.code() == 200) {
                    listener.onSuccess(bugInfo.getId(),bugInfo.getAppId());
                } else {
                    // For other codes, the server's status description is used when a body was
                    // parsed; otherwise a generic failure text is used.
                    ResponseMsg<FeedbackIdVo> body = response.body();
                    if (body != null) {
                        listener.onFailure(body.getStatus().getDescription());
                    } else {
                        listener.onFailure("上传失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseMsg<FeedbackIdVo>> call, Throwable throwable) {
                // Network or conversion failure: the error is logged and the listener gets the
                // generic failure text.
                Log.e(TAG,"onFailure: ",throwable);
                listener.onFailure("上传失败");
            }
        });
    }


    /**
     * 上传中
     */
    class UploadTask extends AsyncTask<String, Integer, String> {

        /**
         * Progress dialog that stays open from onPreExecute until onPostExecute.
         */
        private UploadProgressBar uploadProgressBar;

        public UploadTask(Context context) {
            uploadProgressBar = new UploadProgressBar(context);
        }

        @Override
        protected void onPreExecute() {
            uploadProgressBar.initDialog();
        }

        @Override
        protected void onPostExecute(String result) {
            uploadProgressBar.dismiss();
            // A result means a video is missing or a file could not be read, compressed or
            // uploaded: the feedback is not submitted without it, and the failure is reported.
            if (result != null) {
                totalFileSize = 0;
                uploadedFileSize = 0;
                listener.onFailure("上传失败");
                return;
            }
            // Fetches basic info asynchronously and passes it to onComplete, which submits the
            // request.
            BasicInfoProvider.getBasicInfo(UpLoading.this::onComplete);
        }


        @Override
        protected void onProgressUpdate(Integer... values) {
            // values[0] is the 0–100 value from publishProgress: up to 10 for compression and
            // 10–100 for uploading.
            uploadProgressBar.setProgress(values[0]);
        }

        /**
         * Returns null when every step succeeded. It returns a non-null string when a video is
         * missing or an IOException or URISyntaxException was caught, and onPostExecute treats
         * that as a failure.
         */
        @Override
        protected String doInBackground(String... params) {
            long startTime = System.currentTimeMillis();
            Map<String, ScreencapInfo> videoMap = new HashMap<>();
            // A null list means the report has no videos, so only the log and images are uploaded.
            List<String> screencapUri = bugInfo.getScreencapUris();
            if (screencapUri != null) {
                // Used as the query projection: the three columns read from the video's row.
                final String[] selectionArgs = {
                        MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.SIZE,
                        MediaStore.Video.Media.DISPLAY_NAME,
                };
                for (String uri : screencapUri) {
                    ScreencapInfo screencapInfo = new ScreencapInfo();
                    screencapInfo.setUri(Uri.parse(uri));
                    try {
                        // 得到视频的文件名和大小
                        Cursor cursor = context.getContentResolver().query
                                (screencapInfo.getUri(),
                                        selectionArgs, null, null, null
                                );
                        // Returning here skips all uploads, and onPostExecute reports the failure.
                        if (cursor == null) {
                            ToastUtil.showShort(context.getString(R.string.video_no_exist));
                            return "";
                        }
                        // With no row, the title and original size stay unset on the
                        // ScreencapInfo.
                        if (cursor.moveToFirst()) {
                            long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                            String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                            screencapInfo.setTitle(title);
                            screencapInfo.setOriginalSize(size);
                        }
                        cursor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    mediaMetadataRetriever = new MediaMetadataRetriever();
                    mediaMetadataRetriever.setDataSource(context, screencapInfo.getUri());
                    // extractMetadata returns each value as a string, or null when the key is not
                    // present.
                    String duration = mediaMetadataRetriever
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION); //时长(毫秒)
                    String width = mediaMetadataRetriever
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH); //宽
                    String height = mediaMetadataRetriever
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT); //高
                    String bitrate = mediaMetadataRetriever
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE); //比特率
                    // release() is used before Android Q, and close() from Q on.
                    try {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            mediaMetadataRetriever.release();
                        } else {
                            mediaMetadataRetriever.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // parseLong throws for a missing or non-numeric value; that value and the ones
                    // after it then stay 0, and the video is still uploaded.
                    try {
                        screencapInfo.setDuration(Long.parseLong(duration));
                        screencapInfo.setOriginalWidth(Long.parseLong(width));
                        screencapInfo.setOriginalHeight(Long.parseLong(height));
                        screencapInfo.setOriginalBitrate(Long.parseLong(bitrate));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    screencapInfo.setHasCompressed(false);

                    // Keyed by display name: videos with equal names replace one another, and this
                    // key is the file name sent to the server.
                    videoMap.put(screencapInfo.getTitle(), screencapInfo);
                }
            }

            try {
                // Maps each log and image file name (text after the last '/') to its full path.
                Map<String, String> PlainMap = getFiles();
                GetUploadUrlReqVo getUploadUrlReqVo = new GetUploadUrlReqVo();
                // The names requested are image names, then the log name, then video titles; the
                // URL entries returned are matched back to files by these names.
                List<String> fileNames = getKey();
                fileNames.addAll(videoMap.keySet());
                getUploadUrlReqVo.setArgs(fileNames);
                // Blocking call, allowed here because doInBackground runs off the main thread.
                ResponseMsg<List<UploadUrlVo>> responseMsg = fileTransferService.getUploadUrl(getUploadUrlReqVo).execute().body();
                if (responseMsg == null) {
                    return null;
                }

                List<UploadUrlVo> uploadUrlList = responseMsg.getData();
                if (videoMap.size() > 0) {

                    // 压缩阶段共占 10% 进度
                    int step = 10 / videoMap.size();
                    int progress = 0;
                    for (String title : videoMap.keySet()) {
                        progress += step;
                        publishProgress(progress);
                        ScreencapInfo screencapInfo = videoMap.get(title);

                        // 设定最大码率（全过程）
                        screencapInfo.setCompressedBitrate(screencapInfo.getOriginalWidth() * screencapInfo.getOriginalHeight() * 3 / 2);
                        screencapInfo.setCompressedWidth(screencapInfo.getOriginalWidth());
                        screencapInfo.setCompressedHeight(screencapInfo.getOriginalHeight());
                        VideoUtil.generateVideoFile();

                        // Compresses the source URI into the video directory and returns the
                        // output path, whose size then replaces the original in the total.
                        String outFilePath = SiliCompressor.with(context).compressVideo(
                                screencapInfo.getUri(),
                                VideoUtil.getVideoDirectory(),
                                (int) screencapInfo.getCompressedWidth(),
                                (int) screencapInfo.getCompressedHeight(),
                                (int) screencapInfo.getCompressedBitrate()
                        );

                        File compressFile = new File(outFilePath);

                        // 将压缩后文件路径存储
                        screencapInfo.setCompressedFilePath(outFilePath);
                        screencapInfo.setCompressedSize(compressFile.length());
                        screencapInfo.setHasCompressed(true);

                        Log.d(TAG, String.format("File size after compress: %s", compressFile.length()));

                        videoMap.put(title, screencapInfo);
                    }
                }

                // 计算总大小
                File file = new File(bugInfo.getLogPath());
                // The total adds the log, every image, and each video's compressed size, or its
                // original size when it was not compressed.
                totalFileSize += file.length();
                List<String> imagePath = bugInfo.getImages();
                if (bugInfo.getImages() != null) {
                    for (String image : imagePath
                    ) {
                        File imageFile = new File(image);
                        totalFileSize += imageFile.length();
                    }
                }
                for (String key : videoMap.keySet()) {
                    ScreencapInfo videoInfo = videoMap.get(key);
                    if (videoInfo.isHasCompressed()) {
                        totalFileSize += videoInfo.getCompressedSize();
                    } else {
                        totalFileSize += videoInfo.getOriginalSize();
                    }
                }
                // Example: files totalling 4 MiB (4,194,304 bytes) are under 5 MiB, so 102,400
                // bytes are added, for a total of 4,296,704.
                if (totalFileSize > UPLOAD_FILE_SIZE_THRESHOLD) {
                    totalFileSize += UPLOAD_INIT_FILE_SIZE_BIG;
                } else {
                    totalFileSize += UPLOAD_INIT_FILE_SIZE_SMALL;
                }

                // 上传阶段占剩余 90% 进度，文件上传完成后累加到已上传大小
                UploadProgressListener progressListener = (bytesWritten, contentLength, done) -> {
                    // Bytes of finished files plus the current file's written bytes, scaled to 90
                    // and offset by 10. With the 4,296,704 total above, all 4,194,304 bytes give
                    // 377,487,360 / 4,296,704 = 87, so the bar shows 97.
                    int result = (int) ((uploadedFileSize + bytesWritten) * 90 / totalFileSize) + 10;
                    publishProgress(result);
                    // A file's length is added only when it is done, so later files start counting
                    // from the finished total.
                    if (done) {
                        uploadedFileSize += contentLength;
                    }
                };

                // Each URL entry is matched by file name: first against the log and images, then
                // against the videos. Entries matching neither are skipped.
                for (UploadUrlVo uploadUrlVo : uploadUrlList) {
                    if (PlainMap.containsKey(uploadUrlVo.getFileName())) {
                        File uploadFile = new File(PlainMap.get(uploadUrlVo.getFileName()));
                        // Blocking upload that reports its bytes through progressListener; false
                        // means the upload failed.
                        boolean isSuccessful = FileUploadUtil.uploadWithProgress(uploadUrlVo.getUrl(), uploadFile, progressListener);
                        if (isSuccessful) {
                            // Only log and image files that uploaded successfully are removed; a
                            // failed one stays on disk and fails the whole upload.
                            uploadFile.delete();
                            Log.i(TAG, String.format("%s upload success!", uploadUrlVo.getFileName()));
                        } else {
                            Log.i(TAG, String.format("%s upload fail!", uploadUrlVo.getFileName()));
                            throw new IOException(uploadUrlVo.getFileName() + " upload fail");
                        }

                        // The suffix picks the key list. Files with other endings are uploaded,
                        // but no key is recorded for them.
                        if (uploadFile.getName().endsWith(".log")){
                            raiseFeedbackReqVo.setLogKey(uploadUrlVo.getKey());
                        }
                        else if(uploadFile.getName().endsWith(".png") || uploadFile.getName().endsWith(".jpg")){
                            if (raiseFeedbackReqVo.getImgKeyList()==null){
                                raiseFeedbackReqVo.setImgKeyList(new ArrayList<>());
                            }
                            raiseFeedbackReqVo.getImgKeyList().add(uploadUrlVo.getKey());
                        }
                    } else if (videoMap.containsKey(uploadUrlVo.getFileName())) {

                        ScreencapInfo screencapInfo = videoMap.get(uploadUrlVo.getFileName());
                        File videoFile;
                        // A compressed video is already a file. Otherwise the content URI is
                        // copied into a new file so it can be uploaded from disk.
                        if (screencapInfo.isHasCompressed()) {
                            videoFile = new File(screencapInfo.getCompressedFilePath());
                        } else {
                            videoFile = new File(VideoUtil.generateVideoFile());
                            VideoUtil.copy(context.getContentResolver().openAssetFileDescriptor(screencapInfo.getUri(), "r").getParcelFileDescriptor(), videoFile);
                        }
                        boolean isSuccessful = FileUploadUtil.uploadWithProgress(uploadUrlVo.getUrl(), videoFile, progressListener);
                        if (isSuccessful) {
                            Log.d(TAG, String.format("%s upload success!", uploadUrlVo.getFileName()));
                        } else {
                            Log.d(TAG, String.format("%s upload fail!", uploadUrlVo.getFileName()));
                            videoFile.delete();
                            throw new IOException(uploadUrlVo.getFileName() + " upload fail");
                        }
                        // This file is a compressed output or a copy, so it is removed after the
                        // attempt, as a failed one is above.
                        videoFile.delete();
                        // The key list is created on first use, and each video's key is added in
                        // the order of the URL entries.
                        if (raiseFeedbackReqVo.getScreencapKeyList() == null) {
                            raiseFeedbackReqVo.setScreencapKeyList(new ArrayList<>());
                        }
                        raiseFeedbackReqVo.getScreencapKeyList().add(uploadUrlVo.getKey());
                    }
                }
            } catch (IOException | URISyntaxException e) {
                e.printStackTrace();
                // The exception text becomes the task's result, which makes onPostExecute report a
                // failure.
                return e.toString();
            }
            long endTime = System.currentTimeMillis();
            // Elapsed time in whole seconds; integer division drops the fraction.
            Log.d(TAG, String.format("total cost time: %sS", ((endTime - startTime) / 1000)));
            return null;
        }

    }


    /**
     * A path with no '/' keeps its whole text as the name, because lastIndexOf gives -1 and the
     * substring starts at 0. For example, "/sdcard/log/a.log" becomes "a.log". An image with the
     * same name as the log or another image replaces that entry.
     */
    private Map<String, String> getFiles() {
        Map<String, String> result = new HashMap<>();

        String logPath = bugInfo.getLogPath();
        result.put(logPath.substring(logPath.lastIndexOf("/") + 1), logPath);
        if (bugInfo.getImages() != null) {
            for (String image : bugInfo.getImages()
            ) {
                result.put(image.substring(image.lastIndexOf("/") + 1), image);
            }
        }
        return result;
    }

    /**
     * Lists image names first and then the log name; an empty or null log path adds no name, and
     * duplicate names stay in the list.
     */
    private List<String> getKey() {
        List<String> keys = new ArrayList<>();
        if (bugInfo.getImages() != null) {
            for (String image : bugInfo.getImages()
            ) {
                keys.add(image.substring(image.lastIndexOf("/") + 1));
            }
        }
        if (!TextUtils.isEmpty(bugInfo.getLogPath())) {
            keys.add(bugInfo.getLogPath().substring(bugInfo.getLogPath().lastIndexOf("/") + 1));
        }
        return keys;
    }
}

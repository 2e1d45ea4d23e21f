/*
 * Uploads a defect report's log, images and screen recordings, then raises the feedback that
 * points to them. processEvent stores the event, looks up the network services, converts the bug
 * info into a feedback request and starts UploadTask. In the background the task reads each
 * recording's metadata, asks for one upload URL per file name, compresses the recordings and
 * uploads the files the server returned URLs for, while it drives a progress dialog. Each
 * successful upload adds its returned key to the shared request. When no error occurred, basic
 * device info is fetched and onComplete sends that request, and the outcome reaches the event's
 * listener.
 */
package com.heytap.ocsp.client.defect.sm.handler;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.heytap.ocsp.client.common.view.UploadProgressBar;
import progress.UploadProgressListener;
import com.heytap.ocsp.client.defect.ScreencapInfo;
import com.heytap.ocsp.client.defect.sm.event.UploadEvent;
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
 * The current event, both services and the request live in fields, so each processEvent replaces
 * them. onComplete is the callback handed to BasicInfoProvider once the upload task ends without a
 * result string.
 */
public class UploadingHandler extends BaseEventHandler<UploadEvent> implements IBasicListener<BasicInfo> {
    private static final String TAG = "UploadingHandler";
    /**
     * Sizes are in bytes. A total above 5 MiB (5,242,880) gets 1 MiB (1,048,576) of padding, and
     * any other total gets 100 KiB (102,400).
     */
    private static long UPLOAD_FILE_SIZE_THRESHOLD = 5 * 1024 * 1024L;
    private static long UPLOAD_INIT_FILE_SIZE_BIG = 1 * 1024 * 1024L;
    private static long UPLOAD_INIT_FILE_SIZE_SMALL = 100 * 1024L;
    UploadEvent event;
    FileUploadService fileTransferService;
    DefectService defectService;
    RaiseFeedbackReqVo raiseFeedbackReqVo;
    /**
     * Bytes to upload plus padding, used as the denominator of the upload progress. It is reset to
     * zero in onResponse and when the task ends with a result.
     */
    private long totalFileSize = 0L;
    /**
     * Bytes of files whose upload reported done; the bytes of the file in flight are added on top
     * of it to compute progress.
     */
    private long uploadedFileSize = 0L;

    @Override
    void processEvent(UploadEvent event) {
        this.event = event;
        this.fileTransferService = HttpClientHelper.getFileTransferService();
        this.defectService = HttpClientHelper.getDefectService();
        // The background task adds upload keys to this request before onComplete sends it, so it
        // must be built before the task starts.
        this.raiseFeedbackReqVo = CommonUtil.convert(event.getBugInfo());
        new UploadTask(event.getContext()).execute();
    }

    @Override
    public void onComplete(BasicInfo basicInfo) {
        // CommonUtil.generateKKUA derives the first argument from the device info. The body
        // carries the log, image and screencap keys gathered during the upload.
        this.defectService
                .raiseFeedback(CommonUtil.generateKKUA(basicInfo), this.raiseFeedbackReqVo)
                .enqueue(
                        new Callback<ResponseMsg<FeedbackIdVo>>() {
                            @Override
                            public void onResponse(Call<ResponseMsg<FeedbackIdVo>> call,
                                                   Response<ResponseMsg<FeedbackIdVo>> response) {
                                totalFileSize = 0L;
                                uploadedFileSize = 0L;
                                // Only HTTP 200 counts as success. Any other code reports the
                                // server's status description when a body was parsed, and the
                                // generic failure message otherwise.
                                if (response.code() == 200) {
                                    event
                                            .getListener()
                                            .onSuccess(
                                                    event.getBugInfo().getId(), event.getBugInfo().getAppId());
                                } else if (response.body() != null) {
                                    event.getListener().onFailure(response.body().getStatus().getDescription());
                                } else {
                                    event.getListener().onFailure("上传失败");
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseMsg<FeedbackIdVo>> call, Throwable t) {
                                Log.e(TAG, "onFailure: ", t);
                                event.getListener().onFailure("上传失败");
                            }
                        });
    }

    /**
     * Runs the upload off the main thread. The dialog is shown first, publishProgress values feed
     * it, and the result string is null on success or the text of the caught exception.
     */
    class UploadTask extends AsyncTask<String, Integer, String> {

        private UploadProgressBar uploadProgressBar;

        /**
         * The progress dialog is built from the event's context, which the handler uses for every
         * content query too.
         */
        public UploadTask(Context context) {
            this.uploadProgressBar = new UploadProgressBar(context);
        }

        @Override
        protected void onPreExecute() {
            this.uploadProgressBar.initDialog();
        }

        @Override
        protected void onPostExecute(String result) {
            this.uploadProgressBar.dismiss();
            // A result means a file could not be read, compressed or uploaded: the feedback is
            // not raised without it, and the failure is reported.
            if (result != null) {
                // Both counters are cleared so a later task on this handler does not add onto this
                // total.
                totalFileSize = 0L;
                uploadedFileSize = 0L;
                event.getListener().onFailure("上传失败");
                return;
            }
            // Device info is requested only when every upload and copy succeeded. Its callback
            // onComplete raises the feedback.
            BasicInfoProvider.getBasicInfo(UploadingHandler.this::onComplete);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Values are percentages. Compression publishes up to 10, and uploading publishes from
            // 10 upward.
            this.uploadProgressBar.setProgress(values[0]);
        }

        @Override
        protected String doInBackground(String... voids) {

            long start = System.currentTimeMillis();
            // Recordings are keyed by display name, which is also the name sent when asking for
            // upload URLs. A returned UploadUrlVo is matched back to its ScreencapInfo this way.
            Map<String, ScreencapInfo> videoMap = new HashMap<>();
            List<String> screencapUris = event.getBugInfo().getScreencapUris();
            if (screencapUris != null) {
                // The media provider gives only ID, size and display name. Duration, width, height
                // and bitrate come from the retriever below.
                String[] projection = {
                        MediaStore.Video.VideoColumns._ID,
                        MediaStore.MediaColumns.SIZE,
                        MediaStore.MediaColumns.DISPLAY_NAME,
                };

                for (String uri : screencapUris) {
                    ScreencapInfo screencapInfo = new ScreencapInfo();
                    screencapInfo.setUri(Uri.parse(uri));
                    try {
                        Cursor cursor = event
                                .getContext()
                                .getContentResolver()
                                .query(screencapInfo.getUri(), projection, null, null, null);
                        // If the query returns no row or throws, size and title stay unset. The
                        // recording is still read by the retriever and put into the map.
                        if (cursor != null && cursor.moveToFirst()) {
                            long mediaSize =
                                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
                            String title =
                                    cursor.getString(
                                            cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME));
                            screencapInfo.setTitle(title);
                            screencapInfo.setOriginalSize(mediaSize);
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Duration, dimensions and bitrate are read from the content at the Uri
                    // itself, not from the provider's columns.
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(event.getContext(), screencapInfo.getUri());

                    String time =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    String width =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    String height =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    String bitrate =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                    // A key the source lacks comes back null, and that field keeps ScreencapInfo's
                    // default value.
                    if (time != null) {
                        screencapInfo.setDuration(Long.parseLong(time));
                    }
                    if (width != null) {
                        screencapInfo.setOriginalWidth(Long.parseLong(width));
                    }
                    if (height != null) {
                        screencapInfo.setOriginalHeight(Long.parseLong(height));
                    }
                    if (bitrate != null) {
                        screencapInfo.setOriginalBitrate(Long.parseLong(bitrate));
                    }
                    screencapInfo.setHasCompressed(false);
                    // release() is used before Android Q, and close() from Q on.
                    try {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            retriever.release();
                        } else {
                            retriever.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Recordings that share a display name overwrite one another here, so only the
                    // last of them is compressed and uploaded.
                    videoMap.put(screencapInfo.getTitle(), screencapInfo);
                }
            }

            try {
                Map<String, String> fileMap = getFiles();
                GetUploadUrlReqVo getUploadUrlReqVo = new GetUploadUrlReqVo();
                // One request asks for URLs for the log and image file names and the recording
                // titles together. Each returned entry's name decides which map it is looked up
                // in.
                List<String> fileNameList = new ArrayList(fileMap.keySet());
                fileNameList.addAll(videoMap.keySet());
                getUploadUrlReqVo.setArgs(fileNameList);
                Response<?> uploadUrlResponse = fileTransferService.getUploadUrl(getUploadUrlReqVo).execute();
                // A missing body becomes an IOException. The catch below turns it into a failed
                // result, so nothing is uploaded.
                if (uploadUrlResponse.body() == null) {
                    throw new IOException("getUploadUrl failed, code: " + uploadUrlResponse.code());
                }
                // Unchecked cast: the data is treated as a list of UploadUrlVo, each with a file
                // name, an upload URL and a key.
                List<UploadUrlVo> uploadUrlList =
                        (List<UploadUrlVo>) ((ResponseMsg<?>) uploadUrlResponse.body())
                                .getData();
                // Compression takes the first 10% of the progress bar
                if (videoMap.size() > 0) {
                    // Integer division: with 3 recordings the step is 3 and the bar shows 3, 6, 9.
                    // With more than 10 recordings the step is 0 and compression shows no
                    // progress.
                    int step = 10 / videoMap.size();
                    int result = 0;
                    for (String key : videoMap.keySet()) {
                        result += step;
                        publishProgress(result);
                        ScreencapInfo metaInfo = videoMap.get(key);
                        metaInfo.setCompressedBitrate(
                                metaInfo.getOriginalWidth() * metaInfo.getOriginalHeight() * 3 / 2);
                        metaInfo.setCompressedWidth(metaInfo.getOriginalWidth());
                        metaInfo.setCompressedHeight(metaInfo.getOriginalHeight());
                        VideoUtil.generateVideoFile();
                        String compressedFilePath =
                                SiliCompressor.with(event.getContext())
                                        .compressVideo(
                                                metaInfo.getUri(),
                                                VideoUtil.getVideoDirectory(),
                                                (int) metaInfo.getCompressedWidth(),
                                                (int) metaInfo.getCompressedHeight(),
                                                (int) metaInfo.getCompressedBitrate());
                        // The compressed file's length replaces the original size in the total
                        // below. The path is kept so the upload loop can find and delete the file.
                        File tmpFile = new File(compressedFilePath);
                        metaInfo.setCompressedFilePath(compressedFilePath);
                        metaInfo.setCompressedSize(tmpFile.length());
                        metaInfo.setHasCompressed(true);
                        Log.d(TAG, String.format("File size after compress: %s", tmpFile.length()));
                        videoMap.put(key, metaInfo);
                    }
                }

                File file;
                file = new File(event.getBugInfo().getLogPath());
                // The total uses log and image sizes on disk. For each recording it uses the
                // compressed size, or the provider's size when no compression happened.
                totalFileSize += file.length();
                if (event.getBugInfo().getImages() != null) {
                    for (String imagePath : event.getBugInfo().getImages()) {
                        file = new File(imagePath);
                        totalFileSize += file.length();
                    }
                }
                for (String key : videoMap.keySet()) {
                    ScreencapInfo screencapInfo = videoMap.get(key);
                    if (screencapInfo.isHasCompressed()) {
                        totalFileSize += screencapInfo.getCompressedSize();
                    } else {
                        totalFileSize += screencapInfo.getOriginalSize();
                    }
                }
                // Pad the total so the bar never reaches 100% before the feedback is raised
                if (totalFileSize > UPLOAD_FILE_SIZE_THRESHOLD) {
                    totalFileSize += UPLOAD_INIT_FILE_SIZE_BIG;
                } else {
                    totalFileSize += UPLOAD_INIT_FILE_SIZE_SMALL;
                }
                // Uploading fills the remaining 90% of the progress bar
                UploadProgressListener requestBody = (currentBytesCount, intervalCount, isDone) -> {
                    // Example: a 4 MiB total padded to 4,296,704 bytes, with 2 MiB already done
                    // and 1 MiB of the current file sent, gives 3,145,728 × 90 / 4,296,704 = 65.
                    // The bar then shows 75.
                    long currentProgress = (uploadedFileSize + currentBytesCount) * 90 / totalFileSize;
                    publishProgress((int) (currentProgress + 10));
                    if (isDone) {
                        // intervalCount joins the finished total only once isDone is reported, so
                        // the next file's byte counts start on top of it.
                        uploadedFileSize += intervalCount;
                    }
                };
                // Entries are handled in the order returned. A name found in neither map is
                // skipped, and a name present in both is treated as a log or image file.
                for (UploadUrlVo uploadUrlVo : uploadUrlList) {
                    if (fileMap.containsKey(uploadUrlVo.getFileName())) {
                        file = new File(fileMap.get(uploadUrlVo.getFileName()));
                        if (FileUploadUtil.uploadWithProgress(uploadUrlVo.getUrl(), file, requestBody)) {
                            // Log and image files are deleted only after a successful upload. A
                            // failed one stays on disk and fails the whole upload.
                            file.delete();
                            Log.i(TAG, String.format("%s upload success!", uploadUrlVo.getFileName()));
                        } else {
                            Log.i(TAG, String.format("%s upload fail!", uploadUrlVo.getFileName()));
                            throw new IOException(uploadUrlVo.getFileName() + " upload fail");
                        }
                        // The key type follows the extension: .log sets the log key and .png or
                        // .jpg appends an image key. Any other extension is uploaded but gets no
                        // key.
                        if (file.getName().endsWith(".log")) {
                            raiseFeedbackReqVo.setLogKey(uploadUrlVo.getKey());
                        } else if (file.getName().endsWith(".png") || file.getName().endsWith(".jpg")) {
                            if (raiseFeedbackReqVo.getImgKeyList() == null) {
                                raiseFeedbackReqVo.setImgKeyList(new ArrayList<>());
                            }
                            raiseFeedbackReqVo.getImgKeyList().add(uploadUrlVo.getKey());
                        }
                    } else if (videoMap.containsKey(uploadUrlVo.getFileName())) {
                        ScreencapInfo screencapInfo = videoMap.get(uploadUrlVo.getFileName());
                        // A recording that was not compressed is first copied from its content Uri
                        // into a new file from VideoUtil. The upload call takes a File, not a Uri.
                        if (screencapInfo.isHasCompressed()) {
                            file = new File(screencapInfo.getCompressedFilePath());
                        } else {
                            file = new File(VideoUtil.generateVideoFile());
                            VideoUtil.copy(
                                    event
                                            .getContext()
                                            .getContentResolver()
                                            .openAssetFileDescriptor(screencapInfo.getUri(), "r")
                                            .getParcelFileDescriptor(),
                                    file);
                        }
                        if (FileUploadUtil.uploadWithProgress(uploadUrlVo.getUrl(), file, requestBody)) {
                            Log.d(TAG, String.format("%s upload success!", uploadUrlVo.getFileName()));
                        } else {
                            Log.d(TAG, String.format("%s upload fail!", uploadUrlVo.getFileName()));
                            file.delete();
                            throw new IOException(uploadUrlVo.getFileName() + " upload fail");
                        }
                        // Removes the compressed output or the temporary copy, as a failed upload
                        // does above. The source Uri is not touched.
                        file.delete();
                        if (raiseFeedbackReqVo.getScreencapKeyList() == null) {
                            raiseFeedbackReqVo.setScreencapKeyList(new ArrayList<>());
                        }
                        // Screencap keys follow the order of the returned URL list, not the order
                        // of the original Uris.
                        raiseFeedbackReqVo.getScreencapKeyList().add(uploadUrlVo.getKey());
                    }
                }
            } catch (IOException | URISyntaxException e) {
                // Both exception types end the task with a result string. This includes a
                // FileNotFoundException from opening a recording's descriptor. Keys added before
                // the failure stay on the request.
                e.printStackTrace();
                return e.toString();
            }
            // Elapsed time is logged in whole seconds, truncated: 2,900 ms logs as 2.
            long end = System.currentTimeMillis();
            Log.d(TAG, String.format("total cost time: %sS", (end - start) / 1000));
            return null;
        }
    }

    /**
     * Maps each log or image file name, the text after the last '/', to its full path. A path
     * without '/' keeps its whole text, since lastIndexOf returns -1. Two paths that end in the
     * same name keep only the later one.
     */
    private Map<String, String> getFiles() {
        Map<String, String> fileMap = new HashMap<>();
        String logPath = this.event.getBugInfo().getLogPath();
        fileMap.put(logPath.substring(logPath.lastIndexOf("/") + 1), logPath);
        if (this.event.getBugInfo().getImages() != null) {
            for (String imagePath : this.event.getBugInfo().getImages()) {
                fileMap.put(imagePath.substring(imagePath.lastIndexOf("/") + 1), imagePath);
            }
        }
        return fileMap;
    }
}

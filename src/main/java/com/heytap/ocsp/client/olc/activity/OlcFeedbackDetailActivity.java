/*
 * Shows one submitted feedback record, fetched by the "feedbackId" intent extra. onCreate binds
 * the views and starts the request, and the success callback stores the response in
 * feedbackDetail, which every later binding step and click handler reads. bindFeedbackDetail fills
 * the text fields and picks which action buttons appear from the response flags. It then fills the
 * location, SIM and app-account sections and builds the log, image, video and file rows. Images
 * without a URL are downloaded into tempDir, and each one has a one-element status array shared by
 * its click handler and its download callback. onDestroy clears tempDir and recycles the lazily
 * built QR bitmap.
 */
package com.heytap.ocsp.client.olc.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.assist.image.LocalImageDetailActivity;
import com.heytap.ocsp.client.bean.other.ClickableSpanBean;
import com.heytap.ocsp.client.bean.qrcode.QrCodeBan;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.req.OlcImageReq;
import com.heytap.ocsp.client.network.domain.resp.AppInfoResp;
import com.heytap.ocsp.client.network.domain.resp.OlcFeedbackDetailResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.olc.OlcFrequency;
import com.heytap.ocsp.client.olc.OlcCatchLauncher;
import com.heytap.ocsp.client.olc.OlcLogger;
import com.heytap.ocsp.client.olc.OlcUploadHelper;
import com.heytap.ocsp.client.olc.adapter.OlcAppInfoDetailAdapter;

import app.api.ApiFactory;
import app.download.NetworkFileUtil;
import app.network.callback.ResponseCallback;
import app.network.callback.StringCallback;
import app.util.ActivityNavigator;
import app.util.CacheManager;
import util.ClipboardUtils;
import app.util.DateUtil;
import app.util.ImageLoadUtils;
import app.util.NetworkUtils;
import app.util.NumberFormatUtils;
import app.util.SpanStyler;
import app.util.ToastUtil;
import app.util.UrlUtils;
import crypto.CardDataUtils;
import qrcode.QrCodeGenerator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class OlcFeedbackDetailActivity extends BaseActivity {
    @BindView(R.id.downAppLabel)
    AppCompatTextView downApp;
    @BindView(R.id.appIcon)
    CustomAngleImageView appIconUrl;
    @BindView(R.id.taskName)
    AppCompatTextView taskName;
    @BindView(R.id.submitId)
    AppCompatTextView submitId;
    @BindView(R.id.module)
    AppCompatTextView module;
    @BindView(R.id.timeLabel)
    AppCompatTextView submitTime;
    @BindView(R.id.submitIdQR)
    AppCompatImageView submitIdQr;
    @BindView(R.id.routeLabel)
    AppCompatTextView routeLabel;
    @BindView(R.id.detailLabel)
    AppCompatTextView submitDetail;
    @BindView(R.id.auditLabel)
    AppCompatTextView auditOpinion;
    @BindView(R.id.dealProcessLabel)
    AppCompatTextView dealProcess;
    @BindView(R.id.attachmentLayout)
    LinearLayout attachmentLayout;
    @BindView(R.id.qrCodeLayout)
    FrameLayout qrCodeLayout;

    @BindView(R.id.logLayout)
    LinearLayout logLayout;

    @BindView(R.id.qrCodeImage)
    AppCompatImageView qrCodeImage;

    @BindView(R.id.goSupplement)
    ShapeTextView goSupplement;

    @BindView(R.id.recapture)
    ShapeTextView recapture;


    @BindView(R.id.apply)
    ShapeTextView apply;

    @BindView(R.id.downFrequency)
    AppCompatTextView downFrequency;

    @BindView(R.id.downTime)
    AppCompatTextView downTime;

    @BindView(R.id.connectFeedbackId)
    AppCompatTextView connectFeedbackId;

    @BindView(R.id.connectFeedbackIdLayout)
    LinearLayout connectFeedbackIdLayout;

    @BindView(R.id.initialFeedbackId)
    AppCompatTextView initialFeedbackId;

    @BindView(R.id.recaptureFeedbackId)
    AppCompatTextView recaptureFeedbackId;

    @BindView(R.id.initialFeedbackIdLayout)
    LinearLayout initialFeedbackIdLayout;

    @BindView(R.id.recaptureFeedbackIdLayout)
    LinearLayout recaptureFeedbackIdLayout;

    @BindView(R.id.applyDetail)
    ShapeTextView applyDetail;

    @BindView(R.id.location)
    AppCompatTextView location;

    @BindView(R.id.locationLayout)
    LinearLayout locationLayout;

    @BindView(R.id.simInfoLayout)
    LinearLayout simInfoLayout;

    @BindView(R.id.simInfo)
    AppCompatTextView simInfo;

    @BindView(R.id.app_info_rv_layout)
    RelativeLayout appInfoRvLayout;

    @BindView(R.id.down_app_account)
    AppCompatTextView downAppAccount;

    @BindView(R.id.app_info_rv)
    RecyclerView appInfoRv;
    /**
     * Null until the detail request succeeds. Click listeners are attached only inside
     * bindFeedbackDetail, after this is assigned, so the handlers can dereference it.
     */
    OlcFeedbackDetailResp feedbackDetail;
    /**
     * Built on the first QR tap and reused after that; recycled and set back to null in onDestroy.
     */
    Bitmap qrCodeBitmap;

    /**
     * The "pageTemp" folder under the application log directory, resolved when the activity is
     * constructed. bindAttachments creates it on demand for downloaded images, and onDestroy
     * clears it asynchronously.
     */
    File tempDir = new File(OCSPApplication.getInstance().getLogDir(), "pageTemp");



    /**
     * Back first dismisses the QR overlay if it is showing, so only a call made while it is hidden
     * closes the activity. The null check covers finish running before ButterKnife has bound the
     * fields.
     */
    @Override
    public void finish() {
        if (qrCodeLayout != null && qrCodeLayout.getVisibility() == View.VISIBLE) {
            qrCodeLayout.setVisibility(View.GONE);
        } else {
            super.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because bind resolves every @BindView
        // field from it. The detail request starts last, once all views exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.olc_activity_feedback_detail);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title);
        bindViews(findViewById(R.id.contentLayout));
        setTitleRes(R.string.olc_feedback_detail_title, TitleBarEnum.NORMAL);
        loadFeedbackDetail();
    }

    private void loadFeedbackDetail() {
        // The feedback ID is read from the launching intent and passed to the API as is.
        // ResponseCallback sends each outcome to one of four handlers. HTTP errors report their
        // status code, network errors report 0 plus the throwable, and server business errors show
        // the server message. Only onSuccess binds data.
        showLoading();
        String feedbackId = getIntent().getStringExtra("feedbackId");
        Call<ResponseMsg<OlcFeedbackDetailResp>> call = ApiFactory.createFeedbackApi().getOlcFeedbackDetail(feedbackId);
        call.enqueue(new ResponseCallback<OlcFeedbackDetailResp>(this) {
            @Override
            public void onHttpError(int httpStatusCode) {
                showLoadResult(false, httpStatusCode, null);
            }

            @Override
            public void onNetworkError(Throwable t) {
                showLoadResult(false, 0, t);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<OlcFeedbackDetailResp>> response, ResponseMsg<OlcFeedbackDetailResp> serverResponseMsg, OlcFeedbackDetailResp data) {
                // feedbackDetail must be assigned before bindFeedbackDetail runs, because every
                // bind step reads it.
                showLoadResult(true, 0, null);
                feedbackDetail = data;
                bindFeedbackDetail();
            }

            @Override
            public void onServerError(int serverCode, String serverMsg) {
                showResultState(false, serverMsg, null);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void bindFeedbackDetail() {
        // Listeners are attached here rather than in onCreate, so a tap before the data arrives
        // finds no handler and cannot reach a null feedbackDetail.
        bindClickListeners();
        ImageLoadUtils.loadIcon(feedbackDetail.getAppIconUrl(), appIconUrl);
        taskName.setText(feedbackDetail.getTaskName());
        submitId.setText(feedbackDetail.getFeedbackId());
        module.setText(feedbackDetail.getErrorTypeStr());
        submitTime.setText(feedbackDetail.getCreatedAt());
        routeLabel.setText(feedbackDetail.getTabStr());
        submitDetail.setText(feedbackDetail.getDesc());
        auditOpinion.setText(feedbackDetail.getOpinion());
        dealProcess.setText(feedbackDetail.getAuditLogInfo());

        // The supplement button appears only when the record's edit flag is set.
        goSupplement.setVisibility(feedbackDetail.isEditSign() ? View.VISIBLE : View.GONE);

        // The complaint-detail and retrial-apply buttons never show together. If isDetailComplain
        // is true, only applyDetail shows. Otherwise applyDetail hides and apply shows only when
        // isRetrialSign is true.
        if (feedbackDetail.isDetailComplain()){
            applyDetail.setVisibility(View.VISIBLE);
            apply.setVisibility(View.GONE);
        }else{
            applyDetail.setVisibility(View.GONE);
            if (feedbackDetail.isRetrialSign()){
                apply.setVisibility(View.VISIBLE);
            }else {
                apply.setVisibility(View.GONE);
            }
        }

        //出现时间
        if (!TextUtils.isEmpty(feedbackDetail.getErrorTime())) {
            // The text is the prefix from getErrorTimeText, three spaces, then the raw time
            // string. When the time is empty, the view keeps its layout text.
            downTime.setText(getErrorTimeText() + "   " + feedbackDetail.getErrorTime());
        }

        //出现频率
        if (!TextUtils.isEmpty(feedbackDetail.getReplicationRate())) {
            // getFrequencyNameId parses the rate as an int, so a non-empty value that is not a
            // decimal integer would throw here.
            downFrequency.setText(getFrequencyNameId());
        }


        downApp.setText(feedbackDetail.getErrorAppName());
        if (TextUtils.isEmpty(feedbackDetail.getFeedbackId())) {
            // With no feedback ID there is nothing to encode, so the QR overlay is forced hidden.
            qrCodeLayout.setVisibility(View.GONE);
        }
        connectFeedbackId.setText(feedbackDetail.getConnectLogId());
        // The related-log row appears only when a connect log ID is present.
        connectFeedbackIdLayout.setVisibility(TextUtils.isEmpty(feedbackDetail.getConnectLogId()) ? View.GONE : View.VISIBLE);

        OlcFeedbackDetailResp.RecaptureInfoBean recaptureInfo = feedbackDetail.getRecaptureInfo();
        // Without recapture info, the initial-ID row, the recapture-IDs row and the recapture
        // button are all hidden.
        if (recaptureInfo != null) {
            // ClickableSpan taps are only delivered when the TextView has a LinkMovementMethod;
            // without it the span would look styled but do nothing.
            initialFeedbackId.setMovementMethod(new LinkMovementMethod());
            // The single span covers the whole initial ID. Tapping it copies the ID to the
            // clipboard, and updateDrawState draws it underlined in weak_color_tip2.
            initialFeedbackId.setText(SpanStyler.applyClickableBeanArray(recaptureInfo.getInitFeedbackId(), this.getColor(R.color.stat_base_blue), new ClickableSpanBean(recaptureInfo.getInitFeedbackId(), new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ClipboardUtils.copyText(OlcFeedbackDetailActivity.this, recaptureInfo.getInitFeedbackId());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(OlcFeedbackDetailActivity.this.getColor(R.color.weak_color_tip2));
                    ds.setUnderlineText(true);
                }
            })));
            // Only the text view toggles here. initialFeedbackIdLayout is hidden only in the
            // branch where recaptureInfo is null.
            initialFeedbackId.setVisibility(TextUtils.isEmpty(recaptureInfo.getInitFeedbackId()) ? View.GONE : View.VISIBLE);
            List<String> recaptureFeedbackIds = recaptureInfo.getRecaptureFeedbackIds();

            // buildClickableSpans fills this builder as a side effect, and the joined string
            // becomes the text that the span list is applied to.
            StringBuilder recaptureIds = new StringBuilder();
            if (recaptureFeedbackIds != null && !recaptureFeedbackIds.isEmpty()) {
                List<ClickableSpanBean> clickableSpanBeans = buildClickableSpans(recaptureFeedbackIds, recaptureIds);
                recaptureFeedbackId.setMovementMethod(new LinkMovementMethod());
                recaptureFeedbackId.setText(SpanStyler.applyClickableBeanList(recaptureIds.toString(), this.getColor(R.color.stat_base_blue), clickableSpanBeans));
            } else {
                recaptureFeedbackIdLayout.setVisibility(View.GONE);
            }
            // The recapture button shows only when the status is exactly 0. The null check comes
            // first so the Integer is never unboxed while null.
            recapture.setVisibility((recaptureInfo.getRecaptureStatus() != null && recaptureInfo.getRecaptureStatus() == 0) ? View.VISIBLE : View.GONE);
        } else {
            initialFeedbackIdLayout.setVisibility(View.GONE);
            recaptureFeedbackIdLayout.setVisibility(View.GONE);
            recapture.setVisibility(View.GONE);
        }

        bindLocationInfo();

        bindAttachmentLists();

    }

    private void bindAttachmentLists() {
        OlcFeedbackDetailResp.AttachListBean attachList = feedbackDetail.getAttachList();
        // A null attachment list returns early, leaving the log and attachment containers as the
        // layout defines them.
        if (attachList == null) {
            return;
        }
        bindLogFiles(attachList);//日志
        bindAttachments(attachList);//图片，视频，附件
    }

    private void bindClickListeners() {
        // Method references keep each handler in its own method. The overlay background and the QR
        // image both close the overlay.
        submitId.setOnClickListener(this::copyFeedbackId);
        submitIdQr.setOnClickListener(this::showQrCode);
        qrCodeLayout.setOnClickListener(this::closeQrCodeLayout);
        qrCodeImage.setOnClickListener(this::closeQrCodeImage);
        goSupplement.setOnClickListener(this::onSupplementClick);
        recapture.setOnClickListener(this::openRecaptureExplain);
        apply.setOnClickListener(this::openRetrialApply);
        applyDetail.setOnClickListener(this::openDetailComplain);

    }

    private void bindLogFiles(OlcFeedbackDetailResp.AttachListBean attachList) {
        // Rows are cleared first so that binding again does not duplicate them. A null log list
        // adds nothing, because the loop condition checks for null.
        logLayout.removeAllViews();
        List<OlcFeedbackDetailResp.AttachListBean.FileBean> logfile = attachList.getLogfile();
        for (int i = 0; logfile != null && i < logfile.size(); i++) {
            // Inflated with a null parent and then added, so the row's root layout params come
            // from addView rather than the XML.
            View view = LayoutInflater.from(this).inflate(R.layout.olc_item_file_img_info_layout, null);
            ShapeableImageView imageView = view.findViewById(R.id.fileImage);
            AppCompatTextView fileName = view.findViewById(R.id.fileName);
            AppCompatTextView size = view.findViewById(R.id.size);
            logLayout.addView(view);
            ImageLoadUtils.loadResImage(R.drawable.olc_log_file_icon, imageView);
            fileName.setText(logfile.get(i).getFileName());
            size.setText(NumberFormatUtils.formatFileSize(logfile.get(i).getFileSize()));
        }
    }

    private void bindAttachments(OlcFeedbackDetailResp.AttachListBean attachList) {
        // Images, videos and other files are appended in that order into one container, which is
        // cleared first.
        attachmentLayout.removeAllViews();
        //图片
        List<OlcFeedbackDetailResp.AttachListBean.FileBean> imgList = attachList.getImgList();
        for (int i = 0; imgList != null && i < imgList.size(); i++) {
            OlcFeedbackDetailResp.AttachListBean.FileBean fileBean = imgList.get(i);
            View itemView = LayoutInflater.from(this).inflate(R.layout.olc_item_file_img_info_layout, null);
            ShapeableImageView imageView = itemView.findViewById(R.id.fileImage);
            AppCompatTextView fileName = itemView.findViewById(R.id.fileName);
            AppCompatTextView size = itemView.findViewById(R.id.size);
            attachmentLayout.addView(itemView);
            ImageLoadUtils.setDefaultImage(imageView, R.drawable.common_img_default);
            fileName.setText(fileBean.getFileName());
            // For type 1 images, the size is fetched from the URL and arrives later through a
            // callback. Other types use the stored byte count.
            if (fileBean.getType() == 1) {
                NetworkFileUtil.getFileSize(fileBean.getUrl(), length -> setImageSizeOnUi(size, length));
            } else {
                size.setText(NumberFormatUtils.formatFileSize(fileBean.getFileSize()));
            }
            // Type 1 images load straight from their URL, and a tap opens the remote image viewer.
            // Every other type goes through the download path below.
            if (fileBean.getType() == 1) {
                Log.e("response.code", "fileBean.getUrl()" + fileBean.getUrl());
                ImageLoadUtils.loadUrlImage(fileBean.getUrl(), imageView, R.drawable.common_img_default);
                imageView.setOnClickListener(v -> openImageUrl(fileBean, v));
            } else {
                if (!tempDir.exists()) {
                    tempDir.mkdirs();
                }
                // 0: 加载中, 1: 加载失败, 2: 加载成功
                int[] imageLoadStatus = new int[1];
                imageLoadStatus[0] = 0;
                // The file name comes from the server record and is joined onto tempDir.
                File imageFile = new File(tempDir, fileBean.getFileName());
                imageView.setOnClickListener(v -> openLocalImage(imageLoadStatus, imageFile, fileBean, v));
                // The image is downloaded only if the resolved path stays inside tempDir.
                // Otherwise, for example a name like "../x.png", the status is set straight to 1
                // and nothing is written.
                if (isInsideDir(tempDir, imageFile)) {
                    loadAttachmentImage(fileBean, imageView, imageFile, loadStatus -> updateLoadStatus(imageLoadStatus, loadStatus));
                } else {
                    updateLoadStatus(imageLoadStatus, 1);
                }
            }
        }
        //视频
        List<OlcFeedbackDetailResp.AttachListBean.FileBean> videoList = attachList.getVideoList();
        // A video's size is fetched remotely only when the stored size is 0. The thumbnail is
        // always the static unsupported-video icon, and the duration is formatted as hours,
        // minutes and seconds.
        for (int i = 0; videoList != null && i < videoList.size(); i++) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.olc_item_file_img_info_layout, null);
            ShapeableImageView imageView = itemView.findViewById(R.id.fileImage);
            AppCompatTextView fileName = itemView.findViewById(R.id.fileName);
            AppCompatTextView size = itemView.findViewById(R.id.size);
            AppCompatTextView duration = itemView.findViewById(R.id.duration);
            attachmentLayout.addView(itemView);
            fileName.setText(videoList.get(i).getFileName());
            if (videoList.get(i).getFileSize() == 0) {
                NetworkFileUtil.getFileSize(videoList.get(i).getUrl(), length -> setVideoSizeOnUi(size, length));
            } else {
                size.setText(NumberFormatUtils.formatFileSize(videoList.get(i).getFileSize()));
            }
            duration.setText(DateUtil.formatHoursMinutesSeconds(videoList.get(i).getDuration()));
            ImageLoadUtils.loadResImage(R.drawable.item_olc_video_unsupport, imageView);
        }
        //非图片文件
        List<OlcFeedbackDetailResp.AttachListBean.FileBean> attachFiles = attachList.getAttachList();
        // Non-image files use the same rule: a stored size of 0 triggers a remote size lookup, and
        // any other value is formatted locally.
        for (int i = 0; attachFiles != null && i < attachFiles.size(); i++) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.olc_item_file_img_info_layout, null);
            ShapeableImageView imageView = itemView.findViewById(R.id.fileImage);
            AppCompatTextView fileName = itemView.findViewById(R.id.fileName);
            AppCompatTextView size = itemView.findViewById(R.id.size);
            attachmentLayout.addView(itemView);
            ImageLoadUtils.loadResImage(R.drawable.olc_attach_file_icon, imageView);
            fileName.setText(attachFiles.get(i).getFileName());
            if (attachFiles.get(i).getFileSize() == 0) {
                NetworkFileUtil.getFileSize(attachFiles.get(i).getUrl(), length -> setAttachSizeOnUi(size, length));
            } else {
                size.setText(NumberFormatUtils.formatFileSize(attachFiles.get(i).getFileSize()));
            }
        }
    }

    private void setImageSizeOnUi(AppCompatTextView size, String sizeText) {
        // Updates to the view are posted to the UI thread, so the size callback can be invoked
        // from any thread.
        runOnUiThread(() -> setImageTextOnView(size, sizeText));
    }

    private void openImageUrl(OlcFeedbackDetailResp.AttachListBean.FileBean fileBean, View v) {
        // The viewer receives a one-item list and starts at index 0.
        ArrayList<String> images = new ArrayList<>();
        images.add(fileBean.getUrl());
        ActivityNavigator.startImageDetail(this, images, 0);
    }

    private void openLocalImage(int[] imageLoadStatus, File imageFile, OlcFeedbackDetailResp.AttachListBean.FileBean fileBean, View v) {
        // While the download is still pending (0), a tap only shows a toast. Once the status is 1
        // or 2, the local detail screen opens and receives the status, so it can also show the
        // failed case.
        if (imageLoadStatus[0] == 0) {
            ToastUtil.showShortToastRes(R.string.app_loading_img);
            return;
        }
        Intent intent = new Intent(this, LocalImageDetailActivity.class);
        intent.putExtra("imageFilePath", imageFile.getAbsolutePath());
        intent.putExtra("imageFileName", fileBean.getFileName());
        intent.putExtra("imageFileSize", fileBean.getFileSize());
        intent.putExtra("imageLoadStatus", imageLoadStatus[0]);
        startActivity(intent);
    }

    private static void updateLoadStatus(int[] imageLoadStatus, Integer loadStatus) {
        // Unboxes the callback's Integer into the shared slot that openLocalImage reads.
        imageLoadStatus[0] = loadStatus;
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison. The trailing
     * separator stops a sibling match: with dir /d/pageTemp, the file /d/pageTempX/f fails because
     * "/d/pageTempX/f" does not start with "/d/pageTemp/". An IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private static void setTextOnView(AppCompatTextView size, String videoText) {
        size.setText(videoText);
    }

    private void setVideoSizeOnUi(AppCompatTextView size, String videoText) {
        // Same UI-thread posting as setImageSizeOnUi, used for video rows.
        runOnUiThread(() -> setTextOnView(size, videoText));
    }

    private static void setAttachTextOnView(AppCompatTextView size, String text) {
        size.setText(text);
    }

    private void setAttachSizeOnUi(AppCompatTextView size, String text) {
        // Same UI-thread posting, used for non-image file rows.
        runOnUiThread(() -> {
            setAttachTextOnView(size, text);
        });
    }

    private static void setImageTextOnView(AppCompatTextView size, String text) {
        size.setText(text);
    }

    // 下载附件图片到本地临时文件并显示
    private void loadAttachmentImage(OlcFeedbackDetailResp.AttachListBean.FileBean fileBean, ShapeableImageView imageView, File imageFile, StringCallback<Integer> stringCallback) {
        // The request carries the file name and the storage header values taken from the file
        // record.
        OlcImageReq olcImageReq = buildImageRequest(fileBean);
        ApiFactory.createFeedbackApi().getOlcAttachImage(olcImageReq).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // A non-2xx response is routed to onFailure, so every failure goes through the
                // same image-reset and status-1 path.
                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    try {
                        // Mode "rwd" opens the file for reading and writing and has each content
                        // write go to storage synchronously.
                        RandomAccessFile accessFile = new RandomAccessFile(imageFile, "rwd");
                        InputStream inputStream = responseBody.byteStream();
                        // available() reports only what can be read without blocking, not the full
                        // body length; it is used only in the log line.
                        long lengthByReadInput = inputStream.available();
                        Log.e("response.code", "响应成功  待下载大小 = " + lengthByReadInput + "   大小 = " + (lengthByReadInput / 1024f / 1024f));
                        // Copies in chunks of 1024 * 512 = 524288 bytes until read returns -1.
                        byte[] buffer = new byte[1024 * 512];
                        int len;
                        while ((len = inputStream.read(buffer)) != -1) {
                            accessFile.write(buffer, 0, len);
                        }
                        accessFile.close();
                        // The view loads from the finished file before status 2 is reported, so a
                        // tap after success finds a complete file.
                        ImageLoadUtils.loadFileImage(imageView, imageFile, R.drawable.common_img_default);
                        stringCallback.onResult(2);
                    } catch (Exception e) {
                        Log.e("response.code", "Exception=" + e);
                        // Any I/O or parse exception is treated like a failed response.
                        onFailure(call, new Throwable("not success"));
                    }
                } else {
                    onFailure(call, new Throwable("not success"));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Failure puts back the default image and sets status 1, which lets taps open the
                // detail screen in its failed state.
                ImageLoadUtils.setDefaultImage(imageView, R.drawable.common_img_default);
                stringCallback.onResult(1);
            }
        });
    }

    private void onSupplementClick(View view) {
        // Checks connectivity before starting a supplement capture. The capture receives the
        // feedback ID string, the numeric record id and the error type text.
        if (NetworkUtils.isNetworkAvailable(this)) {
            OlcCatchLauncher.startSupplementCatch(this, feedbackDetail.getFeedbackId(), feedbackDetail.getId(), feedbackDetail.getErrorTypeStr());
        } else {
            ToastUtil.showShortToast(getString(R.string.olc_net_err_tip));
        }
    }

    private void openRecaptureExplain(View view) {
        // The button is visible only when recaptureInfo is non-null, so getRecaptureInfo is
        // non-null here. The numeric id is sent as a string under the FEEDBACK_ID key name.
        Intent intent = new Intent(this, RecaptureExplainActivity.class);
        intent.putExtra(Key.FEEDBACK_ID.name(),""+feedbackDetail.getId());
        intent.putExtra("tips",feedbackDetail.getRecaptureInfo().getTips());
        startActivity(intent);
    }

    private void openRetrialApply(View view) {
        Intent intent = new Intent(this,RetrialApplyActivity.class);
        // The record id is converted to a string for the "id" extra.
        intent.putExtra("id",  feedbackDetail.getId()+"");
        startActivity(intent);
    }

    private void openDetailComplain(View view) {
        ActivityNavigator.startRetrialApplyDetail(this,  feedbackDetail.getId() +"");
    }
    @Override
    protected void onDestroy() {
        // The bitmap is released before super.onDestroy. The temp folder is cleared
        // asynchronously, so teardown does not wait on file deletion.
        if (qrCodeBitmap != null) {
            qrCodeBitmap.recycle();
            qrCodeBitmap = null;
        }
        if (tempDir.exists()){
            CacheManager.clearCacheAsync(this,tempDir,null);
        }
        super.onDestroy();
    }


    private void setViewVisible(boolean visible, View view) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void closeQrCodeImage(View view) {
        setViewVisible(false, qrCodeLayout);
    }

    private void closeQrCodeLayout(View view) {
        setViewVisible(false, qrCodeLayout);
    }

    private void showQrCode(View view) {
        // The payload is the JSON of package name, feedback ID and a timestamp taken at the first
        // tap. Because the bitmap is cached, that timestamp stays fixed for the activity's
        // lifetime. If generation returns null, the field stays null and the next tap tries again,
        // but the overlay is shown anyway.
        if (qrCodeBitmap == null) {
            QrCodeBan qrCodeBan = new QrCodeBan();
            qrCodeBan.setPackageName(getPackageName());
            qrCodeBan.setContent(feedbackDetail.getFeedbackId());
            qrCodeBan.setTimestamp(System.currentTimeMillis());
            qrCodeBitmap = QrCodeGenerator.createQrCode(JSON.toJSONString(qrCodeBan));
            if (qrCodeBitmap != null) {
                qrCodeImage.setImageBitmap(qrCodeBitmap);
            }
        }
        setViewVisible(true, qrCodeLayout);
    }

    private void copyFeedbackId(View v) {
        // Copies the public feedback ID, not the numeric record id.
        ClipboardUtils.copyText(OlcFeedbackDetailActivity.this, feedbackDetail.getFeedbackId());
    }


    private static OlcImageReq buildImageRequest(OlcFeedbackDetailResp.AttachListBean.FileBean fileBean) {
        // Copies each storage header value from fileHeaderInfo onto the request; the file record
        // must carry non-null header info.
        OlcImageReq olcImageReq = new OlcImageReq();
        olcImageReq.setFilename(fileBean.getFileName());
        OlcImageReq.HeadersMapBean headersMapBean = new OlcImageReq.HeadersMapBean();
        headersMapBean.setOcloudostoragevipsignature(fileBean.getFileHeaderInfo().getOcloudostoragevipsignature());
        headersMapBean.setOcloudstoragevipappId(fileBean.getFileHeaderInfo().getOcloudstoragevipappId());
        headersMapBean.setOcloudstoragevipfileId(fileBean.getFileHeaderInfo().getOcloudstoragevipfileId());
        headersMapBean.setOcloudstoragevipkey(fileBean.getFileHeaderInfo().getOcloudstoragevipkey());
        headersMapBean.setOcloudstorageviptimestamp(fileBean.getFileHeaderInfo().getOcloudstorageviptimestamp());
        headersMapBean.setOcloudstorageviptoken(fileBean.getFileHeaderInfo().getOcloudstorageviptoken());
        headersMapBean.setOcloudstoragevipsdkVersion(fileBean.getFileHeaderInfo().getOcloudstoragevipsdkVersion());
        olcImageReq.setHeadersMap(headersMapBean);
        return olcImageReq;
    }

    private void bindLocationInfo() {
        // Each row hides when its value is empty, but the text is still set either way. The
        // app-account toggle and its list start hidden, and they appear only if applicationInfo
        // decodes and parses to a non-empty list.
        if (TextUtils.isEmpty(feedbackDetail.getLocation())){
            locationLayout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(feedbackDetail.getSimInfo())){
            simInfoLayout.setVisibility(View.GONE);
        }
        location.setText(feedbackDetail.getLocation());
        simInfo.setText(feedbackDetail.getSimInfo());
        downAppAccount.setVisibility(View.GONE);
        appInfoRvLayout.setVisibility(View.GONE);
        if (TextUtils.isEmpty(feedbackDetail.getApplicationInfo())) {
            return;
        }

        try {
            String appInfoString = CardDataUtils.decode(feedbackDetail.getApplicationInfo());
            List<AppInfoResp> appData = JSON.parseArray(appInfoString, AppInfoResp.class);
            if (appData.isEmpty()) {
                return;
            }
            downAppAccount.setVisibility(View.VISIBLE);
            bindAppInfoList(appData);
        } catch (Exception e) {
            OlcLogger.logOlc("bindAppAccountInfo 数据解析失败");
        }

    }

    /**
     * Joins the IDs with newlines and adds no trailing newline, so ["A","B","C"] gives "A\nB\nC".
     * Each span captures its own ID, so tapping a line copies only that ID, underlined in
     * weak_color_tip2.
     */
    private List<ClickableSpanBean> buildClickableSpans(List<String> recaptureFeedbackIds, StringBuilder recaptureIds) {
        List<ClickableSpanBean> clickableSpanBeans = new ArrayList<>();
        for (int i = 0; i < recaptureFeedbackIds.size(); i++) {
            String recapture = recaptureFeedbackIds.get(i);
            recaptureIds.append(recapture);
            if (i < recaptureFeedbackIds.size() - 1) {
                recaptureIds.append("\n");
            }
            ClickableSpanBean clickableSpanBean = new ClickableSpanBean(recapture, new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ClipboardUtils.copyText(OlcFeedbackDetailActivity.this, recapture);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(OlcFeedbackDetailActivity.this.getColor(R.color.weak_color_tip2));
                    ds.setUnderlineText(true);
                }
            });
            clickableSpanBeans.add(clickableSpanBean);
        }
        return clickableSpanBeans;
    }


    private void bindAppInfoList(List<AppInfoResp> appData) {
        OlcAppInfoDetailAdapter appInfoAdapter = new OlcAppInfoDetailAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // No item animator, a fixed size and no nested scrolling, so the list lays out fully
        // inside the page's own scrolling.
        appInfoRv.setItemAnimator(null);
        appInfoRv.setLayoutManager(layoutManager);
        appInfoRv.setAdapter(appInfoAdapter);
        appInfoRv.setHasFixedSize(true);
        appInfoRv.setNestedScrollingEnabled(false);
        appInfoAdapter.setOnItemClickListener((view, position) -> openAppInfoImage(appInfoAdapter, view, position));
        appInfoAdapter.setData(appData);

        // The open/closed state lives in the listener and starts false to match the hidden list.
        // The first tap shows the list and switches the label to the close text.
        downAppAccount.setOnClickListener(new View.OnClickListener() {
            boolean isOpen = false;

            @Override
            public void onClick(View v) {
                if (isOpen) {
                    appInfoRvLayout.setVisibility(View.GONE);
                    downAppAccount.setText(getText(R.string.olc_app_account_open));
                } else {
                    appInfoRvLayout.setVisibility(View.VISIBLE);
                    downAppAccount.setText(getText(R.string.olc_app_account_close));
                }
                isOpen = !isOpen;
            }
        });
    }

    private void openAppInfoImage(OlcAppInfoDetailAdapter appInfoAdapter, View view, int position) {
        // First tries to open the item's source URI in an external viewer, with read permission
        // granted. If that throws, it falls back to the remote link in the in-app viewer, or shows
        // a toast when there is no link.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(Uri.parse(appInfoAdapter.getData().get(position).getSourceUri()), "image/*");
            startActivity(intent);
        } catch (Exception e) {
            OlcLogger.logOlc("Exception open image exception." + e);
            if (TextUtils.isEmpty(appInfoAdapter.getData().get(position).getRemoteLink())) {
                ToastUtil.showShortToastRes(R.string.olc_open_image_error);
                return;
            }
            ArrayList<String> images = new ArrayList<>();
            images.add(UrlUtils.getFullUrl(appInfoAdapter.getData().get(position).getRemoteLink()));
            ActivityNavigator.startImageDetail(this, images, 0);
        }
    }

    /**
     * Each parsed value is matched against the OlcFrequency constants in turn, and any unmatched
     * value falls back to ONCE.
     */
    private int getFrequencyNameId() {
        int itemType = Integer.parseInt(feedbackDetail.getReplicationRate());
        if (itemType == OlcFrequency.EACH.value) return OlcFrequency.EACH.nameOlcId;
        if (itemType == OlcFrequency.OCCASIONALLY.value)
            return OlcFrequency.OCCASIONALLY.nameOlcId;
        if (itemType == OlcFrequency.CANNOT_REPRODUCE.value)
            return OlcFrequency.CANNOT_REPRODUCE.nameOlcId;
        if (itemType == OlcFrequency.OFTEN.value) return OlcFrequency.OFTEN.nameOlcId;
        return OlcFrequency.ONCE.nameOlcId;
    }

    private String getErrorTimeText() {
        // Types 2, 3 and 4 each have their own prefix, and any other value, including 0 and 1,
        // uses olc_comment_7.
        int errorTimeType = feedbackDetail.getErrorTimeType();
        switch (errorTimeType) {
            case 2:
                return getString(R.string.olc_comment_8);
            case 3:
                return getString(R.string.olc_comment_9);
            case 4:
                return getString(R.string.olc_comment_10);
            default:
                return getString(R.string.olc_comment_7);
        }
    }
}

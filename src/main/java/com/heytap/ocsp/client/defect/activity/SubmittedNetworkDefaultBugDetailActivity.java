/*
 * Shows the full record of one submitted feedback item, fetched by the id passed in the launching
 * Intent. onCreate binds the views, hides the appeal and supplement buttons, and starts the
 * request. A successful response is stored in feedbackDetail, and onDetailLoaded then fills the
 * text fields, wires the click handlers, shows the OLC row, builds the four-tab info pager and
 * lists the attachments. Almost every method reads feedbackDetail, so they may run only after that
 * load has succeeded. The appeal button posts a complaint. The supplement button hands a bean
 * built from the detail to the upload screen and closes this one.
 */
package com.heytap.ocsp.client.defect.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.SourceBean;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.dialog.BaseDialog;
import com.heytap.ocsp.client.common.view.dialog.CancelableLoadingDialog;
import com.heytap.ocsp.client.common.view.dialog.ComplainDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.defect.fragment.AppInfoFragment;
import com.heytap.ocsp.client.defect.fragment.CarrierInfoFragment;
import com.heytap.ocsp.client.defect.fragment.NetworkInfoFragment;
import com.heytap.ocsp.client.defect.fragment.PhoneInfoFragment;
import com.heytap.ocsp.client.defect.upload.UpLoadFileActivity;
import com.heytap.ocsp.client.defect.upload.UpLoadFileBean;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.req.ComplainReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.FeedbackDetailVo;

import app.api.ApiFactory;
import app.download.NetworkFileUtil;
import app.network.callback.ResponseCallback;
import app.util.ActivityNavigator;
import util.ClipboardUtils;
import app.util.DateUtil;
import app.util.ImageLoadUtils;
import app.util.OcspLog;
import app.util.ToastUtil;

import tablayout.TabLayoutMediator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 提交的问题详情
 */
@SuppressLint({"NonConstantResourceId"})
public class SubmittedNetworkDefaultBugDetailActivity extends BaseActivity {
    @BindView(R.id.taskName)
    AppCompatTextView taskName;
    @BindView(R.id.link)
    AppCompatTextView link;
    // Stays null until loadFeedbackDetail succeeds. It is replaced once per successful response
    // and read by nearly every method below.
    FeedbackDetailVo feedbackDetail;
    @BindView(R.id.bug_detail_layout)
    LinearLayout bugDetailLayout;
    @BindView(R.id.tvsSubmitBugDetailName)
    AppCompatTextView tvsSubmitBugDetailName;
    @BindView(R.id.tvCreateTime)
    AppCompatTextView tvCreateTime;
    @BindView(R.id.llBugSeverity)
    LinearLayout llBugSeverity;
    @BindView(R.id.fileContainer)
    LinearLayout fileContainer;
    @BindView(R.id.tvBugType)
    AppCompatTextView tvBugType;
    @BindView(R.id.tvBugSeverity)
    AppCompatTextView tvBugSeverity;
    @BindView(R.id.tvOccurProbability)
    AppCompatTextView tvOccurProbability;
    @BindView(R.id.tv_submit_id_name)
    AppCompatTextView tv_submit_id_name;
    @BindView(R.id.expand_more)
    AppCompatTextView expandMore;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tab_line)
    View tabLine;
    @BindView(R.id.tvBugStatus)
    AppCompatTextView tvBugStatus;
    @BindView(R.id.appeal)
    ShapeTextView appeal;
    @BindView(R.id.editContact)
    AppCompatTextView editContact;
    @BindView(R.id.editBugTitle)
    AppCompatTextView editBugTitle;
    @BindView(R.id.imgProductIcon)
    CustomAngleImageView imgProductIcon;
    @BindView(R.id.productName)
    AppCompatTextView productName;
    @BindView(R.id.appVersion)
    AppCompatTextView appVersion;
    @BindView(R.id.edit_bug_title_copy)
    AppCompatTextView editBugTitleCopy;
    @BindView(R.id.edit_bug_detail_copy)
    AppCompatTextView editBugDetailCopy;
    @BindView(R.id.tvBugDetail)
    AppCompatTextView tvBugDetail;
    @BindView(R.id.auditDes)
    AppCompatTextView auditDes;
    @BindView(R.id.go_supplement)
    ShapeTextView goSupplement;
    @BindView(R.id.tvAppLogPathLayout)
    LinearLayout tvAppLogPathLayout;
    @BindView(R.id.edit_bad_case_query)
    AppCompatTextView editBadCaseQuery;
    @BindView(R.id.edit_bad_case_expected_result)
    AppCompatTextView editBadCaseExpectedResult;
    @BindView(R.id.edit_bad_case_actual_result)
    AppCompatTextView editBadCaseActualResult;
    @BindView(R.id.edit_bad_case_precondition)
    AppCompatTextView editBadCasePrecondition;
    @BindView(R.id.bad_case_layout)
    LinearLayout badCaseLayout;
    @BindView(R.id.tv_app_log_path)
    AppCompatTextView tvAppLogPath;
    @BindView(R.id.task_region_layout)
    LinearLayout taskRegionLayout;
    @BindView(R.id.task_region)
    AppCompatTextView taskRegion;
    @BindView(R.id.view_pager2)
    ViewPager2 viewPager2;
    @BindView(R.id.near_tab_layout)
    NearTabLayout nearTabLayout;
    @BindView(R.id.olc_layout)
    LinearLayout olcLayout;
    @BindView(R.id.olc_result)
    AppCompatTextView olcText;

    // Stays null until setupViewPager runs, which is why onDestroy checks it before detaching.
    private TabLayoutMediator tabMediator;
    // Renders the epoch-millisecond log times in bindDetail, using the locale held in
    // LocalTime.LOCAL_TIME.
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);
    // Created lazily on the first appeal tap and then reused, so the listener is installed only
    // once.
    ComplainDialog complainDialog;

    // Only the first OLC log attachment is shown. The text is the duration formatted by DateUtil,
    // two spaces, then that file's name. A null or empty list hides both the row and its text.
    @SuppressLint("SetTextI18n")
    private void showOlcInfo() {
        if (feedbackDetail.getOlcLogAttachmentList() != null && !feedbackDetail.getOlcLogAttachmentList().isEmpty()) {
            olcLayout.setVisibility(View.VISIBLE);
            olcText.setVisibility(View.VISIBLE);
            olcText.setText(DateUtil.formatClockTime(feedbackDetail.getOlcDuration()) + "  " + feedbackDetail.getOlcLogAttachmentList().get(0).getFileName());
        } else {
            olcLayout.setVisibility(View.GONE);
            olcText.setVisibility(View.GONE);
        }
    }

    // Fills every plain field from feedbackDetail and decides which optional sections are visible.
    // It runs first in onDetailLoaded, so later steps can rely on these visibility choices.
    private void bindDetail() {
        if (Constants.IS_OVERSEA) {
            taskRegionLayout.setVisibility(View.VISIBLE);
            taskRegion.setText(feedbackDetail.getRegion());

        } else {
            taskRegionLayout.setVisibility(View.GONE);
        }
        // A null or empty list hides the log-time row. Otherwise each entry's time string is
        // parsed as epoch milliseconds and formatted with dateFormat. A time that is not a number
        // throws NumberFormatException and stops the rest of this method.
        if (feedbackDetail.getAppxlogInfo() == null || feedbackDetail.getAppxlogInfo().size() == 0) {
            tvAppLogPathLayout.setVisibility(View.GONE);
        } else {
            tvAppLogPathLayout.setVisibility(View.VISIBLE);
            StringBuilder logPath = new StringBuilder();
            for (int i = 0; i < feedbackDetail.getAppxlogInfo().size(); i++) {
                logPath.append(dateFormat.format(
                        Long.parseLong(feedbackDetail.getAppxlogInfo().get(i).getTime())));
                // A newline goes only between entries, so three times give three lines joined by
                // two newlines and no trailing break.
                if (i != feedbackDetail.getAppxlogInfo().size() - 1) {
                    logPath.append("\n");
                }
            }
            tvAppLogPath.setText(logPath);
        }
        // Appeal visibility changes only when the record is not editable. onCreate already hid the
        // button, so an editable record never shows it. Editable records show the supplement
        // button instead.
        if (!feedbackDetail.isEditSign()) {
            appeal.setVisibility(feedbackDetail.isComplainSign() ? View.VISIBLE : View.GONE);
        }
        goSupplement.setVisibility(feedbackDetail.isEditSign() ? View.VISIBLE : View.GONE);

        taskName.setText(feedbackDetail.getTaskName());

        // An empty or null outId hides the id view. The copy listener below is still attached, but
        // a hidden view receives no taps.
        if (!TextUtils.isEmpty(feedbackDetail.getOutId())) {
            tv_submit_id_name.setText(feedbackDetail.getOutId());
        } else {
            tv_submit_id_name.setVisibility(View.GONE);
        }
        link.setText(feedbackDetail.getHlink());
        // Makes link spans in the text clickable instead of inert.
        link.setMovementMethod(new LinkMovementMethod());

        tv_submit_id_name.setOnClickListener(this::copyOutId);
        // The template is compared case-insensitively, so "BadCase" also switches to the four
        // bad-case fields. Any other value, including empty, shows the plain description block
        // instead.
        if (!TextUtils.isEmpty(feedbackDetail.getFeedbackTemplate()) && feedbackDetail.getFeedbackTemplate().equalsIgnoreCase("badcase")) {
            badCaseLayout.setVisibility(View.VISIBLE);
            bugDetailLayout.setVisibility(View.GONE);
            editBadCaseQuery.setText(feedbackDetail.getBadcaseQuery());
            editBadCaseExpectedResult.setText(feedbackDetail.getBadcaseExpectedResult());
            editBadCaseActualResult.setText(feedbackDetail.getBadcaseActualResult());
            editBadCasePrecondition.setText(feedbackDetail.getBadcasePrecondition());
        } else {
            badCaseLayout.setVisibility(View.GONE);
            bugDetailLayout.setVisibility(View.VISIBLE);
            tvBugDetail.setText(feedbackDetail.getDetailDes());
        }

        ImageLoadUtils.loadImage(feedbackDetail.getAppIconUrl(), imgProductIcon);
        productName.setText(feedbackDetail.getAppName());
        appVersion.setText(feedbackDetail.getAppVer());
        // 审核状态
        updateStatusView();
        // 问题类型
        tvBugType.setText(feedbackDetail.getTypeText());
        // 严重程度
        if (feedbackDetail.getType() == 1) {
            tvBugSeverity.setText(feedbackDetail.getSeverityText());
        } else {
            llBugSeverity.setVisibility(View.GONE);
        }
        // 问题分类
        tvsSubmitBugDetailName.setText(feedbackDetail.getFeedbackCategory());
        // 创建时间
        tvCreateTime.setText(feedbackDetail.getCreatedAt());
        // A null contact or description leaves whatever text the layout already had rather than
        // clearing it.
        if (feedbackDetail.getContact() != null) {
            editContact.setText(feedbackDetail.getContact());
        }
        // 发生概率
        tvOccurProbability.setText(feedbackDetail.getRateText());
        // 问题描述
        if (feedbackDetail.getDes() != null) {
            editBugTitle.setText(feedbackDetail.getDes());
        }

    }

    // Adds one inflated row per attachment to fileContainer. The mode is the same type code used
    // in buildSourceBeans: 1 for images, 2 for videos, 3 for logs. A null list adds nothing, and
    // so does an empty one.
    private void addAttachmentViews(List<FeedbackDetailVo.AttachmentListBean> list, int mode) {
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // The row is inflated without a parent, so layout parameters declared on its root are
            // not applied until addView gives it container defaults.
            @SuppressLint("InflateParams") final View view = LayoutInflater.from(this)
                    .inflate(R.layout.report_attachment_offer, null);
            AppCompatImageView imgIcon = view.findViewById(R.id.iv_is_cover);
            AppCompatTextView tvFileName = view.findViewById(R.id.file_name);
            AppCompatTextView tvFileSize = view.findViewById(R.id.tv_file_size);
            fileContainer.addView(view);
            // 网络图片加载
            if (mode != 3) {
                ImageLoadUtils.loadImage(list.get(i).getUrl(), imgIcon);
            } else {
                String fileName = list.get(i).getFileName();
                if (fileName != null) {
                    // The checks use contains, not a suffix test, and run in this order. For
                    // example, "a.zip.txt" matches ".zip" first and gets the compress icon, not
                    // the text icon.
                    if (fileName.toLowerCase().contains(".rar") || fileName.toLowerCase().contains(".zip")) {
                        imgIcon.setImageResource(R.drawable.upload_compress_icon);
                    } else if (fileName.toLowerCase().contains(".mp3") || fileName.toLowerCase().contains(".aac")) {
                        imgIcon.setImageResource(R.drawable.upload_audio_icon);
                    } else if (fileName.toLowerCase().contains(".txt")) {
                        imgIcon.setImageResource(R.drawable.upload_txt_icon);
                    } else {
                        imgIcon.setImageResource(R.drawable.upload_other_icon);
                    }
                } else {
                    imgIcon.setImageResource(R.drawable.upload_other_icon);
                }
            }
            tvFileName.setText(list.get(i).getFileName());
            // The size is fetched from the URL and handed back through the callback. The text is
            // set through setTextOnUiThread because view updates must happen on the main thread.
            NetworkFileUtil.getFileSize(list.get(i).getUrl(), fileSizeText -> setTextOnUiThread(tvFileSize, fileSizeText));

            // A copy of the loop index is needed because the lambda can capture only effectively
            // final locals.
            int index = i;
            imgIcon.setOnClickListener(v -> openAttachment(mode, list, index, v));
        }
    }

    // Copies the raw outId from the detail rather than the text shown in the view.
    private void copyOutId(View view) {
        ClipboardUtils.copyText(this, feedbackDetail.getOutId());
    }

    private static void setTextView(AppCompatTextView view, String text) {
        view.setText(text);
    }

    // Posts the text change to the main thread, so the file-size callback can come back on any
    // thread.
    private void setTextOnUiThread(AppCompatTextView tvFileSize, String text) {
        runOnUiThread(() -> {
            setTextView(tvFileSize, text);
        });
    }

    private void openAttachment(int mode, List<FeedbackDetailVo.AttachmentListBean> list, int position,
                                View view) {
        if (mode == 1) {
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(list.get(position).getUrl());
            ActivityNavigator.startImageDetail(this, imageUrls, 0);
        } else if (mode == 2) {
            try {
                Intent mIntent = new Intent(Intent.ACTION_VIEW);
                // If no app can handle the Intent, startActivity throws. The exception is only
                // logged, so the tap is silently ignored.
                mIntent.setDataAndType(Uri.parse(list.get(position).getUrl()), "video/*");
                startActivity(mIntent);
            } catch (Exception e) {
                OcspLog.logDebug("video can not open it." + e);
            }
        }
    }

    // Runs after a successful load. A null body returns early and leaves the appeal and supplement
    // buttons hidden. The steps go in order: fields, listeners, OLC row, pager, then attachments.
    @SuppressLint("SetTextI18n")
    private void onDetailLoaded() {
        if (feedbackDetail == null) {
            return;
        }
        bindDetail();
        bindListeners();
        showOlcInfo();
        setupViewPager();
        refreshAttachments();
    }

    // Flattens images, videos and log files, in that order, into SourceBean entries tagged with
    // types 1, 2 and 3. This lets the upload screen know what was already attached. Each loop
    // condition re-checks the list for null, so a null list adds nothing. For example, two images,
    // a null video list and one log file give three beans typed 1, 1, 3.
    private List<SourceBean> buildSourceBeans() {
        final List<SourceBean> list = new ArrayList<>();
        for (int i = 0; feedbackDetail.getAttachmentImgList() != null && i < feedbackDetail.getAttachmentImgList()
                .size(); i++) {
            SourceBean sourceBean = new SourceBean();
            sourceBean.setUrl(feedbackDetail.getAttachmentImgList().get(i).getUrl());
            sourceBean.setMd5(feedbackDetail.getAttachmentImgList().get(i).getMd5());
            sourceBean.setKey(feedbackDetail.getAttachmentImgList().get(i).getKey());
            sourceBean.setName(feedbackDetail.getAttachmentImgList().get(i).getFileName());
            sourceBean.setType(1);
            list.add(sourceBean);
        }

        for (int i = 0; feedbackDetail.getAttachmentVideoList() != null && i < feedbackDetail.getAttachmentVideoList()
                .size(); i++) {
            SourceBean sourceBean = new SourceBean();
            sourceBean.setUrl(feedbackDetail.getAttachmentVideoList().get(i).getUrl());
            sourceBean.setMd5(feedbackDetail.getAttachmentVideoList().get(i).getMd5());
            sourceBean.setKey(feedbackDetail.getAttachmentVideoList().get(i).getKey());
            sourceBean.setName(feedbackDetail.getAttachmentVideoList().get(i).getFileName());
            sourceBean.setType(2);
            list.add(sourceBean);
        }

        for (int i = 0; feedbackDetail.getAttachmentLogList() != null && i < feedbackDetail.getAttachmentLogList()
                .size(); i++) {
            SourceBean sourceBean = new SourceBean();
            sourceBean.setUrl(feedbackDetail.getAttachmentLogList().get(i).getUrl());
            sourceBean.setMd5(feedbackDetail.getAttachmentLogList().get(i).getMd5());
            sourceBean.setKey(feedbackDetail.getAttachmentLogList().get(i).getKey());
            sourceBean.setName(feedbackDetail.getAttachmentLogList().get(i).getFileName());
            sourceBean.setType(3);
            list.add(sourceBean);
        }
        return list;
    }

    // Wires the appeal, supplement, expand and copy buttons. It reads feedbackDetail lazily inside
    // the handlers, so it must run after the detail has loaded.
    private void bindListeners() {
        appeal.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog and its result listener are built only on the first tap.
                        // Later taps just show the same instance again.
                        if (complainDialog == null) {
                            complainDialog = new ComplainDialog(SubmittedNetworkDefaultBugDetailActivity.this);
                            complainDialog.setResultListener(
                                    new BaseDialog.ResultListener() {
                                        // The flag is not inspected. Every onResult call dismisses
                                        // the dialog and submits a complaint.
                                        @Override
                                        public void onResult(boolean result) {
                                            complainDialog.dismissSafely();
                                            submitComplaint();
                                        }

                                        // Sends a complaint of type 1 for this record's id, with
                                        // the reason taken from the dialog text. A loading dialog
                                        // is shown before the call is queued, and each callback
                                        // branch below dismisses it.
                                        private void submitComplaint() {
                                            if (feedbackDetail == null) {
                                                return;
                                            }
                                            ComplainReq complainReq = new ComplainReq();
                                            complainReq.setType(1);
                                            complainReq.setTargetId(feedbackDetail.getId());
                                            complainReq.setReason(complainDialog.getContentText());
                                            Call<ResponseMsg<Object>> call =
                                                    ApiFactory.createFeedbackApi().postComplain(complainReq);
                                            CancelableLoadingDialog.showLoadingWithText(
                                                    SubmittedNetworkDefaultBugDetailActivity.this,
                                                    getString(R.string.loader_loading));
                                            call.enqueue(
                                                    new ResponseCallback<Object>(
                                                            SubmittedNetworkDefaultBugDetailActivity.this) {
                                                        @Override
                                                        public void onHttpError(int httpCode) {
                                                            super.onHttpError(httpCode);
                                                            CancelableLoadingDialog.dismissLoading();
                                                        }

                                                        @Override
                                                        public void onNetworkError(Throwable t) {
                                                            super.onNetworkError(t);
                                                            CancelableLoadingDialog.dismissLoading();
                                                        }

                                                        // Unlike the other error branches, this one does not
                                                        // call super and instead shows the server's own
                                                        // message as a toast.
                                                        @Override
                                                        public void onServerError(int serverCode, String serverMsg) {
                                                            ToastUtil.showShortToast(serverMsg);
                                                            CancelableLoadingDialog.dismissLoading();
                                                        }

                                                        @Override
                                                        public void onSuccess(
                                                                Response<ResponseMsg<Object>> response,
                                                                ResponseMsg<Object> msg,
                                                                Object data) {
                                                            ToastUtil.showShortToastRes(R.string.complain_submitted_success);
                                                            CancelableLoadingDialog.dismissLoading();
                                                        }
                                                    });
                                        }
                                    });
                        }

                        complainDialog.showSafely();
                    }
                });

        goSupplement.setOnClickListener(this::openSupplement);

        // The expand state lives in this listener instance and starts collapsed. Each tap toggles
        // the tab strip, its divider and the pager together.
        expandMore.setOnClickListener(
                new View.OnClickListener() {
                    boolean isExpand = false;

                    @Override
                    public void onClick(View v) {
                        if (isExpand) {
                            nearTabLayout.setVisibility(View.GONE);
                            tabLine.setVisibility(View.GONE);
                            viewPager2.setVisibility(View.GONE);
                            expandMore.setText(getText(R.string.fold));
                        } else {
                            nearTabLayout.setVisibility(View.VISIBLE);
                            tabLine.setVisibility(View.VISIBLE);
                            viewPager2.setVisibility(View.VISIBLE);
                            expandMore.setText(getText(R.string.expand));

                            // The scroll is posted so it runs after the newly visible pager has
                            // been laid out. Otherwise fullScroll would use the old, shorter
                            // content height.
                            scrollView.post(this::scrollToBottom);
                        }
                        isExpand = !isExpand;
                    }

                    private void scrollToBottom() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });

        editBugTitleCopy.setOnClickListener(this::copyBugTitle);

        editBugDetailCopy.setOnClickListener(this::copyBugDetail);
    }

    // The position comes from the pager, so titleArrays must list titles in the same order as the
    // fragments in createFragment.
    private static void bindTab(String[] titleArrays, NearTabLayout.Tab tab, int position) {
        tab.setText(titleArrays[position]);
    }

    // Packs the current detail into an UpLoadFileBean marked as a supplement and opens the upload
    // screen with it. The bean carries the existing attachments, the OLC log, the log directories
    // and the attachment requirement flags. This activity then finishes, so it is not left on the
    // back stack behind the upload screen.
    private void openSupplement(View v) {
        Intent intent = new Intent(this, UpLoadFileActivity.class);
        UpLoadFileBean bean = new UpLoadFileBean();
        bean.setSupplement(true);
        bean.setType(1);
        bean.setBugType(feedbackDetail.getType());
        bean.setFileBeans(buildSourceBeans());
        bean.setDes(feedbackDetail.getDetailDes());
        bean.setLink(feedbackDetail.getHlink());
        bean.setAppName(feedbackDetail.getAppName());
        bean.setIsTrial(0);
        bean.setTaskAnswerDetailId(null);
        bean.setOutId(feedbackDetail.getOutId());
        bean.setTaskId(feedbackDetail.getId());
        bean.setTaskItemId(null);
        bean.setTaskName(feedbackDetail.getTaskName());
        // olc时长 日志
        if (feedbackDetail.getOlcLogAttachmentList() != null && feedbackDetail.getOlcLogAttachmentList().size() > 0) {
            bean.setOlcDuration(feedbackDetail.getOlcDuration());
            bean.setOlcFileKey(feedbackDetail.getOlcLogAttachmentList().get(0).getKey());
            bean.setOlcFileName(feedbackDetail.getOlcLogAttachmentList().get(0).getFileName());
        }
        //base 日志目录
        if (feedbackDetail.getApkLogDirs() != null && feedbackDetail.getApkLogDirs().size() > 0) {
            bean.setLogBaseDir(feedbackDetail.getApkLogDirs().get(0).getApkLogDir());
        }
        //xloginfo
        if (feedbackDetail.getApkLogDirs() != null) {
            // Takes the first entry whose xlogActivity is non-empty. For example, entries "", "X"
            // and "Y" pass "X". Null or empty values are skipped.
            for (int i = 0; i < feedbackDetail.getApkLogDirs().size(); i++) {
                if (!TextUtils.isEmpty(feedbackDetail.getApkLogDirs().get(i).getXlogActivity())) {
                    bean.setXlogActivity(feedbackDetail.getApkLogDirs().get(i).getXlogActivity());
                    break;
                }
            }

        }
        //appxloginfo
        bean.setAppxlogInfo(feedbackDetail.getAppxlogInfo());
        //---附件分类描述
        bean.setRequireDesc(feedbackDetail.getRequireDesc());
        //---附件分类链接
        bean.setRequireHlink(feedbackDetail.getRequireHlink());
        //---附件分类logkit日志
        bean.setRequireLogkitLog(feedbackDetail.getRequireLogkitLog());
        //---附件分类logkitid
        bean.setRequireLogkitid(feedbackDetail.getRequireLogkitid());
        //---附件分类日志或压缩包
        bean.setRequireLogorzip(feedbackDetail.getRequireLogorzip());
        //---附件分类图片
        bean.setRequireImg(feedbackDetail.getRequireImg());
        //---附件分类音频
        bean.setRequireAudio(feedbackDetail.getRequireAudio());
        //---附件分类视频
        bean.setRequireVideo(feedbackDetail.getRequireVideo());
        // The upload screen reads the bean under this exact key.
        intent.putExtra("upLoadFileBean", bean);
        startActivity(intent);
        finish();
    }

    // Copies the visible text, which is the description set in bindDetail or, if that was null,
    // the layout's default text.
    private void copyBugTitle(View v) {
        ClipboardUtils.copyText(this, editBugTitle.getText().toString());
    }

    private void copyBugDetail(View v) {
        ClipboardUtils.copyText(this, tvBugDetail.getText().toString());
    }

    // Maps the numeric status to a label and colour. Status 2 is persistent audit, 3 is processed,
    // and 1 or any other value falls back to pending. Only status 3 fills the audit description.
    private void updateStatusView() {
        switch (feedbackDetail.getStatus()) {
            case 2:
                tvBugStatus.setText(R.string.persistent_audit);
                tvBugStatus.setTextColor(getColor(R.color.c_A1ACCE));
                break;
            case 3:
                tvBugStatus.setText(R.string.processed_audit);
                tvBugStatus.setTextColor(getColor(R.color.c_42BF6A));
                FeedbackDetailVo.AuditInfoBean info = feedbackDetail.getAuditInfo();
                if (info != null) {
                    auditDes.setVisibility(View.VISIBLE);
                    // The option name and opinion are joined with no separator, and the time goes
                    // on a new line. For example, name "A", opinion "B" and time "T" give
                    // "<audit_result><doubledot>AB", a newline, then "<audit_time><doubledot>T".
                    // If all three are empty, the view is visible but blank.
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(info.getAuditOptionName())) {
                        sb.append(getString(R.string.audit_result));
                        sb.append(getString(R.string.doubledot));
                        sb.append(info.getAuditOptionName());
                    }
                    if (!TextUtils.isEmpty(info.getAuditOpinion())) {
                        sb.append(info.getAuditOpinion());
                    }
                    if (!TextUtils.isEmpty(info.getAuditTime())) {
                        sb.append("\n");
                        sb.append(getString(R.string.audit_time));
                        sb.append(getString(R.string.doubledot));
                        sb.append(info.getAuditTime());
                    }
                    auditDes.setText(sb);
                } else {
                    auditDes.setVisibility(View.GONE);
                }

                break;
            case 1:
            default:
                tvBugStatus.setText(R.string.pending_audit);
                tvBugStatus.setTextColor(getColor(R.color.c_FF7414));
                break;
        }
    }

    // Clears fileContainer first so repeated calls do not duplicate rows. It then adds images,
    // videos and log files in that order, each with its own mode code.
    public void refreshAttachments() {
        fileContainer.removeAllViews();
        addAttachmentViews(feedbackDetail.getAttachmentImgList(), 1);
        addAttachmentViews(feedbackDetail.getAttachmentVideoList(), 2);
        addAttachmentViews(feedbackDetail.getAttachmentLogList(), 3);
    }

    // The views must be bound before the first field access below. The appeal and supplement
    // buttons stay hidden until a loaded detail decides whether they appear.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submitted_network_bug_detail);
        titleView = findViewById(R.id.title_bar_toolbar);
        bindViews(findViewById(R.id.defect_root));
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(512);
        setTitleRes(R.string.submitted_diagnosis_detail, TitleBarEnum.NORMAL);
        appeal.setVisibility(View.GONE);
        goSupplement.setVisibility(View.GONE);
        // Lets the description view scroll its own text inside the outer ScrollView.
        tvBugDetail.setMovementMethod(new ScrollingMovementMethod());
        //need load bug detail
        loadFeedbackDetail();
    }

    // The id comes from the Intent extra keyed by Key.FEEDBACK_ID.name() and is passed to the
    // request unchanged. The response lands in one of the four callbacks below.
    private void loadFeedbackDetail() {
        showLoading();
        String feedbackId = getIntent().getStringExtra(Key.FEEDBACK_ID.name());
        // 获取问题详情
        Call<ResponseMsg<FeedbackDetailVo>> call = ApiFactory.createFeedbackApi().getFeedbackDetail(feedbackId);
        call.enqueue(
                new ResponseCallback<FeedbackDetailVo>(this) {
                    @Override
                    public void onHttpError(int httpCode) {
                        super.onHttpError(httpCode);
                        showLoadResult(false, httpCode, null);
                    }

                    @Override
                    public void onNetworkError(Throwable t) {
                        super.onNetworkError(t);
                        showLoadResult(false, 0, t);
                    }

                    @Override
                    public void onServerError(int serverCode, String serverMsg) {
                        showResultState(false, serverMsg, null);
                    }

                    @Override
                    public void onSuccess(
                            Response<ResponseMsg<FeedbackDetailVo>> response,
                            ResponseMsg<FeedbackDetailVo> msg,
                            FeedbackDetailVo data) {
                        // The loading state is cleared before the data is bound. onDetailLoaded
                        // then handles a null body by returning early.
                        showLoadResult(true, 0, null);
                        feedbackDetail = data;
                        onDetailLoaded();
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the screen. All other items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }




    // Builds four fixed pages: app, phone, network and carrier info. Each page gets its own
    // fragment created from the same feedbackDetail. The item count comes from the title array, so
    // positions run from 0 to 3. That makes the final else branch serve position 3.
    private void setupViewPager() {
        String[] titleArrays =
                new String[]{
                        getString(R.string.app_info),
                        getString(R.string.phone_info),
                        getString(R.string.net_info),
                        getString(R.string.carrier_info)
                };
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    return AppInfoFragment.newInstance(
                            feedbackDetail);
                } else if (position == 1) {
                    return PhoneInfoFragment.newInstance(feedbackDetail);
                } else if (position == 2) {
                    return NetworkInfoFragment.newInstance(
                            feedbackDetail);
                } else {
                    return CarrierInfoFragment.newInstance(
                            feedbackDetail);
                }
            }

            @Override
            public int getItemCount() {
                return titleArrays.length;
            }
        });
        // Links the tab strip to the pager so each tab's title comes from bindTab and tab
        // selection follows the page. The adapter is set before the mediator is attached.
        tabMediator =
                new TabLayoutMediator(
                        nearTabLayout,
                        viewPager2,
                        (tab, position) -> bindTab(titleArrays, tab, position));
        tabMediator.attach();
    }

    @Override
    protected void onDestroy() {
        // The mediator exists only if a detail was loaded, so a screen closed before loading skips
        // the detach.
        if (tabMediator != null) {
            tabMediator.detach();
        }
        super.onDestroy();
    }

}

/*
 * Shows the detail of one submitted feedback item, fetched by the id passed in the starting
 * intent. onCreate binds the views, reads the extras and starts loadDetail. On success, loadDetail
 * stores the response in detail, and initData fills in the header, attachments, progress timeline,
 * x-log times and info tabs. The detail field and the four flow lists are shared state:
 * refreshFlow rebuilds the lists from detail.getFlow() and redraws the timeline. The complaint and
 * close dialogs post requests, and a successful complaint runs refreshDetail, which fetches again
 * and redraws only the timeline.
 */
package com.heytap.ocsp.client.defect.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.BizAppLogInfoBean;
import com.heytap.ocsp.client.bean.other.SourceBean;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.BaseDialog;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.common.view.dialog.ComplainDialog;
import com.heytap.ocsp.client.common.view.dialog.LoadingDialog;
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
import com.heytap.ocsp.client.network.domain.resp.DetailLiteResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import app.api.ApiFactory;
import app.download.NetworkFileUtil;
import app.network.callback.ResponseCallback;
import tablayout.TabLayoutMediator;
import app.util.ActivityNavigator;
import util.ClipboardUtils;
import app.util.DateUtil;
import app.util.ImageLoadUtils;
import app.util.OcspLog;
import app.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class SubmittedNetworkSimpleBugDetailActivity extends BaseActivity {

    /**
     * Read from the "taskType" extra with a default of 2; the code only checks for 3, which hides
     * the deal-process section in onCreate.
     */
    int taskType;
    /**
     * Null until loadDetail succeeds, and replaced again by refreshDetail; every binding and click
     * method dereferences it, so they must only run after a successful load.
     */
    DetailLiteResp detail;
    /**
     * The four lists hold the items of detail.getFlow() split by FlowBean type 1 to 4; refreshFlow
     * clears and refills them on each call, and appendFlowDescriptions reads all four in that
     * order.
     */
    List<DetailLiteResp.FlowBean> submitFlows = new ArrayList<>();
    List<DetailLiteResp.FlowBean> reviewFlows = new ArrayList<>();
    List<DetailLiteResp.FlowBean> dealFlows = new ArrayList<>();
    List<DetailLiteResp.FlowBean> endFlows = new ArrayList<>();
    /**
     * The feedback id from the intent extra named Key.FEEDBACK_ID.name(); it is null when the
     * extra is absent, and both loadDetail and refreshDetail send it.
     */
    String outId;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.feedback_id)
    AppCompatTextView feedbackId;
    @BindView(R.id.create_time)
    AppCompatTextView createTime;
    @BindView(R.id.status)
    AppCompatTextView status;
    @BindView(R.id.app_image)
    AppCompatImageView appImage;
    @BindView(R.id.app_name)
    AppCompatTextView appName;
    @BindView(R.id.description_copy)
    AppCompatTextView descriptionCopy;
    @BindView(R.id.description)
    AppCompatTextView description;
    @BindView(R.id.task_name)
    AppCompatTextView taskName;
    @BindView(R.id.task_region)
    AppCompatTextView taskRegion;
    @BindView(R.id.task_region_layout)
    LinearLayout taskRegionLayout;
    @BindView(R.id.olc_text)
    AppCompatTextView olcText;

    @BindView(R.id.olc_layout)
    LinearLayout olcLayout;
    @BindView(R.id.file_container)
    LinearLayout fileContainer;
    /**
     * Each timeline stage (submit, review, deal, end) has a node image; the first three also have
     * a vertical line, whose height syncLineHeight sets from the stage's texts.
     */
    @BindView(R.id.lineImageSubmit)
    AppCompatImageView lineImageSubmit;
    @BindView(R.id.lineSubmit)
    View lineSubmit;
    @BindView(R.id.titleSubmit)
    AppCompatTextView titleSubmit;
    @BindView(R.id.personSubmit)
    AppCompatTextView personSubmit;
    @BindView(R.id.descSubmit)
    AppCompatTextView descSubmit;
    @BindView(R.id.lineImageReview)
    AppCompatImageView lineImageReview;
    @BindView(R.id.lineReview)
    View lineReview;
    /**
     * The review-stage appeal button, shown only while detail.isComplain() is true; refreshFlow
     * and a successful complaint switch its colour and clickability.
     */
    @BindView(R.id.appealReview)
    ShapeTextView appealReview;
    @BindView(R.id.titleReview)
    AppCompatTextView titleReview;
    @BindView(R.id.personReview)
    AppCompatTextView personReview;
    @BindView(R.id.descReview)
    AppCompatTextView descReview;
    @BindView(R.id.auditDescLayout)
    LinearLayout auditDescLayout;
    @BindView(R.id.auditDesc)
    AppCompatTextView auditDesc;
    @BindView(R.id.lineImageDeal)
    AppCompatImageView lineImageDeal;
    @BindView(R.id.lineDeal)
    View lineDeal;
    /**
     * Becomes visible once deal flows exist, and is clickable only when detail.isOff() is true or
     * until a close request succeeds.
     */
    @BindView(R.id.closeDeal)
    ShapeTextView closeDeal;
    @BindView(R.id.titleDeal)
    AppCompatTextView titleDeal;
    @BindView(R.id.personDeal)
    AppCompatTextView personDeal;
    @BindView(R.id.descDeal)
    AppCompatTextView descDeal;
    @BindView(R.id.lineImageEnd)
    AppCompatImageView lineImageEnd;
    @BindView(R.id.titleEnd)
    AppCompatTextView titleEnd;
    /**
     * The appeal and supplement buttons are hidden in onCreate until the loaded detail decides
     * whether they show.
     */
    @BindView(R.id.appeal)
    ShapeTextView appeal;
    @BindView(R.id.goSupplement)
    ShapeTextView goSupplement;
    @BindView(R.id.descEnd)
    AppCompatTextView descEnd;
    @BindView(R.id.xLogLayout)
    LinearLayout xLogLayout;
    @BindView(R.id.xLogContainer)
    LinearLayout xLogContainer;
    @BindView(R.id.dealLayout)
    LinearLayout dealLayout;
    @BindView(R.id.endLayout)
    ConstraintLayout endLayout;
    @BindView(R.id.dealProcessLayout)
    LinearLayout dealProcessLayout;

    /**
     * The tab strip, tab line and pager are shown or hidden together by the expandMore toggle.
     */
    @BindView(R.id.app_internal_tab_layout)
    NearTabLayout nearTabLayout;

    @BindView(R.id.expand_more)
    AppCompatTextView expandMore;

    @BindView(R.id.app_internal_tab_line)
    View tabLine;

    @BindView(R.id.view_pager_2)
    ViewPager2 viewPager2;

    /**
     * Created in setupTabs and detached in onDestroy; it stays null if the detail never loaded.
     */
    private TabLayoutMediator tabMediator;

    /**
     * Formats each x-log time as year-month-day hour:minute:second, using the locale from
     * LocalTime.LOCAL_TIME; one instance serves every row.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);

    /**
     * The tab callback for TabLayoutMediator: position indexes tabText, so setupTabs uses the same
     * array's length as the pager item count to keep the two in step.
     */
    private static void setTabText(String[] tabText, NearTabLayout.Tab tab, int position) {
        tab.setText(tabText[position]);
    }

    /**
     * Copies the outId held in the loaded detail; the listener is attached in initData, once
     * detail is set.
     */
    private void copyOutId(View v) {
        ClipboardUtils.copyText(SubmittedNetworkSimpleBugDetailActivity.this, detail.getOutId());
    }

    /**
     * The end-stage and review-stage appeal buttons open the same complaint dialog.
     */
    private void onAppealClick(View v) {
        showComplainDialog();
    }

    private void onAppealReviewClick(View v) {
        showComplainDialog();
    }

    private void onCloseDealClick(View v) {
        showCloseDealDialog();
    }

    /**
     * Opens the upload screen in supplement mode, prefilled from the current detail, then finishes
     * this screen so that going back from the upload screen does not land here.
     */
    private void onSupplementClick(View v) {
        Intent intent = new Intent(SubmittedNetworkSimpleBugDetailActivity.this, UpLoadFileActivity.class);
        UpLoadFileBean upLoadFileBean = new UpLoadFileBean();
        upLoadFileBean.setSupplement(true);
        upLoadFileBean.setType(1);
        upLoadFileBean.setBugType(detail.getType());
        // buildSourceBeans turns the image, video and log attachments into SourceBeans of type 1,
        // 2 and 3.
        upLoadFileBean.setFileBeans(buildSourceBeans());
        upLoadFileBean.setDes(detail.getDetailDes());
        upLoadFileBean.setLink("");
        // Without business app info, the bean's app name keeps whatever default UpLoadFileBean
        // gives it.
        if (detail.getCspBusinessAppInfo() != null) {
            upLoadFileBean.setAppName(detail.getCspBusinessAppInfo().getName());
        }
        upLoadFileBean.setIsTrial(0);
        upLoadFileBean.setTaskAnswerDetailId(null);
        upLoadFileBean.setOutId(detail.getOutId());
        upLoadFileBean.setTaskId(detail.getId());
        upLoadFileBean.setTaskItemId(null);
        upLoadFileBean.setTaskName(detail.getTaskName());
        // Only the first OLC log attachment is carried over; with a null or empty list, the OLC
        // duration, key and name are not set.
        if (detail.getOlcLogAttachmentList() != null && detail.getOlcLogAttachmentList().size() > 0) {
            upLoadFileBean.setOlcDuration(detail.getOlcDuration());
            upLoadFileBean.setOlcFileKey(detail.getOlcLogAttachmentList().get(0).getKey());
            upLoadFileBean.setOlcFileName(detail.getOlcLogAttachmentList().get(0).getFileName());
        }
        upLoadFileBean.setAppxlogInfo(detail.getAppxlogInfo());
        // putExtra needs the bean to be Serializable or Parcelable; the upload screen reads it
        // back under "upLoadFileBean".
        intent.putExtra("upLoadFileBean", upLoadFileBean);
        startActivity(intent);
        finish();
    }

    private void onDescriptionCopyClick(View v) {
        // Copies the text as displayed, which initData may have built from both des and detailDes.
        ClipboardUtils.copyText(SubmittedNetworkSimpleBugDetailActivity.this, description.getText().toString());
    }

    /**
     * 同步文本高度到分隔线长度
     */
    private void syncLineHeight(AppCompatTextView desc, AppCompatTextView person, View line) {
        // The listener is added to desc's tree observer, so the line is sized after the text set
        // by refreshFlow has been laid out; each refreshFlow call adds a fresh one-shot listener
        // for each stage.
        desc.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires on every layout pass, so the listener removes itself first
                // to resize the line only once per call.
                desc.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Example: a desc 120 px tall and a person text 40 px tall give 160, and the line
                // becomes 190 px with the 30 px extra.
                int lineHeight = desc.getHeight() + person.getHeight();
                // The cast requires the line's parent to be a LinearLayout; any other parent's
                // params would throw ClassCastException here.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) line.getLayoutParams();
                params.height = lineHeight + 30;
                line.setLayoutParams(params);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        // The region row appears only in the oversea build flag's case, and otherwise takes no
        // space.
        if (Constants.IS_OVERSEA) {
            taskRegionLayout.setVisibility(View.VISIBLE);
            taskRegion.setText(detail.getRegion());
        } else {
            taskRegionLayout.setVisibility(View.GONE);
        }
        // The supplement button, hidden in onCreate, appears only when the server marks the item
        // editable.
        goSupplement.setVisibility(detail.isEditSign() ? View.VISIBLE : View.GONE);
        // For type 2, the end stage is made INVISIBLE rather than GONE, so it still keeps its
        // space in the layout.
        if (detail.getType() == 2) {
            endLayout.setVisibility(View.INVISIBLE);
        }
        feedbackId.setText(detail.getOutId());
        createTime.setText(detail.getCreatedAt());
        feedbackId.setOnClickListener(this::copyOutId);
        // Status 1 shows the status_1 text in orange, 2 the points earned in green, and 3 the
        // status_3 text in red; any other status clears the text and leaves the colour unchanged.
        if (detail.getStatus() == 1) {
            status.setText(R.string.status_1);
            status.setTextColor(getColor(R.color.color_FD8A09));
        } else if (detail.getStatus() == 2) {
            // The point value is substituted into the submit_lite_get_point format string.
            status.setText(String.format(this.getString(R.string.submit_lite_get_point), detail.getPoint()));
            status.setTextColor(getColor(R.color.color_11C69E));
        } else if (detail.getStatus() == 3) {
            status.setText(R.string.status_3);
            status.setTextColor(getColor(R.color.red));
        } else {
            status.setText("");
        }

        if (detail.isXlog()) {
            //是否有x-log更新时间
            xLogLayout.setVisibility(View.VISIBLE);
            xLogContainer.setVisibility(View.VISIBLE);
        } else {
            xLogLayout.setVisibility(View.GONE);
            xLogContainer.setVisibility(View.GONE);
        }

        if (detail.getCspBusinessAppInfo() != null) {
            ImageLoadUtils.loadImage(detail.getCspBusinessAppInfo().getIconUrl(), appImage);
            appName.setText(detail.getCspBusinessAppInfo().getName());
        }

        // TextUtils.isEmpty handles a null des before equals is called. Example: des "A" and
        // detailDes "B" show "A\nB", while des "B" shows only "B".
        if (TextUtils.isEmpty(detail.getDes()) || detail.getDes().equals(detail.getDetailDes())) {
            description.setText(detail.getDetailDes());
        } else {
            description.setText(detail.getDes() + "\n" + detail.getDetailDes());
        }

        taskName.setText(detail.getTaskName());

        // These listeners are set here rather than in bindListeners because their handlers read
        // detail.
        appeal.setOnClickListener(this::onAppealClick);
        appealReview.setOnClickListener(this::onAppealReviewClick);
        closeDeal.setOnClickListener(this::onCloseDealClick);

        //OLC log
        bindOlcLog();

        // 附件列表
        refreshAttachments();

        // 流程
        refreshFlow();

        //x-log
        bindXLogTimes();

        //Info tabs
        setupTabs();
    }

    // OLC 日志
    @SuppressLint("SetTextI18n")
    private void bindOlcLog() {
        // A null attachment list counts as empty.
        if (detail.getOlcLogAttachmentList() != null && detail.getOlcLogAttachmentList().size() > 0) {
            // The OLC row shows the formatted duration, two spaces and the first attachment's file
            // name; any further attachments are not shown.
            olcLayout.setVisibility(View.VISIBLE);
            olcText.setVisibility(View.VISIBLE);
            olcText.setText(DateUtil.formatClockTime(detail.getOlcDuration()) + "  " + detail.getOlcLogAttachmentList().get(0).getFileName());
        } else {
            olcLayout.setVisibility(View.GONE);
            olcText.setVisibility(View.GONE);
        }
    }

    //x-log
    @SuppressLint("SetTextI18n")
    private void bindXLogTimes() {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        xLogContainer.removeAllViews();
        List<BizAppLogInfoBean> bizAppLogInfoBeans = detail.getAppxlogInfo();
        // The list from getAppxlogInfo is used directly, so it must be non-null here, even when
        // isXlog is false.
        for (int i = 0; i < bizAppLogInfoBeans.size(); i++) {
            TextView textView = new TextView(this);
            textView.setTextColor(getColor(R.color.color_11C69E));
            // The size is given in sp, the unit TextView.setTextSize(float) uses.
            textView.setTextSize(12);
            // Every row after the first starts with a newline, which puts a blank line between
            // times.
            if (i > 0) {
                // Each time string is parsed with Long.parseLong as milliseconds since the epoch,
                // so it must hold a decimal long or NumberFormatException is thrown.
                textView.setText("\n" + dateFormat.format(new Date(Long.parseLong(bizAppLogInfoBeans.get(i).getTime()))));
            } else {
                textView.setText(dateFormat.format(new Date(Long.parseLong(bizAppLogInfoBeans.get(i).getTime()))));
            }
            xLogContainer.addView(textView);
        }
    }

    private void showComplainDialog() {
        ComplainDialog complainDialog = new ComplainDialog(SubmittedNetworkSimpleBugDetailActivity.this);
        // Whatever boolean the dialog reports, onResult dismisses it and posts the complaint.
        complainDialog.setResultListener(new BaseDialog.ResultListener() {
            @Override
            public void onResult(boolean res) {
                complainDialog.dismissSafely();
                submitComplaint();
            }

            private void submitComplaint() {
                ComplainReq complainReq = new ComplainReq();
                // The complaint is type 1, aimed at the detail's id, with the reason taken from
                // the dialog's text box.
                complainReq.setType(1);
                complainReq.setTargetId(detail.getId());
                complainReq.setReason(complainDialog.getContentText());
                Call<ResponseMsg<Object>> call =
                        ApiFactory.createFeedbackApi().postComplain(complainReq);
                // The loading dialog shown before enqueueing is dismissed in onFinish, which calls
                // super first so the base callback's own finish handling still runs.
                LoadingDialog.showLoadingWithText(SubmittedNetworkSimpleBugDetailActivity.this,
                        getString(R.string.submitting_dot));
                call.enqueue(new ResponseCallback<Object>(SubmittedNetworkSimpleBugDetailActivity.this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialog.dismissLoading();
                    }

                    @Override
                    public void onServerError(int code, String message) {
                        // Only server errors are overridden here, so HTTP and network failures
                        // fall to ResponseCallback's own handlers.
                        ToastUtil.showShortToast(message);
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> responseMsg, Object data) {
                        // The buttons are disabled and greyed at once, but refreshDetail then
                        // reruns refreshFlow, which sets their visibility and styling again from
                        // the refetched isComplain value.
                        ToastUtil.showShortToastRes(R.string.complain_successful);
                        appealReview.setClickable(false);
                        appealReview.setSolidColor(getColor(R.color.appeal_grey));
                        appealReview.refreshShape();
                        appeal.setVisibility(View.GONE);
                        refreshDetail();
                    }
                });
            }
        });
        complainDialog.showSafely();
    }

    /**
     * Adds one row per attachment, where type 1 means images, 2 videos and 3 logs; fileList is
     * used without a null check, so it must be non-null.
     */
    private void addAttachmentViews(List<DetailLiteResp.AttachmentListBean> fileList, int type) {
        for (int j = 0; j < fileList.size(); j++) {
            // With a null parent, the item's root layout_ attributes are not applied, and addView
            // gives the row fileContainer's default params.
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_detail_file, null);
            AppCompatImageView appImage = itemView.findViewById(R.id.app_image);
            AppCompatTextView fileName = itemView.findViewById(R.id.file_name);
            AppCompatTextView fileSize = itemView.findViewById(R.id.file_size);
            fileContainer.addView(itemView);
            // Images and videos load a thumbnail from the attachment URL, while logs get an icon
            // chosen by case-insensitive substrings of the file name, checked in order. Example:
            // "Log.ZIP" becomes "log.zip", matches ".zip" and gets the zip icon; "a.zip.txt" also
            // gets the zip icon, because zip is tested first.
            if (type != 3) {
                ImageLoadUtils.loadImage(fileList.get(j).getUrl(), appImage);
            } else {
                String name = fileList.get(j).getFileName();
                if (name != null) {
                    if (name.toLowerCase().contains(".rar") || name.toLowerCase().contains(".zip")) {
                        appImage.setImageResource(R.drawable.ic_document_zip);
                    } else if (name.toLowerCase().contains(".mp3") || name.toLowerCase().contains(".aac")) {
                        appImage.setImageResource(R.drawable.ic_document_audio);
                    } else if (name.toLowerCase().contains(".txt")) {
                        appImage.setImageResource(R.drawable.ic_document_txt);
                    } else {
                        appImage.setImageResource(R.drawable.ic_document);
                    }
                } else {
                    appImage.setImageResource(R.drawable.ic_document);
                }
            }
            fileName.setText(fileList.get(j).getFileName());
            // get remote file sizes
            int finalJ = j;
            // The size arrives through a callback that may run off the main thread, so setTextOnUi
            // moves the text update onto it; finalJ exists because the click lambda below needs an
            // effectively final index.
            NetworkFileUtil.getFileSize(fileList.get(j).getUrl(), (fileSizeText) -> SubmittedNetworkSimpleBugDetailActivity.this
                    .setTextOnUi(fileSize, fileSizeText));
            // Only the icon is clickable, and onAttachmentClick acts only for types 1 and 2, so
            // log rows do nothing when tapped.
            appImage.setOnClickListener((view) -> onAttachmentClick(type, fileList, finalJ, view));
        }
    }

    private void setupTabs() {
       // There are four titles, one per page; setTabText and getItemCount both read this array, so
       // adding a tab means adding a title and a createFragment branch.
       String[] tabTitle = new String[4];
        tabTitle[0] = getString(R.string.detail_tab_app_env_info);
        tabTitle[1] = getString(R.string.detail_tab_phone_hardware_info);
        tabTitle[2] = getString(R.string.detail_tab_network_info);
        tabTitle[3] = getString(R.string.detail_tab_carrier_info);
        viewPager2.setAdapter(new FragmentStateAdapter(this) {

            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    // Each fragment is given detail as it stands when the pager creates that page.
                    return AppInfoFragment.newInstance(detail);
                } else if (position == 1) {
                    return PhoneInfoFragment.newInstance(detail);
                } else if (position == 2) {
                    return NetworkInfoFragment.newInstance(detail);
                } else {
                    // Position 3 and any higher position fall through to the carrier fragment.
                    return CarrierInfoFragment.newInstance(detail);
                }
            }

            @Override
            public int getItemCount() {
                return tabTitle.length;
            }
        });
        // The mediator names each tab from tabTitle as the pager reports positions; attach is
        // called once the adapter is set.
        tabMediator = new TabLayoutMediator(nearTabLayout,
                viewPager2, (tab, position) -> setTabText(tabTitle, tab, position));
        tabMediator.attach();
    }

    /**
     * 将流程描述拼接到共同的待审核描述中
     */
    private void appendFlowDescriptions(StringBuilder descBuild) {
        // Entries from all four buckets are added in order, submit, review, deal and end, each as
        // "dateTime des". A newline is added only when the builder already has text, so there is
        // never a leading blank line. Example: submit ("t1", "Submitted") and review ("t2",
        // "Queued") give "t1 Submitted\nt2 Queued".
        for (int i = 0; i < submitFlows.size(); i++) {
            if (descBuild.length() > 0) {
                descBuild.append("\n");
            }
            descBuild.append(submitFlows.get(i).getDateTime()).append(" ").append(submitFlows.get(i).getDes());
        }
        for (int i = 0; i < reviewFlows.size(); i++) {
            if (descBuild.length() > 0) {
                descBuild.append("\n");
            }
            descBuild.append(reviewFlows.get(i).getDateTime()).append(" ").append(reviewFlows.get(i).getDes());
        }
        for (int i = 0; i < dealFlows.size(); i++) {
            if (descBuild.length() > 0) {
                descBuild.append("\n");
            }
            descBuild.append(dealFlows.get(i).getDateTime()).append(" ").append(dealFlows.get(i).getDes());
        }
        for (int i = 0; i < endFlows.size(); i++) {
            if (descBuild.length() > 0) {
                descBuild.append("\n");
            }
            // An end entry with an empty dateTime is written as its description alone, with no
            // leading space.
            if (TextUtils.isEmpty(endFlows.get(i).getDateTime())) {
                descBuild.append(endFlows.get(i).getDes());
            } else {
                descBuild.append(endFlows.get(i).getDateTime()).append(" ").append(endFlows.get(i).getDes());
            }
        }

    }

    private void loadDetail() {
        // The first load: every failure ends in an error or result state from BaseActivity instead
        // of the content.
        Call<ResponseMsg<DetailLiteResp>> call = ApiFactory.createFeedbackApi().getFeedbackDetailLite(outId);
        call.enqueue(new ResponseCallback<DetailLiteResp>(SubmittedNetworkSimpleBugDetailActivity.this) {

            @Override
            public void onHttpError(int httpCode) {
                // HTTP errors pass their status code, and network errors pass 0 with the
                // throwable.
                showLoadResult(false, httpCode, null);
            }

            @Override
            public void onNetworkError(Throwable t) {
                showLoadResult(false, 0, t);
            }

            @Override
            public void onServerError(int code, String message) {
                // Server code 40000 gets its own error state, and other codes show the server's
                // message.
                if (code == 40000) {
                    showErrorState(code);
                } else {
                    showResultState(false, message, null);
                }
            }

            @Override
            public void onSuccess(Response<ResponseMsg<DetailLiteResp>> response, ResponseMsg<DetailLiteResp> responseMsg, DetailLiteResp bugDetails) {
                if (bugDetails == null) {
                    // A success with an empty body is shown as data that does not exist, and
                    // detail stays null.
                    showResultState(false, SubmittedNetworkSimpleBugDetailActivity.this.getString(R.string.data_not_exist), null);
                } else {
                    // detail must be assigned before initData, which reads it throughout; the
                    // content is revealed only after binding finishes.
                    detail = bugDetails;
                    initData();
                    showLoadResult(true, 0, null);
                }
            }
        });
    }

    // 刷新内容
    private void refreshDetail() {
        // Refetches the same detail after a complaint; every failure is ignored so the screen
        // keeps its current content.
        Call<ResponseMsg<DetailLiteResp>> call = ApiFactory.createFeedbackApi().getFeedbackDetailLite(outId);
        call.enqueue(new ResponseCallback<DetailLiteResp>(SubmittedNetworkSimpleBugDetailActivity.this) {

            @Override
            public void onHttpError(int httpCode) {

            }

            @Override
            public void onNetworkError(Throwable t) {

            }

            @Override
            public void onServerError(int code, String message) {

            }

            @Override
            public void onSuccess(Response<ResponseMsg<DetailLiteResp>> response, ResponseMsg<DetailLiteResp> responseMsg, DetailLiteResp bugDetails) {
                // A null body leaves the old detail in place.
                if (bugDetails == null) {
                    return;
                }
                detail = bugDetails;
                // Only the timeline is redrawn; the header, attachments, x-log rows and tabs keep
                // the data from the first load.
                refreshFlow();
            }
        });
    }

    /**
     * Images come first as type 1, then videos as type 2, then logs as type 3, the same codes
     * addAttachmentViews uses; a null list is skipped, so the result can be empty but never null.
     */
    private List<SourceBean> buildSourceBeans() {
        List<SourceBean> sourceBeans = new ArrayList<>();
        if (detail.getAttachmentImgList() != null) {
            for (int i = 0; i < detail.getAttachmentImgList().size(); i++) {
                SourceBean sourceBean = new SourceBean();
                sourceBean.setUrl(detail.getAttachmentImgList().get(i).getUrl());
                sourceBean.setMd5(detail.getAttachmentImgList().get(i).getMd5());
                sourceBean.setKey(detail.getAttachmentImgList().get(i).getKey());
                sourceBean.setName(detail.getAttachmentImgList().get(i).getFileName());
                sourceBean.setType(1);
                sourceBeans.add(sourceBean);
            }
        }
        if (detail.getAttachmentVideoList() != null) {
            for (int i = 0; i < detail.getAttachmentVideoList().size(); i++) {
                SourceBean sourceBean = new SourceBean();
                sourceBean.setUrl(detail.getAttachmentVideoList().get(i).getUrl());
                sourceBean.setMd5(detail.getAttachmentVideoList().get(i).getMd5());
                sourceBean.setKey(detail.getAttachmentVideoList().get(i).getKey());
                sourceBean.setName(detail.getAttachmentVideoList().get(i).getFileName());
                sourceBean.setType(2);
                sourceBeans.add(sourceBean);
            }
        }

        if (detail.getAttachmentLogList() != null) {
            for (int i = 0; i < detail.getAttachmentLogList().size(); i++) {
                SourceBean sourceBean = new SourceBean();
                sourceBean.setUrl(detail.getAttachmentLogList().get(i).getUrl());
                sourceBean.setMd5(detail.getAttachmentLogList().get(i).getMd5());
                sourceBean.setKey(detail.getAttachmentLogList().get(i).getKey());
                sourceBean.setName(detail.getAttachmentLogList().get(i).getFileName());
                sourceBean.setType(3);
                sourceBeans.add(sourceBean);
            }
        }

        return sourceBeans;
    }

    /**
     * 绑定相关按钮的事件
     */
    private void bindListeners() {
        // bindListeners runs before the detail arrives; goSupplement stays hidden until initData
        // shows it, so its handler, which reads detail, cannot be reached earlier.
        goSupplement.setOnClickListener(this::onSupplementClick);
        expandMore.setOnClickListener(new View.OnClickListener() {
            // The toggle state lives in the listener; it starts false, so the first tap shows the
            // info tabs and the second hides them.
            boolean showMore = false;
            @Override
            public void onClick(View v) {
                if (showMore) {
                    nearTabLayout.setVisibility(View.GONE);
                    tabLine.setVisibility(View.GONE);
                    viewPager2.setVisibility(View.GONE);
                    expandMore.setText(getText(R.string.detail_description_show_more));
                } else {
                    nearTabLayout.setVisibility(View.VISIBLE);
                    tabLine.setVisibility(View.VISIBLE);
                    viewPager2.setVisibility(View.VISIBLE);
                    expandMore.setText(getText(R.string.detail_description_hide_show));
                    // The scroll is posted so it runs after the newly visible tabs are laid out;
                    // scrolling at once would use the old content height and stop short.
                    scrollView.post(() -> scrollToBottom());
                }
                showMore = !showMore;
            }

            private void scrollToBottom() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }

        });
        descriptionCopy.setOnClickListener(this::onDescriptionCopyClick);
    }


    private static void setTextView(AppCompatTextView textView, String text) {
        textView.setText(text);
    }

    private void setTextOnUi(AppCompatTextView appCompatTextView, String fileSizeText) {
        // runOnUiThread runs the update at once when already on the UI thread, and otherwise posts
        // it to the main thread.
        this.runOnUiThread(() -> setTextView(appCompatTextView, fileSizeText));
    }

    private void onAttachmentClick(int type, List fileList, int position, View view) {
        if (type == 1) {
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(((DetailLiteResp.AttachmentListBean) fileList.get(position)).getUrl());
            ActivityNavigator.startImageDetail(SubmittedNetworkSimpleBugDetailActivity.this, imageUrls, 0);
        } else if (type == 2) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(((DetailLiteResp.AttachmentListBean) fileList.get(position)).getUrl()), "video/*");
                startActivity(intent);
            } catch (Exception e) {
                // When no app can play the video, or the start fails in another way, the exception
                // is only logged and nothing is shown to the user.
                OcspLog.logDebug("video can not open it." + e);
            }
        }
    }

    public void refreshAttachments() {
        // Clearing first makes the method safe to call again, and rows are then added as images,
        // videos and logs in that order.
        fileContainer.removeAllViews();
        addAttachmentViews(detail.getAttachmentImgList(), 1);
        addAttachmentViews(detail.getAttachmentVideoList(), 2);
        addAttachmentViews(detail.getAttachmentLogList(), 3);
    }

    @SuppressLint("SetTextI18n")
    public void refreshFlow() {
        // 重新加载详情时避免重复累加流程
        submitFlows.clear();
        reviewFlows.clear();
        dealFlows.clear();
        endFlows.clear();
        // getFlow must be non-null; a flow whose type is outside 1 to 4 goes into no bucket and is
        // not shown.
        for (DetailLiteResp.FlowBean flowBean : detail.getFlow()) {
            if (flowBean.getType() == 1) { // 提交
                submitFlows.add(flowBean);
            } else if (flowBean.getType() == 2) { // 待审核
                reviewFlows.add(flowBean);
            } else if (flowBean.getType() == 3) { // 待处理
                dealFlows.add(flowBean);
            } else if (flowBean.getType() == 4) { // 已结束
                endFlows.add(flowBean);
            }
        }
        // The submit stage uses only the first submit flow. Its users are joined by "、" as
        // name(username); for example, users A/a and B/b give "A(a)、B(b)". The description gets a
        // trailing newline.
        if (submitFlows.size() > 0) {
            DetailLiteResp.FlowBean flowBean = submitFlows.get(0);
            StringBuilder contactBuild = new StringBuilder();
            for (int i = 0; i < flowBean.getUser().size(); i++) {
                if (i > 0) {
                    contactBuild.append("、");
                }
                contactBuild.append(flowBean.getUser().get(i).getName()).append("(").append(flowBean.getUser().get(i).getUsername()).append(")");
            }
            personSubmit.setText(contactBuild);
            descSubmit.setText(flowBean.getDateTime() + " " + flowBean.getDes() + "\n");
        }

        // Both appeal buttons follow isComplain on every refresh, which overrides the state a
        // successful complaint set.
        if (detail.isComplain()) {
            appealReview.setVisibility(View.VISIBLE);
            appeal.setVisibility(View.VISIBLE);
        } else {
            appealReview.setVisibility(View.GONE);
            appeal.setVisibility(View.GONE);
        }
        //待审核处理
        if (reviewFlows.size() > 0) {
            if (detail.isComplain()) { // 审核申诉按钮显示
                appealReview.setSolidColor(getColor(R.color.appeal_orange));
                appealReview.setClickable(true);
            } else {
                appealReview.setSolidColor(getColor(R.color.appeal_grey));
                appealReview.setClickable(false);
            }
            appealReview.refreshShape();
            lineImageReview.setImageResource(R.drawable.process_orange);
            lineReview.setBackgroundColor(getColor(R.color.color_FEEED1));
            DetailLiteResp.FlowBean flowBean = reviewFlows.get(0);
            StringBuilder contactBuild = new StringBuilder();
            for (int i = 0; i < flowBean.getUser().size(); i++) {
                if (i > 0) {
                    contactBuild.append("、");
                }
                contactBuild.append(flowBean.getUser().get(i).getName()).append("(").append(flowBean.getUser().get(i).getUsername()).append(")");
            }
            personReview.setText(contactBuild);
            // 拼接历史信息
            StringBuilder descBuild = new StringBuilder();
            appendFlowDescriptions(descBuild);
            descReview.setText(descBuild);
            if (descBuild.length() == 0) { //描述为空时隐藏
                auditDesc.setVisibility(View.GONE);
            } else {
                auditDesc.setVisibility(View.VISIBLE);
            }
            auditDesc.setText(descBuild);
        } else {
            // Without review flows, the stage stays grey and names detail's default reviewer,
            // while the appeal button is styled the same way as in the branch above.
            lineImageReview.setImageResource(R.drawable.process_gray);
            lineReview.setBackgroundColor(getColor(R.color.color_EEEFF0));
            personReview.setText(detail.getDefaultReviewer());
            if (detail.isComplain()) { // 审核申诉按钮显示
                appealReview.setSolidColor(getColor(R.color.appeal_orange));
                appealReview.setClickable(true);
            } else {
                appealReview.setSolidColor(getColor(R.color.appeal_grey));
                appealReview.setClickable(false);
            }
            appealReview.refreshShape();
        }
        //待处理
        if (dealFlows.size() > 0) {
            closeDeal.setVisibility(View.VISIBLE);
            if (detail.isOff()) { // 关闭工单按钮显示
                closeDeal.setSolidColor(getColor(R.color.appeal_orange));
                closeDeal.setClickable(true);
            } else {
                closeDeal.setSolidColor(getColor(R.color.appeal_grey));
                closeDeal.setClickable(false);
            }
            closeDeal.refreshShape();
            lineImageDeal.setImageResource(R.drawable.process_orange);
            lineDeal.setBackgroundColor(getColor(R.color.color_FEEED1));
            DetailLiteResp.FlowBean flowBean = dealFlows.get(0);
            StringBuilder contactBuild = new StringBuilder();
            for (int i = 0; i < flowBean.getUser().size(); i++) {
                if (i > 0) {
                    contactBuild.append("、");
                }
                contactBuild.append(flowBean.getUser().get(i).getName()).append("(").append(flowBean.getUser().get(i).getUsername()).append(")");
            }
            personDeal.setText(contactBuild);
            // 拼接历史信息
            StringBuilder descBuild = new StringBuilder();
            for (int i = 0; i < dealFlows.size(); i++) {
                if (i > 0) {
                    descBuild.append("\n\n");
                }
                descBuild.append(dealFlows.get(i).getDateTime()).append(" ").append(dealFlows.get(i).getDes());
            }
            descDeal.setText(descBuild);
        }

        // End entries are separated by a blank line, and each leaves out the date and space when
        // dateTime is empty.
        if (endFlows.size() > 0) {
            lineImageEnd.setImageResource(R.drawable.process_orange);

            StringBuilder descEndBuild = new StringBuilder();
            for (int i = 0; i < endFlows.size(); i++) {
                if (i > 0) {
                    descEndBuild.append("\n\n");
                }
                if (!TextUtils.isEmpty(endFlows.get(i).getDateTime())) {
                    descEndBuild.append(endFlows.get(i).getDateTime())
                            .append(" ");
                }
                descEndBuild.append(endFlows.get(i).getDes());
            }
            descEnd.setText(descEndBuild);
            // An item that ended with no deal flows hides the deal stage; in every other case the
            // stage stays visible.
            dealLayout.setVisibility(dealFlows.size() == 0 ? View.GONE : View.VISIBLE);
        } else {
            dealLayout.setVisibility(View.VISIBLE);
        }
        // 同步描述和责任人的高度到下方的竖线
        syncLineHeight(descSubmit, personSubmit, lineSubmit);
        // Each call adds a one-shot layout listener, so the lines are measured after the texts set
        // above are laid out.
        syncLineHeight(descReview, personReview, lineReview);
        syncLineHeight(descDeal, personDeal, lineDeal);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before findViewById and ButterKnife.bind, which look up
        // views in it.
        setContentView(R.layout.activity_submitted_network_simple_bug);
        titleView = findViewById(R.id.title_view);
        ButterKnife.bind(this);
        bindViews(findViewById(R.id.root_view));
        setTitleRes(R.string.header_detail, TitleBarEnum.NORMAL);
        // 按钮初始化隐藏
        appeal.setVisibility(View.GONE);
        goSupplement.setVisibility(View.GONE);

        // getStringExtra returns null when the extra is missing, and that null would then be sent
        // as the id in loadDetail's request.
        outId = getIntent().getStringExtra(Key.FEEDBACK_ID.name());
        taskType = getIntent().getIntExtra("taskType", 2);
        if (taskType == 3) {
            dealProcessLayout.setVisibility(View.GONE);
        }
        // showLoading covers the screen until loadDetail's callbacks replace it with the content
        // or an error state.
        showLoading();
        loadDetail();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
       // The mediator is null when the detail never loaded, because only setupTabs creates it.
       if (tabMediator != null) {
            tabMediator.detach();
        }
        super.onDestroy();
    }

    /**
     * 关闭工单
     */
    public void showCloseDealDialog() {
        // A confirmation dialog: the close request is sent only when the user confirms, that is
        // when res is true.
        CommonTipsDialog2 dialog = new CommonTipsDialog2(this);
        dialog.setTitle(getString(R.string.title_dialog_tip))
                .setInfo(getString(R.string.close_bug_dialog_title))
                .setInfoGravity(Gravity.CENTER)
                .setResultListener(new BaseDialog.ResultListener() {
                    @Override
                    public void onResult(boolean res) {
                        if (res) {
                            submitClose();
                        }
                    }

                    private void submitClose() {
                        LoadingDialog.showLoadingWithText(SubmittedNetworkSimpleBugDetailActivity.this,
                                getString(R.string.loading_with_waiting));
                        // The close request targets the detail's id, and the loading dialog is
                        // dismissed in onFinish.
                        ApiFactory.createFeedbackApi().closeBug(detail.getId())
                                .enqueue(new ResponseCallback<Object>(SubmittedNetworkSimpleBugDetailActivity.this) {
                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        LoadingDialog.dismissLoading();
                                    }

                                    @Override
                                    public void onServerError(int code, String message) {
                                        ToastUtil.showShortToast(message);
                                    }

                                    @Override
                                    public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> responseMsg, Object data) {
                                        // On success, the button is disabled and greyed and a
                                        // toast confirms; the detail is not refetched, so the
                                        // timeline keeps its earlier content.
                                        closeDeal.setClickable(false);
                                        closeDeal.setSolidColor(getColor(R.color.appeal_grey));
                                        closeDeal.refreshShape();
                                        ToastUtil.showShortToastRes(R.string.close_bug_complete);
                                    }
                                });
                    }
                });
        dialog.showSafely();
    }

}

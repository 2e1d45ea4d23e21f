/*
 * Runs the screen where a saved defect draft is reviewed, linked to a running task and, on
 * overseas builds, a region, and then uploaded with its files. onCreate binds the views, then
 * initData reads the BugInfo and AppInfo extras and fetches running tasks; picking a task copies
 * its requirement flags into bugInfo and swaps in either SubmitSimpleFragment or
 * SubmitDefaultFragment, which holds the form. upload() saves the draft, wraps the draft's image,
 * log and screencap paths into an UploadBean, and drives UpLoadFileManager through URL request,
 * compression, per-file progress and a final feedback submit, finishing the screen on success. The
 * fields bugInfo, region, tasks and fragment are shared by these paths, and every save reads the
 * form back through the current fragment. Voice input inserts recognised speech at the cursor of
 * whichever edit text a fragment hands over through setVoiceEditText.
 */
package com.heytap.ocsp.client.defect.upload;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.heytap.ocsp.client.bean.event.NetworkSubmitSuccess;
import com.heytap.ocsp.client.bean.other.FileBean;
import com.heytap.ocsp.client.bean.other.ImageBean;
import com.heytap.ocsp.client.bean.other.UploadBean;
import com.heytap.ocsp.client.bean.other.VideoBean;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.SimpleTextWatcher;
import com.heytap.ocsp.client.common.view.dialog.BaseDialog;
import com.heytap.ocsp.client.common.view.dialog.CommonListDialog;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog;
import com.heytap.ocsp.client.common.view.dialog.LoadingDialog;
import com.heytap.ocsp.client.common.view.dialog.SaveBugDialog;
import com.heytap.ocsp.client.common.view.dialog.UploadProgressDialog;
import com.heytap.ocsp.client.common.view.dialog.adapter.SimpleRegionAdapter;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.dao.base.BusinessPackageDao;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.AppInfo;
import com.heytap.ocsp.client.dao.entity.BugInfo;
import com.heytap.ocsp.client.dao.entity.BusinessPackage;
import com.heytap.ocsp.client.defect.feedback.RunningTaskAdapter;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.req.RaiseFeedbackReqVo;
import com.heytap.ocsp.client.network.domain.resp.RegionResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.UploadUrlResp;
import com.heytap.ocsp.client.network.domain.vo.RunningTaskInfoVo;
import com.platform.oms.oauth.R;

import api.ApiManager;
import asr.AsrManager;
import callback.BaseCallback;
import org.greenrobot.eventbus.EventBus;
import executor.RequestQueueHolder;
import app.install.ApkInstallHelper;
import app.util.ActivityUtils;
import app.util.TickCountdown;
import app.util.FeedbackSubmitter;
import app.util.FeedbackHelper;
import app.util.ImageLoadUtils;
import utils.LogUtils;
import app.util.NetworkUtil;
import com.heytap.ocsp.client.utils.ScreenUtil;
import app.util.KeyboardHeightWatcher;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class SubmitActivity extends BaseActivity {
    /**
     * Created lazily by showRegionDialog and refilled from regions each time that dialog opens.
     */
    SimpleRegionAdapter regionAdapter;
    /**
     * Built on the first showTaskDialog call and reused afterwards, so initTaskDialog runs only
     * once.
     */
    private AlertDialog taskDialog;
    private RunningTaskAdapter taskAdapter;
    /**
     * Assigned in initTaskDialog; every text change filters taskAdapter, and clearing it resets
     * the filter.
     */
    AppCompatEditText taskSearchEdit;
    /**
     * Assigned only in onTaskItemClick, so tasks chosen automatically in loadRunningTasks leave it
     * unchanged; it is passed to SubmitDefaultFragment when that form is built.
     */
    RunningTaskInfoVo selectedTask;
    @BindView(R.id.app_image)
    AppCompatImageView appImage;
    @BindView(R.id.app_name)
    AppCompatTextView appName;
    @BindView(R.id.identify_text)
    AppCompatTextView identifyText;
    /**
     * Created on the first upload attempt and reused by later attempts, so each attempt replaces
     * its dismiss listener.
     */
    UploadProgressDialog uploadProgressDialog;
    /**
     * Comes from the "autoOpenOldCatch" intent extra, false when absent, and can only be turned
     * off later through clearAutoOpenOldCatch.
     */
    boolean autoOpenOldCatch;
    /**
     * Stays null until a fragment calls setVoiceEditText; the recognition listener ignores results
     * while it is null.
     */
    AppCompatEditText voiceEditText;
    @BindView(R.id.region_layout)
    LinearLayout regionLayout;
    @BindView(R.id.region_name)
    AppCompatTextView regionName;
    @BindView(R.id.region_other)
    AppCompatEditText regionOther;
    @BindView(R.id.region_other_layout)
    LinearLayout regionOtherLayout;
    /**
     * Text left of the cursor when the snapshot was taken; recognised speech goes between this and
     * textAfterCursor.
     */
    String textBeforeCursor;
    @BindView(com.platform.oms.oauth.R.id.scrollView)
    ScrollView scrollView;
    String textAfterCursor;
    @BindView(R.id.t1)
    AppCompatTextView t1;
    @BindView(R.id.task_layout)
    LinearLayout taskLayout;
    @BindView(R.id.task_name)
    AppCompatTextView taskName;
    AsrManager asrManager;
    @BindView(R.id.tv_tips_title)
    AppCompatTextView upgradeTipsText;
    @BindView(R.id.upload_btn)
    AppCompatTextView uploadBtn;
    /**
     * Cached once in initKeyboardListener; the same object is mutated on each keyboard change and
     * then set again.
     */
    ViewGroup.MarginLayoutParams scrollLayoutParams;
    @BindView(R.id.voice_gif)
    AppCompatImageView voiceGif;
    @BindView(R.id.voice_layout)
    FrameLayout voiceLayout;
    @BindView(R.id.voice_over)
    ShapeTextView voiceOver;
    /**
     * The draft being edited; it starts from the intent extra and saveBug replaces it with the
     * fragment's copy.
     */
    private BugInfo bugInfo;
    private AppInfo appInfo;
    /**
     * The form fragment currently shown; its concrete type decides which save and submit calls
     * run.
     */
    Fragment fragment;
    CommonListDialog<RegionResp> regionDialog;
    /**
     * Edited in place by the region dialog and the "other" text watcher, and copied into bugInfo
     * through getRegion before saving or uploading.
     */
    RegionResp region = new RegionResp();
    /**
     * Cache of server regions; while it is empty, a tap on the region row fetches them before the
     * dialog opens.
     */
    List<RegionResp> regions = new ArrayList<>();
    /**
     * Complete task list from the server, kept separate from the adapter, which may show a
     * filtered subset.
     */
    private final List<RunningTaskInfoVo> tasks = new ArrayList<>();

    /**
     * Looks the task up through the adapter's list because position refers to the filtered rows,
     * not to tasks. It marks the match as checked, shows an upgrade hint when the task's APKs need
     * updating, rebuilds the form through selectTask and closes the dialog.
     */
    private void onTaskItemClick(View view, int position) {
        selectedTask = taskAdapter.getTaskList().get(position);
        // Tasks are matched by toString, so any tasks with equal string forms are all marked
        // checked together.
        for (int i = 0; i < tasks.size(); i++) {
            tasks.get(i).setChecked(selectedTask.toString().equals(tasks.get(i).toString()));
        }
        if (ApkInstallHelper.needsUpdate(this, selectedTask.getTaskApkVoList())) {
            upgradeTipsText.setVisibility(View.VISIBLE);
            ToastUtil.show(R.string.string_0a01);
        } else {
            upgradeTipsText.setVisibility(View.GONE);
        }
        selectTask(selectedTask);
        AppCompatDialog dialog = taskDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Toggles recognition between start and stop; it does nothing when the ASR manager has no
     * client.
     */
    private void onVoiceGifClick(View view) {
        if (asrManager.getClient() == null) {
            return;
        }
        if (asrManager.isRecording()) {
            stopVoice();
        } else {
            startVoice();
        }
    }

    private void onVoiceOverClick(View view) {
        hideVoiceInput();
    }

    /**
     * Saving persists the form; declining deletes the draft only when it was a first save, so an
     * older draft stays as stored. Every outcome finishes the screen.
     */
    private void onSaveDialogResult(boolean firstSave, boolean save) {
        if (save) {
            saveBug();
        } else if (firstSave) {
            BugDraftManager.getInstance().delete(bugInfo);
        }
        finish();
    }

    /**
     * Copies the chosen name and "other" flag into the shared region object, so getRegion sees the
     * choice without a separate assignment; an "other" region also opens the free-text row.
     */
    private void onRegionItemClick(View view, int position) {
        String name = regionAdapter.getData().get(position).getName();
        boolean other = regionAdapter.getData().get(position).isOther();
        regionName.setText(name);
        if (other) {
            regionOtherLayout.setVisibility(View.VISIBLE);
        }
        region.setName(name);
        region.setOther(other);
        regionDialog.dismiss();
    }

    private static void dismissDialog(DialogInterface di, int which) {
        di.cancel();
    }

    /**
     * Runs whenever the progress dialog is dismissed, including after success or failure, so the
     * manager is flagged cancelled in those cases too.
     */
    private static void cancelUpload(UpLoadFileManager manager, DialogInterface di) {
        manager.setCancelled(true);
    }

    private boolean onEditTouch(View view, MotionEvent event) {
        // Touching the field closes the voice panel. Returning false lets the field still handle
        // the touch for cursor and keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideVoiceInput();
        }
        return false;
    }

    /**
     * On the first call the dialog is shown before initTaskDialog because that method styles the
     * dialog's negative button and window. Later calls reuse the dialog, refill it from tasks,
     * clear the search box and fetch tasks again if the list is still empty.
     */
    private void showTaskDialog() {
        if (taskDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.activity_submit_3, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setNegativeButton(getString(R.string.dialog_cancel), (di, which) -> dismissDialog(di, which));
            builder.setView(view);
            (taskDialog = builder.create()).show();
            initTaskDialog(view);
        }
        taskAdapter.setData(tasks);
        if (!taskDialog.isShowing()) {
            taskDialog.show();
        }
        EditText text = taskSearchEdit;
        if (text != null) {
            text.setText("");
        }
        if (tasks.size() == 0) {
            loadRunningTasks();
        }
    }

    // Splits the voice input text at the cursor so recognised speech can be inserted there
    private void splitTextAtCursor() {
        int selectionEnd = voiceEditText.getSelectionEnd();
        // For "hello world" with the cursor at 5, this stores "hello" before and " world" after.
        if (voiceEditText.getText() != null) {
            textBeforeCursor = voiceEditText.getText().toString().substring(0, selectionEnd);
            textAfterCursor = voiceEditText.getText().toString().substring(selectionEnd);
        }
    }

    /**
     * Pads the bottom of the scroll view by the keyboard height so fields below stay reachable,
     * and removes the padding when the keyboard hides.
     */
    private void initKeyboardListener() {
        scrollLayoutParams = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
        KeyboardHeightWatcher.attach(this, new KeyboardHeightWatcher.KeyboardListener() {
            @Override
            public void onKeyboardHidden(int height) {
                SubmitActivity.this.scrollLayoutParams.setMargins(0, 0, 0, 0);
                SubmitActivity.this.scrollView.setLayoutParams(SubmitActivity.this.scrollLayoutParams);
            }

            @Override
            public void onKeyboardShown(int height) {
                SubmitActivity.this.scrollLayoutParams.setMargins(0, 0, 0, height);
                SubmitActivity.this.scrollView.setLayoutParams(SubmitActivity.this.scrollLayoutParams);
            }
        });
    }

    /**
     * Null attachment lists are replaced with empty ones first, so the new fragment can add
     * entries without a null check. The voice panel is closed because its edit text belonged to
     * the fragment being replaced.
     */
    private void showFragment(boolean simple) {
        taskName.setText(bugInfo.getTaskName());
        if (bugInfo.getBizAppLogInfoList() == null) {
            bugInfo.setBizAppLogInfoList(new ArrayList<>());
        }
        if (bugInfo.getImages() == null) {
            bugInfo.setImages(new ArrayList<>());
        }
        if (bugInfo.getLogList() == null) {
            bugInfo.setLogList(new ArrayList<>());
        }
        if (bugInfo.getScreencapUris() == null) {
            bugInfo.setScreencapUris(new ArrayList<>());
        }
        if (simple) {
            fragment = SubmitSimpleFragment.newInstance(bugInfo);
        } else {
            fragment = SubmitDefaultFragment.newInstance(bugInfo, appInfo, selectedTask);
        }
        hideVoiceInput();
        getSupportFragmentManager().beginTransaction().replace(R.id.id_0627, fragment).commit();
    }

    /**
     * Copies the task's identity and every requirement flag into the draft, then rebuilds the
     * form. An empty id becomes 0, a non-numeric id throws NumberFormatException, and the task
     * item id always resets to 0. Inner or "other" tasks get the simple form; all others get the
     * default form.
     */
    private void selectTask(RunningTaskInfoVo vo) {
        taskName.setText(vo.getName());
        bugInfo.setTaskName(vo.getName());
        bugInfo.setTaskId(TextUtils.isEmpty(vo.getId()) ? 0 : Long.parseLong(vo.getId()));
        bugInfo.setTaskItemId(0);
        bugInfo.setXlogActivity(ApkInstallHelper.findXlogActivity(vo.getTaskApkVoList()));
        bugInfo.setIsInner(vo.isInner());
        bugInfo.setOther(vo.isOther());
        bugInfo.setRequireImg(vo.getRequireImg());
        bugInfo.setRequireDesc(vo.getRequireDesc());
        bugInfo.setRequireVideo(vo.getRequireVideo());
        bugInfo.setRequireLogorzip(vo.getRequireLogorzip());
        bugInfo.setRequireLogkitLog(vo.getRequireLogkitLog());
        bugInfo.setRequireHlink(vo.getRequireHlink());
        bugInfo.setLogBaseDir(vo.getLogBaseDir());
        bugInfo.setFeedbackTemplate(vo.getFeedbackTemplate());
        showFragment(vo.isInner() || vo.isOther());
    }

    /**
     * Checks run in order: network first, then a task name that is neither empty nor equal to the
     * placeholder string_02ba, then, on overseas builds only, a region name and the free text
     * required by an "other" region. The first failure shows a toast and returns false.
     */
    private boolean checkInput() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.show(getString(R.string.network_unavailable));
            return false;
        }
        if (!TextUtils.isEmpty(taskName.getText().toString())
                && !taskName.getText().toString().equals(getString(R.string.string_02ba))) {
            if (Constants.IS_OVERSEA) {
                if (bugInfo.getRegion() == null || TextUtils.isEmpty(bugInfo.getRegion().getName())) {
                    ToastUtil.show(R.string.string_0b01);
                    return false;
                }
                if (bugInfo.getRegion().isOther() && TextUtils.isEmpty(bugInfo.getRegion().getRegionOtherInput())) {
                    ToastUtil.show(R.string.string_0b02);
                    return false;
                }
            }
            return true;
        }
        ToastUtil.show(R.string.string_02ba);
        return false;
    }

    /**
     * Finds the business package stored for the app's package name, falling back to an empty
     * BusinessPackage when none exists, and requests that business's running tasks. On success it
     * may select a task, replaces tasks, recomputes the checked flags and refreshes the dialog's
     * adapter if the dialog has been built.
     */
    private void loadRunningTasks() {
        BusinessPackage bp = DBManager.getDaoSession().getBusinessPackageDao().queryBuilder()
                .where(BusinessPackageDao.Properties.PackageName.eq(appInfo.getPackageName())).limit(1).unique();
        BusinessPackage businessPackage = bp == null ? new BusinessPackage() : bp;
        ApiManager.getTaskService().listRunningTasks(businessPackage.getBusinessId(), 1).enqueue(new BaseCallback<List<RunningTaskInfoVo>>(this) {
            @Override
            public void onHttpError(int code) {
                SubmitActivity.this.showLoadResult(false, code, null);
            }

            @Override
            public void onFailure(Throwable t) {
                SubmitActivity.this.showLoadResult(false, 0, t);
            }

            @Override
            public void onBusinessError(int code, String message) {
                SubmitActivity.this.showResultState(false, message, null);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<List<RunningTaskInfoVo>>> response,
                    ResponseMsg<List<RunningTaskInfoVo>> msg, List<RunningTaskInfoVo> list) {
                // Selection rules: an inner draft, or a list with exactly one task, takes the
                // first task; otherwise a task must match both the draft's id and its name. With
                // taskId 42 and name "A", the list [{id "7"}, {id "42", name "A"}] selects the
                // second task; when nothing matches, the form is left unchanged.
                SubmitActivity.this.showLoadResult(true, 0, null);
                for (int i = 0; i < list.size(); i++) {
                    if (SubmitActivity.this.bugInfo.getIsInner() || list.size() == 1) {
                        SubmitActivity.this.selectTask(list.get(0));
                        break;
                    }
                    if (list.get(i).getId() != null && list.get(i).getId().equals(String.valueOf(SubmitActivity.this.bugInfo.getTaskId()))
                            && !TextUtils.isEmpty(SubmitActivity.this.bugInfo.getTaskName())
                            && SubmitActivity.this.bugInfo.getTaskName().equals(list.get(i).getName())) {
                        SubmitActivity.this.selectTask(list.get(i));
                        break;
                    }
                }
                SubmitActivity.this.tasks.clear();
                SubmitActivity.this.tasks.addAll(list);
                for (int i = 0; i < SubmitActivity.this.tasks.size(); i++) {
                    // The id is compared as String.valueOf of the long taskId, so a draft whose id
                    // is 0 only matches a task whose id is "0".
                    boolean checked = SubmitActivity.this.tasks.get(i).getId() != null
                            && SubmitActivity.this.tasks.get(i).getId()
                            .equals(String.valueOf(SubmitActivity.this.bugInfo.getTaskId())) && SubmitActivity.this.bugInfo.getTaskName()
                            .equals(SubmitActivity.this.tasks.get(i).getName());
                    SubmitActivity.this.tasks.get(i).setChecked(checked);
                }
                // Before the dialog exists there is no adapter; showTaskDialog loads tasks into it
                // when it is first opened.
                if (SubmitActivity.this.taskDialog != null && SubmitActivity.this.taskAdapter != null) {
                    SubmitActivity.this.taskAdapter.setData(SubmitActivity.this.tasks);
                }
            }
        });
    }

    /**
     * Does nothing outside overseas builds. With showDialog false it only fills the regions cache,
     * as onCreate does. With showDialog true it shows a loading indicator and opens the dialog
     * after a successful response. Errors are ignored, and a null list leaves the cache unchanged.
     */
    private void loadRegions(boolean showDialog) {
        if (!Constants.IS_OVERSEA) {
            return;
        }
        if (showDialog) {
            LoadingDialog.showLoading(this);
        }
        ApiManager.getCommonService().getFeedbackRegions().enqueue(new BaseCallback<List<RegionResp>>(this) {
            @Override
            public void onComplete() {
                // The loading indicator is dismissed here rather than in onSuccess, so a failed
                // request does not leave it showing.
                super.onComplete();
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onSuccess(Response<ResponseMsg<List<RegionResp>>> response, ResponseMsg<List<RegionResp>> msg,
                    List<RegionResp> list) {
                if (list != null) {
                    SubmitActivity.this.regions.clear();
                    SubmitActivity.this.regions.addAll(list);
                    if (showDialog) {
                        SubmitActivity.this.showRegionDialog();
                    }
                }
            }

            @Override
            public void onHttpError(int code) {}

            @Override
            public void onFailure(Throwable t) {}

            @Override
            public void onBusinessError(int code, String message) {}
        });
    }

    /**
     * Sizes the list to half the screen height and the dialog to 90% of its width; on a 1080x2400
     * display that gives a 1200 px list in a 972 px wide dialog. It also wires row clicks and
     * search filtering and sets a bold centred title.
     */
    private void initTaskDialog(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.id_04bc);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = metrics.heightPixels / 2;
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setAdapter(taskAdapter = new RunningTaskAdapter(this));
        taskAdapter.setOnItemClickListener((itemView, position) -> onTaskItemClick(itemView, position));
        (taskSearchEdit = view.findViewById(R.id.mustContent)).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                SubmitActivity.this.taskAdapter.getFilter().filter(sequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
        });
        TextView titleView = new TextView(this);
        titleView.setText(R.string.string_032c);
        titleView.setPadding(10, 40, 10, 20);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(20.0F);
        titleView.setTextColor(getColor(R.color.theme_black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        taskDialog.setCustomTitle(titleView);
        taskDialog.getWindow().setBackgroundDrawableResource(R.drawable.drawable_068d);
        taskDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getColor(R.color.theme_green));
        WindowManager.LayoutParams attributes = taskDialog.getWindow().getAttributes();
        attributes.width = (int) (metrics.widthPixels * 0.9);
        taskDialog.getWindow().setAttributes(attributes);
    }

    /**
     * The "other" region text is written into region on every edit, so getRegion always returns
     * the latest input without reading the view.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        regionOther.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                SubmitActivity.this.region.setRegionOtherInput(editable.toString());
            }
        });
        voiceGif.setOnClickListener(view -> onVoiceGifClick(view));
        voiceOver.setOnClickListener(view -> onVoiceOverClick(view));
        voiceLayout.setOnClickListener(view -> onVoiceLayoutClick(view));
    }

    /**
     * Wraps each image, log and screencap path of the draft in its own bean, keeping list order.
     * Lists the new bean might already hold are reused, and a null source list adds nothing.
     */
    private UploadBean buildUploadBean() {
        UploadBean bean = new UploadBean();
        List<ImageBean> images = bean.getImages();
        if (images == null) {
            images = new ArrayList<>();
        }
        int screencapIndex = 0;
        for (int i = 0; bugInfo.getImages() != null && i < bugInfo.getImages().size(); i++) {
            ImageBean imageBean = new ImageBean();
            imageBean.setUrl(bugInfo.getImages().get(i));
            images.add(imageBean);
        }
        bean.setImages(images);
        List<FileBean> logList = bean.getLogList();
        if (logList == null) {
            logList = new ArrayList<>();
        }
        for (int i = 0; bugInfo.getLogList() != null && i < bugInfo.getLogList().size(); i++) {
            FileBean fileBean = new FileBean();
            fileBean.setUrl(bugInfo.getLogList().get(i));
            logList.add(fileBean);
        }
        bean.setLogList(logList);
        List<VideoBean> videoUris = bean.getVideoUris();
        if (videoUris == null) {
            videoUris = new ArrayList<>();
        }
        // screencapIndex was declared above and still holds 0, so this loop walks every screencap
        // from the start.
        for (; bugInfo.getScreencapUris() != null && screencapIndex < bugInfo.getScreencapUris().size(); screencapIndex++) {
            VideoBean videoBean = new VideoBean();
            videoBean.setUrl(bugInfo.getScreencapUris().get(screencapIndex));
            videoUris.add(videoBean);
        }
        bean.setVideoUris(videoUris);
        return bean;
    }

    /**
     * Recognition results are posted to the edit text's thread and written between the cursor
     * snapshots. Because the snapshot is taken again only on a final result, each partial result
     * replaces the previous one instead of piling up.
     */
    private void initAsr() {
        (asrManager = new AsrManager()).setListener(new AsrManager.AsrListener() {
            private void applyResult(String text, boolean eof) {
                SubmitActivity.this.voiceEditText.setText(SubmitActivity.this.textBeforeCursor + text + SubmitActivity.this.textAfterCursor);
                // setSelection throws when the index exceeds the text length; that case is logged
                // and the cursor is left where setText put it.
                try {
                    SubmitActivity.this.voiceEditText.setSelection((SubmitActivity.this.textBeforeCursor + text).length());
                } catch (Exception e) {
                    LogUtils.log("SubmitSimpleFragment setSelection Exception=" + e);
                }
                // After a final result, the snapshot is retaken around the new cursor so the next
                // utterance is appended after this one.
                if (eof) {
                    SubmitActivity.this.splitTextAtCursor();
                }
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onResult(String text, boolean eof) {
                if (SubmitActivity.this.voiceEditText == null) {
                    return;
                }
                LogUtils.log("SubmitSimpleFragment onAsrResult asr=" + text + "    eof=" + eof + "  end="
                        + SubmitActivity.this.voiceEditText.getSelectionEnd());
                SubmitActivity.this.voiceEditText.post(() -> applyResult(text, eof));
            }

            @Override
            public void onError(String type, Throwable t, String message) {
                LogUtils.log("SubmitSimpleFragment onAsrResult Type=" + type + "    Message=" + message + "    Throwable=" + t);
                ToastUtil.show("Voice service exception " + type + " " + message);
                // Errors arrive on the recognition thread; the panel belongs to the main thread.
                SubmitActivity.this.runOnUiThread(SubmitActivity.this::hideVoiceInput);
            }
        });
    }

    /**
     * Confirming the delete dialog removes the stored draft before leaving the screen.
     */
    private void deleteAndFinish(DialogInterface di, int which) {
        BugDraftManager.getInstance().delete(bugInfo);
        finish();
    }

    /**
     * The dialog and adapter are built once; the adapter gets the current regions on every show.
     */
    public void showRegionDialog() {
        if (regionDialog == null) {
            regionDialog = new CommonListDialog<>(this);
            regionAdapter = new SimpleRegionAdapter(this);
            regionDialog.setTitleRes(R.string.string_0b01);
            regionDialog.initList(new LinearLayoutManager(this), regionAdapter);
            regionAdapter.setOnItemClickListener((view, position) -> onRegionItemClick(view, position));
        }
        regionAdapter.setData(regions);
        regionDialog.show();
    }

    /**
     * Opens the voice panel and starts listening right away.
     */
    public void showVoiceInput() {
        voiceLayout.setVisibility(View.VISIBLE);
        ImageLoadUtils.load(R.drawable.drawable_0ac5, voiceGif);
        startVoice();
    }

    /**
     * Saves the draft first, so the form survives a failed upload. If the manager is not idle, the
     * shared executor's pending queue is cleared and a tip is shown. Otherwise the callback below
     * runs in sequence: onStart requests upload URLs, onUrlsReady starts compression, progress
     * callbacks update the dialog, onUploadSuccess fills feedbackReq, and onComplete submits it.
     */
    public void upload() {
        saveBug();
        UpLoadFileManager uploadManager = new UpLoadFileManager(this);
        if (!uploadManager.isIdle()) {
            RequestQueueHolder.getInstance().getExecutor().getQueue().clear();
            new CommonTipsDialog(this).setTipsText(getString(R.string.string_0bc0)).show();
        } else {
            RaiseFeedbackReqVo feedbackReq = FeedbackHelper.buildFeedbackRequest(bugInfo);
            if (uploadProgressDialog == null) {
                uploadProgressDialog = new UploadProgressDialog(this);
            }
            // Dismissing the progress dialog for any reason flags the manager as cancelled.
            uploadProgressDialog.setOnDismissListener(di -> cancelUpload(uploadManager, di));
            uploadProgressDialog.show();
            UploadBean bean = buildUploadBean();
            LogUtils.log("uploadBean = " + bean);
            uploadManager.setUploadBean(bean, new UpLoadFileManager.UploadCallback() {
                // Becomes true once screencap progress arrives, after which onItemUpdated adds
                // section headers above its per-file lines.
                private boolean fileUploadStarted;
                // Stage messages, cleared at the start of each upload run.
                private StringBuilder statusLog;
                // Screencap status block, rebuilt from scratch on every video progress call.
                private StringBuilder fileLog;
                // Names of files that failed, listed in a toast after the uploads finish.
                private final List<String> failedFiles = new ArrayList<>();

                // Holds progress at 99% until the feedback submit succeeds, then names any failed
                // files.
                private void onAllFilesDone() {
                    SubmitActivity.this.uploadProgressDialog.setProgress(99);
                    SubmitActivity.this.uploadProgressDialog.setProgressPercent("99%");
                    if (!failedFiles.isEmpty()) {
                        ToastUtil.showLong(SubmitActivity.this.getString(R.string.string_03ac) + failedFiles);
                    }
                }

                // On success it removes the draft and app rows, the stored images and the screen,
                // and posts NetworkSubmitSuccess. On failure it only closes the dialog, leaving
                // the draft saved by upload in place.
                private void onSubmitResult(UpLoadFileManager manager, boolean success) {
                    if (success) {
                        ToastUtil.show(SubmitActivity.this.getString(R.string.string_0591));
                        SubmitActivity.this.uploadProgressDialog.setProgress(100);
                        SubmitActivity.this.uploadProgressDialog.setProgressPercent("100%");
                        SubmitActivity.this.uploadProgressDialog.setTitle(R.string.string_0591);
                        SubmitActivity.this.uploadProgressDialog.dismiss();
                        DBManager.getDaoSession().getBugInfoDao().deleteByKey(SubmitActivity.this.bugInfo.getId());
                        DBManager.getDaoSession().getAppInfoDao().deleteByKey(SubmitActivity.this.bugInfo.getAppId());
                        manager.deleteImages();
                        EventBus.getDefault().post(new NetworkSubmitSuccess());
                        SubmitActivity.this.finish();
                    } else {
                        SubmitActivity.this.uploadProgressDialog.dismiss();
                    }
                }

                // The text is redrawn only when a screencap entry is flagged finished, and the
                // flag is reset so each finish triggers one redraw.
                private void showFileProgress(float progress, List list) {
                    SubmitActivity.this.uploadProgressDialog.setProgressPercent((int) progress + "%");
                    for (int i = 0; i < list.size(); i++) {
                        if (((UpLoadFileManager.VideoStatusBean) list.get(i)).isFinished()) {
                            ((UpLoadFileManager.VideoStatusBean) list.get(i)).setFinished(false);
                            SubmitActivity.this.uploadProgressDialog.setProgressText(statusLog.toString() + fileLog);
                        }
                    }
                }

                private void startFileUpload(UpLoadFileManager manager) {
                    statusLog.append(SubmitActivity.this.getString(R.string.string_036a)).append("\n");
                    manager.prepareCompression();
                }

                private void startUrlRequest(UpLoadFileManager manager) {
                    statusLog.append(SubmitActivity.this.getString(R.string.string_0369)).append("\n");
                    manager.requestUploadUrls(0);
                }

                private void showTotalProgress(float progress) {
                    int percent = (int) progress;
                    SubmitActivity.this.uploadProgressDialog.setProgress(percent);
                    SubmitActivity.this.uploadProgressDialog.setProgressPercent(percent + "%");
                    SubmitActivity.this.uploadProgressDialog.scrollToBottom();
                }

                // Shows stage messages, then the screencap block, then the latest per-file lines.
                private void showStatus(StringBuilder builder) {
                    SubmitActivity.this.uploadProgressDialog.setProgressText(statusLog + fileLog.toString() + builder);
                }

                @Override
                public void onUploadFailed(UpLoadFileManager.FileType type, int order, String fileName, String key, String md5) {
                    failedFiles.add(fileName);
                }

                // Returns early if the screen has gone. On failure the progress dialog is closed
                // on the UI thread; on success compression starts 200 ms later.
                @Override
                public void onUrlsReady(boolean success, List<UploadUrlResp> list) {
                    if (!ActivityUtils.isAlive(SubmitActivity.this)) {
                        return;
                    }
                    if (!success) {
                        ToastUtil.show(SubmitActivity.this.getString(R.string.string_0354));
                        SubmitActivity.this.runOnUiThread(() -> SubmitActivity.this.uploadProgressDialog.dismiss());
                        return;
                    }
                    new Handler().postDelayed(() -> startFileUpload(uploadManager), 200L);
                }

                // Attaches the app log info that the current form fragment collected before the
                // feedback request is sent.
                @Override
                public void onComplete() {
                    SubmitActivity.this.runOnUiThread(() -> onAllFilesDone());
                    Fragment fragment = SubmitActivity.this.fragment;
                    if (fragment instanceof SubmitSimpleFragment) {
                        feedbackReq.setAppxlogInfo(((SubmitSimpleFragment) fragment).getAppLogBeans());
                    } else if (fragment instanceof SubmitDefaultFragment) {
                        feedbackReq.setAppxlogInfo(((SubmitDefaultFragment) fragment).getAppLogs());
                    }
                    FeedbackSubmitter.submitRaiseFeedback(SubmitActivity.this, feedbackReq, success -> onSubmitResult(uploadManager, success));
                }

                // Synchronized so uploads that finish at the same time do not lose entries in the
                // shared ArrayLists. IMAGE results go to image attachments, FILE results to log
                // attachments and VIDEO results to screencap attachments, each keeping the upload
                // order number.
                @Override
                public synchronized void onUploadSuccess(UpLoadFileManager.FileType type, int order, String fileName, String key, String md5) {
                    if (type.equals(UpLoadFileManager.FileType.IMAGE)) {
                        if (feedbackReq.getImgAttachmentList() == null) {
                            feedbackReq.setImgAttachmentList(new ArrayList<>());
                        }
                        RaiseFeedbackReqVo.ImgAttachmentListBean attachment = new RaiseFeedbackReqVo.ImgAttachmentListBean();
                        attachment.setFileName(fileName);
                        attachment.setKey(key);
                        attachment.setMd5(md5);
                        attachment.setOrder(order);
                        feedbackReq.getImgAttachmentList().add(attachment);
                    } else if (type.equals(UpLoadFileManager.FileType.FILE)) {
                        if (feedbackReq.getLogAttachmentList() == null) {
                            feedbackReq.setLogAttachmentList(new ArrayList<>());
                        }
                        RaiseFeedbackReqVo.LogAttachmentListBean attachment = new RaiseFeedbackReqVo.LogAttachmentListBean();
                        attachment.setFileName(fileName);
                        attachment.setKey(key);
                        attachment.setMd5(md5);
                        attachment.setOrder(order);
                        feedbackReq.getLogAttachmentList().add(attachment);
                    } else if (type.equals(UpLoadFileManager.FileType.VIDEO)) {
                        if (feedbackReq.getScreencapAttachmentList() == null) {
                            feedbackReq.setScreencapAttachmentList(new ArrayList<>());
                        }
                        RaiseFeedbackReqVo.ScreencapAttachmentListBean attachment = new RaiseFeedbackReqVo.ScreencapAttachmentListBean();
                        attachment.setFileName(fileName);
                        attachment.setKey(key);
                        attachment.setMd5(md5);
                        attachment.setOrder(order);
                        feedbackReq.getScreencapAttachmentList().add(attachment);
                    }
                }

                // Builds one line per non-null entry with its name and a status word: success,
                // started, failed, or the fallback word for any other state.
                @Override
                public void onItemUpdated(int count, UpLoadFileManager.FileType type, List<UpLoadFileManager.UploadStatusBean> list) {
                    StringBuilder builder = new StringBuilder();
                    if (fileUploadStarted) {
                        builder.append(SubmitActivity.this.getString(R.string.string_0366));
                        builder.append("\n");
                        builder.append(SubmitActivity.this.getString(R.string.string_036f));
                        builder.append("\n");
                    }
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) != null) {
                            builder.append(list.get(i).getFileName());
                            builder.append("   ");
                            if (list.get(i).getStatus() == UpLoadFileManager.UploadStatus.SUCCESS) {
                                builder.append(SubmitActivity.this.getString(R.string.string_036c));
                            } else if (list.get(i).getStatus() == UpLoadFileManager.UploadStatus.START) {
                                builder.append(SubmitActivity.this.getString(R.string.string_036d));
                            } else if (list.get(i).getStatus() == UpLoadFileManager.UploadStatus.FAIL) {
                                builder.append(SubmitActivity.this.getString(R.string.string_0368));
                            } else {
                                builder.append(SubmitActivity.this.getString(R.string.string_036e));
                            }
                            if (i < list.size() - 1) {
                                builder.append("\n");
                            }
                        }
                    }
                    SubmitActivity.this.runOnUiThread(() -> showStatus(builder));
                }

                // Resets failures and stage text for this run and shows 0%. fileLog is created
                // here if needed and must exist before onVideoProgress runs. The URL request
                // starts 200 ms later.
                @Override
                public void onStart() {
                    failedFiles.clear();
                    fileUploadStarted = false;
                    StringBuilder log = statusLog;
                    if (log == null) {
                        statusLog = new StringBuilder();
                    } else {
                        log.delete(0, log.length());
                    }
                    if (fileLog == null) {
                        fileLog = new StringBuilder();
                    }
                    SubmitActivity.this.uploadProgressDialog.setProgress(0);
                    SubmitActivity.this.uploadProgressDialog.setProgressPercent("0%");
                    statusLog.append(SubmitActivity.this.getString(R.string.string_036b)).append("\n");
                    SubmitActivity.this.uploadProgressDialog.setProgressText(statusLog.toString());
                    new Handler().postDelayed(() -> startUrlRequest(uploadManager), 200L);
                }

                // Progress is cut to a whole percent; 42.7 shows as 42%.
                @Override
                public void onProgress(float progress, boolean finished) {
                    SubmitActivity.this.runOnUiThread(() -> showTotalProgress(progress));
                }

                // Depends on onStart having created fileLog. Each call discards the previous
                // screencap block and writes one line per non-null entry.
                @Override
                public void onVideoProgress(int index, float progress, boolean finished, List<UpLoadFileManager.VideoStatusBean> list) {
                    fileUploadStarted = true;
                    StringBuilder log = fileLog;
                    log.delete(0, log.length());
                    fileLog.append(SubmitActivity.this.getString(R.string.string_0367)).append("\n");
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) != null) {
                            fileLog.append(list.get(i).getFileName()).append("    ");
                            if (list.get(i).getStatus().equals(UpLoadFileManager.UploadStatus.START)) {
                                fileLog.append(SubmitActivity.this.getString(R.string.string_0367));
                            } else if (list.get(i).getStatus().equals(UpLoadFileManager.UploadStatus.SUCCESS)) {
                                fileLog.append(SubmitActivity.this.getString(R.string.string_0365));
                            } else {
                                fileLog.append(SubmitActivity.this.getString(R.string.string_0364));
                            }
                            if (i < list.size() - 1) {
                                fileLog.append("\n");
                            }
                        }
                    }
                    SubmitActivity.this.runOnUiThread(() -> showFileProgress(progress, list));
                }
            });
        }
    }

    /**
     * Restores the idle animation and hides the recognising label before stopping the recogniser.
     */
    public void stopVoice() {
        ImageLoadUtils.load(R.drawable.drawable_0ac5, voiceGif);
        identifyText.setVisibility(View.INVISIBLE);
        asrManager.stop();
    }

    public void clearAutoOpenOldCatch() {
        autoOpenOldCatch = false;
    }

    /**
     * Makes the fragment write its form into its BugInfo, then adopts that object as the draft, so
     * later reads see the form's values. The current region is attached and the draft is stored.
     * With no fragment yet, the existing bugInfo is stored as it is.
     */
    public void saveBug() {
        Fragment fragment = this.fragment;
        if (fragment instanceof SubmitSimpleFragment) {
            ((SubmitSimpleFragment) fragment).saveDraft();
            bugInfo = ((SubmitSimpleFragment) this.fragment).getBugInfo();
        } else if (fragment instanceof SubmitDefaultFragment) {
            ((SubmitDefaultFragment) fragment).saveFormToBugInfo();
            bugInfo = ((SubmitDefaultFragment) this.fragment).getBugInfo();
        }
        bugInfo.setRegion(getRegion());
        BugDraftManager.getInstance().save(bugInfo);
    }

    /**
     * Entry point for fragments: the field takes focus and the soft keyboard, and the cursor
     * snapshot is taken so speech is inserted where the user was typing.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setVoiceEditText(AppCompatEditText editText) {
        this.voiceEditText = editText;
        editText.requestFocus();
        showSoftInput(editText);
        splitTextAtCursor();
        this.voiceEditText.setOnTouchListener((view, event) -> onEditTouch(view, event));
    }

    /**
     * The snapshot is taken again before recognition starts so results go to the current cursor,
     * not a stale one.
     */
    public void startVoice() {
        ImageLoadUtils.load(R.drawable.drawable_0ac4, voiceGif);
        identifyText.setVisibility(View.VISIBLE);
        splitTextAtCursor();
        asrManager.start();
    }

    /**
     * Reads both extras and falls back to a blank region when the draft has none. An icon that
     * fails to decode shows the default drawable. Overseas builds show the region row and restore
     * any "other" text. Tasks are fetched last because choosing one needs bugInfo and appInfo.
     */
    public void initData() {
        bugInfo = (BugInfo) getIntent().getSerializableExtra(Key.BUG_INFO.name());
        appInfo = (AppInfo) getIntent().getSerializableExtra(Key.APP_INFO.name());
        autoOpenOldCatch = getIntent().getBooleanExtra("autoOpenOldCatch", false);
        if ((region = bugInfo.getRegion()) == null) {
            region = new RegionResp();
        }
        try {
            appImage.setImageBitmap(FeedbackHelper.decodeBase64Bitmap(appInfo.getAppIcon()));
        } catch (Exception e) {
            appImage.setImageResource(R.drawable.drawable_06e7);
        }
        appName.setText(appInfo.getAppName());
        if (Constants.IS_OVERSEA) {
            regionLayout.setVisibility(View.VISIBLE);
            regionName.setText(region.getName());
            if (region.isOther() && !TextUtils.isEmpty(region.getName())) {
                regionOtherLayout.setVisibility(View.VISIBLE);
                regionOther.setText(region.getRegionOtherInput());
            }
        } else {
            regionLayout.setVisibility(View.GONE);
        }
        loadRunningTasks();
    }

    /**
     * Shown only on non-overseas builds; the popup is half the screen width and is shifted left by
     * the anchor's width.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void initPopTips(View view) {
        if (Constants.IS_OVERSEA) {
            return;
        }
        PopupWindow window = new PopupWindow(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_submit_4, null);
        window.setBackgroundDrawable(getDrawable(R.drawable.drawable_0af0));
        window.setContentView(contentView);
        window.setWidth(ScreenUtil.getScreenSize(this).x / 2);
        window.showAsDropDown(view, -view.getWidth(), 0);
        window.setOutsideTouchable(true);
    }

    /**
     * A visible voice panel is closed first and the back press stops there. Otherwise a save
     * prompt opens whose title depends on whether this is the draft's first save.
     */
    @Override
    public void onBackPressed() {
        if (voiceLayout.getVisibility() == View.VISIBLE) {
            hideVoiceInput();
            return;
        }
        boolean firstSave = bugInfo.getFirstSave();
        BaseDialog dialog = new SaveBugDialog(this) {
            @Override
            public String getTitle() {
                int resId;
                if (firstSave) {
                    resId = R.string.string_0b0f;
                } else {
                    resId = R.string.string_0b55;
                }
                return SubmitActivity.this.getString(resId);
            }
        };
        dialog.setResultListener(save -> onSaveDialogResult(firstSave, save));
        dialog.show();
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                showDeleteDialog();
                break;
            // Cached regions open at once; otherwise they are fetched and the dialog opens when
            // they arrive.
            case R.id.region_layout:
                if (!regions.isEmpty()) {
                    showRegionDialog();
                    break;
                }
                loadRegions(true);
                break;
            case R.id.task_layout:
                showTaskDialog();
                break;
            case R.id.upload_btn:
                {
                    // The region is copied in before checkInput, because the overseas checks read
                    // it from bugInfo.
                    bugInfo.setRegion(getRegion());
                    if (!checkInput()) {
                        return;
                    }
                    // Disabled until the countdown below ends, so fast taps cannot start a second
                    // submit.
                    uploadBtn.setClickable(false);
                    Fragment fragment = this.fragment;
                    if (fragment instanceof SubmitSimpleFragment) {
                        ((SubmitSimpleFragment) fragment).saveDraft();
                        ((SubmitSimpleFragment) this.fragment).submit();
                    } else if (fragment instanceof SubmitDefaultFragment) {
                        ((SubmitDefaultFragment) fragment).saveFormToBugInfo();
                        ((SubmitDefaultFragment) this.fragment).submit();
                    }
                    // Stores the draft after the fragment has written its form into it.
                    BugDraftManager.getInstance().save(bugInfo);
                    // Re-enable the upload button after a short delay to prevent repeated clicks
                    new TickCountdown(3000L, 1000L, new TickCountdown.TickListener() {
                        @Override
                        public void onFinish(boolean finished) {
                            // Re-enabled only when the countdown finished normally and the screen
                            // still exists.
                            if (ActivityUtils.isAlive(SubmitActivity.this) && finished) {
                                SubmitActivity.this.uploadBtn.setClickable(true);
                            }
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {}
                    }).start();
                    break;
                }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_submit_2);
        // Views must be bound before initData and initKeyboardListener, which write to them and
        // read their layout params.
        ButterKnife.bind(this);
        bindViews(findViewById(R.id.loading_layout));
        titleView = findViewById(R.id.title_view);
        getWindow().setSoftInputMode(512);
        setTitleRes(R.string.string_0b2d, TitleBarEnum.RIGHT_TEXT);
        titleHolder.mainRightTitle.setText(R.string.string_0293);
        titleHolder.mainRightTitle.setTypeface(null, Typeface.NORMAL);
        initData();
        // Prefills the regions cache without a dialog; outside overseas builds this does nothing.
        loadRegions(false);
        initListener();
        initAsr();
        initKeyboardListener();
    }

    /**
     * Stops recognition before hiding, so no result arrives for a hidden panel.
     */
    public void hideVoiceInput() {
        stopVoice();
        voiceLayout.setVisibility(View.GONE);
    }

    /**
     * Both buttons are recoloured after show, once the dialog has created them.
     */
    public void showDeleteDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(R.string.string_0a3b)
                .setPositiveButton(R.string.string_03f4, (di, which) -> deleteAndFinish(di, which))
                .setNegativeButton(R.string.dialog_cancel, (di, which) -> onDeleteCancel(di, which)).create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getColor(R.color.theme_green));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getColor(R.color.theme_green));
    }

    /**
     * Returns the live object that the dialog and text watcher edit, not a copy.
     */
    public RegionResp getRegion() {
        return region;
    }

    /**
     * The title bar's back icon leads to the same save prompt as the system back key.
     */
    @Override
    protected void onBackClick(View view) {
        onBackPressed();
    }

    public boolean isAutoOpenOldCatch() {
        return autoOpenOldCatch;
    }

    private static void onDeleteCancel(DialogInterface di, int which) {}

    /**
     * Having a click listener makes the voice panel clickable, so taps on it are not passed to the
     * views underneath.
     */
    private static void onVoiceLayoutClick(View view) {}
}

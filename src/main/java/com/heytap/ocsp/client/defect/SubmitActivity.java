/*
 * Runs the screen where a user fills in and submits one feedback report, held as a BugInfo draft
 * that arrives in the intent or starts empty. onCreate binds the views and fills the form from the
 * draft. It then loads the level-one feedback types (from the local table, or from the server when
 * that table is empty) and the level-two categories, and only then builds the two spinners.
 * Images, videos and log files are picked through permission checks and activity results, kept
 * both in the draft and in adapter-backed lists, and re-checked on every resume. Submitting runs a
 * chain of callbacks: validation, network and freeze checks, a missing-log prompt, a server fetch
 * of sensitive tag words, a permission request, then a save and an upload whose result comes back
 * through UploadCallback.
 */
package com.heytap.ocsp.client.defect;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.common.view.custom.ImageRecyclerView;
import com.heytap.ocsp.client.common.view.dialog.BaseDialog;
import com.heytap.ocsp.client.common.view.dialog.CheckLabelDialog;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.common.view.dialog.FreezeDialog;
import com.heytap.ocsp.client.common.view.dialog.PermissionSettingDialog;
import com.heytap.ocsp.client.common.view.dialog.UploadProgressDialog;
import com.heytap.ocsp.client.common.view.pickimage.ImagePermissionChecker;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.dao.base.BusinessPackageDao;
import com.heytap.ocsp.client.dao.base.FeedbackTypeDao;
import com.heytap.ocsp.client.defect.activity.ChooseFileActivity;
import com.heytap.ocsp.client.defect.activity.DrawingActivity;
import com.heytap.ocsp.client.defect.activity.LevelOneAdapter;
import com.heytap.ocsp.client.defect.activity.LevelTwoAdapter;
import com.heytap.ocsp.client.defect.fragment.LogAdapter;
import com.heytap.ocsp.client.defect.fragment.VideoAdapter;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;
import com.heytap.ocsp.client.network.domain.vo.ArticleVo;
import com.heytap.ocsp.client.network.domain.vo.FeedbackCategoryVo;
import com.heytap.ocsp.client.network.domain.vo.FeedbackTypeVo;
import com.heytap.ocsp.client.network.domain.vo.RunningTaskInfoVo;

import utils.ActivityNavigator;
import app.util.ActivityUtils;
import app.util.DensityUtils;
import app.util.DisplayUtils;
import utils.ErrorMessageUtils;
import utils.FilePathUtils;
import utils.KeyboardHelper;
import utils.LogUtils;
import utils.LogUtils2;
import utils.NetworkUtils;
import utils.RunningTaskAdapter;
import utils.ScreenUtils;
import utils.StringUtils;
import executor.ThreadPoolManager;
import app.util.ToastUtils;
import utils.TrialFragmentFactory;

import callback.BooleanCallback;

import titlebar.TitleBarStyle;

import database.DataManager;

import permission.PermissionUtils;

import dao.FeedbackTypeRepository;

import entity.AppInfo;
import entity.BugInfo;
import entity.BusinessPackage;
import entity.FeedbackType;

import feedback.FeedbackManager;

import listener.UploadCallback;

import api.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class SubmitActivity extends BaseActivity implements UploadCallback {
    /**
     * The draft being edited; never null after readIntentData, which creates an empty one when the
     * intent carries none. Form handlers write into it directly, and saveBugInfo copies the text
     * fields into it before each save.
     */
    private BugInfo bugInfo;
    /**
     * Source of the product name, icon and package name; the package name is the key for the
     * BusinessPackage lookup before each category or running-task request.
     */
    private AppInfo appInfo;
    private LevelOneAdapter levelOneAdapter;
    private LevelTwoAdapter levelTwoAdapter;
    private PermissionSettingDialog permissionDialog;
    private CheckLabelDialog checkLabelDialog;
    private CommonTipsDialog2 commonTipsDialog;
    private UploadProgressDialog uploadProgressDialog;
    /**
     * True when the draft's feedback template equals "badcase"; it switches the form to the
     * bad-case layout, forces severity 1 and adds the extra required fields checked in
     * validateForm.
     */
    private boolean isBadCase;
    /**
     * Level-two categories belonging to the selected level-one type, rebuilt by
     * refreshLevelTwoOptions; its indexes match spinnerLevel2 positions, which saveBugInfo relies
     * on when it reads the selection.
     */
    private List<FeedbackCategoryVo> associatedCategories = new ArrayList<>();
    /**
     * The same list object is handed to VideoAdapter, so changing it and calling
     * notifyDataSetChanged updates the video rows; it holds the draft's video URIs that resolved
     * to a MediaStore row with a name.
     */
    private final ArrayList<Uri> videoUris = new ArrayList<>();
    private VideoAdapter videoAdapter;
    /**
     * Shared with LogAdapter in the same way; kept in the same order as the draft's log list so
     * that one position removes the same file from both.
     */
    private final ArrayList<String> logPaths = new ArrayList<>();
    private LogAdapter logAdapter;
    private List<RunningTaskInfoVo> runningTasks;
    /**
     * Created only in setupTaskPickerView, which showTaskPicker calls before loadRunningTasks
     * fills it.
     */
    private RunningTaskAdapter runningTaskAdapter;
    /**
     * All level-two categories for this app's business package as returned by the server; filtered
     * per level-one type in refreshLevelTwoOptions.
     */
    private List<FeedbackCategoryVo> feedbackCategories;
    /**
     * Level-one types read from the local FeedbackType table; list positions match spinnerLevel1
     * positions.
     */
    private List<FeedbackType> feedbackTypes;
    /**
     * Cached running-task picker; set back to null on dismissal, so the next open rebuilds it and
     * reloads the tasks.
     */
    private AlertDialog taskPickerDialog;

    /**
     * The fields below are bound by ButterKnife.bind in onCreate and must not be used before that
     * call.
     */
    @BindView(R.id.imageRecyclerView)
    ImageRecyclerView imageRecyclerView;
    @BindView(R.id.content_view)
    LinearLayout contentView;
    @BindView(R.id.img_product_icon)
    ImageView imgProductIcon;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_related_task_name)
    TextView tvRelatedTaskName;
    @BindView(R.id.img_relate_task)
    ImageView imgRelateTask;
    @BindView(R.id.img_relate_task_remove)
    ImageView imgRelateTaskRemove;
    @BindView(R.id.btn_upload)
    ShapeTextView btnUpload;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.btn_delete)
    ShapeTextView btnDelete;
    @BindView(R.id.layout_bug_info)
    LinearLayout layoutBugInfo;
    @BindView(R.id.up_layout)
    LinearLayout upLayout;
    @BindView(R.id.bug_detail_badCase_layout_root)
    LinearLayout bugDetailBadCaseLayoutRoot;
    @BindView(R.id.bug_detail_layout)
    LinearLayout bugDetailLayout;
    @BindView(R.id.tv_bug_type)
    TextView tvBugType;
    @BindView(R.id.rb_bug_type_bug)
    RadioButton rbBugTypeBug;
    @BindView(R.id.rb_bug_type_requirement)
    RadioButton rbBugTypeRequirement;
    @BindView(R.id.edit_bug_title)
    EditText editBugTitle;
    @BindView(R.id.edit_bug_desc)
    EditText editBugDesc;
    @BindView(R.id.edit_badcase_query)
    EditText editBadcaseQuery;
    @BindView(R.id.edit_badcase_expected_result)
    EditText editBadcaseExpectedResult;
    @BindView(R.id.edit_badcase_actual_result)
    EditText editBadcaseActualResult;
    @BindView(R.id.edit_badcase_precondition)
    EditText editBadcasePrecondition;
    @BindView(R.id.tv_product_info)
    TextView tvProductInfo;
    @BindView(R.id.edit_contact)
    EditText editContact;
    @BindView(R.id.tv_feedback_category)
    TextView tvFeedbackCategory;
    @BindView(R.id.spinner_level_1)
    Spinner spinnerLevel1;
    @BindView(R.id.rgb_bug_type)
    RadioGroup rbgBugType;
    @BindView(R.id.tv_occur_probability)
    TextView tvOccurProbability;
    @BindView(R.id.rb_bug_probability_inevitable)
    RadioButton rbBugProbabilityInevitable;
    @BindView(R.id.rb_bug_probability_fortuitous)
    RadioButton rbBugProbabilityFortuitous;
    @BindView(R.id.rgb_bug_probability)
    RadioGroup rbgBugProbability;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.tv_contact_type)
    TextView tvContactType;
    @BindView(R.id.t4)
    TextView t4;
    @BindView(R.id.t5)
    TextView t5;
    @BindView(R.id.rb_bug_severity_block)
    RadioButton rbBugSeverityBlock;
    @BindView(R.id.rb_bug_severity_critical)
    RadioButton rbBugSeverityCritical;
    @BindView(R.id.t6)
    TextView t6;
    @BindView(R.id.t7)
    TextView t7;
    @BindView(R.id.rb_bug_severity_ordinary)
    RadioButton rbBugSeverityOrdinary;
    @BindView(R.id.rb_bug_severity_minor)
    RadioButton rbBugSeverityMinor;
    @BindView(R.id.rgb_bug_severity)
    RadioGroup rbgBugSeverity;
    @BindView(R.id.ll_bug_severity)
    LinearLayout llBugSeverity;
    @BindView(R.id.ll_feedback_category_first_level)
    RelativeLayout llFeedbackCategoryFirstLevel;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.t8)
    TextView t8;
    @BindView(R.id.t9)
    TextView t9;
    @BindView(R.id.tv_label_bug_desc)
    TextView tvLabelBugDesc;
    @BindView(R.id.tv_label_bug_title)
    TextView tvLabelBugTitle;
    @BindView(R.id.tv_bug_severity)
    TextView tvBugSeverity;
    @BindView(R.id.img_speechassist)
    ImageView imgSpeechassist;
    @BindView(R.id.upload_log_package_layout)
    LinearLayout uploadLogLayout;
    @BindView(R.id.img_log_file)
    ImageView imgLogFile;
    @BindView(R.id.tv_log_text)
    TextView logText;
    @BindView(R.id.tv_log_article)
    TextView logArticle;
    @BindView(R.id.log_list)
    EmptyRecyclerView logList;
    @BindView(R.id.upload_video_layout)
    LinearLayout uploadVideoLayout;
    @BindView(R.id.img_video_file)
    ImageView imgVideoFile;
    @BindView(R.id.video_list)
    EmptyRecyclerView videoList;
    /**
     * Layout params of the scroll view, captured once in setupListeners and reused, so the
     * keyboard listener only ever changes the bottom margin.
     */
    ViewGroup.MarginLayoutParams scrollLayoutParams;
    @BindView(R.id.tv_add_log)
    TextView addLog;
    @BindView(R.id.spinner_level_2)
    Spinner spinnerLevel2;

    /**
     * The order matters: views must be bound before readIntentData fills them. readIntentData
     * creates logAdapter and videoAdapter before setupListeners attaches listeners to them. The
     * radio groups get their listeners only after the form was filled, so the initial setChecked
     * calls fire no change handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit);
        ButterKnife.bind(this);
        actionBarView = findViewById(R.id.viewActionBar);
        setLoadView(findViewById(R.id.loadView));
        initActionBar();
        getWindow().setSoftInputMode(0x200);
        setTitleBar(R.string.feedback_tj, TitleBarStyle.NORMAL);
        readIntentData();
        loadFeedbackData();
        setupListeners();
    }

    /**
     * Dismisses the upload progress dialog, if uploadBugReport created one, so it does not outlive
     * the activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uploadProgressDialog != null) {
            uploadProgressDialog.dismissDialog();
        }
    }

    /**
     * Request code 17 comes from requestUploadPermission; 18, 19 and 20 come from the image, video
     * and log pickers. Any other code is ignored after the super call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For code 17 the upload goes ahead whatever the grant results are.
        if (requestCode == 17) {
            uploadBugReport();
            return;
        }
        if (requestCode != 18 && requestCode != 19 && requestCode != 20) {
            return;
        }
        // A single denial with no rationale to show wins: the settings dialog appears and the loop
        // stops. A plain denial only clears the flag, so nothing opens. For example, granting
        // write but plainly denying read leaves permissionsGranted false and the picker closed.
        boolean permissionsGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                if (!PermissionUtils.shouldShowRationale(this, permissions[i])) {
                    // 用户点击了总是拒绝，弹框引导用户去设置界面手动授予权限
                    if (permissionDialog == null) {
                        // Built once and reused on later denials; a positive answer opens this
                        // app's system settings page.
                        permissionDialog = new PermissionSettingDialog(this);
                        permissionDialog.setListener(new BaseDialog.PermissionDialogListener() {
                            @Override
                            public void onResult(boolean isJump) {
                                if (isJump) {
                                    ActivityNavigator.openAppSettings(SubmitActivity.this);
                                }
                            }
                        });
                    }
                    permissionDialog.showDialog();
                    return;
                } else {
                    permissionsGranted = false;
                }
            }
        }
        // With every permission granted the picker matching the request code opens; code 20 is the
        // only one left for the else branch and opens the log chooser.
        if (permissionsGranted) {
            if (requestCode == 18) {
                openImagePicker();
            } else if (requestCode == 19) {
                openVideoPicker();
            } else {
                openLogPicker();
            }
        }
    }

    /**
     * Runs after onCreate and again after each return from a picker, since Android delivers
     * onActivityResult before onResume; the refreshes drop attachments whose files or media rows
     * are gone and redraw the lists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 更新图片
        refreshImageList();
        // 更新上传的log
        refreshLogList();
        // 更新上传的视频
        refreshVideoList();
    }

    /**
     * Reads the draft and app info from the intent, picks the normal or bad-case layout, fills the
     * form and creates the image, log and video list views.
     */
    private void readIntentData() {
        // 获取bugInfo
        bugInfo = (BugInfo) getIntent().getSerializableExtra(Key.BUG_INFO.name());
        if (bugInfo != null) {
            // An empty or null template maps to Boolean.FALSE, whose equals against a string is
            // false, so only a template of exactly "badcase" turns bad-case mode on.
            isBadCase = (TextUtils.isEmpty(bugInfo.getFeedbackTemplate()) ? Boolean.FALSE : bugInfo.getFeedbackTemplate()).equals("badcase");
        } else {
            bugInfo = new BugInfo();
        }
        if (isBadCase) {
            bugDetailBadCaseLayoutRoot.setVisibility(View.VISIBLE);
            bugDetailLayout.setVisibility(View.GONE);
            // Bad cases are filed at severity 1, the value fillFormFromBugInfo maps to the minor
            // radio button.
            bugInfo.setSeverity(1);
        } else {
            bugDetailBadCaseLayoutRoot.setVisibility(View.GONE);
            bugDetailLayout.setVisibility(View.VISIBLE);
        }
        // 获取appInfo
        appInfo = (AppInfo) getIntent().getSerializableExtra(Key.APP_INFO.name());
        // Needs appInfo set just above, since the product name and icon come from it.
        fillFormFromBugInfo();
        setupImageRecycler();
        // logPaths and videoUris start empty here; onResume fills them from the draft right after
        // onCreate returns.
        logAdapter = new LogAdapter(logPaths);
        logList.setLayoutManager(new LinearLayoutManager(this));
        logList.setAdapter(logAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        videoList.setLayoutManager(layoutManager);
        // Thumbnails are asked at 48dp square, the size a video row (item_image, item_screen_cap) shows them.
        videoAdapter = new VideoAdapter(videoUris, getContentResolver(), DensityUtils.dip2px(this, 48), DensityUtils.dip2px(this, 48));
        videoList.setAdapter(videoAdapter);
    }

    /**
     * Attaches every listener except the spinner ones, which initSpinners sets once the feedback
     * data has loaded.
     */
    private void setupListeners() {
        scrollLayoutParams = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
        // Shifting the scroll view's bottom margin by the keyboard height keeps the lower fields
        // reachable; for a keyboard 800 px tall the margin becomes 800, and 0 again when it hides.
        KeyboardHelper.setOnKeyboardChangeListener(this, new KeyboardHelper.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardHide(int height) {
                scrollLayoutParams.setMargins(0, 0, 0, 0);
                scrollView.setLayoutParams(scrollLayoutParams);
            }

            @Override
            public void onKeyboardShow(int height) {
                scrollLayoutParams.setMargins(0, 0, 0, height);
                scrollView.setLayoutParams(scrollLayoutParams);
            }
        });
        // The back arrow goes through onBackPressed, so it saves the draft as well.
        backView.setOnClickListener(this::onBackClick);

        logArticle.setOnClickListener(this::onArticleClick);
        rbgBugProbability.setOnCheckedChangeListener(this::onProbabilityChanged);
        rbgBugType.setOnCheckedChangeListener(this::onBugTypeChanged);
        rbgBugSeverity.setOnCheckedChangeListener(this::onSeverityChanged);
        imageRecyclerView.setImageItemCallBack(new ImageRecyclerView.ImageItemCallback() {
            @Override
            public void onImageClick(int position) {
                // Passes the tapped image's file path under the "imageFile" extra; the draft's
                // image list and the recycler share positions, so the index picks the right file.
                Intent intent = new Intent(SubmitActivity.this, DrawingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("imageFile", bugInfo.getImageList().get(position));
                startActivityForResult(intent, 1021);
            }

            @Override
            public void onImageDelete(int position) {
                // The file on disk is deleted before the list entry is removed, so a later
                // refreshImageList cannot bring it back.
                List<String> imgList = bugInfo.getImageList();
                if (imgList != null && bugInfo.getImageList().size() > 0) {
                    if (bugInfo.getImageList().get(position) != null) {
                        File file = new File(bugInfo.getImageList().get(position));
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    // The list and the recycler are updated at the same position to keep them
                    // aligned.
                    imgList.remove(position);
                    imageRecyclerView.removeImage(imgList, position);
                }
            }

            @Override
            public void onAddImage() {
                // 申请权限
                String[] requestPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
                // Request code 18; when both permissions are already held the picker opens at
                // once, otherwise onRequestPermissionsResult opens it after the grant.
                if (ImagePermissionChecker.checkAndRequest(SubmitActivity.this, 18, requestPermissions)) {
                    openImagePicker();
                }
            }
        });
        // Tapping the log text opens the file chooser directly, without the three-log limit and
        // the permission check that the select-log button goes through.
        logText.setOnClickListener(this::onChooseFileClick);
        // Removal taps on log and video rows go to handlers that keep the draft lists in step with
        // the adapters' lists.
        logAdapter.setOnItemClickListener(this::onLogItemRemoved);
        videoAdapter.setOnItemClickListener(this::onVideoItemRemoved);
    }

    /**
     * Both paths end in initSpinners: an empty local table first downloads the types
     * (onLevelOneLoaded, then loadFeedbackCategories and onLevelTwoLoaded), while a filled table
     * goes straight to the categories and onCategoriesLoaded.
     */
    private void loadFeedbackData() {
        feedbackTypes = DataManager.getDaoSession().getFeedbackTypeDao().loadAll();
        if (feedbackTypes == null || feedbackTypes.size() == 0) {
            loadFeedbackTypes(this::onLevelOneLoaded);
        } else {
            loadFeedbackCategories(this::onCategoriesLoaded);
        }
    }

    /**
     * First stage after validation: for a selected level-one type whose task type id is 1, an
     * empty log list shows a prompt, and only its confirm button carries on to fetchTagsThenCheck;
     * every other case carries on straight away.
     */
    private void checkDialogBeforeSubmit() {
        // 获取一级分类
        int level1Selection = spinnerLevel1.getSelectedItemPosition();
        // INVALID_POSITION means the spinner has no selection, for example before the types
        // loaded, and then the log check is skipped.
        FeedbackType feedbackType = level1Selection != AdapterView.INVALID_POSITION
                ? feedbackTypes.get(level1Selection) : null;
        if (feedbackType != null) {
            if (feedbackType.getTaskTypeId().intValue() == 1) {
                if (logPaths.size() == 0) {
                    // 没有log的，弹框提示
                    if (commonTipsDialog == null) {
                        commonTipsDialog = new CommonTipsDialog2(this);
                        commonTipsDialog.setListener(this::onSensitiveDialogConfirmed);
                        commonTipsDialog.setTitleText(R.string.notapply_log).setContentText(R.string.provide_log)
                                .setCancelText(R.string.back).setConfirmText(R.string.ignore).apply();
                    }
                    commonTipsDialog.showDialog();
                    return;
                }

                fetchTagsThenCheck();
                return;
            }
        }
        fetchTagsThenCheck();
    }

    /**
     * Request code 17; uploadBugReport runs immediately when both permissions are held, otherwise
     * it runs from onRequestPermissionsResult.
     */
    private void requestUploadPermission() {
        String[] requestPermissions = {Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        if (ImagePermissionChecker.checkAndRequest(this, 17, requestPermissions)) {
            uploadBugReport();
        }
    }

    /**
     * Returns the message for the first failed check, or null when the form may be submitted. The
     * order decides which tip the user sees: related task, title, title length, then the bad-case
     * fields.
     */
    private String validateForm() {
        // The label shows the placeholder text when no task is linked, so matching that text
        // counts as no task.
        if (TextUtils.isEmpty(tvRelatedTaskName.getText().toString())
                || tvRelatedTaskName.getText().toString().equals(getString(R.string.select_related_task))) {
            return getString(R.string.select_related_task);
        }
        if (StringUtils.isEmpty(editBugTitle.getText().toString().trim())) {
            return getString(R.string.feedback_form_empty_title_tip);
        }
        // Length is counted after trimming: "  abc  " trims to 3 characters and fails, "abcde" has
        // 5 and passes.
        if (editBugTitle.getText().toString().trim().length() < 5) {
            return getString(R.string.feedback_form_empty_title_tip_tip);
        }
        // Bad cases need at least one image plus query, expected result and actual result; the
        // precondition stays optional.
        if (isBadCase) {
            if (imageRecyclerView.getImageLists().size() == 0) {
                return getString(R.string.feedback_form_empty_image_tip);
            }
            if (editBadcaseQuery.getText().toString().trim().length() == 0) {
                return getString(R.string.feedback_form_empty_query_tip);
            }
            if (editBadcaseExpectedResult.getText().toString().trim().length() == 0) {
                return getString(R.string.feedback_form_empty_expected_result_tip);
            }
            if (editBadcaseActualResult.getText().toString().trim().length() == 0) {
                return getString(R.string.feedback_form_empty_actual_result_tip);
            }
        }
        return null;
    }

    /**
     * Loads the linked task's tags as sensitive words and, only on success, checks the text in
     * onSensitiveCheckResult.
     */
    private void fetchTagsThenCheck() {
        loadTaskInfo(this::onSensitiveCheckResult);
    }

    /**
     * Start of the submit chain from the upload button: validateForm, network check, freeze check,
     * then checkDialogBeforeSubmit.
     */
    private void onSubmitClick() {
        String errorMsg = validateForm();
        if (errorMsg != null) {
            showToast(errorMsg);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(getString(R.string.unused_network));
            return;
        }
        long currentTime = System.currentTimeMillis();
        // antiTime is compared with the current epoch time in milliseconds; a value now or in the
        // past lets the submit continue. If it lies 5000 ms ahead the difference is 5000, so the
        // freeze dialog shows with that end time instead.
        if (GlobalVariable.antiTime - currentTime <= 0) {
            checkDialogBeforeSubmit();
        } else {
            FreezeDialog freezeDialog = new FreezeDialog(this);
            freezeDialog.showDialog();
            freezeDialog.setEndTime(GlobalVariable.antiTime);
        }
    }

    /**
     * Confirming deletes the draft through FeedbackManager and closes the screen; cancelling does
     * nothing further.
     */
    private void showExitConfirmDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.leavecurrenteditinterface)
                .setPositiveButton(R.string.sure, this::onExitConfirmed)
                .setNegativeButton(R.string.cancel, SubmitActivity::onExitDismissed)
                .create().show();
    }

    /**
     * Nulling the field makes the next showTaskPicker build a new dialog and request the running
     * tasks again.
     */
    private void dismissTaskPicker() {
        if (taskPickerDialog != null) {
            taskPickerDialog.dismiss();
            taskPickerDialog = null;
        }
    }

    /**
     * Downloads the level-one types, replaces the whole local FeedbackType table with them and
     * reloads feedbackTypes from that table before calling back.
     */
    private void loadFeedbackTypes(final BooleanCallback callback) {
        ApiClient.getFeedbackService().getFeedbackTypes().enqueue(new Callback<ResponseMsg<List<FeedbackTypeVo>>>() {
            @Override
            public void onResponse(Call<ResponseMsg<List<FeedbackTypeVo>>> call,
                                   Response<ResponseMsg<List<FeedbackTypeVo>>> response) {
                // Callbacks can arrive after the screen has closed; in that case nothing is
                // touched.
                if (!ActivityUtils.isActivityAlive(SubmitActivity.this)) {
                    return;
                }
                ResponseMsg<List<FeedbackTypeVo>> responseMsg = response.body();
                // A missing body or any status code other than 10000 counts as failure and shows
                // the load error view.
                if (responseMsg == null || responseMsg.getStatus().getCode() != 10000) {
                    showLoadError(false, "一级反馈分类获取失败", null);
                    return;
                }
                List<FeedbackTypeVo> feedbackTypeVos = responseMsg.getData();
                try {
                    // The deletion, the inserts and the reload run inside callInTx. The callback
                    // is also called inside it, so an exception thrown along the callback chain is
                    // caught below and shown as a load error.
                    DataManager.getDaoSession().callInTx(new Callable<Boolean>() {
                        @Override
                        public Boolean call() throws Exception {
                            FeedbackTypeRepository repo = DataManager.getDaoSession().getFeedbackTypeDao();
                            repo.deleteAll();
                            for (FeedbackTypeVo feedbackTypeVo : feedbackTypeVos) {
                                FeedbackType feedbackType = new FeedbackType();
                                feedbackType.setId(feedbackTypeVo.getId());
                                feedbackType.setName(feedbackTypeVo.getName());
                                feedbackType.setTaskTypeId(feedbackTypeVo.getTaskTypeId());
                                repo.insert(feedbackType);
                            }
                            feedbackTypes = DataManager.getDaoSession().getFeedbackTypeDao().loadAll();
                            if (callback != null) {
                                callback.onResult(true);
                            }
                            return Boolean.TRUE;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoadError(false, "一级反馈分类获取出错", e);
                }
            }

            @Override
            public void onFailure(Call<ResponseMsg<List<FeedbackTypeVo>>> call, Throwable t) {
                showLoadError(false, "一级反馈分类获取异常", t);
            }
        });
    }

    /**
     * Finds the BusinessPackage row whose package name equals the app's and requests the
     * categories for its id. On success it stores them in feedbackCategories and calls back; every
     * callback passed here builds the spinners.
     */
    private void loadFeedbackCategories(final BooleanCallback callback) {
        // limit(1) with unique yields at most one row, the first match for the package name.
        BusinessPackage businessPackage = (BusinessPackage) DataManager.getDaoSession().getBusinessPackageDao().queryBuilder()
                .where(BusinessPackageDao.Properties.PackageName.eq(appInfo.getPackageName()))
                .limit(1)
                .unique();
        ApiClient.getFeedbackService().getFeedbackCategories(businessPackage.getId(), 0L).enqueue(new Callback<ResponseMsg<List<FeedbackCategoryVo>>>() {
            @Override
            public void onResponse(Call<ResponseMsg<List<FeedbackCategoryVo>>> call,
                                   Response<ResponseMsg<List<FeedbackCategoryVo>>> response) {
                if (!ActivityUtils.isActivityAlive(SubmitActivity.this)) {
                    return;
                }
                ResponseMsg<List<FeedbackCategoryVo>> responseMsg = response.body();
                if (responseMsg == null || responseMsg.getStatus().getCode() != 10000) {
                    showLoadError(false, "二级反馈分类获取失败", null);
                    return;
                }
                // The loading state is cleared before the data is stored and the callback builds
                // the spinners.
                showLoadResult(true, 0, null);
                feedbackCategories = responseMsg.getData();
                if (callback != null) {
                    callback.onResult(true);
                }
            }

            @Override
            public void onFailure(Call<ResponseMsg<List<FeedbackCategoryVo>>> call, Throwable t) {
                showLoadError(false, "二级反馈分类获取异常", t);
            }
        });
    }

    /**
     * Fills the task picker with the tasks running for this app's business package. The adapter
     * must already exist, which showTaskPicker ensures by calling setupTaskPickerView first; a
     * failed request leaves the list as it was.
     */
    private void loadRunningTasks() {
        BusinessPackage businessPackage = (BusinessPackage) DataManager.getDaoSession().getBusinessPackageDao().queryBuilder()
                .where(BusinessPackageDao.Properties.PackageName.eq(appInfo.getPackageName()))
                .limit(1)
                .unique();
        ApiClient.getTaskService().getRunningTasks(businessPackage.getId()).enqueue(new Callback<ResponseMsg<List<RunningTaskInfoVo>>>() {

            @Override
            public void onResponse(Call<ResponseMsg<List<RunningTaskInfoVo>>> call,
                                   Response<ResponseMsg<List<RunningTaskInfoVo>>> response) {
                if (!ActivityUtils.isActivityAlive(SubmitActivity.this)) {
                    return;
                }
                ResponseMsg<List<RunningTaskInfoVo>> responseMsg = response.body();
                if (responseMsg != null && responseMsg.getData() != null) {
                    // Old rows are cleared first so a reload does not duplicate tasks.
                    runningTaskAdapter.clearData();
                    runningTasks = responseMsg.getData();
                    runningTaskAdapter.addData(runningTasks);
                }
            }

            @Override
            public void onFailure(Call<ResponseMsg<List<RunningTaskInfoVo>>> call, Throwable t) {
            }
        });
    }

    /**
     * Fetches the linked task by its id and replaces the shared GlobalVariable.sensitiveStrings
     * with the names of its tags. The callback runs only on success, so a failed load shows a
     * message and stops the submit chain there.
     */
    private void loadTaskInfo(final BooleanCallback callback) {
        ApiClient.getTaskService().getTaskInfo(String.valueOf(bugInfo.getTaskId())).enqueue(new Callback<ResponseMsg<TaskInfo>>() {
            @Override
            public void onResponse(Call<ResponseMsg<TaskInfo>> call, Response<ResponseMsg<TaskInfo>> response) {
                if (!ActivityUtils.isActivityAlive(SubmitActivity.this)) {
                    return;
                }
                ResponseMsg<TaskInfo> responseMsg = response.body();
                if (responseMsg != null && responseMsg.getStatus().getCode() == 10000) {
                    LogUtils2.debug("responseMsg.getData() " + responseMsg.getData().toString());
                    List<TaskInfo.TagVo> tagList = responseMsg.getData().getTagList();
                    // Clearing first means words from an earlier task never carry over into this
                    // check.
                    GlobalVariable.sensitiveStrings.clear();
                    for (int i = 0; i < tagList.size(); i++) {
                        GlobalVariable.sensitiveStrings.add(tagList.get(i).getName());
                    }
                    if (callback != null) {
                        callback.onResult(true);
                    }
                } else {
                    String message = getString(R.string.get_label_error);
                    LogUtils.showMessage(message);
                }
            }

            @Override
            public void onFailure(Call<ResponseMsg<TaskInfo>> call, Throwable t) {
                if (!ActivityUtils.isActivityAlive(SubmitActivity.this)) {
                    return;
                }
                LogUtils.showMessage(ErrorMessageUtils.getErrorMessage(t));
            }
        });
    }

    /**
     * Wires the picker list, its search box and the dialog's look. The list height is half the
     * screen height, so a 2400 px tall screen gives 1200 px; the dialog width is 90 percent of the
     * screen width, so 1080 px gives 972.
     */
    private void setupTaskPickerView(View dialogView) {
        ListView tasksView = (ListView) dialogView.findViewById(R.id.listView);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        ViewGroup.LayoutParams lp = tasksView.getLayoutParams();
        lp.height = dm.heightPixels / 2;
        tasksView.setLayoutParams(lp);
        // Each row shows only the task name; rows are reused through the convertView when the list
        // passes one in.
        runningTaskAdapter = new RunningTaskAdapter(this, R.layout.item_running_task_info) {
            @Override
            public View getView(int position, View view, @NonNull ViewGroup parent) {
                RunningTaskInfoVo runningTask = getItem(position);
                if (view == null) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_running_task_info, parent, false);
                }
                TextView taskView = ((TextView) view.findViewById(R.id.rb_task));
                taskView.setText(runningTask.getName());
                return view;
            }
        };
        tasksView.setAdapter(runningTaskAdapter);
        tasksView.setOnItemClickListener(this::onRunningTaskSelected);
        EditText searchView = (EditText) dialogView.findViewById(R.id.edtSearch);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The adapter's filter runs on every keystroke with the whole search text, not
                // just the changed part.
                SubmitActivity.this.runningTaskAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Shown before the button and window are touched, since an AlertDialog creates its buttons
        // when it is first shown and getButton returns null before that.
        taskPickerDialog.show();
        TextView title = new TextView(this);
        title.setText(R.string.tree_title);
        title.setPadding(10, 40, 10, 20);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(20);
        title.setTextColor(getColor(R.color.tc_1e54c6));
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        taskPickerDialog.setCustomTitle(title);
        taskPickerDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
        taskPickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.tc_b1b4ba, null));
        WindowManager.LayoutParams layoutParams = taskPickerDialog.getWindow().getAttributes();
        layoutParams.width = (int) (dm.widthPixels * 0.9);
        taskPickerDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Copies the draft into the form. Out-of-range codes are replaced by defaults and written back
     * to the draft, because the radio listeners are not attached yet and would not record them:
     * bug type other than 1 or 2 becomes 1, severity outside 1 to 4 becomes 2, probability other
     * than 1 or 2 becomes 1.
     */
    private void fillFormFromBugInfo() {
        tvProductName.setText(appInfo.getAppName());
        if (bugInfo.getTitle() != null) {
            editBugTitle.setText(bugInfo.getTitle());
        }
        int bugType = bugInfo.getBugType();
        // Type 1 (bug) shows the severity row; type 2 (requirement) hides it.
        if (bugType == 1) {
            rbBugTypeBug.setChecked(true);
            llBugSeverity.setVisibility(View.VISIBLE);
        } else if (bugType == 2) {
            rbBugTypeRequirement.setChecked(true);
            llBugSeverity.setVisibility(View.GONE);
        } else {
            rbBugTypeBug.setChecked(true);
            bugInfo.setBugType(1);
            llBugSeverity.setVisibility(View.VISIBLE);
        }

        // Bad cases are only filed as bugs with severity 1, so the requirement choice is hidden.
        if (isBadCase) {
            bugInfo.setSeverity(1);
            rbBugTypeRequirement.setVisibility(View.GONE);
        }

        int severity = bugInfo.getSeverity();
        // Severity codes: 1 minor, 2 ordinary, 3 critical, 4 block.
        if (severity == 1) {
            rbBugSeverityMinor.setChecked(true);
        } else if (severity == 2) {
            rbBugSeverityOrdinary.setChecked(true);
        } else if (severity == 3) {
            rbBugSeverityCritical.setChecked(true);
        } else if (severity == 4) {
            rbBugSeverityBlock.setChecked(true);
        } else {
            rbBugSeverityOrdinary.setChecked(true);
            bugInfo.setSeverity(2);
        }

        // A null contact falls back to the contact stored on the application, the one
        // saveContactIfChanged updates.
        if (bugInfo.getContact() != null) {
            editContact.setText(bugInfo.getContact());
        } else {
            editContact.setText(((OCSPApplication) getApplication()).getContact());
        }
        int occurProbability = bugInfo.getProbability();
        if (occurProbability == 1) {
            rbBugProbabilityInevitable.setChecked(true);
        } else if (occurProbability == 2) {
            rbBugProbabilityFortuitous.setChecked(true);
        } else {
            rbBugProbabilityInevitable.setChecked(true);
            bugInfo.setProbability(1);
        }

        // The description template is offered only for an empty description, so a saved draft's
        // text is never replaced by it.
        if (((OCSPApplication) getApplication()).isDescriptionTemplateEnabled() && StringUtils.isEmpty(bugInfo.getDescription())) {
            editBugDesc.setText((((OCSPApplication) getApplication()).getDescriptionTemplate()));
        } else {
            editBugDesc.setText(bugInfo.getDescription());
        }

        imgProductIcon.setImageBitmap(LogUtils.decodeBitmap(appInfo.getIcon()));

        // A task name shows only with a positive task id and a non-empty name; otherwise the
        // placeholder appears, which validateForm treats as no task.
        if (bugInfo.getTaskId() > 0 && !TextUtils.isEmpty(bugInfo.getTaskName())) {
            tvRelatedTaskName.setText(bugInfo.getTaskName());
        } else {
            tvRelatedTaskName.setText(R.string.select_related_task);
        }
    }

    /**
     * Confirm on the missing-log prompt means ignore and carry on with the tag check.
     */
    private void onSensitiveDialogConfirmed(boolean confirmed) {
        if (confirmed) {
            fetchTagsThenCheck();
        }
    }

    /**
     * Confirm on the sensitive-word dialog means submit anyway and continue to the permission
     * step.
     */
    private void onCheckLabelConfirmed(boolean confirmed) {
        if (confirmed) {
            requestUploadPermission();
        }
    }

    /**
     * Looks for any sensitive word as a case-sensitive substring of the title or the description.
     * The first hit shows the check dialog and stops; with no hit, or an empty word list, the
     * permission step runs. For example, a tag named "demo" matches the title "demo crash on
     * start".
     */
    private void onSensitiveCheckResult(boolean success) {
        if (!success) {
            return;
        }
        for (String sensitiveWord : GlobalVariable.sensitiveStrings) {
            if (editBugTitle.getText().toString().contains(sensitiveWord)
                    || editBugDesc.getText().toString().contains(sensitiveWord)) {
                if (checkLabelDialog == null) {
                    checkLabelDialog = new CheckLabelDialog(this);
                    checkLabelDialog.setListener(ok -> onCheckLabelConfirmed(ok));
                }
                checkLabelDialog.showDialog();
                return;
            }
        }
        requestUploadPermission();
    }

    /**
     * Removes the draft through FeedbackManager instead of saving it, the opposite of
     * onBackPressed.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        FeedbackManager.getInstance().delete(bugInfo);
        finish();
    }

    /**
     * Nothing to do: an AlertDialog closes by itself after a button press.
     */
    private static void onExitDismissed(DialogInterface dialog, int which) {}

    /**
     * Links the tapped task: its feedback template switches the form between normal and bad-case
     * mode, and its type selects the level-one type whose taskTypeId equals it.
     */
    private void onRunningTaskSelected(AdapterView parent, View v, int position, long id) {
        RunningTaskInfoVo runningTask = runningTaskAdapter.getItem(position);
        // The template decides bad-case mode the same way readIntentData does for the draft from
        // the intent.
        bugInfo.setFeedbackTemplate(runningTask.getFeedbackTemplate());
        Object mode = TextUtils.isEmpty(bugInfo.getFeedbackTemplate()) ? Boolean.FALSE : bugInfo.getFeedbackTemplate();
        isBadCase = mode.equals("badcase");
        setBadCaseMode(isBadCase);
        tvRelatedTaskName.setText(runningTask.getName());
        // Task id, name and state change only when the chosen task differs from the draft's
        // current task id; the label changes in both cases.
        if (runningTask.getId() != bugInfo.getCurrentTaskId().longValue()) {
            bugInfo.setTaskName(runningTask.getName());
            bugInfo.setTaskId(runningTask.getId());
            bugInfo.setTaskState(0);
        }
        FeedbackType feedbackType = (FeedbackType) DataManager.getDaoSession().getFeedbackTypeDao().queryBuilder()
                .where(FeedbackTypeDao.Properties.TaskTypeId.eq(runningTask.getType()))
                .limit(1)
                .unique();
        // With no matching type the level-one selection stays as it was.
        if (feedbackType != null) {
            selectLevelOneById(feedbackType.getId());
        }
        // Dismissal also drops the cached dialog, so the next open reloads the tasks.
        dismissTaskPicker();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Opens the fixed help article about logs, titled from resources.
     */
    private void onArticleClick(View view) {
        ArticleVo articleVo = new ArticleVo();
        articleVo.setTitle(getString(R.string.feedback_log_know));
        articleVo.setId(24L);
        ActivityNavigator.openArticle(this, articleVo);
    }

    /**
     * Maps the checked button to the probability code, 1 inevitable and 2 fortuitous; any other id
     * leaves the draft unchanged.
     */
    private void onProbabilityChanged(RadioGroup group, int checkedId) {
        switch (rbgBugProbability.getCheckedRadioButtonId()) {
            case R.id.rbBugProbabilityInevitable:
                bugInfo.setProbability(1);
                break;
            case R.id.rbBugProbabilityFortuitous:
                bugInfo.setProbability(2);
                break;
            default:
                break;
        }
    }

    /**
     * Bug (1) shows the severity row and requirement (2) hides it, matching fillFormFromBugInfo.
     */
    private void onBugTypeChanged(RadioGroup group, int checkedId) {
        switch (rbgBugType.getCheckedRadioButtonId()) {
            case R.id.rbBugTypeBug:
                bugInfo.setBugType(1);
                llBugSeverity.setVisibility(View.VISIBLE);
                break;
            case R.id.rbBugTypeRequirement:
                bugInfo.setBugType(2);
                llBugSeverity.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Same severity codes as fillFormFromBugInfo: minor 1, ordinary 2, critical 3, block 4.
     */
    private void onSeverityChanged(RadioGroup group, int checkedId) {
        switch (rbgBugSeverity.getCheckedRadioButtonId()) {
            case R.id.rbBugSeverityOrdinary:
                bugInfo.setSeverity(2);
                break;
            case R.id.rbBugSeverityBlock:
                bugInfo.setSeverity(4);
                break;
            case R.id.rbBugSeverityCritical:
                bugInfo.setSeverity(3);
                break;
            case R.id.rbBugSeverityMinor:
                bugInfo.setSeverity(1);
                break;
            default:
                break;
        }
    }

    /**
     * Request code 103; the chosen path comes back in the "logPath" extra.
     */
    private void onChooseFileClick(View view) {
        Intent intent = new Intent(this, ChooseFileActivity.class);
        startActivityForResult(intent, 103);
    }

    /**
     * Removes the same position from the draft and from the displayed list; this needs both in the
     * same order, which refreshLogList and the 103 result keep by copying and appending in step.
     */
    private void onLogItemRemoved(View view, final int position) {
        List<String> filePathList = bugInfo.getLogList();
        if (filePathList != null && bugInfo.getLogList().size() > 0) {
            filePathList.remove(position);
            logPaths.remove(position);
            logAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only taps on the delete icon remove a video. The draft list is cleaned by URI string and the
     * displayed list by position, since a draft entry without a MediaStore row is not shown and
     * the two positions can differ.
     */
    private void onVideoItemRemoved(View view, int position) {
        if (view.getId() == R.id.imgDelete) {
            List<String> uriList = bugInfo.getVideoList();
            String uriPath = videoUris.get(position).toString();
            uriList.remove(uriPath);
            bugInfo.setVideoList(uriList);
            videoUris.remove(position);
            videoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Last step when the types had to be downloaded: builds the spinners once the categories
     * arrive.
     */
    private void onLevelTwoLoaded(boolean success) {
        LogUtils2.debug("getSpannerLevel_2  " + success);
        if (success) {
            initSpinners();
        }
    }

    /**
     * The types are stored locally at this point, so the categories are requested next.
     */
    private void onLevelOneLoaded(boolean success) {
        LogUtils2.debug("getSpannerLevel_1  " + success);
        if (success) {
            loadFeedbackCategories(this::onLevelTwoLoaded);
        }
    }

    /**
     * Types came from the local table, so the spinners can be built as soon as the categories
     * arrive.
     */
    private void onCategoriesLoaded(boolean success) {
        if (success) {
            initSpinners();
        }
    }

    /**
     * Cancel button of the task picker; cancelling hides it but keeps the cached dialog and its
     * rows for the next open.
     */
    private static void onCancelDialogClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Drops paths whose files are gone, then trims to the recycler's maximum (10, set in
     * setupImageRecycler) by deleting the oldest entries first; a draft with 12 images loses
     * entries 0 and 1. The list object stays the draft's own, so the changes reach bugInfo.
     */
    private void refreshImageList() {
        if (bugInfo == null) {
            return;
        }
        List<String> imageLists = bugInfo.getImageList();
        if (imageLists == null) {
            imageLists = new ArrayList<>();
            bugInfo.setImageList(imageLists);
        }
        // i-- after a removal re-checks the index the next element shifted into; without it, two
        // missing files in a row would leave the second one in the list.
        for (int i = 0; i < imageLists.size(); i++) {
            if (!new File(imageLists.get(i)).exists()) {
                imageLists.remove(i);
                i--;
            }
        }
        // Each excess image is deleted from disk as well as from the list.
        while (imageLists.size() > imageRecyclerView.getMaxCount()) {
            File removeImg = new File(imageLists.get(0));
            if (removeImg.exists()) {
                removeImg.delete();
            }
            imageLists.remove(0);
        }
        imageRecyclerView.setImages(imageLists);
    }

    /**
     * Without storage permission the draft's logs are cleared and the displayed list is left as
     * is. Otherwise paths of missing files are removed and logPaths is rebuilt as a copy of the
     * survivors, in the same order.
     */
    private void refreshLogList() {
        if (bugInfo == null) {
            return;
        }
        if (!ImagePermissionChecker.hasPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            if (bugInfo.getLogList() != null) {
                bugInfo.getLogList().clear();
            }
            return;
        }
        List<String> logFileLists = bugInfo.getLogList();
        // A null draft list is treated as empty without being stored back.
        if (logFileLists == null) {
            logFileLists = new ArrayList<String>();
        }
        for (int i = 0; i < logFileLists.size(); i++) {
            if (!new File(logFileLists.get(i)).exists()) {
                logFileLists.remove(i);
                i--;
            }
        }
        logPaths.clear();
        logPaths.addAll(logFileLists);
        logAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds videoUris from the draft's URI strings, keeping each one whose MediaStore row has a
     * non-empty display name. Entries with an empty name are removed from the draft; URIs that
     * give no cursor or no row are neither shown nor removed. Without storage permission the
     * draft's videos are cleared first, so nothing shows.
     */
    private void refreshVideoList() {
        if (bugInfo == null) {
            return;
        }
        if (!ImagePermissionChecker.hasPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
                && bugInfo.getVideoList() != null) {
            bugInfo.getVideoList().clear();
        }
        List<String> videoLists = bugInfo.getVideoList();
        List<Uri> screenCapUris = new ArrayList<Uri>();
        if (videoLists == null) {
            videoLists = new ArrayList<String>();
        }
        for (int i = 0; i < videoLists.size(); i++) {
            Uri uri = Uri.parse(videoLists.get(i));
            String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME};
            // Each cursor is closed after use, whether or not it had a row.
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                    String videoPath = cursor
                            .getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                    LogUtils2.debug("videoPath ==screenCapUris=" + videoPath);
                    if (!TextUtils.isEmpty(videoPath)) {
                        screenCapUris.add(uri);
                    } else {
                        // Removing from the list being walked needs i-- so the element shifted
                        // into this index is still checked.
                        videoLists.remove(i);
                        i--;
                    }
                }
                cursor.close();
            }
        }
        videoUris.clear();
        videoUris.addAll(screenCapUris);
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Builds both spinners after feedbackTypes and feedbackCategories have loaded, then selects
     * the first level-one type and fills level two. The drop-down is the screen width less 48 dp,
     * so a 1080 px screen at density 3 gives 1080 - 144 = 936 px.
     */
    private void initSpinners() {
        // 初始化Spinner的适配器
        levelOneAdapter = new LevelOneAdapter(this);
        spinnerLevel1.setAdapter(levelOneAdapter);
        spinnerLevel1.setDropDownVerticalOffset(150);
        spinnerLevel1.setDropDownWidth(ScreenUtils.getScreenSize(this).x - DisplayUtils.dp2px(this, 48));
        spinnerLevel1.setPopupBackgroundResource(R.drawable.bg_spinner_options_item);
        levelTwoAdapter = new LevelTwoAdapter(this);
        spinnerLevel2.setAdapter(levelTwoAdapter);
        spinnerLevel2.setDropDownVerticalOffset(150);
        spinnerLevel2.setDropDownWidth(ScreenUtils.getScreenSize(this).x - DisplayUtils.dp2px(this, 48));
        spinnerLevel2.setPopupBackgroundResource(R.drawable.bg_spinner_options_item);
        // 设置Spinner的监听器
        bindLevelOneSelection();
        refreshLevelTwoOptions();
    }

    /**
     * Data first, then the listener, then selection 0, so level two is rebuilt whenever level one
     * changes.
     */
    private void bindLevelOneSelection() {
        levelOneAdapter.setData(feedbackTypes);
        spinnerLevel1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                refreshLevelTwoOptions();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // 设置默认选中的项
        spinnerLevel1.setSelection(0);
    }

    /**
     * Keeps the categories whose feedbackTypeId equals the selected type's id; with none, the
     * level-two row is hidden, which also makes saveBugInfo skip the category. For example,
     * categories pointing at types 5, 5 and 7 give two options when type 5 is selected.
     */
    private void refreshLevelTwoOptions() {
        associatedCategories.clear();
        int selectedLevel1Id = spinnerLevel1.getSelectedItemPosition();
        FeedbackType feedbackType = feedbackTypes.get(selectedLevel1Id);
        for (int i = 0; i < feedbackCategories.size(); i++) {
            // equals compares the boxed ids by value, so two equal ids held in different objects
            // still match.
            if (feedbackCategories.get(i).getFeedbackTypeId().equals(feedbackType.getId())) {
                associatedCategories.add(feedbackCategories.get(i));
            }
        }
        LogUtils2.debug("associatedFeedbackCategoryList  " + associatedCategories.toString());
        if (associatedCategories.size() == 0) {
            llFeedbackCategoryFirstLevel.setVisibility(View.GONE);
        } else {
            llFeedbackCategoryFirstLevel.setVisibility(View.VISIBLE);
        }
        levelTwoAdapter.setData(associatedCategories);
        // 设置Level2的监听器
        spinnerLevel2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinnerLevel2.setSelection(0);
    }

    /**
     * Opens the log file chooser under request code 103.
     */
    private void openLogPicker() {
        Intent intent = new Intent(this, ChooseFileActivity.class);
        startActivityForResult(intent, 103);
    }

    /**
     * Request code 101 lets the user pick a JPEG document; onActivityResult copies it into a local
     * file.
     */
    private void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
        intent.putExtra("crop", true);
        intent.putExtra("scale", true);
        startActivityForResult(intent, 101);
    }

    /**
     * The first open builds the dialog, wires it and starts loading tasks; later opens reuse it
     * with its loaded rows until a selection dismisses and drops it.
     */
    private void showTaskPicker() {
        if (taskPickerDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_related_task, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setNegativeButton(getString(R.string.cancel), SubmitActivity::onCancelDialogClick);
            builder.setView(view);
            taskPickerDialog = builder.create();
            // setupTaskPickerView also shows the dialog and creates runningTaskAdapter, which
            // loadRunningTasks then fills.
            setupTaskPickerView(view);
            loadRunningTasks();
        } else {
            taskPickerDialog.show();
        }
    }

    /**
     * Request code 102 for a video of any type.
     */
    private void openVideoPicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        intent.putExtra("crop", true);
        intent.putExtra("scale", true);
        startActivityForResult(intent, 102);
    }

    /**
     * Saves the draft first, so it is kept even if no upload starts. With executor work still
     * active, the pending queue is cleared and a wait tip shows instead; otherwise a fresh
     * progress dialog is made and FeedbackManager uploads with this activity as the callback.
     */
    private void uploadBugReport() {
        saveBugInfo();
        if (ThreadPoolManager.getInstance().getExecutor().getActiveCount() > 0) {
            ThreadPoolManager.getInstance().getExecutor().getQueue().clear();
            CommonTipsDialog dialog = new CommonTipsDialog(SubmitActivity.this);
            dialog.setContent(getString(R.string.upload_wait));
            dialog.showDialog();
        } else {
            uploadProgressDialog = new UploadProgressDialog(SubmitActivity.this);
            FeedbackManager.getInstance().upload(this, this, bugInfo, uploadProgressDialog);
        }
    }

    /**
     * Only the task id is reset; the placeholder makes validateForm refuse submission until a task
     * is picked again.
     */
    private void clearRelatedTask() {
        tvRelatedTaskName.setText(R.string.select_related_task);
        bugInfo.setTaskId(0L);
    }

    /**
     * Selects the position whose type id equals the given id and rebuilds level two at once; an
     * unknown id changes nothing.
     */
    private void selectLevelOneById(long feedBackType) {
        for (int i = 0; i < feedbackTypes.size(); i++) {
            FeedbackType f = feedbackTypes.get(i);
            if (f.getId() == feedBackType) {
                spinnerLevel1.setSelection(i);
                refreshLevelTwoOptions();
                break;
            }
        }
    }

    @SuppressLint("StringFormatMatches")
    private void checkImagePermissionAndPick() {
        if (logPaths.size() >= 3) {
            ToastUtils.show(String.format(getString(R.string.max_log_size), 3));
            return;
        }
        String[] requestPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        if (ImagePermissionChecker.checkAndRequest(this, 20, requestPermissions)) {
            openLogPicker();
        }
    }

    @SuppressLint("StringFormatMatches")
    private void checkVideoPermissionAndPick() {
        if (videoUris.size() >= 3) {
            ToastUtils.show(String.format(getString(R.string.max_video_size), 3));
            return;
        }
        String[] requestPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        if (ImagePermissionChecker.checkAndRequest(this, 19, requestPermissions)) {
            openVideoPicker();
        }
    }

    /**
     * Switches layouts for a newly linked task. Bad-case mode forces severity 1 with the minor
     * button and the bug type; leaving it resets severity to 2 with the ordinary button and shows
     * the requirement choice again, so an earlier severity pick is replaced on each task change.
     */
    private void setBadCaseMode(boolean badCaseMode) {
        isBadCase = badCaseMode;
        if (isBadCase) {
            bugDetailLayout.setVisibility(View.GONE);
            bugDetailBadCaseLayoutRoot.setVisibility(View.VISIBLE);
            bugInfo.setSeverity(1);
            rbBugSeverityMinor.setChecked(true);
            rbBugTypeRequirement.setVisibility(View.GONE);
            rbBugTypeBug.setChecked(true);
        } else {
            bugDetailLayout.setVisibility(View.VISIBLE);
            bugDetailBadCaseLayoutRoot.setVisibility(View.GONE);
            bugInfo.setSeverity(2);
            rbBugSeverityOrdinary.setChecked(true);
            rbBugTypeRequirement.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the current form into the draft and saves it through FeedbackManager; called from
     * both back navigation and upload.
     */
    private void saveBugInfo() {
        int level1Pos = spinnerLevel1.getSelectedItemPosition();
        // The level-one id is stored only when the spinner has a selection.
        if (level1Pos != AdapterView.INVALID_POSITION) {
            FeedbackType feedbackType = feedbackTypes.get(level1Pos);
            bugInfo.setFeedbackTypeId(feedbackType.getId());
            LogUtils2.debug("当前选中一级：" + feedbackType.getName() + feedbackType.getId());
        }
        // A hidden level-two row means the type has no categories, so the stored category id is
        // left as it was.
        if (llFeedbackCategoryFirstLevel.getVisibility() == View.VISIBLE) {
            int level2Pos = spinnerLevel2.getSelectedItemPosition();
            if (level2Pos != AdapterView.INVALID_POSITION) {
                FeedbackCategoryVo feedbackCategory = associatedCategories.get(level2Pos);
                bugInfo.setFeedbackCategoryId(feedbackCategory.getId());
                LogUtils2.debug("当前选中二级：" + feedbackCategory.getCategoryName() + feedbackCategory.getId());
            }
        }
        // Status 1 is written on each save, the creation time only on the first, so later saves
        // keep the original date.
        bugInfo.setStatus(1);
        if (bugInfo.getCreateTime() == null) {
            bugInfo.setCreateTime(new Date());
        }
        // The title is trimmed as in validateForm; contact and description are stored verbatim.
        bugInfo.setTitle(editBugTitle.getText().toString().trim());
        bugInfo.setContact(editContact.getText().toString());
        saveContactIfChanged();
        bugInfo.setDescription(editBugDesc.getText().toString());
        // Bad-case fields are copied only in bad-case mode; a normal report leaves earlier values
        // in the draft.
        if (isBadCase) {
            bugInfo.setQuery(editBadcaseQuery.getText().toString());
            bugInfo.setExpectedResult(editBadcaseExpectedResult.getText().toString());
            bugInfo.setActualResult(editBadcaseActualResult.getText().toString());
            bugInfo.setPrecondition(editBadcasePrecondition.getText().toString());
        }
        FeedbackManager.getInstance().save(bugInfo);
    }

    /**
     * Stores a non-empty contact on the application when it differs, so the next new draft starts
     * with it.
     */
    private void saveContactIfChanged() {
        if (!StringUtils.isEmpty(editContact.getText().toString())
                && !((OCSPApplication) getApplication()).getContact().equals(editContact.getText().toString())) {
            ((OCSPApplication) getApplication()).setContact(editContact.getText().toString());
        }
    }

    /**
     * Handles the three pickers: 101 copies the chosen image into a local JPEG, 102 adds a video
     * URI after a size check, 103 adds a log path after a total-size check. A new image appears
     * through refreshImageList in the following onResume, while videos and logs update their
     * adapters here.
     */
    @Override
    @SuppressLint("StringFormatMatches")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bit;
        FileOutputStream out;
        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    ContentResolver cr = this.getContentResolver();
                    if (uri != null) {
                        try {
                            // The bitmap is re-encoded as JPEG at quality 40 into a new path from
                            // FilePathUtils, so the draft holds a local copy instead of the picked
                            // document.
                            bit = BitmapFactory.decodeStream(cr.openInputStream(uri));
                            // 创建临时文件
                            String fileName = FilePathUtils.createImagePath();
                            File tmpFile = new File(fileName);
                            if (!tmpFile.exists()) {
                                tmpFile.createNewFile();
                            }
                            out = new FileOutputStream(tmpFile);
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri localUri = Uri.fromFile(tmpFile);
                            intent.setData(localUri);
                            bit.compress(Bitmap.CompressFormat.JPEG, 40, out);
                            out.flush();
                            out.close();
                            List<String> imgList = bugInfo.getImageList();
                            if (imgList == null) {
                                imgList = new ArrayList<String>();
                            }
                            // 添加临时文件路径
                            imgList.add(fileName);
                            // Storing the list back covers a draft that had no image list yet.
                            bugInfo.setImageList(imgList);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 102:
                if (resultCode == RESULT_OK) {
                    Uri videoUri = data.getData();
                    float videoSize = TrialFragmentFactory.getFileSizeMb(this, videoUri);
                    // Videos whose getFileSizeMb result exceeds 100 are refused with a toast
                    // before anything is added.
                    if (videoSize > 100) {
                        ToastUtils.show(String.format(getString(R.string.max_video_size_kb), 100));
                        return;
                    }
                    LogUtils2.debug("REQUEST_SELECT_VIDEO ScreenCapAdapter " + videoUri);
                    // Added to the displayed list and to the draft in step; on resume
                    // refreshVideoList rebuilds the display from the draft.
                    videoUris.add(videoUri);
                    videoAdapter.setData(videoUris);
                    videoAdapter.notifyDataSetChanged();
                    List<String> videoList = bugInfo.getVideoList();
                    if (videoList == null) {
                        videoList = new ArrayList<String>();
                    }
                    videoList.add(videoUri.toString());
                    bugInfo.setVideoList(videoList);
                }
                break;
            case 103:
                if (resultCode == RESULT_OK && data != null) {
                    String filePath = data.getStringExtra("logPath");
                    logPaths.add(filePath);
                    // The total size of all attached logs, the new one included, is checked
                    // against 1024 * 1024 * 500 = 524,288,000 bytes: logs of 300 MB and 250 MB sum
                    // to 576,716,800, so the newest is dropped again with a toast.
                    int size = 0;
                    for (int i = 0; i < logPaths.size(); i++) {
                        File file = new File(logPaths.get(i));
                        size += file.length();
                    }
                    if (size > (1024 * 1024 * 500)) {
                        logPaths.remove(logPaths.size() - 1);
                        ToastUtils.show(getString(R.string.max_log_size_mb));
                        return;
                    }
                    // Only an accepted path reaches the draft's log list, keeping it in the same
                    // order as logPaths.
                    logAdapter.notifyDataSetChanged();
                    List<String> LogPathList = bugInfo.getLogList();
                    if (LogPathList == null) {
                        LogPathList = new ArrayList<String>();
                    }
                    LogPathList.add(filePath);
                    bugInfo.setLogList(LogPathList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Back keeps the draft: saveBugInfo stores the form before the screen closes, unlike the
     * delete button.
     */
    @Override
    public void onBackPressed() {
        saveBugInfo();
        finish();
    }

    /**
     * Routes clicks: upload starts the submit chain, delete asks to discard the draft, the two
     * select icons open the log and video pickers, and the task icons open or clear the related
     * task.
     */
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnUpload:
                onSubmitClick();
                break;
            case R.id.btnDelete:
                showExitConfirmDialog();
                break;
            case R.id.imgSelectLog:
                checkImagePermissionAndPick();
                break;
            case R.id.imgSelectVideo:
                checkVideoPermissionAndPick();
                break;
            case R.id.imgRelateTask:
                showTaskPicker();
                break;
            case R.id.imgRelateTaskRemove:
                clearRelatedTask();
                break;
            default:
                break;
        }
    }

    /**
     * On success the local draft row and its feedback row are removed by key, so the report is not
     * kept as a draft, then the screen closes.
     */
    @Override
    public void onUploadSuccess(Long bugInfoId, Long feedbackId, String message) {
        DataManager.getDaoSession().getBugInfoDao().deleteByKey(bugInfoId);
        DataManager.getDaoSession().getFeedbackDao().deleteByKey(feedbackId);
        Toast.makeText(this, getString(R.string.upload_success), Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Failure keeps the screen open with the draft saved; a non-empty message is appended after a
     * comma.
     */
    @Override
    public void onUploadError(String msg) {
        Toast.makeText(this, getString(R.string.upload_failed)
                + (TextUtils.isEmpty(msg) ? "" : "," + msg), Toast.LENGTH_SHORT).show();
    }

    /**
     * Caps images at 10, the limit refreshImageList trims to; readIntentData calls this before the
     * first onResume.
     */
    void setupImageRecycler() {
        imageRecyclerView.setMaxCount(10);
        imageRecyclerView.setCache(false);
        imageRecyclerView.initView();
    }
}

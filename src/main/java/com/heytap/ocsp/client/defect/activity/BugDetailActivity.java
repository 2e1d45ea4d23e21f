/*
 * Lets the user edit one bug or feedback record received through the Intent, then either keep it
 * as a draft or upload it. The editable fields are the title, type, severity, probability,
 * contact, description or badcase fields, images, screen recordings, linked task and feedback
 * categories. Widget listeners write user choices straight into the shared bugInfo object. save()
 * then copies the text fields and spinner choices into it and persists it through StateManager.
 * The feedback type spinner comes from the local table, or from the network when that table is
 * empty. The two category spinners are filled from a server tree filtered by the selected type.
 * Back press saves and closes. Upload first validates, then saves, then hands the record to
 * StateManager, which reports back through onSuccess or onFailure.
 */
package com.heytap.ocsp.client.defect.activity;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import app.util.PreferenceStore;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.DragLinearView;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.dao.base.BusinessPackageDao;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.base.FeedbackTypeDao;
import com.heytap.ocsp.client.dao.entity.AppInfo;
import com.heytap.ocsp.client.dao.entity.BugInfo;
import com.heytap.ocsp.client.dao.entity.BusinessPackage;
import com.heytap.ocsp.client.dao.entity.FeedbackType;
import com.heytap.ocsp.client.defect.fragment.ScreencapAdapter;
import com.heytap.ocsp.client.defect.sm.StateManager;
import com.heytap.ocsp.client.defect.sm.listener.IUploadListener;
import com.heytap.ocsp.client.network.HttpClientHelper;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.FeedbackCategoryVo;
import com.heytap.ocsp.client.network.domain.vo.FeedbackTypeVo;
import com.heytap.ocsp.client.network.domain.vo.RunningTaskInfoVo;
import com.heytap.ocsp.client.utils.ActivityUtil;
import com.heytap.ocsp.client.utils.CommonUtil;
import app.util.DensityUtils;
import com.heytap.ocsp.client.utils.ImageUtil;
import com.heytap.ocsp.client.utils.MyLog;
import com.heytap.ocsp.client.utils.TaskArrayAdapter;
import app.util.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click handler for its own buttons and as the upload listener passed to
 * StateManager.upLoading, so upload results come back to onSuccess and onFailure here.
 */
public class BugDetailActivity extends BaseActivity implements View.OnClickListener, IUploadListener {
    /**
     * 打开文件请求码
     */
    private static final int REQUEST_SELECT_PHOTO = 101;
    /**
     * The two request codes let onActivityResult tell the image picker result apart from the video
     * picker result.
     */
    private static final int REQUEST_SELECT_VIDEO = 102;

    private static final String TAG = "BugDetailActivity";
    /**
     * The thread is started in the constructor so its looper exists when asyncHandler is built,
     * and onDestroy quits it.
     */
    private HandlerThread handlerThread = new HandlerThread("NetworkRequestThread");
    protected Handler asyncHandler;
    /**
     * Filled from the running-task request when the task chooser dialog loads its list.
     */
    List<RunningTaskInfoVo> runningTaskList;
    EditText editBugTitle;
    RadioGroup rgBugType;
    RadioButton rbBugTypeBug;
    RadioButton rbBugTypeRequirement;
    @BindView(R.id.rbg_bug_severity)
    RadioGroup rgBugSeverity;
    @BindView(R.id.ll_bug_severity)
    LinearLayout llBugSeverity;
    @BindView(R.id.rb_bug_severity_minor)
    RadioButton rbBugSeverityMinor;
    @BindView(R.id.rb_bug_severity_ordinary)
    RadioButton rbBugSeverityOrdinary;
    @BindView(R.id.rb_bug_severity_critical)
    RadioButton rbBugSeverityCritical;
    @BindView(R.id.rb_bug_severity_block)
    RadioButton rbBugSeverityBlock;


    EditText editContact;
    RadioGroup rgBugProbability;
    RadioButton rbBugProbabilityInevitable;
    RadioButton rbBugProbabilityFortuitous;
    EditText editBugDesc;
    TextView tvLogPath;
    Button btnDelete;
    Button btnUpload;
    ImageView imgSpeechAssist;
    @BindView(R.id.rv_screencap_list)
    EmptyRecyclerView rvScreencapFileList;

    /**
     * The record being edited, deserialized from the Intent extra. Radio and delete listeners
     * mutate it in place, and save() writes it out.
     */
    BugInfo bugInfo;
    AppInfo appInfo;
    TextView tvProductName;
    ImageView imgProductIcon;
    @BindView(R.id.tv_related_task_name)
    TextView tvRelatedTaskName;

    @BindView(R.id.img_relate_task_remove)
    ImageView ivRelateTaskRemove;

    private ScreencapAdapter screencapAdapter;
    /**
     * Uris shown by the recording list. They are mirrored as strings in
     * bugInfo.getScreencapUris(), and adding and deleting update both lists together.
     */
    private ArrayList<Uri> screencapFileList = new ArrayList<>();
    /**
     * 存储任务列表的对话框
     */
    private AlertDialog chooseRunningTaskDialog = null;

    @BindView(R.id.ll_feedback_type)
    LinearLayout llFeedbackType;
    @BindView(R.id.spin_feedback_type)
    NiceSpinner spinnerFeedbackType;

    /**
     * Index-aligned with the entries of spinnerFeedbackType, so a spinner position is used
     * directly as an index into this list.
     */
    List<FeedbackType> feedbackTypeList;
    //一级
    @BindView(R.id.ll_feedback_category_first_level)
    LinearLayout llFeedbackCategoryFirstLevel;
    @BindView(R.id.spin_feedback_category_first_level)
    NiceSpinner spinnerFeedbackCategoryFirstLevel;
    //二级
    @BindView(R.id.ll_feedback_category_second_level)
    LinearLayout llFeedbackCategorySecondLevel;
    @BindView(R.id.spin_feedback_category_second_level)
    NiceSpinner spinnerFeedbackCategorySecondLevel;
    /**
     * The first-level categories of the currently selected feedback type, in the same order as the
     * first-level spinner entries. It is cleared and refilled in place by
     * setFirstLevelFeedbackCategorySpinner.
     */
    private List<FeedbackCategoryVo> feedbackCategoryVoList = new ArrayList<FeedbackCategoryVo>();
    /**
     * The full category tree from the server. It stays empty until a successful response, and the
     * type spinner's first listener checks for that emptiness.
     */
    private List<FeedbackCategoryVo> allFeedbackCategoryVoList = new ArrayList<FeedbackCategoryVo>();
    DragLinearView dragLinearView;
    @BindView(R.id.bug_detail_layout)
    LinearLayout bugDetailLayout;
    @BindView(R.id.bug_detail_bad_case_layout_root)
    LinearLayout bugDetailBadCaseLayoutRoot;
    @BindView(R.id.edit_badcaseQuery)
    EditText editBadcaseQuery;
    @BindView(R.id.edit_badcaseExpectedResult)
    EditText editBadcaseExpectedResult;
    @BindView(R.id.edit_badcaseActualResult)
    EditText editBadcaseActualResult;
    @BindView(R.id.edit_badcasePrecondition)
    EditText editBadcasePrecondition;
    /**
     * Chooses between the regular layout and the badcase layout. It is set in onCreate from the
     * record's template and changed later by checkBadCase when a task is picked.
     */
    private boolean isbadCase;

    /**
     * The background thread starts when the activity object is constructed, before onCreate runs.
     */
    public BugDetailActivity() {
        handlerThread.start();
        asyncHandler = new Handler(handlerThread.getLooper());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ocsp_activity_bug_detail);
        titleView = findViewById(R.id.titleView);
        getWindow().setSoftInputMode(512);
        // Binding must run before any @BindView field is used; the layout visibility switch just
        // below already relies on those fields.
        ButterKnife.bind(this);
        setTitleRes(R.string.ocsp_bug_detail_title_name, TitleBarEnum.NORMAL);

        bugInfo = (BugInfo) getIntent().getSerializableExtra(Key.BUG_INFO.name());
        if(bugInfo!=null
        ){
            // A null or empty template becomes "" so equals() is never called on null. Only the
            // exact lowercase value matches here, while task selection later compares ignoring
            // case.
            String feedbackTemplate = TextUtils.isEmpty(bugInfo.getFeedbackTemplate())? "": bugInfo.getFeedbackTemplate();
            isbadCase = feedbackTemplate.equals("badcase");
        }
        // A badcase record always starts at severity 1 and shows only the badcase layout.
        if(isbadCase){
            bugDetailBadCaseLayoutRoot.setVisibility(View.VISIBLE);
            bugDetailLayout.setVisibility(View.GONE);
            bugInfo.setSeverity(1);
        }else {
            bugDetailBadCaseLayoutRoot.setVisibility(View.GONE);
            bugDetailLayout.setVisibility(View.VISIBLE);
        }

        appInfo = (AppInfo) getIntent().getSerializableExtra(Key.APP_INFO.name());
        // The order matters. initFeedbackTypeList loads feedbackTypeList, which
        // initFeedbackCategorySpinners iterates immediately. initComponents reads both bugInfo and
        // appInfo. initImageView creates dragLinearView, which loadImageData uses in onResume.
        initFeedbackTypeList();
        initFeedbackCategorySpinners();
        initComponents();
        initImageView();

        if (titleHolder != null) {
            // Routes the title bar back arrow through onBackPressed so that it also saves the
            // draft.
            titleHolder.mainNormalBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The image strip is rebuilt on every resume. onActivityResult runs before onResume, so a
        // newly picked image, or one edited in the drawing screen, appears on return.
        loadImageData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handlerThread.quit();
    }

    @Override
    public void onBackPressed() {
        MyLog.addLoge("bug详情触发onBackPressed");
        // Saving before finish means leaving with back keeps every edit as a draft.
        save();
        finish();
    }


    /**
     * Sets up the image strip: one row, at most 10 items, each a fifth of the screen width minus
     * 20dp, and twice as tall as wide. Example: at density 3 and 1080 px width, px = 60, widthPx =
     * 1020, item width is 204 and height is 408.
     */
    void initImageView() {
        dragLinearView = findViewById(R.id.dragLinerView);
        dragLinearView.setMaxRows(1);
        dragLinearView.setMaxRowsItemCount(10);
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int px = (int) (20 * dm.density);
        int widthPx = dm.widthPixels - px;
        int itemWidth = widthPx / 5;
        dragLinearView.setItemWidth(itemWidth);
        dragLinearView.setItemHeight(itemWidth * 2);
        dragLinearView.setShowAddImg(true);

        dragLinearView.setOnAddClickListener(new DragLinearView.OnAddClickListener() {
            @Override
            public void onAddClick(){
                // Opens a content picker limited to images, with crop and scale extras. The choice
                // returns to onActivityResult under REQUEST_SELECT_PHOTO.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.putExtra("crop", true); // 开启剪裁
                intent.putExtra("scale", true);
                startActivityForResult(intent, REQUEST_SELECT_PHOTO);
            }
        });
        dragLinearView.setOnItemViewListener(new DragLinearView.OnItemViewListener() {
            @Override
            public void onItemClick(View v, Object tag){
                // The tag is the image file path attached in loadImageData; the drawing screen
                // opens that file.
                String imgPathName = (String) tag;
                ActivityUtil.startDrawingActivity(BugDetailActivity.this, imgPathName);
            }

            @Override
            public void onAddItem(ImageView imgView, Object tag){
            }
        });
        dragLinearView.setOnDeleteListener(new DragLinearView.OnDeleteListener() {
            @Override
            public void onDelete(Object tag){
                // Only the path is removed from the record's image list; the shown code does not
                // touch the file on disk.
                List<String> imgPathList = bugInfo.getImages();
                if(imgPathList.contains(tag)){
                    imgPathList.remove(tag);
                }
                bugInfo.setImages(imgPathList);
            }
        });

    }

    private void loadImageData() {
        // Clears the strip and rebuilds it from bugInfo.getImages(). Paths whose file no longer
        // exists are pruned from the record's list during the walk.
        dragLinearView.removeAllItemView();
        if (bugInfo.getImages() != null) {

            LinkedList<DragLinearView.ImageTagElement> imageTagElements = new LinkedList<>();
            for (int i = 0; i < bugInfo.getImages().size(); i++) {
                try {
                    String imgPath = bugInfo.getImages().get(i);
                    if (new File(imgPath).exists()) {
                        FileInputStream fileInputStream = new FileInputStream(imgPath);
                        // Each existing image is decoded in full from its file and tagged with its
                        // path, which later click and delete callbacks receive.
                        imageTagElements.add(new DragLinearView.ImageTagElement(BitmapFactory.decodeStream(fileInputStream), imgPath));
                        fileInputStream.close();
                    } else {
                        // After removing index i, the next element shifts into slot i, so i--
                        // makes the loop revisit that slot. Example: for [a, b, c] with b missing,
                        // i = 1 removes b, i drops to 0, then advances to 1 and reads c.
                        bugInfo.getImages().remove(i);
                        i--;
                    }
                } catch (IOException e) {
                    Log.e(TAG, Log.getStackTraceString(e));
                }
            }
            dragLinearView.addMutilItemView(imageTagElements, false);
        }
    }


    /**
     * Fills each widget from bugInfo and installs listeners that keep bugInfo in step with later
     * user choices, so only the text fields are left for save() to copy.
     */
    private void initComponents() {

        tvProductName = findViewById(R.id.tv_product_name);
        tvProductName.setText(appInfo.getAppName());

        editBugTitle = findViewById(R.id.edit_bug_title);
        if (bugInfo.getBugTitle() != null) {
            editBugTitle.setText(bugInfo.getBugTitle());
        }

        rgBugType = findViewById(R.id.rbg_bug_type);
        rbBugTypeBug = findViewById(R.id.rb_bug_type_bug);
        rbBugTypeRequirement = findViewById(R.id.rb_bug_type_requirement);
        // Bug type 1 is a bug and 2 is a requirement, which hides the severity row. Zero, as on a
        // new record, and any other value are normalized to 1.
        switch (bugInfo.getBugType()) {
            case 0:
                rbBugTypeBug.setChecked(true);
                bugInfo.setBugType(1);
                llBugSeverity.setVisibility(View.VISIBLE);
                break;
            case 1:
                rbBugTypeBug.setChecked(true);
                llBugSeverity.setVisibility(View.VISIBLE);
                break;
            case 2:
                rbBugTypeRequirement.setChecked(true);
                llBugSeverity.setVisibility(View.GONE);
                break;
            default:
                rbBugTypeBug.setChecked(true);
                bugInfo.setBugType(1);
                llBugSeverity.setVisibility(View.VISIBLE);
                break;

        }
        rgBugType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Reads the group's current checked id instead of the checkedId argument; both
                // name the button just checked.
                switch (rgBugType.getCheckedRadioButtonId()) {
                    case R.id.rb_bug_type_bug:
                        bugInfo.setBugType(1);
                        llBugSeverity.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_bug_type_requirement:
                        bugInfo.setBugType(2);
                        llBugSeverity.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
        // Badcase records are limited to the bug type with minor severity. Setting severity here
        // before the switch below makes that switch check the minor button.
        if(isbadCase){
            bugInfo.setSeverity(1);
            rbBugTypeRequirement.setVisibility(View.GONE);
        }
        // Severities 1 to 4 map to minor, ordinary, critical and block. Any other value, including
        // 0, becomes 2 (ordinary) and is written back.
        switch (bugInfo.getSeverity()) {
            case 1:
                rbBugSeverityMinor.setChecked(true);
                break;
            case 2:
                rbBugSeverityOrdinary.setChecked(true);
                break;
            case 3:
                rbBugSeverityCritical.setChecked(true);
                break;
            case 4:
                rbBugSeverityBlock.setChecked(true);
                break;
            default:
                rbBugSeverityOrdinary.setChecked(true);
                bugInfo.setSeverity(2);
                break;
        }

        rgBugSeverity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (rgBugSeverity.getCheckedRadioButtonId()) {
                    case R.id.rb_bug_severity_minor:
                        bugInfo.setSeverity(1);
                        break;
                    case R.id.rb_bug_severity_ordinary:
                        bugInfo.setSeverity(2);
                        break;
                    case R.id.rb_bug_severity_critical:
                        bugInfo.setSeverity(3);
                        break;
                    case R.id.rb_bug_severity_block:
                        bugInfo.setSeverity(4);
                        break;
                    default:
                        break;
                }
            }
        });

        editContact = findViewById(R.id.edit_contact);
        // A record without a contact falls back to the phone stored in preferences for this app
        // package.
        if (bugInfo.getContact() != null) {
            editContact.setText(bugInfo.getContact());
        } else {
            editContact.setText(PreferenceStore.getContactPhone(this, appInfo.getPackageName()));
        }

        rgBugProbability = findViewById(R.id.rbg_bug_probability);
        rbBugProbabilityInevitable = findViewById(R.id.rb_bug_probability_inevitable);
        rbBugProbabilityFortuitous = findViewById(R.id.rb_bug_probability_fortuitous);
        // Probability 1 means inevitable and 2 means fortuitous. Zero and any other value are
        // normalized to 1.
        switch (bugInfo.getProbability()) {
            case 0:
                rbBugProbabilityInevitable.setChecked(true);
                bugInfo.setProbability(1);
                break;
            case 1:
                rbBugProbabilityInevitable.setChecked(true);
                break;
            case 2:
                rbBugProbabilityFortuitous.setChecked(true);
                break;
            default:
                rbBugProbabilityInevitable.setChecked(true);
                bugInfo.setProbability(1);
                break;
        }
        rgBugProbability.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (rgBugProbability.getCheckedRadioButtonId()) {
                    case R.id.rb_bug_probability_inevitable:
                        bugInfo.setProbability(1);
                        break;
                    case R.id.rb_bug_probability_fortuitous:
                        bugInfo.setProbability(2);
                        break;
                    default:
                        break;
                }
            }
        });

        editBugDesc = findViewById(R.id.edit_bug_desc);
        //没有描述时按开关加载默认模板
        if (PreferenceStore.isBugTemplateEnabled(this, appInfo.getPackageName())
                && TextUtils.isEmpty(bugInfo.getBugDesc())) {
            editBugDesc.setText(PreferenceStore.getBugTemplate(this, appInfo.getPackageName()));
        } else {
            editBugDesc.setText(bugInfo.getBugDesc());
        }
        //注册监听Touch事件，解决在ScrollView中嵌套EditText滑动问题
        editBugDesc.setOnTouchListener((v, event) -> {
            switch (v.getId()) {
                case R.id.edit_bug_desc:
                    if (canVerticalScroll(editBugDesc)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    break;
            }
            return false;
        });

        tvLogPath = findViewById(R.id.tv_log_path);
        // Shows only the part after the last '/'. Example: "/sdcard/log/a.zip" gives "a.zip". A
        // path without '/' gives lastIndexOf -1, so substring(0) returns the whole string.
        tvLogPath.setText(bugInfo.getLogPath().substring(bugInfo.getLogPath().lastIndexOf("/") + 1));

        btnDelete = findViewById(R.id.btn_delete);
        btnUpload = findViewById(R.id.btn_upload);
        imgProductIcon = findViewById(R.id.img_product_icon);
        // The app icon is stored as a base64 string and decoded to a bitmap here.
        imgProductIcon.setImageBitmap(CommonUtil.base64String2Bitmap(appInfo.getAppIcon()));

        btnDelete.setOnClickListener(this);
        btnUpload.setOnClickListener(this);
        imgSpeechAssist = findViewById(R.id.img_speechassist);
        imgSpeechAssist.setOnClickListener(this);

        // A task id above 0 means a task is linked. Otherwise the default placeholder text is
        // shown, and checkRequiredInput treats that text as no task.
        if (bugInfo.getTaskId() > 0) {
            tvRelatedTaskName.setText(bugInfo.getTaskName());
        } else {
            tvRelatedTaskName.setText(R.string.bug_detail_related_task_default_name);
        }

        // 屏幕录制
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvScreencapFileList.setLayoutManager(linearLayoutManager);
        // Recording Uris are stored in the record as strings and parsed back into Uri objects for
        // the adapter.
        if (bugInfo.getScreencapUris() != null) {
            for (String screencapUri : bugInfo.getScreencapUris()) {
                screencapFileList.add(Uri.parse(screencapUri));
            }
        }
        // Thumbnails are asked at the size item_image shows them, 48dp square.
        screencapAdapter = new ScreencapAdapter(screencapFileList, getContentResolver(),
                DensityUtils.dip2px(this, 48), DensityUtils.dip2px(this, 48));
        rvScreencapFileList.setAdapter(screencapAdapter);
        // Delete removes the recording's string form from the record and its Uri from the adapter
        // list, then refreshes the whole list.
        screencapAdapter.setOnItemClickListener((v, position) -> {
            switch (v.getId()) {
                case R.id.img_delete:
                    List<String> screencapUris =bugInfo.getScreencapUris();
                   if( screencapUris.contains(screencapFileList.get(position).toString())){
                       screencapUris.remove(screencapFileList.get(position).toString());
                   }
                   bugInfo.setScreencapUris(screencapUris);
                        screencapFileList.remove(position);
                      screencapAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        });


    }

    /**
     * Both buttons are also registered in initComponents, and all five views funnel into this
     * switch. Upload validates first and reports the first problem in a dialog. Otherwise it saves
     * and then starts the upload with this activity as the listener.
     */
    @OnClick(value = {R.id.btn_delete, R.id.btn_upload, R.id.img_add_screencap_file,
            R.id.img_relate_task, R.id.img_relate_task_remove})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_delete:
                deleteBugInfo();
                break;
            case R.id.btn_upload:
                String errorMsg = checkRequiredInput();
                if (errorMsg != null) {
                    showTipsDialog(errorMsg, null);
                } else {
                    save();
                    StateManager.getInstance().upLoading(this, bugInfo, this);
                }
                break;
            case R.id.img_add_screencap_file:
                addScreenCapFile();
                break;
            case R.id.img_relate_task:
                openSelectRunningTaskDialog();
                break;
            case R.id.img_relate_task_remove:
                removeRelatedTask();
                break;
            default:
                break;
        }
    }

    private void addScreenCapFile() {
        // At most 3 recordings are allowed. Reaching the limit shows a toast and does not open the
        // picker.
        if (screencapFileList.size() >= 3) {
            ToastUtil.showShortWithCenter(String.format("最大支持上传%s个录屏文件", 3));
            return;
        }
        // Picks from the external video collection; the result returns under REQUEST_SELECT_VIDEO.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("video/*");
        intent.setData(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_SELECT_VIDEO);
    }


    private void deleteBugInfo() {
        // Deletion happens only after confirmation. finish() is called directly rather than
        // onBackPressed, so the deleted record is not saved again.
        new AlertDialog.Builder(this).setMessage("确定删除此条记录?")
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StateManager.getInstance().delete(bugInfo);
                        finish();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create().show();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onSuccess(Long bugId, Long appInfoId) {
        // After a successful upload the local bug row and app row are removed by key, and the
        // screen closes without saving.
        delete(bugId, appInfoId);
        Toast.makeText(this, "上传成功", Toast.LENGTH_SHORT).show();
        done();
        finish();
    }

    @Override
    public void onFailure(String msg) {
        // On failure the screen stays open with its data, so the user can retry.
        Toast.makeText(this, "上传失败，" + msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Converts spinner positions into ids. The feedback type comes from the type spinner. The
     * category is the selected child's id when the selected first-level item has children, and the
     * first-level id otherwise. With no data, for example offline with empty lists, get() throws,
     * the exception is caught, and the record's ids stay as they were.
     */
    private void save() {
        try {
            int categoryPostion = spinnerFeedbackType.getSelectedIndex();
            FeedbackType feedbackType = feedbackTypeList.get(categoryPostion);
            MyLog.addLoge("当前选中一级："+feedbackType.getName()+feedbackType.getId());
            bugInfo.setFeedbackTypeId(feedbackType.getId());

            int categoryFirstPostion = spinnerFeedbackCategoryFirstLevel.getSelectedIndex();
            FeedbackCategoryVo feedbackCategoryVo = feedbackCategoryVoList.get(categoryFirstPostion);
            MyLog.addLoge("当前选中二级："+feedbackCategoryVo.getCategoryName()+feedbackCategoryVo.getId());
            List<FeedbackCategoryVo> childFeedbackCategoryVoList = feedbackCategoryVo.getChild();
            if (childFeedbackCategoryVoList!=null&&childFeedbackCategoryVoList.size()>0){
                int categorySecondPostion = spinnerFeedbackCategorySecondLevel.getSelectedIndex();
                FeedbackCategoryVo childCategoryVo = childFeedbackCategoryVoList.get(categorySecondPostion);
                MyLog.addLoge("当前选中三级："+childCategoryVo.getCategoryName()+childCategoryVo.getId());
                bugInfo.setFeedbackCategoryId(childCategoryVo.getId());
            }else {
                bugInfo.setFeedbackCategoryId(feedbackCategoryVo.getId());
            }
        }catch (Exception e){
            MyLog.addLoge("error无网络，NiceSpinner无数据");
        }
        // Contact type is always 1. The bug time is set once, on the first save, and kept
        // afterwards.
        bugInfo.setContactType(1);
        if (bugInfo.getBugTime() == null) {
            bugInfo.setBugTime(new Date());
        }
        // The title is trimmed but the contact is stored as typed. Only the fields of the active
        // layout are copied; the other layout's values in the record are left untouched.
        bugInfo.setBugTitle(editBugTitle.getText().toString().trim());
        bugInfo.setContact(editContact.getText().toString());
        if(isbadCase) {
           bugInfo.setBadcaseQuery(editBadcaseQuery.getText().toString());
           bugInfo.setBadcaseExpectedResult(editBadcaseExpectedResult.getText().toString());
           bugInfo.setBadcaseActualResult(editBadcaseActualResult.getText().toString());
           bugInfo.setBadcasePrecondition(editBadcasePrecondition.getText().toString());
         } else {
            bugInfo.setBugDesc(editBugDesc.getText().toString());
        }
         StateManager.getInstance().save(bugInfo);
    }

    /**
     * Returns the message for the first failed check, or null when all checks pass. Order: linked
     * task, non-empty title, title of at least 5 characters after trimming, then for badcase at
     * least one image, query, expected result and actual result. Example: "abcd " trims to 4
     * characters and fails the length check. The precondition is not required.
     */
    private String checkRequiredInput() {
        if (TextUtils.isEmpty(tvRelatedTaskName.getText().toString())
                ||
                tvRelatedTaskName.getText().toString().equals(getString(R.string.bug_detail_related_task_default_name))) {
            return  getString(R.string.bug_task_not_null);
        }else if(TextUtils.isEmpty(editBugTitle.getText().toString().trim())){
            return getString(R.string.bug_not_null);
        }else if(editBugTitle.getText().toString().trim().length() < 5 ){
            return getString(R.string.bug_length_less);
        }
        if(isbadCase){
            if(dragLinearView.getItemBitmapList().size() == 0) {
                return getString(R.string.bug_bad_case_pic_not_null);
            }else if (editBadcaseQuery.getText().toString().trim().length() == 0){
                return getString(R.string.bug_bad_case_query_not_null);
            }else if (editBadcaseExpectedResult.getText().toString().trim().length() == 0){
                return getString(R.string.bug_bad_case_expected_result_not_null);
            }else if (editBadcaseActualResult.getText().toString().trim().length() == 0){
                return getString(R.string.bug_bad_case_actual_result_not_null);
            }
        }
        return null;
    }

    void delete(Long bugId, Long appInfoId) {
        // Deletes both rows by primary key.
        DBManager.getDaoSession().getBugInfoDao().deleteByKey(bugId);
        DBManager.getDaoSession().getAppInfoDao().deleteByKey(appInfoId);
    }

    void done() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            // The picked image is decoded and rewritten as a PNG into a new file named by
            // ImageUtil. A null name is turned into an IOException, so that image is skipped
            // through the catch below. The new path is appended to the record's image list,
            // creating the list if absent, and the strip picks it up in onResume.
            case REQUEST_SELECT_PHOTO:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    ContentResolver contentResolver = getContentResolver();
                    if (uri != null) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(uri));
                            String imageFileName = ImageUtil.generateImageFile();
                            if (imageFileName == null) {
                                throw new IOException("pictures directory unavailable");
                            }
                            File imageFile = new File(imageFileName);
                            if (!imageFile.exists()) {
                                imageFile.createNewFile();
                            }
                            FileOutputStream out = new FileOutputStream(imageFile);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            out.flush();
                            out.close();
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri bitmapUri = Uri.fromFile(imageFile);
                            intent.setData(bitmapUri);
                            Log.i(TAG, "screen image saved");
                            List<String> imgPathList = bugInfo.getImages();
                            if (imgPathList == null) {
                                imgPathList = new ArrayList<>();
                            }
                            imgPathList.add(imageFileName);
                            bugInfo.setImages(imgPathList);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                }
                break;
            case REQUEST_SELECT_VIDEO:
                if (resultCode == RESULT_OK) {
                    Uri videoUri = data.getData();
                    // A size above 100 MB is rejected with a toast. A failed size lookup returns
                    // 0, so that video is accepted.
                    if (getVideoSizeByUri(videoUri) > 100.0f) {
                        ToastUtil.showShortWithCenter(String.format("单个录屏文件不能超过%sM", 100));
                    } else {
                        // The recording is added to the adapter list and, as a string, to the
                        // record, keeping both in step.
                        screencapFileList.add(videoUri);
                        screencapAdapter.setData(screencapFileList);
                        screencapAdapter.notifyDataSetChanged();

                        List<String> screencapUriList = bugInfo.getScreencapUris();
                        if (screencapUriList == null) {
                            screencapUriList = new ArrayList<>();
                        }
                        screencapUriList.add(videoUri.toString());
                        bugInfo.setScreencapUris(screencapUriList);
                    }
                }
                break;
            default:
        }
        // The superclass is called for every request code, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }


    private float getVideoSizeByUri(Uri uri) {
        // Reads the SIZE column, which is in bytes, divides by 1048576 to get megabytes and rounds
        // to two decimals. Example: 5,500,000 bytes gives 5.2452, times 100 gives 524.52, which
        // rounds to 525 and returns 5.25. Returns 0 when the cursor is null or empty, or when an
        // exception occurs.
        float kbSize = 0.0f;
        try {
            String[] projection = new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.SIZE};
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {

                int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                kbSize = cursor.getLong(sizeColumn) / (float) (1024 * 1024);
                kbSize = Math.round(kbSize * 100) / 100.0f;

                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return kbSize;
    }

    /**
     * scrollDifference is the content height minus the visible height. The result is true when the
     * text can scroll up (scrollY > 0) or down (scrollY below difference - 1). Example: content
     * 600, visible 400, difference 200 at scrollY 0 gives true. Content 300 with visible 400 gives
     * difference -100, so both tests are false.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight()
                - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * 选择当前进行中的任务
     */
    private void openSelectRunningTaskDialog() {
        // Builds the task chooser. The adapter starts empty and is filled by the running-task
        // request, which may answer after the dialog is already showing.
        LayoutInflater inflater = LayoutInflater.from(this);
        final View v = inflater.inflate(R.layout.choose_task_list_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        ListView taskListView = v.findViewById(R.id.lv_task_list);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        ViewGroup.LayoutParams lp = taskListView.getLayoutParams();
        // The task list is fixed at half the screen height.
        lp.height = dm.heightPixels / 2;
        taskListView.setLayoutParams(lp);

        final TaskArrayAdapter adapter = new TaskArrayAdapter(this, R.layout.choose_task_list_item) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each row shows the task name from the adapter's RunningTaskInfoVo items.
                RunningTaskInfoVo item = getItem(position);
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.choose_task_list_item, parent, false);
                }

                TextView textView = convertView.findViewById(R.id.tv_task_name);
                textView.setText(item.getName());

                return convertView;
            }
        };
        taskListView.setAdapter(adapter);
        taskListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RunningTaskInfoVo runningTaskInfoVo = adapter.getItem(position);
                // Picking a task copies its template and switches layouts, matching badcase
                // ignoring case. The task id is compared as a string against the stored long. Only
                // a different task replaces the id and resets the task item id to 0; reselecting
                // the same task keeps its item id.
                bugInfo.setFeedbackTemplate(runningTaskInfoVo.getFeedbackTemplate());
                checkBadCase(runningTaskInfoVo.getFeedbackTemplate()!=null&& runningTaskInfoVo.getFeedbackTemplate().equalsIgnoreCase("badcase"));
                tvRelatedTaskName.setText(runningTaskInfoVo.getName());


                if (!runningTaskInfoVo.getId().equals(String.valueOf(bugInfo.getTaskId()))) {
                    bugInfo.setTaskId(Long.parseLong(runningTaskInfoVo.getId()));
                    bugInfo.setTaskItemId(0);
                }


                // Looks up the local feedback type whose task type matches the task's type and
                // moves the spinners to it. Without a match the spinners stay as they are.
                FeedbackType feedbackType = DBManager.getDaoSession().getFeedbackTypeDao().queryBuilder()
                        .where(FeedbackTypeDao.Properties.TaskTypeId.eq(runningTaskInfoVo.getType()))
                        .limit(1).unique();
                if (feedbackType != null) {
                    updateFeedbackCategorySpinners(feedbackType.getId());
                }
                dismissDialog();
            }
        });


        //设置搜索框的监听
        EditText editTextTaskSearch = v.findViewById(R.id.edit_task_searh);
        editTextTaskSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing filters the adapter's list through its filter.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        builder.setView(v);
        // 查询进行中的任务
        HttpClientHelper.getTaskService().getRunningTaskList().enqueue(new Callback<ResponseMsg<List<RunningTaskInfoVo>>>() {
            @Override
            public void onResponse(Call<ResponseMsg<List<RunningTaskInfoVo>>> call, Response<ResponseMsg<List<RunningTaskInfoVo>>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    runningTaskList = response.body().getData();
                    adapter.addAll(runningTaskList);
                }
            }

            @Override
            public void onFailure(Call<ResponseMsg<List<RunningTaskInfoVo>>> call, Throwable t) {

            }
        });

        // getButton returns the button only after show(), so the colour and the 90%-of-screen
        // width are applied after showing.
        chooseRunningTaskDialog = builder.create();

        TextView tvTitle = new TextView(this);
        tvTitle.setText(R.string.defect_choose_task_dialog_title);
        tvTitle.setPadding(10, 40, 10, 20);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(20);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        chooseRunningTaskDialog.setCustomTitle(tvTitle);
        chooseRunningTaskDialog.getWindow().setBackgroundDrawableResource(R.drawable.drawable_round_edge);

        chooseRunningTaskDialog.show();
        Button button = chooseRunningTaskDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        button.setTextColor(getResources().getColor(R.color.colorPrimary, null));
        WindowManager.LayoutParams layoutParams = chooseRunningTaskDialog.getWindow().getAttributes();
        layoutParams.width = (int) (dm.widthPixels * 0.9);
        chooseRunningTaskDialog.getWindow().setAttributes(layoutParams);
    }

    private void checkBadCase(boolean isbadCase) {
        // Badcase forces minor severity and the bug type, and hides the requirement option.
        // Leaving badcase resets severity to 2 (ordinary) whatever was chosen before. Checking
        // buttons also fires the group listeners, which write the same values into bugInfo.
        this.isbadCase = isbadCase;
        if(isbadCase){
            bugDetailLayout.setVisibility(View.GONE);
            bugDetailBadCaseLayoutRoot.setVisibility(View.VISIBLE);
            bugInfo.setSeverity(1);
            rbBugSeverityMinor.setChecked(true);
            rbBugTypeRequirement.setVisibility(View.GONE);
            rbBugTypeBug.setChecked(true);
        }else {
            bugDetailLayout.setVisibility(View.VISIBLE);
            bugDetailBadCaseLayoutRoot.setVisibility(View.GONE);
            bugInfo.setSeverity(2);
            rbBugSeverityOrdinary.setChecked(true);
            rbBugTypeRequirement.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关闭当前弹出框
     */
    private void dismissDialog() {
        // The reference is cleared so a later dismiss does nothing and the next dialog starts
        // fresh.
        if (chooseRunningTaskDialog != null) {
            chooseRunningTaskDialog.dismiss();
            chooseRunningTaskDialog = null;
        }
    }

    /**
     * 移除任务关联
     */
    private void removeRelatedTask() {
        // The placeholder text makes checkRequiredInput fail until another task is linked. The
        // template and badcase state are left as they were.
        tvRelatedTaskName.setText(R.string.bug_detail_related_task_default_name);
        bugInfo.setTaskId(0L);
    }

    private void updateFeedbackCategorySpinners(Long feedbackTypeId) {

        // Selects the type whose id matches. Without a match the type spinner keeps its position,
        // yet the category spinners are still rebuilt for the given id.
        for (int i = 0; i < feedbackTypeList.size(); i++) {
            if (feedbackTypeId.equals(feedbackTypeList.get(i).getId())) {
                spinnerFeedbackType.setSelectedIndex(i);
                break;
            }
        }

        setFirstLevelFeedbackCategorySpinner(feedbackTypeId);
    }

    /**
     * 初始化反馈类型
     */
    private void initFeedbackCategorySpinners() {
        //一级
        spinnerFeedbackType.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            // While the category tree is still empty, choosing a type reruns this whole
            // initialization, which repeats the category request. A successful response replaces
            // this listener.
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                MyLog.addLoge("查询当前数据是否为空");
                if (allFeedbackCategoryVoList.size() == 0) {
                    //重新调用二级数据
                    initFeedbackCategorySpinners();
                }
            }
        });
        // Names are added in list order, so spinner positions line up with feedbackTypeList
        // indexes.
        List<String> feedbackTypeListStr = new ArrayList<>();
        for (FeedbackType feedbackType : feedbackTypeList) {
            feedbackTypeListStr.add(feedbackType.getName());
        }
        spinnerFeedbackType.attachDataSource(feedbackTypeListStr);
        // Preselects the type whose id equals the record's task type id, compared as int.
        if (bugInfo.getTaskTypeId() > 0) {
            for (int i = 0; i < feedbackTypeList.size(); i++) {
                if (bugInfo.getTaskTypeId() == feedbackTypeList.get(i).getId().intValue()) {
                    spinnerFeedbackType.setSelectedIndex(i);
                    break;
                }
            }
        }

        //当前应用包所属的业务
        Long businessId = DBManager.getDaoSession().getBusinessPackageDao().queryBuilder()
                .where(BusinessPackageDao.Properties.PackageName.eq(appInfo.getPackageName()))
                .limit(1).unique().getBusinessId();

        //查询反馈原因分类
        HttpClientHelper.getDefectService().getFeedbackCategoryList(businessId, 0L)
                .enqueue(new Callback<ResponseMsg<List<FeedbackCategoryVo>>>() {
                    // Only status code 10000 stores the tree. The categories for the current type
                    // are then filled in, and the type spinner switches to rebuilding categories
                    // on each choice. Any other response, or a failure, still calls
                    // setFirstLevelFeedbackCategorySpinner with whatever tree is held.
                    @Override
                    public void onResponse(Call<ResponseMsg<List<FeedbackCategoryVo>>> call, Response<ResponseMsg<List<FeedbackCategoryVo>>> response) {
                        ResponseMsg<List<FeedbackCategoryVo>> body = response.body();
                        if (body != null && body.getStatus() != null && body.getStatus().getCode() == 10000) {
                            allFeedbackCategoryVoList = body.getData();

                            // feedbackTypeList may be empty when the local table was empty and its
                            // request has not returned; get() on the spinner index would then
                            // throw.
                            if (!feedbackTypeList.isEmpty()) {
                                FeedbackType feedbackType = feedbackTypeList.get(spinnerFeedbackType.getSelectedIndex());
                                setFirstLevelFeedbackCategorySpinner(feedbackType.getId());
                            }
                            //只有调用成功才加载监听选去下拉选项
                            spinnerFeedbackType.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
                                FeedbackType feedbackTypeItem = feedbackTypeList.get(position);
                                setFirstLevelFeedbackCategorySpinner(feedbackTypeItem.getId());
                            });
                        } else if (!feedbackTypeList.isEmpty()) {
                            FeedbackType feedbackType = feedbackTypeList.get(spinnerFeedbackType.getSelectedIndex());
                            setFirstLevelFeedbackCategorySpinner(feedbackType.getId());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseMsg<List<FeedbackCategoryVo>>> call, Throwable t) {
                        if (!feedbackTypeList.isEmpty()) {
                            FeedbackType feedbackType = feedbackTypeList.get(spinnerFeedbackType.getSelectedIndex());
                            setFirstLevelFeedbackCategorySpinner(feedbackType.getId());
                        }
                    }
                });
    }

    /**
     * 设置一级原因分类
     */

    private void setFirstLevelFeedbackCategorySpinner(Long feedbackTypeId) {

        // Keeps only the first-level categories of the given type. When the record has a category
        // id that is found among their children, the parent of that child is selected. A stored
        // first-level id finds no child, so the first-level spinner stays at its default position.
        feedbackCategoryVoList.clear();
        for (FeedbackCategoryVo feedbackCategoryVo : allFeedbackCategoryVoList) {
            if (feedbackTypeId != null && feedbackCategoryVo.getFeedbackTypeId() == feedbackTypeId) {
                feedbackCategoryVoList.add(feedbackCategoryVo);
            }
        }
        if (feedbackCategoryVoList.size() > 0) {
            List<String> feedbackCategoryListStr = new ArrayList<>();
            for (FeedbackCategoryVo feedbackCategory : feedbackCategoryVoList) {
                feedbackCategoryListStr.add(feedbackCategory.getCategoryName());
            }
            llFeedbackCategoryFirstLevel.setVisibility(View.VISIBLE);
            spinnerFeedbackCategoryFirstLevel.attachDataSource(feedbackCategoryListStr);
            if (bugInfo.getFeedbackCategoryId() > 0) {
                FeedbackCategoryVo feedbackCategoryVo = findSecondLevelItemById(bugInfo.getFeedbackCategoryId());
                if (feedbackCategoryVo != null) {
                    int position = findPositionInFirstLevelCategorySpinner(feedbackCategoryVo.getParentId());
                    spinnerFeedbackCategoryFirstLevel.setSelectedIndex(position);
                }
            }
            //二级数据更新
            setSecondLevelFeedbackCategorySpinner(feedbackCategoryVoList.get(spinnerFeedbackCategoryFirstLevel.getSelectedIndex()));

            spinnerFeedbackCategoryFirstLevel.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
                //二级数据更新
                setSecondLevelFeedbackCategorySpinner(feedbackCategoryVoList.get(position));
            });
        } else {
            // No categories for this type hides both category rows, and save() then fails on the
            // empty list and keeps the old category id.
            llFeedbackCategoryFirstLevel.setVisibility(View.GONE);
            llFeedbackCategorySecondLevel.setVisibility(View.GONE);
        }
    }

    /**
     * 设置二级原因分类
     */
    private void setSecondLevelFeedbackCategorySpinner(FeedbackCategoryVo parentFeedbackCategoryVo) {

        // Shows the children of the given first-level item. Attaching the data and preselecting
        // the stored child are posted through runOnUiThread. With no children the row is hidden,
        // and save() stores the first-level id instead.
        List<FeedbackCategoryVo> childFeedbackCategoryVoList = parentFeedbackCategoryVo.getChild();
        if (childFeedbackCategoryVoList != null && childFeedbackCategoryVoList.size() > 0) {
            List<String> secondLevelList = new ArrayList<>();
            for (FeedbackCategoryVo feedbackCategoryVo : childFeedbackCategoryVoList) {
                secondLevelList.add(feedbackCategoryVo.getCategoryName());
            }
            llFeedbackCategorySecondLevel.setVisibility(View.VISIBLE);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    spinnerFeedbackCategorySecondLevel.attachDataSource(secondLevelList);
                   spinnerFeedbackCategorySecondLevel.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {

                   });
                    if (bugInfo.getFeedbackCategoryId() > 0) {
                        FeedbackCategoryVo feedbackCategoryVo = findSecondLevelItemById(bugInfo.getFeedbackCategoryId());
                        if (feedbackCategoryVo != null) {
                            int position = findPositionInSecondLevelCategorySpinner(feedbackCategoryVo.getId(), childFeedbackCategoryVoList);
                            spinnerFeedbackCategorySecondLevel.setSelectedIndex(position);
                        }
                    }
                }

            });
        } else {
            llFeedbackCategorySecondLevel.setVisibility(View.GONE);
        }
    }

    private void initFeedbackTypeList() {
        // Uses the local table when it has rows. Otherwise it fetches the types and, in one
        // transaction, deletes the table, inserts each returned type and reloads feedbackTypeList
        // from it. An exception inside the transaction is only printed.
        feedbackTypeList = DBManager.getDaoSession().getFeedbackTypeDao().loadAll();
        if (feedbackTypeList == null || feedbackTypeList.size() == 0) {
            //查询原因一级分类
            HttpClientHelper.getDefectService().feedbackTypeList().enqueue(new Callback<ResponseMsg<List<FeedbackTypeVo>>>() {
                @Override
                public void onResponse(Call<ResponseMsg<List<FeedbackTypeVo>>> call, Response<ResponseMsg<List<FeedbackTypeVo>>> response) {
                    ResponseMsg<List<FeedbackTypeVo>> body = response.body();
                    if (body != null && body.getStatus() != null && 10000 == body.getStatus().getCode()) {
                        List<FeedbackTypeVo> feedbackTypeVoList = body.getData();
                        try {
                            DBManager.getDaoSession().callInTx(new Callable<Boolean>() {
                                @Override
                                public Boolean call() throws Exception {
                                    // 先删除该表所有数据
                                    FeedbackTypeDao dao = DBManager.getDaoSession().getFeedbackTypeDao();
                                    dao.deleteAll();
                                    for (FeedbackTypeVo feedbackTypeVo : feedbackTypeVoList) {
                                        FeedbackType feedbackType = new FeedbackType();
                                        feedbackType.setId(feedbackTypeVo.getId());
                                        feedbackType.setName(feedbackTypeVo.getName());
                                        feedbackType.setTaskTypeId(feedbackTypeVo.getTaskTypeId());
                                        dao.insert(feedbackType);
                                    }

                                    feedbackTypeList = DBManager.getDaoSession().getFeedbackTypeDao().loadAll();

                                    return true;
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseMsg<List<FeedbackTypeVo>>> call, Throwable t) {
                }
            });
        }
    }


    /**
     * Searches only the children of the current first-level list, so an id outside the selected
     * type returns null.
     */
    private FeedbackCategoryVo findSecondLevelItemById(Long id) {
        FeedbackCategoryVo secondLevelFeedbackCategoryVo = null;
        for (FeedbackCategoryVo feedbackCategoryVo : feedbackCategoryVoList) {
            List<FeedbackCategoryVo> childFeedbackCategoryVoList = feedbackCategoryVo.getChild();
            if (childFeedbackCategoryVoList != null && childFeedbackCategoryVoList.size() > 0) {
                for (FeedbackCategoryVo childFeedbackCategoryVo : childFeedbackCategoryVoList) {
                    if (id.equals(childFeedbackCategoryVo.getId())) {
                        return childFeedbackCategoryVo;
                    }
                }
            }
        }
        return secondLevelFeedbackCategoryVo;
    }

    /**
     * Falls back to index 0, the first entry, when the id is not among the current first-level
     * items.
     */
    private int findPositionInFirstLevelCategorySpinner(Long id) {

        for (int i = 0; i < feedbackCategoryVoList.size(); i++) {
            FeedbackCategoryVo feedbackCategoryVo = feedbackCategoryVoList.get(i);
            if (id.equals(feedbackCategoryVo.getId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same lookup over a given child list, also returning 0 when the id is not found.
     */
    private int findPositionInSecondLevelCategorySpinner(Long id, List<FeedbackCategoryVo> secondLevelList) {

        for (int i = 0; i < secondLevelList.size(); i++) {
            FeedbackCategoryVo feedbackCategoryVo = secondLevelList.get(i);
            if (id.equals(feedbackCategoryVo.getId())) {
                return i;
            }
        }
        return 0;
    }


}

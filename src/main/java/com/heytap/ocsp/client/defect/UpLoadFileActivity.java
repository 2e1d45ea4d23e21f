/*
 * Collects a submission made of form text, up to ten compressed images, up to three videos and up
 * to three log files, then passes them to FileUploader while a progress dialog is shown. onCreate
 * reads an optional UploadFileBean extra, and its must counters decide which input rows are hidden
 * and which inputs validateInput requires before a submit. Each picker first goes through a
 * permission check, and onRequestPermissionsResult opens the same picker once every permission is
 * granted. Picker results arrive in onActivityResult and are appended to the shared
 * FileDataHolder. Videos and logs are also appended to the adapter lists videoUris and logPaths,
 * so removals must edit both sides. onResume rebuilds the image list from the holder and drops
 * paths whose files no longer exist.
 */
package com.heytap.ocsp.client.defect;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import upload.FileUploader;
import upload.UploadFileBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.common.view.custom.ImageRecyclerView;
import com.heytap.ocsp.client.common.view.custom.ScaleAnimatorImageView;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog;
import com.heytap.ocsp.client.common.view.dialog.PermissionSettingDialog;
import com.heytap.ocsp.client.common.view.dialog.UploadProgressDialog;
import com.heytap.ocsp.client.common.view.pickimage.ImagePermissionChecker;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.defect.activity.ChooseFileActivity;
import com.heytap.ocsp.client.defect.activity.DrawingActivity;
import com.heytap.ocsp.client.defect.activity.FileDataHolder;
import com.heytap.ocsp.client.defect.fragment.LogAdapter;
import com.heytap.ocsp.client.defect.fragment.VideoAdapter;
import com.heytap.ocsp.client.network.domain.resp.UploadUrlResp;
import com.heytap.ocsp.client.network.domain.vo.ArticleVo;

import utils.ActivityNavigator;
import app.util.ActivityUtils;
import app.util.DensityUtils;
import utils.FilePathUtils;
import utils.LogUtils;
import utils.MediaUtils;
import executor.ThreadPoolManager;
import app.util.ToastUtils;

import titlebar.TitleBarStyle;

import permission.PermissionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressLint({"NonConstantResourceId"})
public class UpLoadFileActivity extends BaseActivity {

    // Request codes for startActivityForResult. onActivityResult handles the first three; the
    // drawing preview code has no case there and reaches the default branch.
    private static final int CODE_IMAGE = 101;
    private static final int CODE_VIDEO = 102;
    private static final int CODE_LOG = 103;
    private static final int CODE_PreviewDrawingActivity = 1021;


    /**
     * 上传日志的最大个数
     */
    private static final int MAX_LOGS = 3;

    // Required only when getMustId() is positive. Its whole row is hidden when no bean is passed
    // or the count is zero.
    @BindView(R.id.feedbackId)
    EditText feedbackId;

    /**
     * 内容描述
     */
    @BindView(R.id.contentDes)
    EditText contentDes;

    /**
     * 场景复现链接
     */
    @BindView(R.id.contentLink)
    EditText contentLink;

    /**
     * 选中的图片列表
     */
    @BindView(R.id.imageRecyclerView)
    ImageRecyclerView imageRecyclerView;

    // Tapping this goes through onClick to chooseVideo; imgLogFile goes to chooseLogFile in the
    // same way.
    @BindView(R.id.imgVideoFile)
    ScaleAnimatorImageView imgVideoFile;

    @BindView(R.id.videoList)
    EmptyRecyclerView videoList;

    @BindView(R.id.logArticle)
    TextView logArticle;

    @BindView(R.id.imgLogFile)
    ScaleAnimatorImageView imgLogFile;

    @BindView(R.id.logList)
    EmptyRecyclerView logList;

    /**
     * 提交按钮
     */
    @BindView(R.id.btnUpload)
    ShapeTextView btnUpload;

    // Required-field markers that updateMustLabels hides when the matching count is zero. mustId
    // and mustLink are never hidden directly, because their rows (layoutId, layoutLink) are hidden
    // instead.
    @BindView(R.id.mustId)
    TextView mustId;
    @BindView(R.id.mustContent)
    TextView mustContent;
    @BindView(R.id.mustLink)
    TextView mustLink;
    @BindView(R.id.mustImage)
    TextView mustImage;
    @BindView(R.id.mustVideo)
    TextView mustVideo;
    @BindView(R.id.mustFile)
    TextView mustFile;
    @BindView(R.id.layoutId)
    LinearLayout layoutId;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;
    @BindView(R.id.layoutLink)
    LinearLayout layoutLink;



    private VideoAdapter videoAdapter;

    // Adapter list of picked video URIs. The holder keeps the same videos as URI strings, and
    // onVideoItemRemove uses that string form to remove the matching holder entry.
    private final ArrayList<Uri> videoUris = new ArrayList<>();

    private LogAdapter logAdapter;
    // Adapter list of log paths. Position i here must match position i of the holder's file list,
    // because onLogItemRemove removes the same index from both.
    private final ArrayList<String> logPaths = new ArrayList<>();

    // Read from the launching intent under upLoadFileBean. When it is null no field is required,
    // and validateInput passes at once.
    UploadFileBean uploadBean;
    // Created on the first submit and reused by later ones.
    FileUploader uploader;

    // Created on the first submit, shown for the URL request, and dismissed when getting URLs
    // fails.
    private UploadProgressDialog progressDialog;


    @OnClick({R.id.imgLogFile, R.id.imgVideoFile, R.id.btnUpload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgLogFile:
                chooseLogFile();
                break;
            case R.id.imgVideoFile:
                chooseVideo();
                break;
            case R.id.btnUpload:
                submitUpload();
                break;
            default:
                break;
        }
    }

    @SuppressLint("StringFormatMatches")
    private void chooseLogFile() {
        // Once the limit is reached, a fourth pick shows a toast formatted with 3 and opens
        // nothing.
        if (logPaths.size() >= MAX_LOGS) {
            ToastUtils.show(String.format(getString(R.string.string_05e1), MAX_LOGS));
            return;
        }
        // When checkPermissions returns false, nothing opens here. Request code 20 is handled in
        // onRequestPermissionsResult, which opens the log chooser once all permissions are
        // granted.
        if (!ImagePermissionChecker.checkPermissions(this, 20,
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})) {
            return;
        }
        openLogChooser();
    }

    @SuppressLint("StringFormatMatches")
    private void chooseVideo() {
        // Videos use the same cap of three as logs, and request code 19 leads to openVideoPicker
        // after a grant.
        if (videoUris.size() >= MAX_LOGS) {
            ToastUtils.show(String.format(getString(R.string.string_05e2), MAX_LOGS));
            return;
        }
        if (!ImagePermissionChecker.checkPermissions(this, 19,
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})) {
            return;
        }
       openVideoPicker();
    }


    // Holds the image, video and log lists that validateInput checks and requestUploadUrls
    // receives. initViews creates it, so it stays null until onCreate has run initViews.
    private FileDataHolder fileData;

    // Checks in a fixed order (id, link, description, images, videos, files) and reports only the
    // first gap. For example, with mustId 0, mustLink 1 and an empty link field, the link message
    // is shown and false is returned. A count of zero or less makes a field optional.
    private boolean validateInput() {
        String msg = null;
        if (uploadBean == null) {
            return true;
        }
        if (uploadBean.getMustId() > 0 && TextUtils.isEmpty(feedbackId.getText())) {
            msg ="请填写LogKit工具箱提交的ID";
        } else if (uploadBean.getMustLink() > 0 && TextUtils.isEmpty(contentLink.getText())) {
            msg ="请填写场景复现链接";
        } else if (uploadBean.getMustContent() > 0 && TextUtils.isEmpty(contentDes.getText())) {
            msg ="请填写内容描述";
        } else if (uploadBean.getMustImage() > 0 && (fileData.getImageList() == null || fileData.getImageList().size() == 0)) {
            msg ="请添加上传的图片";
        } else if (uploadBean.getMustVideo() > 0 && (fileData.getVideoList() == null || fileData.getVideoList().size() == 0)) {
            msg ="请添加上传的视频";
        } else if (uploadBean.getMustFile() > 0 && (fileData.getFileList() == null || fileData.getFileList().size() == 0)) {
            msg ="请添加上传的文件";
        }

        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }

        // msg stays null only when no check failed, so null means the input is valid.
        return msg == null;
    }


    // The upload runs in two steps: the uploader first requests URLs for fileData, and the
    // callback calls startUpload only after the URLs succeed. Progress callbacks then update the
    // dialog's bar and tip text.
    private void submitUpload() {
        LogUtils.info("点击了上传");
        if (!validateInput()) {
            return;
        }
        LogUtils.info("检查上传内容通过，开始做上传准备");

        if (uploader == null) {
            uploader = new FileUploader(this);
        }

        // When the uploader refuses, tasks waiting in the shared pool queue are cleared. The
        // dialog then shows the queue size and active count, both read after the clear.
        if (!uploader.canUpload()) {

            // 清空上传队列
            ThreadPoolManager.getInstance().getExecutor().getQueue().clear();

            CommonTipsDialog dialog = new CommonTipsDialog(this);
            dialog.setContent(getString(R.string.mine_location)
                    + "   Queue=" + ThreadPoolManager.getInstance().getExecutor().getQueue().size()
                    + "  getActiveCount=" + ThreadPoolManager.getInstance().getExecutor().getActiveCount());
            dialog.showDialog();
            return;
        }

        if (progressDialog == null) {
            progressDialog = new UploadProgressDialog(this);
        }
        // The dialog is shown before the request, so it also covers the wait for URLs.
        progressDialog.showDialog();

        uploader.requestUploadUrls(fileData, new FileUploader.UploadCallback() {
            // Returns early when the activity is no longer alive, so no dialog or toast is touched
            // on a finished screen.
            @Override
            public void onUploadUrlResult(boolean isUrlSuccess, List<UploadUrlResp> uploadUrlResps) {
                //判断页面是否存在
                if (!ActivityUtils.isAlive(UpLoadFileActivity.this)) {
                    return;
                }
                //失败
                if (!isUrlSuccess) {
                    LogUtils.info("获取文件上传地址失败");
                    progressDialog.dismiss();
                    showToast("获取文件上传地址失败");
                    return;
                }
                //开始执行上传文件流程
                uploader.startUpload();
            }

            @Override
            public void onUploadFinish() {
                uploader.finishUpload();
            }

            @Override
            public void onFileProgress(int fileIndex, float progress, boolean isFinish) {
            }

            @Override
            public void onTotalProgress(float totalProgress, boolean isFinish) {
                // The cast truncates the float, so a total of 42.9 shows as 42.
                progressDialog.setProgress((int) totalProgress);
            }

            @Override
            public void onFileStart(int totalIndex, String fileType, String url) {
                // The tip text names the URL of each file as its upload starts.
                progressDialog.setTipText("正在上传文件：" + url);
            }

        });

    }

    // Created on first need. It is shown when a permission is denied and the system no longer
    // offers a rationale.
    private PermissionSettingDialog permissionDialog;

    // Must run before bindListeners, because the listeners attach to logAdapter and videoAdapter,
    // which are created here. It also creates fileData, which every later picker result and
    // removal writes to.
    private void initViews() {
        //图片回显View初始化
        fileData = new FileDataHolder();
        configureImageList();

        logAdapter = new LogAdapter(logPaths);
        logList.setLayoutManager(new LinearLayoutManager(this));
        logList.setAdapter(logAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        videoList.setLayoutManager(layoutManager);
        // Thumbnails are asked at 48dp square, the size a video row (item_image, item_screen_cap) shows them.
        videoAdapter = new VideoAdapter(videoUris,
                getContentResolver(),
                DensityUtils.dp2px(this, 48),
                DensityUtils.dp2px(this, 48));
        videoList.setAdapter(videoAdapter);


    }
    // Wires the article link, the image grid's preview, delete and add callbacks, and the remove
    // handlers for the log and video rows.
    private void bindListeners() {
        logArticle.setOnClickListener(this::onArticleClick);

        imageRecyclerView.setImageItemCallBack(new ImageRecyclerView.ImageItemCallback() {
            @Override
            public void onPreview(int position) {
                // preview
                Intent intent = new Intent(UpLoadFileActivity.this, DrawingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The preview receives the local path of the compressed copy at this position.
                intent.putExtra("imageFile",fileData.getImageList().get(position));
               startActivityForResult(intent,CODE_PreviewDrawingActivity);
            }

            @Override
            public void onDelete(int position) {
                //delete
                if (fileData.getImageList() == null || fileData.getImageList().size() <= 0) {
                    return;
                }
                if (fileData.getImageList().get(position) != null) {
                    // delete cache file
                    File f = new File(fileData.getImageList().get(position));
                    if (f.exists()) {
                        f.delete();
                    }
                }
                // remove
                fileData.getImageList().remove(position);
                imageRecyclerView.notifyImageRemoved(fileData.getImageList(), position);
            }

            @Override
            public void onAdd() {
                // 添加
                if (!ImagePermissionChecker.checkPermissions(UpLoadFileActivity.this, 18,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})) {
                    return;
                }
                openImagePicker();
            }
        });

        // A click anywhere on a log row removes it. The video adapter removes an entry only when
        // the clicked view is itemClose.
        logAdapter.setOnItemClickListener((view, position) -> onLogItemRemove(view, position));
        videoAdapter.setOnItemClickListener((view, position) -> {
            onVideoItemRemove(view, position);
        });
    }

    /**
     * 根据传来的参数动态显示
     */
    private void updateMustLabels() {
        // With no bean, only the id and link rows are hidden. The content, image, video and file
        // markers stay visible, although validateInput requires nothing in that case.
        if (uploadBean == null) {
            layoutId.setVisibility(View.GONE);
            layoutLink.setVisibility(View.GONE);
        } else {
            if (uploadBean.getMustId() == 0) {
                layoutId.setVisibility(View.GONE);
            }
            if (uploadBean.getMustLink() == 0) {
                layoutLink.setVisibility(View.GONE);
            }
            if (uploadBean.getMustContent() == 0) {
                mustContent.setVisibility(View.GONE);
            }
            if (uploadBean.getMustImage() == 0) {
                mustImage.setVisibility(View.GONE);
            }
            if (uploadBean.getMustVideo() == 0) {
                mustVideo.setVisibility(View.GONE);
            }
            if (uploadBean.getMustFile() == 0) {
                mustFile.setVisibility(View.GONE);
            }
        }
    }
    // Opens a fixed article whose title comes from string resources.
    private void onArticleClick(View v) {
        // 文章 Id=24
        ArticleVo articleVo = new ArticleVo();
        articleVo.setTitle(getString(R.string.string_02cd));
        articleVo.setId(24L);
        ActivityNavigator.openArticle(this, articleVo);
    }

    private void onLogItemRemove(View view, int position) {
        // Each path was added to both lists in onActivityResult, so a position indexes the same
        // log in each.
        if (fileData.getFileList() == null || fileData.getFileList().size() <= 0) {
            return;
        }
        fileData.getFileList().remove(position);
        logPaths.remove(position);
        // refresh
        logAdapter.notifyDataSetChanged();
    }
    private void onVideoItemRemove(View view, int position) {
        // The holder entry is matched by the URI's string form, which is the form stored when the
        // video was picked. The adapter list is then trimmed by position.
        if (view.getId() == R.id.itemClose) {
            List<String> videos = fileData.getVideoList();
            videos.remove(videoUris.get(position).toString());
            fileData.setVideoList(videos);
            videoUris.remove(position);
            videoAdapter.notifyItemRemoved(position);
        }
    }
    /**
     * 刷新图片list（onResume 用）
     */
    private void refreshImageList() {
        // fileData is null only before initViews, and onCreate has always run initViews before the
        // first onResume.
        if (fileData == null) {
            return;
        }
        List<String> allPath = fileData.getImageList();
        if (allPath == null) {
            allPath = new ArrayList<>();
            fileData.setImageList(allPath);
        }
        // 清理已被删除的文件引用
        for (int i = 0; i < allPath.size(); i++) {
            File f = new File(allPath.get(i));
            if (!f.exists()) {
                allPath.remove(i);
                i--;
            }
        }
        // 确保不超过最大数量
        while (allPath.size() > imageRecyclerView.getMaxCount()) {
            File f = new File(allPath.get(0));
            if (f.exists()) {
                f.delete();
            }
            allPath.remove(0);
        }
        // Images picked in onActivityResult reach the grid through this call, because that branch
        // only updates fileData, and onResume runs after the result is delivered.
        imageRecyclerView.setImageList(allPath);
    }

    // The chosen path comes back in onActivityResult as the logPath extra.
    private void openLogChooser() {
        Intent intent = new Intent(this, ChooseFileActivity.class);
        startActivityForResult(intent, CODE_LOG);
    }

    private void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);//隐式意图
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");//只选择图片
        intent.putExtra("crop", true);// 允许裁减
        intent.putExtra("scale", true);
        startActivityForResult(intent, CODE_IMAGE);//打开系统自带的相册
    }
    private void openVideoPicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);//隐式意图
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");//只选择视频
        intent.putExtra("crop", true);// 允许裁减
        intent.putExtra("scale", true);
        startActivityForResult(intent, CODE_VIDEO);//打开系统自带的相册
    }

    @Override
    @SuppressLint("StringFormatMatches")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CODE_IMAGE:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    ContentResolver contentResolver = getContentResolver();
                    if (uri != null) {
                        try {
                            // The picked image is fully decoded and re-encoded as JPEG at quality
                            // 40 into a new local file. Later steps then use a file path instead
                            // of the content URI.
                            Bitmap bitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(uri));
                            // target file
                            String filepath = FilePathUtils.newImagePath();
                            File file = new File(filepath);
                            if (!file.exists()) {
                                file.createNewFile();
                            }

                            // 压缩图片
                            FileOutputStream out = new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, out);
                            out.flush();
                            out.close();

                            Intent scanMedia = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            scanMedia.setData(Uri.fromFile(file));

                            // The holder may have no list yet, in which case a new one is created
                            // and stored back.
                            List<String> allPath = fileData.getImageList();
                            if (allPath == null) {
                                allPath = new ArrayList<>();
                            }
                            allPath.add(filepath);
                            fileData.setImageList(allPath);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case CODE_VIDEO:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    // Videos over 100 MB, as measured by MediaUtils.getSizeInMb, are refused with
                    // a toast and added to neither list.
                    if (MediaUtils.getSizeInMb(this,uri) > 100.0F) {
                        // 视频不能超过100M
                        ToastUtils.show(String.format(getString(R.string.string_02b8), 100));
                        break;
                    }
                    // The URI goes into videoUris for the adapter, and its string form goes into
                    // the holder, which is the form onVideoItemRemove later matches.
                    videoUris.add(uri);
                    videoAdapter.setData(videoUris);
                    videoAdapter.notifyDataSetChanged(); //refresh list
                    List<String> allPath = fileData.getVideoList();
                    if (allPath == null) {
                        allPath = new ArrayList<>();
                    }
                    allPath.add(uri.toString());
                    fileData.setVideoList(allPath);

                }
                break;
            case CODE_LOG:
                if (resultCode == RESULT_OK && data != null) {
                    String logPath = data.getStringExtra("logPath");
                    // The path is added first so that the size sum below includes it, and it is
                    // removed again if the total is too large.
                    logPaths.add(logPath);

                    int logsSize = 0;
                    for (int i = 0; i < logPaths.size(); i++) {
                        logsSize += new File(logPaths.get(i)).length();
                    }
                    // The limit is 500 * 1024 * 1024 = 524,288,000 bytes. For example, logs of 300
                    // MB and 250 MB together pass it, so the second pick is rolled back.
                    if (logsSize > 500 * 1024 * 1024) {
                        //日志文件大小超出500M,回退删掉刚选择的日志文件
                        logPaths.remove(logPaths.size() - 1);
                        ToastUtils.show(getString(R.string.string_02b7));
                        // Returning here leaves fileData untouched after the rollback, so both log
                        // lists keep the same length.
                        return;
                    }
                    // refresh
                    logAdapter.notifyDataSetChanged();

                    // The holder gets the path only after the size check has passed.
                    List<String> allPath = fileData.getFileList();
                    if (allPath == null) {
                        allPath = new ArrayList<>();
                    }
                    allPath.add(logPath);
                    fileData.setFileList(allPath);
                }
                break;
            default:
                break;
        }
    }

    // Called from initViews. The maximum of 10 set here is also the count refreshImageList trims
    // to.
    void configureImageList() {
        imageRecyclerView.setMaxCount(10);
        imageRecyclerView.setCache(false);
        imageRecyclerView.initView();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 17) {
            LogUtils.info("点击了上传");
            return;
        }
        if (requestCode != 18
                && requestCode != 19
                && requestCode != 20) {
            return;
        }

        // A denial with no rationale shows the settings dialog and returns. A denial that still
        // allows a rationale only clears isAllGrant, so in both cases no picker opens.
        boolean isAllGrant = true;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                isAllGrant = false;
                //校验是否已经被勾选过
                boolean showRationale = PermissionUtils.shouldShowRationale(this, permissions[i]);
                if (!showRationale) {
                    if (permissionDialog == null) {
                        permissionDialog = new PermissionSettingDialog(this);
                    }
                    permissionDialog.showDialog();
                    return;
                }
            }
        }
        // Opens the matching picker only when every result was granted. Only code 20 can reach the
        // final else.
        if (isAllGrant) {
            // permission granted
            if (requestCode == 18) {
                openImagePicker();
            } else if (requestCode == 19) {
                openVideoPicker();
            } else {
                openLogChooser();
            }
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_load_file_2);
        // Binding must run after setContentView and before updateMustLabels and initViews, because
        // both use the bound fields.
        ButterKnife.bind(this);
        titleBar = findViewById(R.id.titleBar);
        uploadBean = (UploadFileBean) getIntent().getSerializableExtra("upLoadFileBean");
        // When no bean is passed, the views are set up and the method returns before the
        // title selection below.
        if (uploadBean == null) {
            initTitle("文件提交", TitleBarStyle.NORMAL);
            updateMustLabels();
            initViews();
            bindListeners();
            return;
        }
        // With a bean, a positive mustId selects the first title and any other value selects the
        // second.
        if (uploadBean.getMustId() > 0) {
            initTitle("悬赏提交", TitleBarStyle.NORMAL);
        } else {
            initTitle("素材提交", TitleBarStyle.NORMAL);
        }
        updateMustLabels();
        initViews();
        bindListeners();
    }


    @Override
    protected void onResume() {
        // Also runs right after onCreate, so the first pass only sets an empty list on the grid.
        super.onResume();
        // 切回前台时刷新图片列表
        refreshImageList();
    }
}

/*
 * Shows the full record of an already submitted feedback item, taken from the Key.BUG_INFO intent
 * extra. onCreate binds views with ButterKnife, then initComponents fills the text fields, picks
 * the bad-case or the normal detail layout, chooses an icon source and builds four phone-info tabs
 * from the same record. initImageView prepares a horizontally scrolling picture grid. initAttach
 * then requests the item's attachments over Retrofit and sorts them into that grid, a screenshot
 * name list and a log file name. A background HandlerThread lives from construction until
 * onDestroy.
 */
package com.heytap.ocsp.client.defect.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.fragment.TabFragmentAdapter;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.defect.fragment.PhoneInfoHardwareFragment;
import com.heytap.ocsp.client.defect.fragment.PhoneInfoNetworkFragment;
import com.heytap.ocsp.client.defect.fragment.PhoneInfoSystemFragment;
import com.heytap.ocsp.client.defect.fragment.PhoneInfoTelephoneFragment;
import com.heytap.ocsp.client.network.HttpClientHelper;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.AttachmentInfoVo;
import com.heytap.ocsp.client.network.domain.vo.FeedbackDetailVo;
import com.heytap.ocsp.client.utils.ActivityUtil;
import app.util.ActivityStack;
import com.heytap.ocsp.client.utils.CommonUtil;
import com.heytap.ocsp.client.utils.GlideApp;
import app.util.ActivityUtils;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmittedBugDetailActivity extends BaseActivity implements View.OnClickListener {
    final private String TAG = "SubmittedBugDetail";
    FeedbackDetailVo feedbackDetailVo;
    HorizontalScrollView horizontalScrollview;
    TextView tvLogPath;
    TextView tvProductName;
    /**
     * Fields marked BindView are filled by ButterKnife.bind in onCreate; the others are looked up
     * with findViewById in initComponents and initImageView.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    ImageView imgProductIcon;
    TextView tvAppVersion;
    @BindView(R.id.tv_submit_bug_severity)
    TextView tvBugSeverity;
    @BindView(R.id.ll_bug_severity)
    LinearLayout llBugSeverity;
    TextView tvBugStatus;
    @BindView(R.id.btn_view_audit_opinion)
    Button btnViewAuditOpinion;
    TextView tvBugType;
    @BindView(R.id.tv_submit_bug_detail_name)
    TextView tvsSubmitBugDetailName;
    TextView tvCreateTime;
    TextView editContact;
    GridView gridView;
    TextView tvOccurProbability;
    @BindView(R.id.phone_info_tab_layout)
    TabLayout tlPhoneInfo;
    @BindView(R.id.phone_info_viewpager)
    ViewPager vpPhoneInfo;
    TextView tvBugDetail;
    @BindView(R.id.tv_screencap)
    TextView tvScreencap;
    TextView editBugTitle;

    TabFragmentAdapter tabFragmentAdapter;
    private HandlerThread handlerThread;
    protected Handler asyncHandler;

    @BindView(R.id.bugDetailLayout)
    LinearLayout bugDetailLayout;
    @BindView(R.id.badCaseLayout)
    LinearLayout badCaseLayout;
    @BindView(R.id.edit_bad_case_precondition)
    TextView editBadCasePrecondition;
    @BindView(R.id.edit_bad_case_query)
    TextView editBadCaseQuery;
    @BindView(R.id.edit_bad_case_actual_result)
    TextView editBadCaseActualResult;
    @BindView(R.id.edit_bad_case_expected_result)
    TextView editBadCaseExpectedResult;
    private int gridViewItemWidth;
    private int gridViewItemMargin;
    private ArrayAdapter<AttachmentInfoVo> gridViewAdapter;

    public SubmittedBugDetailActivity() {
        // The thread starts when the activity object is constructed, before onCreate, and its
        // looper backs asyncHandler. onDestroy quits it.
        handlerThread = new HandlerThread("SubmittedBugDetailActivity");
        handlerThread.start();
        asyncHandler = new Handler(handlerThread.getLooper());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defect_submited_detail);
        titleView = findViewById(R.id.titleView);
        // Registered here and removed again in onDestroy.
        ActivityStack.getInstance().addActivity(this);
        // Must come before initComponents, which already uses bound views such as badCaseLayout,
        // llBugSeverity and tvBugSeverity.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(512);
        setTitleRes(R.string.ocsp_bug_detail_title_name, TitleBarEnum.NORMAL);
        initComponents();
        // initImageView must run before initAttach, because the network callback fills
        // gridViewAdapter and sizes the grid from gridViewItemWidth.
        initImageView();
        initAttach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item closes the screen; every other item goes to the base handling.
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initComponents() {
        tvProductName = findViewById(R.id.tv_product_name);
        tvAppVersion = findViewById(R.id.tv_submit_appVer_name);
        tvBugStatus = findViewById(R.id.tv_submit_bugstatus_name);
        tvBugType = findViewById(R.id.tv_submit_bugtype_name);
        tvCreateTime = findViewById(R.id.tv_submit_bugCreateTime_name);
        editContact = findViewById(R.id.edit_contact);
        tvOccurProbability = findViewById(R.id.tv_occur_probability);
        editBugTitle = findViewById(R.id.edit_bug_title);
        tvLogPath = findViewById(R.id.tv_log_path);
        tvBugDetail = findViewById(R.id.edit_bug_detail);
        imgProductIcon = findViewById(R.id.img_product_icon);
        tvBugDetail.setMovementMethod(new ScrollingMovementMethod());

        // When the extra is absent, the method stops here and the layout stays unfilled;
        // initAttach then skips the request too.
        feedbackDetailVo = (FeedbackDetailVo) getIntent().getSerializableExtra(Key.BUG_INFO.name());

        if (feedbackDetailVo == null) {
            return;
        }

        // A template equal to "badcase", ignoring case, shows the four bad-case fields instead of
        // the free-text detail. A null or empty template falls to the detail layout.
        if (!TextUtils.isEmpty(feedbackDetailVo.getFeedbackTemplate()) && feedbackDetailVo.getFeedbackTemplate().equalsIgnoreCase("badcase")) {
            badCaseLayout.setVisibility(View.VISIBLE);
            bugDetailLayout.setVisibility(View.GONE);
            editBadCaseQuery.setText(feedbackDetailVo.getBadcaseQuery());
            editBadCaseExpectedResult.setText(feedbackDetailVo.getBadcaseExpectedResult());
            editBadCaseActualResult.setText(feedbackDetailVo.getBadcaseActualResult());
            editBadCasePrecondition.setText(feedbackDetailVo.getBadcasePrecondition());
        } else {
            badCaseLayout.setVisibility(View.GONE);
            bugDetailLayout.setVisibility(View.VISIBLE);
            tvBugDetail.setText(feedbackDetailVo.getDetailDes());
        }

        // Icon source order: the remote URL first, then the base64 string, then the bundled
        // mine_user_head drawable.
        if (!TextUtils.isEmpty(feedbackDetailVo.getAppIconUrl())) {
            GlideApp.with(imgProductIcon.getContext()).load(feedbackDetailVo.getAppIconUrl()).into(imgProductIcon);
        } else if (!TextUtils.isEmpty(feedbackDetailVo.getAppIcon())) {
            imgProductIcon.setImageBitmap(CommonUtil.base64String2Bitmap(feedbackDetailVo.getAppIcon()));
        } else {
            imgProductIcon.setImageBitmap(BitmapFactory.decodeResource(imgProductIcon.getContext().getResources(), R.drawable.mine_user_head));
        }
        tvProductName.setText(feedbackDetailVo.getAppName());
        tvAppVersion.setText(feedbackDetailVo.getAppVer());
        tvBugStatus.setText(feedbackDetailVo.getStatusText());

        // The audit opinion button is made visible only when status equals 3.
        if (feedbackDetailVo.getStatus() == 3) {
            btnViewAuditOpinion.setVisibility(View.VISIBLE);
        }

        tvBugType.setText(feedbackDetailVo.getTypeText());

        // The severity row is filled only for type 1 and is hidden for every other type.
        if (feedbackDetailVo.getType() == 1) {
            tvBugSeverity.setText(feedbackDetailVo.getSeverityText());
        } else {
            llBugSeverity.setVisibility(View.GONE);
        }

        tvsSubmitBugDetailName.setText(feedbackDetailVo.getFeedbackCategory());
        tvCreateTime.setText(feedbackDetailVo.getCreatedAt());
        // Contact and title are set only when non-null, so a null leaves the layout's own text.
        if (feedbackDetailVo.getContact() != null) {
            editContact.setText(feedbackDetailVo.getContact());
        }
        tvOccurProbability.setText(feedbackDetailVo.getRateText());
        if (feedbackDetailVo.getDes() != null) {
            editBugTitle.setText(feedbackDetailVo.getDes());
        }

        // All four fragments get the same record. Titles are matched to fragments by position, so
        // both lists must keep the same order and length.
        tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(PhoneInfoSystemFragment.newInstance(feedbackDetailVo));
        fragments.add(PhoneInfoHardwareFragment.newInstance(feedbackDetailVo));
        fragments.add(PhoneInfoNetworkFragment.newInstance(feedbackDetailVo));
        fragments.add(PhoneInfoTelephoneFragment.newInstance(feedbackDetailVo));
        String[] titles = new String[]{"\u7cfb\u7edf", "\u786c\u4ef6", "\u7f51\u7edc", "\u7535\u8bdd"};
        tabFragmentAdapter.setTitlesArr(titles);
        tabFragmentAdapter.setFragments(fragments);
        vpPhoneInfo.setAdapter(tabFragmentAdapter);
        tlPhoneInfo.setupWithViewPager(vpPhoneInfo);
        tlPhoneInfo.setTabMode(TabLayout.MODE_FIXED);
    }

    void initImageView() {
        // Each call inflates a new item view instead of reusing convertView. It loads the
        // attachment URL with Glide and opens ImageDetailActivity with that URL when tapped.
        gridViewAdapter = new ArrayAdapter<AttachmentInfoVo>(this, R.layout.ocsp_picture_list_item) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.ocsp_picture_list_item, parent, false);
                ImageView imageView = view.findViewById(R.id.ocsp_picture_item);
                AttachmentInfoVo attachmentInfoVo = getItem(position);
                Glide.with(SubmittedBugDetailActivity.this).load(attachmentInfoVo.getUrl()).into(imageView);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtil.startImageDetailActivity(SubmittedBugDetailActivity.this, attachmentInfoVo.getUrl());
                    }
                });
                return view;
            }
        };

        horizontalScrollview = findViewById(R.id.horizontal_scrollview);
        gridView = findViewById(R.id.ocsp_grid_pic_list);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // For example, with density 2.0 and a 1080-pixel-wide screen, the margin is 100 px and
        // each column is (1080 - 100) / 4 = 245 px, so four columns fill the visible width.
        gridViewItemMargin = (int) (50 * metric.density);
        gridViewItemWidth = (metric.widthPixels - gridViewItemMargin) / 4;          // 单个图片项宽度（像素）

        gridView.setColumnWidth(gridViewItemWidth);
        gridView.setStretchMode(GridView.NO_STRETCH);
        // Ten fixed-width, unstretched columns keep the pictures in one row, which the surrounding
        // HorizontalScrollView scrolls. An eleventh picture would start a second row.
        gridView.setNumColumns(10);
        gridView.setAdapter(gridViewAdapter);
        gridView.setHorizontalSpacing(20);
    }

    private void initAttach() {
        if (feedbackDetailVo == null) {
            return;
        }
        Call<ResponseMsg<List<AttachmentInfoVo>>> call = HttpClientHelper.getDefectService()
                .getAttachment(feedbackDetailVo.getId());
        call.enqueue(new Callback<ResponseMsg<List<AttachmentInfoVo>>>() {
            @Override
            public void onResponse(Call<ResponseMsg<List<AttachmentInfoVo>>> call,
                                   Response<ResponseMsg<List<AttachmentInfoVo>>> response) {
                // Drops the reply if the activity is no longer alive, so that no views are touched
                // after it has gone.
                if (!ActivityUtils.isContextAlive(SubmittedBugDetailActivity.this)) {
                    return;
                }
                ResponseMsg<List<AttachmentInfoVo>> resp = response.body();
                // A missing body or data list shows a no-data toast. An empty list returns quietly
                // and leaves the attachment areas as laid out.
                if (null == resp || null == resp.getData()) {
                    ToastUtil.showShort(getString(R.string.net_no_data));
                    return;
                }
                List<AttachmentInfoVo> attachments = resp.getData();
                if (attachments == null || attachments.size() <= 0) {
                    return;
                }
                List<AttachmentInfoVo> pictures = new ArrayList<>();
                List<AttachmentInfoVo> screenCap = new ArrayList<>();
                List<AttachmentInfoVo> logs = new ArrayList<>();
                // Attachments are routed by type: 1 to the picture grid, 2 to the screenshot name
                // list and 3 to the log path. Any other type is dropped.
                for (AttachmentInfoVo attachment : attachments) {
                    switch (attachment.getType()) {
                        case 1:
                            pictures.add(attachment);
                            break;
                        case 2:
                            screenCap.add(attachment);
                            break;
                        case 3:
                            logs.add(attachment);
                            break;
                        default:
                            break;
                    }
                }
                // Only the first log's file name is shown.
                if (logs.size() > 0) {
                    tvLogPath.setText(logs.get(0).getFileName());
                }
                // The grid is sized to exactly the pictures' columns plus the margin, so the
                // HorizontalScrollView can scroll it. With 245-px columns and a margin of 100,
                // three pictures give 835 px. With no pictures, the whole strip is hidden.
                if (pictures.size() > 0) {
                    // 这里需要设置GridView的长度
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            gridViewItemWidth * pictures.size() + gridViewItemMargin,                  // 总长度
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    gridView.setLayoutParams(params);
                    gridViewAdapter.addAll(pictures);
                } else {
                    horizontalScrollview.setVisibility(View.GONE);
                }
                if (screenCap.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    // Every name is followed by a newline, so two files give "a.png\nb.png\n".
                    for (AttachmentInfoVo screen : screenCap) {
                        sb.append(screen.getFileName() + "\n");
                    }
                    tvScreencap.setText(sb.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseMsg<List<AttachmentInfoVo>>> call, Throwable t) {
                // Shows a network-failure toast and leaves the attachment areas unchanged.
                ToastUtil.showShort(getString(R.string.net_onfailure));
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Pairs with onCreate and the constructor: it takes the activity off ActivityStack and
        // quits the background thread.
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
        handlerThread.quit();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * ButterKnife routes the audit opinion button's clicks here through OnClick. The audit screen
     * is opened with the id of the record loaded in initComponents.
     */
    @OnClick({R.id.btn_view_audit_opinion })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_view_audit_opinion:
                ActivityUtil.startDefectAuditOpinionActivity(this, feedbackDetailVo.getId());
                break;
            default:
                break;
        }
    }
}

/*
 * Shows HTML recapture instructions for one feedback item and starts recapture for it when the
 * button is pressed. onCreate binds the views, reads the feedback id and tip text from the
 * launching intent, renders the tips with tappable images and then wires the button. A press is
 * refused with a toast when the id is empty, when a stored OlcDraft already refers to this
 * feedback, or when OlcUploadHelper reports the device as unsupported. Otherwise
 * OlcModuleViewActivity opens with the id as recaptureMasterId.
 */
package com.heytap.ocsp.client.olc.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.OlcDraft;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.olc.OlcStatus;
import com.heytap.ocsp.client.olc.OlcUploadHelper;

import app.util.ActivityNavigator;
import app.util.HtmlImageLoader;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class RecaptureExplainActivity extends BaseActivity {
    @BindView(R.id.recapture_info)
    AppCompatTextView recaptureInfo;
    @BindView(R.id.recapture)
    ShapeTextView recapture;
    /**
     * Matched against each stored draft's recaptureMasterId and passed on as the new recapture's
     * master id.
     */
    String feedbackId;
    String tips;

    // 0: no local record for this feedback, 1: a draft exists, 2: a non-draft record exists
    private synchronized int getRecaptureStatus() {
        List<OlcDraft> drafts = DBManager.getDaoSession().getOlcDraftDao().loadAll();
        for (int i = 0; i < drafts.size(); i++) {
            if (feedbackId.equals(drafts.get(i).getRecaptureMasterId())) {
                return drafts.get(i).getOlcStatus() == OlcStatus.DRAFT.value ? 1 : 2;
            }
        }
        return 0;
    }

    private void initData() {
        feedbackId = getIntent().getStringExtra(Key.FEEDBACK_ID.name());
        // Six HTML line breaks are appended after the tip text before it is rendered.
        tips = getIntent().getStringExtra("tips") + "<br/><br/><br/><br/><br/><br/>";
        initRecaptureInfo();
    }

    private void initRecaptureInfo() {
        // LinkMovementMethod lets taps on links and spans in the rendered HTML reach their
        // handlers. The loader's callback opens a preview of the tapped image.
        recaptureInfo.setClickable(true);
        recaptureInfo.setMovementMethod(LinkMovementMethod.getInstance());
        HtmlImageLoader.loadHtmlImages(this, recaptureInfo, tips, (imageList, position) -> {
            showImagePreview(imageList, position);
        });
    }

    private void bindListeners() {
        recapture.setOnClickListener(this::onRecaptureClick);
    }

    private void showImagePreview(List<String> urls, int position) {
        // The cast requires the loader to hand over an ArrayList; any other List fails here at
        // runtime.
        ActivityNavigator.startImageDetail(this, (ArrayList<String>) urls, position);
    }

    private void onRecaptureClick(View view) {
        if (TextUtils.isEmpty(feedbackId)) {
            ToastUtil.showShortToastRes(R.string.string_0502);
            return;
        }
        // Example: a draft for this id with status DRAFT gives 1 and the string_0907 toast. A
        // matching draft with any other status gives 2 and string_0908. With no match, the support
        // check runs.
        int recaptureStatus = getRecaptureStatus();
        if (recaptureStatus == 1) {
            ToastUtil.showShortToastRes(R.string.string_0907);
            return;
        }
        if (recaptureStatus == 2) {
            ToastUtil.showShortToastRes(R.string.string_0908);
            return;
        }
        if (OlcUploadHelper.isOlcSupported(this)) {
            Intent intent = new Intent(RecaptureExplainActivity.this, OlcModuleViewActivity.class);
            intent.putExtra("recaptureMasterId", feedbackId);
            startActivity(intent);
        } else {
            ToastUtil.showShortToastRes(R.string.string_0929);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recapture_explain);
        // Views must be bound before initData, which renders into recaptureInfo, and before
        // bindListeners, which uses recapture.
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_view);
        bindViews(findViewById(R.id.loading_layout));
        setTitleRes(R.string.string_038c, TitleBarEnum.NORMAL);
        initData();
        bindListeners();
    }
}

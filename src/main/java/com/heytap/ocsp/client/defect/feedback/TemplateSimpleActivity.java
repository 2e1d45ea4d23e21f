/*
 * Shows the details page for the simple feedback template with one toggle button backed by the
 * "feedback_choose_key" value in SpUtil. Only a stored 1 shows the green string_0b63 state, while
 * 0, the default when unset, and every other value show the blue string_0b4e state. Tapping flips
 * 1 to 0 and anything else to 1, then redraws. This mirrors TemplateDefaultActivity, which shares
 * the key with the states reversed.
 */
package com.heytap.ocsp.client.defect.feedback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import app.util.SpUtil;

/**
 * 模板详情 简约反馈
 *
 */
@SuppressLint("NonConstantResourceId")
public class TemplateSimpleActivity extends BaseActivity {


    @BindView(R.id.choose)
    ShapeTextView choose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_simple);
        titleView = findViewById(R.id.title_view);
        // Binding must come before refreshChooseView, because choose stays null until ButterKnife
        // assigns it.
        ButterKnife.bind(this);
        setTitleText("模板详情", TitleBarEnum.NORMAL);
        refreshChooseView();

        choose.setOnClickListener(this::onChooseClick);

    }

    private void refreshChooseView() {
        int status = SpUtil.getInt(this, "feedback_choose_key", 0);
        // On a fresh install nothing is stored, the default 0 applies, and this page opens in the
        // blue state.
        if (status == 1) {
            choose.setText(R.string.string_0b63);
            choose.setSolidColor(getColor(R.color.theme_green));
        } else {
            choose.setText(R.string.string_0b4e);
            choose.setSolidColor(getColor(R.color.theme_blue));
        }
        choose.refreshShape();

    }

    private void onChooseClick(View view) {
        // Same toggle rule as the default-template page: 1 becomes 0 and any other value becomes
        // 1, so the first tap on a fresh install stores 1 and turns this button green.
        int status = SpUtil.getInt(this, "feedback_choose_key", 0);
        if (status == 1) {
            SpUtil.putValues(this, new SpUtil.KeyValue("feedback_choose_key", 0));
        } else {
            SpUtil.putValues(this, new SpUtil.KeyValue("feedback_choose_key", 1));
        }
        refreshChooseView();
    }


}

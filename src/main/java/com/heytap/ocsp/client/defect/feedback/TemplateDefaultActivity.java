/*
 * Shows the details page for the default feedback template with a single toggle button. The state
 * is the int stored by SpUtil under "feedback_choose_key", and 0, which is also the default when
 * nothing is stored, shows the green string_0b63 state. Any other value shows the blue string_0b4e
 * state. Tapping stores 0 if the value was 1 and 1 otherwise, then redraws. TemplateSimpleActivity
 * reads the same key with the states swapped, so for stored values 0 and 1 the two pages show
 * opposite states.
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
 * 模板详情 普通反馈
 *
 */
@SuppressLint("NonConstantResourceId")
public class TemplateDefaultActivity extends BaseActivity {


    @BindView(R.id.choose)
    ShapeTextView choose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_default);
        titleView = findViewById(R.id.title_view);
        // Binding must precede refreshChooseView, since choose is null until ButterKnife assigns
        // it.
        ButterKnife.bind(this);
        setTitleText("模板详情", TitleBarEnum.NORMAL);
        refreshChooseView();

        choose.setOnClickListener(this::onChooseClick);

    }

    private void refreshChooseView() {
        // The value is read fresh on each refresh, so a change saved by the simple-template page
        // shows here the next time this page refreshes.
        int status = SpUtil.getInt(this, "feedback_choose_key", 0);
        if (status == 0) {
            choose.setText(R.string.string_0b63);
            choose.setSolidColor(getColor(R.color.theme_green));
        } else {
            choose.setText(R.string.string_0b4e);
            choose.setSolidColor(getColor(R.color.theme_blue));
        }
        choose.refreshShape();
    }


    private void onChooseClick(View view) {
        // Toggle rule: 1 becomes 0, and 0 or any other value becomes 1; for example, a stored 2
        // becomes 1 and turns the button blue.
        int status = SpUtil.getInt(this, "feedback_choose_key", 0);
        if (status == 1) {
            SpUtil.putValues(this, new SpUtil.KeyValue("feedback_choose_key", 0));
        } else {
            SpUtil.putValues(this, new SpUtil.KeyValue("feedback_choose_key", 1));
        }
        refreshChooseView();
    }


}

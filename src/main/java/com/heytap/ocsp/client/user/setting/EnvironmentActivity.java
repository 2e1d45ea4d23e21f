/*
 * Builds a radio list in code, with one button for each entry of ENVIRONMENTS labelled by the
 * entry of NAMES at the same index. The button equal to Constants.IS_RELEASE starts checked.
 * Choosing another button saves that environment through Constants.setEnvironment and closes the
 * screen.
 */
package com.heytap.ocsp.client.user.setting;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.heytap.ocsp.client.constants.Constants;

/**
 * 切换服务器环境（登录页的环境标签进入）。选中后立即保存，之后创建的请求使用新环境的地址。
 */
public class EnvironmentActivity extends AppCompatActivity {

    /**
     * ENVIRONMENTS and NAMES are read with the same index, so both arrays must keep the same
     * length and order.
     */
    private static final int[] ENVIRONMENTS = {Constants.ENV_RELEASE, Constants.ENV_DEV, Constants.ENV_TEST,
            Constants.ENV_LOCAL};

    private static final String[] NAMES = {"正式", "开发", "测试", "本机"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RadioGroup group = new RadioGroup(this);
        for (int i = 0; i < ENVIRONMENTS.length; i++) {
            RadioButton button = new RadioButton(this);
            // Button IDs start at 1 so the listener can map an ID back to its index by subtracting
            // 1. For example, the third button has ID 3 and selects ENVIRONMENTS[2], ENV_TEST.
            button.setId(i + 1);
            button.setText(NAMES[i]);
            // The initial check is made before the listener is attached, so it does not count as a
            // choice and does not close the screen.
            button.setChecked(Constants.IS_RELEASE == ENVIRONMENTS[i]);
            group.addView(button);
        }
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            Constants.setEnvironment(this, ENVIRONMENTS[checkedId - 1]);
            finish();
        });
        setContentView(group);
    }
}

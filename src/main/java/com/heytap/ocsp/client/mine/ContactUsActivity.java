/*
 * Shows a fixed contact page. It inflates its layout, takes the title bar from that layout and
 * sets the title text, with nothing loaded from the network.
 */
package com.heytap.ocsp.client.mine;

import android.os.Bundle;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;

/**
 * Contact us page opened from the mine tab through ActivityNavigator.startContactUs: the title bar
 * and the contact text.
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        // Set from this layout before setTitleRes runs. setTitleRes is given no view of its own,
        // so it works through this inherited titleView.
        titleView = findViewById(R.id.title_bar);
        setTitleRes(R.string.mine_contact_us, TitleBarEnum.NORMAL);
    }
}

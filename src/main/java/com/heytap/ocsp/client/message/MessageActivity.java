package com.heytap.ocsp.client.message;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;

/**
 * Message notification screen with its own toolbar and a fixed title.
 */
public class MessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492942);
        ButterKnife.bind(this);
        rootView = findViewById(R.id.root);

        // The toolbar is attached before setTitle, so the title is applied to this toolbar.
        setToolbar(findViewById(R.id.toolbar));

        setTitle("消息通知", TitleBarEnum.NORMAL);

        new RecyclerView.LayoutManager() {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return null;
            }

            @Override
            public int F1(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
                return super.F1(dx, recycler, state);
            }

            @Override
            public int H1(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
                recycler.o(0);
                G(recycler);
                return super.H1(dy, recycler, state);
            }

            @Override
            public boolean u() {
                return super.u();
            }

            @Override
            public boolean v() {
                return super.v();
            }
        };
    }

}

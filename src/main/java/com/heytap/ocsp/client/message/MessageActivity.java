/*
 * Sets up the message notification screen. onCreate inflates the layout, binds views, keeps the
 * root view, installs the toolbar and sets a fixed title text.
 */
package com.heytap.ocsp.client.message;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;

public class MessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        rootView = findViewById(R.id.root);

        setToolbar(findViewById(R.id.toolbar));

        setTitle("消息通知", TitleBarEnum.NORMAL);

        new RecyclerView.LayoutManager() {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return null;
            }

            @Override
            public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
                return super.scrollHorizontallyBy(dx, recycler, state);
            }

            @Override
            public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
                // Fetches the view for adapter position 0, then detaches and scraps every attached
                // view. It then defers to the base method, which scrolls nothing and returns 0.
                recycler.getViewForPosition(0);
                detachAndScrapAttachedViews(recycler);
                return super.scrollVerticallyBy(dy, recycler, state);
            }

            @Override
            public boolean canScrollHorizontally() {
                // The base LayoutManager returns false for both directions, so this manager
                // reports no scrolling either way.
                return super.canScrollHorizontally();
            }

            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        };
    }

}

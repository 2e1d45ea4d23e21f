/*
 * Shows the feedback submission screen as a vertical list backed by FeedbackSubmitAdapter.
 * onCreate inflates the layout, binds the views, sets the title, attaches the layout manager and
 * adapter, and then calls initData. These steps must keep their order, since the recycler view
 * field is only assigned by the binding.
 */
package com.heytap.ocsp.client.defect.feedback;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;

@SuppressLint("NonConstantResourceId")
public class FeedbackSubmitActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    FeedbackSubmitAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_submit);
        titleView = findViewById(R.id.title_view);
        // Must precede setupRecyclerView, because recyclerView is null until ButterKnife assigns
        // it here.
        ButterKnife.bind(this);
        setTitleRes(R.string.string_0b2d, TitleBarEnum.NORMAL);
        setupRecyclerView();
        initData();
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created with this activity as its context, and that context is used to
        // inflate the rows.
        adapter = new FeedbackSubmitAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
    }


}

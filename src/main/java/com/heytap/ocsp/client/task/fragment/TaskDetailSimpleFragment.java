/*
 * Renders a task's HTML description and its images as the header of a RecyclerView, using
 * HtmlImageLoader. The fragment reads the TaskInfo argument and its context in onCreate, binds
 * ContentViewHolder in onCreateView and draws in onViewCreated through initData. updateTaskInfo
 * draws again once the view exists, each time with a new adapter and header. Tapping an image in
 * the text opens the image viewer at that image.
 */
package com.heytap.ocsp.client.task.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.adapter.StringAdapter;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;

import app.util.ActivityNavigator;
import app.util.HtmlImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the task description as an HTML header above an otherwise empty list. The task is read
 * from the "taskInfo" argument and replaced by the one updateTaskInfo passes.
 */
public class TaskDetailSimpleFragment extends TaskBaseFragment {

    /**
     * Comes from the arguments in onCreate and is overwritten by each updateTaskInfo call, even
     * with null.
     */
    TaskInfo taskDetail;

    ContentViewHolder viewHolder;
    Context context;

    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_07a8)
        RecyclerView simpleRv;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Uses the "taskInfo" key that onCreate reads; arguments are kept when the fragment is
     * recreated.
     */
    public static TaskDetailSimpleFragment newInstance(TaskInfo taskInfo) {
        TaskDetailSimpleFragment simpleFragment = new TaskDetailSimpleFragment();
        Bundle args = new Bundle();
        args.putSerializable("taskInfo", taskInfo);
        simpleFragment.setArguments(args);
        return simpleFragment;
    }

    /**
     * Called by the loader with the text's images and the tapped position; the cast requires an
     * ArrayList of strings.
     */
    private void previewImages(List images, int index) {
        ActivityNavigator.startImageDetail(context, (ArrayList<String>) images, index);
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        // A new layout manager and adapter per call means redrawing replaces the old header rather
        // than adding another.
        viewHolder.simpleRv.setLayoutManager(new LinearLayoutManager(context));
        StringAdapter adapter = new StringAdapter(context);
        // The RecyclerView is passed only for layout params; the adapter attaches the header
        // itself.
        View headView = LayoutInflater.from(context).inflate(R.layout.fragment_task_detail_execute, viewHolder.simpleRv, false);
        AppCompatTextView headerText = headView.findViewById(R.id.header_text);
        adapter.addHeaderView(headView);
        viewHolder.simpleRv.setAdapter(adapter);
        // Both are needed for links in the HTML text to respond to taps.
        headerText.setClickable(true);
        headerText.setMovementMethod(LinkMovementMethod.getInstance());

        // trailing line breaks leave blank space below the description
        HtmlImageLoader.loadHtmlImages(context, headerText, taskDetail.getDescription() + "<br/><br/><br/><br/><br/>",
                (images, index) -> previewImages(images, index));
    }

    @Override
    public void updateTaskInfo(TaskInfo taskInfo) {
        super.updateTaskInfo(taskInfo);
        // Redraws from the new task, and only when that exists. initData needs viewHolder, which
        // exists only after onCreateView.
        taskDetail = taskInfo;
        if (taskDetail == null || viewHolder == null) {
            return;
        }
        initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached by the time onCreate runs, so this is non-null.
        context = getContext();
        Bundle args = getArguments();
        if (args != null) {
            // If absent, taskDetail stays null, and initData needs it to read the description.
            this.taskDetail = (TaskInfo) args.getSerializable("taskInfo");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.fragment_sign_info_2, container, false);
        // viewHolder becomes non-null here, which lets updateTaskInfo draw.
        viewHolder = new ContentViewHolder(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }
}

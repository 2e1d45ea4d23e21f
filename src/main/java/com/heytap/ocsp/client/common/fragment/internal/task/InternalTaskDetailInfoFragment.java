/*
 * Shows a task's start and end dates, group, creator and responsible person as the header row of a
 * RecyclerView. The BusinessTypeResp travels from newInstance through the arguments bundle to
 * onCreate, and onCreateView binds the root list. onViewCreated calls initData, which inflates the
 * header, binds its text views through HeaderContentViewHolder and fills them from the response.
 * initData reads businessTypeResp and contentHolder, which exist only after onCreate and
 * onCreateView have run.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.adapter.StringAdapter;
import com.heytap.ocsp.client.network.domain.resp.BusinessTypeResp;

import app.adapter.BaseRecyclerAdapter;

/**
 * 内部任务-任务详情页面
 */
public class InternalTaskDetailInfoFragment extends Fragment {
    /**
     * Taken from getContext in onCreate; used for inflating and for building the adapter.
     */
    Context context;
    ContentViewHolder contentHolder;
    /**
     * Stays null if the fragment was created without arguments.
     */
    BusinessTypeResp businessTypeResp;


    /**
     * Uses the same key that onCreate reads. putSerializable requires BusinessTypeResp to be
     * Serializable.
     */
    public static InternalTaskDetailInfoFragment newInstance(BusinessTypeResp businessTypeResp) {

        InternalTaskDetailInfoFragment fragment = new InternalTaskDetailInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("businessTypeResp", businessTypeResp);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        // The list gets no string items here, only the header added below.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        contentHolder.simpleRv.setLayoutManager(layoutManager);
        BaseRecyclerAdapter<String, RecyclerView.ViewHolder> adapter = new StringAdapter(context);
        //头部
        View headerView = LayoutInflater.from(context).inflate(R.layout.fragment_internal_task_detail_info, contentHolder.simpleRv, false);
        // This holder only binds the header's five text views for filling below; the adapter never
        // receives it.
        HeaderContentViewHolder holder = new HeaderContentViewHolder(headerView);
        adapter.addHeaderView(headerView);
        contentHolder.simpleRv.setAdapter(adapter);
        // Text is set after the adapter is attached, and each value is shown exactly as the
        // response returns it; a null value leaves the TextView empty.
        holder.startTime.setText(businessTypeResp.getTaskStartDate());
        holder.endTime.setText(businessTypeResp.getTaskEndDate());
        holder.group.setText(businessTypeResp.getGroupName());
        holder.sponsor.setText(businessTypeResp.getCreateUserDesc());
        holder.responsiblePerson.setText(businessTypeResp.getBusinessPmDesc());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored here because both onCreateView and initData inflate with this context.
        context = getContext();
        Bundle bundle = getArguments();
        if (null != bundle) {
            businessTypeResp = (BusinessTypeResp) bundle.getSerializable("businessTypeResp");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the stored context instead of the supplied inflater. attachToRoot is false
        // so the fragment manager can add the root itself.
        View root = LayoutInflater.from(context).inflate(R.layout.fragment_sign_info_2, container, false);
        contentHolder = new ContentViewHolder(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called only once the view exists, so contentHolder is bound before initData uses it.
        initData();
    }

    /**
     * Wraps the root view only so ButterKnife can bind simpleRv into it.
     */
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
     * Binds the header layout's five text views; sponsor is bound to the view whose id is
     * totalCount.
     */
    @SuppressLint("NonConstantResourceId")
    static class HeaderContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.start_time)
        AppCompatTextView startTime;
        @BindView(R.id.id_02ee)
        AppCompatTextView endTime;
        @BindView(R.id.group)
        AppCompatTextView group;
        @BindView(R.id.totalCount)
        AppCompatTextView sponsor;
        @BindView(R.id.responsible_person)
        AppCompatTextView responsiblePerson;

        public HeaderContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows a task's HTML description as the header row of a RecyclerView. newInstance puts the
 * BusinessTypeResp in the arguments bundle, and onCreate reads it back and stores the context.
 * onCreateView inflates the list layout and binds it through ContentViewHolder. onViewCreated then
 * calls initData, which attaches the adapter and header and loads the description. initData reads
 * both businessTypeResp and contentHolder, so it can only run after onCreate and onCreateView. The
 * HTML loader is given previewImages, which opens the image detail screen for a list of images at
 * a chosen index.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.adapter.StringAdapter;
import com.heytap.ocsp.client.network.domain.resp.BusinessTypeResp;

import app.adapter.BaseRecyclerAdapter;
import app.util.ActivityNavigator;
import app.util.HtmlImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 内部任务-详细描述页面
 */
public class InternalTaskDetailDesFragment extends Fragment {
    /**
     * Taken from getContext in onCreate and used for every inflate, adapter and navigation call in
     * this fragment.
     */
    Context context;
    ContentViewHolder contentHolder;
    /**
     * Read from the arguments in onCreate; it stays null when no arguments were set.
     */
    BusinessTypeResp businessTypeResp;

    /**
     * Callback handed to the HTML loader that passes the image list and index on to the image
     * detail screen. The list is cast to ArrayList, so the loader must supply one.
     */
    private void previewImages(List<String> images, int index) {
        ActivityNavigator.startImageDetail(context, (ArrayList<String>) images, index);
    }


    /**
     * The response is stored under the key businessTypeResp, the same key onCreate reads. Because
     * it sits in the arguments, the value is available again when the fragment is re-created.
     */
    public static InternalTaskDetailDesFragment newInstance(BusinessTypeResp businessTypeResp) {

        InternalTaskDetailDesFragment fragment = new InternalTaskDetailDesFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("businessTypeResp", businessTypeResp);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        // No string items are added here; the adapter is used only to carry the inflated header.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        contentHolder.simpleRv.setLayoutManager(layoutManager);
        BaseRecyclerAdapter<String, RecyclerView.ViewHolder> adapter = new StringAdapter(context);

        // attachToRoot is false because addHeaderView, not the inflater, places the header in the
        // list.
        View headerView = LayoutInflater.from(context).inflate(R.layout.fragment_internal_task_detail_des, contentHolder.simpleRv, false);
        AppCompatTextView textView = headerView.findViewById(R.id.introduce);
        adapter.addHeaderView(headerView);
        contentHolder.simpleRv.setAdapter(adapter);
        //内容
        textView.setClickable(true);
        // LinkMovementMethod lets links inside the description HTML respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Five HTML line breaks are appended after the description, so the rendered text ends with
        // empty lines below it.
        HtmlImageLoader.loadHtmlImages(context, textView, businessTypeResp.getTaskDesc() + "<br/><br/><br/><br/><br/>", this::previewImages);


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is stored here because onCreateView and initData inflate with it rather than
        // with the supplied inflater.
        context = getContext();
        Bundle bundle = getArguments();
        if (null != bundle) {
            businessTypeResp = (BusinessTypeResp) bundle.getSerializable("businessTypeResp");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the stored context instead of the given inflater. attachToRoot is false
        // since the fragment manager adds the returned root itself.
        View root = LayoutInflater.from(context).inflate(R.layout.fragment_sign_info_2, container, false);
        contentHolder = new ContentViewHolder(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so contentHolder is already set when initData uses it.
        initData();
    }

    /**
     * Uses the ViewHolder type only to bind the root's RecyclerView through ButterKnife; no
     * adapter is given this holder here.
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
}

/*
 * Centered dialog showing a title and a RecyclerView of SimpleResp items. Its cancel button closes
 * it and reports false through listener. After construction, setTitleRes and initList fill it in,
 * and row handling is left to the supplied adapter.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.domain.resp.SimpleResp;

import app.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

public class CommonListDialog<T extends SimpleResp> extends BaseDialog {

    /**
     * Separate from the inherited resultListener; only the cancel button calls it, always with
     * false.
     */
    protected CommonListResultListener listener;

    ViewHolder holder;


    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {

        @BindView(com.heytap.ocsp.client.R.id.title)
        TextView title;

        @BindView(R.id.recyclerView)
        RecyclerView listRv;

        @BindView(R.id.cancel)
        TextView cancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void onCancelClick(View view) {
        dismissSafely();
        if (listener != null){
            listener.onResult(false);
        }
    }


    @Override
    public void bindListeners() {
        holder.cancel.setOnClickListener(this::onCancelClick);
    }

    /**
     * dialog类型
     */
    @Override
    public LocationEnum getLocation() {
        return LocationEnum.CENTER;
    }

    /**
     * 创建holder
     */
    @Override
    public void createHolder(View view) {
        holder = new ViewHolder(view);
    }


    /**
     * Only the first call installs the layout manager and adapter. Later calls, even with a
     * different adapter, are ignored because a layout manager is already set.
     */
    public void initList(RecyclerView.LayoutManager layoutManager, BaseRecyclerAdapter<T, RecyclerView.ViewHolder> adapter) {
        if (holder.listRv.getLayoutManager() == null) {
            holder.listRv.setLayoutManager(layoutManager);
            holder.listRv.setAdapter(adapter);
        }
    }

    /**
     * 获取dialog view
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_layout_9;
    }

    /**
     * Adds no methods, so onResult(boolean) is its whole contract.
     */
    public interface CommonListResultListener extends ResultListener {

    }

    public CommonListDialog(Context context) {
        super(context);
        new ArrayList<>();
    }

    /**
     * Returns this so calls can chain, e.g. new CommonListDialog<>(context).setTitleRes(id).
     */
    public CommonListDialog<T> setTitleRes(int titleRes) {
        if (holder.title != null) {
            holder.title.setText(titleRes);
        }
        return this;
    }
}

/*
 * A bottom sheet that lists share targets in a four-column grid and hands the tapped one to a
 * ShareItemListener. Setup runs in a fixed order: createHolder fills viewHolder, bindListeners
 * creates the adapter and wires the grid and cancel button, and only then can bindShareInfo load
 * items and set the click callback. A tap goes from the row's click listener through
 * ShareAdapter.onItemClick and the adapter's onItemClickListener to the dialog's onItemClick,
 * which calls the listener and then dismisses the dialog.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

import com.heytap.ocsp.client.bean.other.ShareInfoBean;

import app.adapter.BaseRecyclerAdapter;

public class ShareDialog extends BaseDialog {

    ViewHolder viewHolder;

    public ShareDialog(Context context) {
        super(context);
        // viewHolder is read right after super returns, so this line relies on the superclass
        // constructor having called createHolder. The field has no initializer, so nothing resets
        // it once super finishes.
        viewHolder.title.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * adapter stays null until bindListeners runs, and bindShareInfo dereferences it.
     */
    ShareAdapter adapter;

    @Override
    protected void bindListeners() {
        window.getDecorView().setPadding(0, 0, 0, 0);
        adapter = new ShareAdapter(context);
        // The grid has four spans. With each item taking one span, the item at position 5 lands in
        // the second row, second column.
        viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        viewHolder.recyclerView.setAdapter(adapter);
        viewHolder.cancel.setOnClickListener(v -> onCancelClick(v));
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.BOTTOM;
    }

    @Override
    public void createHolder(View view) {
        viewHolder = new ViewHolder(view);
    }

    /**
     * shareInfoBean.getShare() supplies the rows. The same bean and the tapped position are passed
     * to the listener.
     */
    public void bindShareInfo(ShareInfoBean shareInfoBean, ShareItemListener shareItemListener) {
        adapter.setOnItemClickListener((view, position) -> onItemClick(shareItemListener, shareInfoBean, view, position));
        adapter.setItems(shareInfoBean.getShare());
    }

    /**
     * With a null listener a tap neither reports nor dismisses. Otherwise the listener runs before
     * the dialog is dismissed.
     */
    private void onItemClick(ShareItemListener shareItemListener, ShareInfoBean shareInfoBean, View view, int position) {
        if (null != shareItemListener) {
            shareItemListener.onItemSelected(shareInfoBean, position);
            dismissSafely();
        }
    }

    public interface ShareItemListener {
        void onItemSelected(ShareInfoBean item, int position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_42;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(com.platform.oms.oauth.R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.cancel)
        AppCompatTextView cancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static class ShareAdapter extends BaseRecyclerAdapter<ShareInfoBean.ShareBean, ShareAdapter.MyViewHolder> {

        public ShareAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.typeIcon.setImageResource(getItems().get(position).getTypeIcon());
            holder.typeName.setText(getItems().get(position).getTypeName());
            holder.itemView.setOnClickListener(v -> onItemClick(position, v));
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent but with attachToRoot false applies the parent's layout
            // params and leaves it to RecyclerView to add the row.
            View view = LayoutInflater.from(context).inflate(R.layout.item_share, parent, false);
            return new MyViewHolder(view);
        }

        @SuppressLint("NonConstantResourceId")
        static class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.id_094d)
            AppCompatImageView typeIcon;
            @BindView(R.id.id_094f)
            AppCompatTextView typeName;

            MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        private void onItemClick(int position, View v) {
            if (null != onItemClickListener) {
                onItemClickListener.onItemClick(v, position);
            }
        }
    }

    private void onCancelClick(View view) {
        dismissSafely();
    }
}

/*
 * Shows subscribed businesses as rows with an icon, a name, a subscriber count, and edit and
 * unsubscribe controls. bindItem reads the SubscribeResp at the row position and wires three click
 * targets. Each target forwards the view and position to a single OnItemActionListener set through
 * setListener, and clicks are dropped while no listener is set.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.network.domain.resp.SubscribeResp;

import app.adapter.BaseRecyclerAdapter;

import app.util.ImageLoadUtils;

public class InternalSubscriptionAdapter extends BaseRecyclerAdapter<SubscribeResp, InternalSubscriptionAdapter.ContentViewHolder> {

    /**
     * May be null or replaced at any time; every click path checks it when the click happens, not
     * when the row is bound.
     */
    public OnItemActionListener listener;

    public InternalSubscriptionAdapter(Context context) {
        super(context);
    }

    private void onEditClick(int position, View view) {
        if (listener != null) {
            listener.onEditClick(view, position);
        }
    }

    private void onItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(ContentViewHolder holder, int position) {
        SubscribeResp subscribeResp = getDataList().get(position);
        ImageLoadUtils.loadImage(subscribeResp.getBusinessIconUrl(), holder.appImage);
        holder.appName.setText(subscribeResp.getBusinessName());
        // The count is formatted into a template from resources, so the template must hold one
        // placeholder that fits the count's type.
        holder.subscriptNum.setText(String.format(context.getString(R.string.string_0592), subscribeResp.getSubscribeNum()));
        // The position is captured when the row is bound; if items move without a rebind, the
        // listener gets the old position.
        holder.edit.setOnClickListener(view -> onEditClick(position, view));
        holder.unSubscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onUnsubscribeClick(view, position);
                }
            }
        });
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    @Override
    public ContentViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_internal_subscription, parent, false);
        return new ContentViewHolder(contentView);
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each method receives the clicked view and the row position as bound, and the caller looks up
     * the item.
     */
    public interface OnItemActionListener {
        void onEditClick(View view, int position);

        void onUnsubscribeClick(View view, int position);

        void onItemClick(View view, int position);
    }

    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_image)
        AppCompatImageView appImage;
        @BindView(R.id.app_name)
        AppCompatTextView appName;
        @BindView(R.id.subscript_num)
        AppCompatTextView subscriptNum;
        @BindView(R.id.edit)
        ShapeTextView edit;
        @BindView(R.id.un_subscription)
        AppCompatImageView unSubscription;

        public ContentViewHolder(View itemView) {
            super(itemView);
            // Must run before bindItem touches any field, because it assigns the view fields
            // through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}

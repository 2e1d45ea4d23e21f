/*
 * Shows a list of UserFdComplaintResp.ComplaintBean records in a RecyclerView. Each item has two
 * numbered sections that can be collapsed: an apply section (type name, description, create time,
 * attachment list) and a deal section (schedule, opinion, remark, audit time). onCreateViewHolder
 * inflates the item layout, and onBindViewHolder copies one bean into the holder's bound views.
 * The open or closed state of each section is stored on the bean through isExpand and isExpand2. A
 * recycled holder that rebinds the same bean therefore shows the same state.
 */
package com.heytap.ocsp.client.olc.adapter;

import com.platform.oms.oauth.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.network.domain.resp.UserFdComplaintResp;

import app.adapter.BaseRecyclerAdapter;

public class RetrialApplyDetailAdapter extends BaseRecyclerAdapter<UserFdComplaintResp.ComplaintBean, RetrialApplyDetailAdapter.ContentViewHolder> {


    public RetrialApplyDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself; parent only
        // supplies the layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.item_retrial_apply_detail, parent, false);
        return new ContentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder viewHolder, int position) {
        // An empty attachment list hides the nested list so that it takes no space; any other list
        // shows it.
        if (getData().get(position).getBugAttachList().isEmpty()) {
            viewHolder.fileInfoRv.setVisibility(View.GONE);
        } else {
            viewHolder.fileInfoRv.setVisibility(View.VISIBLE);
        }
        // A new AttachAdapter is built on every bind and given only this bean's attachments, so a
        // recycled holder never shows the previous bean's files.
        BaseRecyclerAdapter<UserFdComplaintResp.ComplaintBean.BugAttachListBean, AttachAdapter.ContentViewHolder> attachAdapter = new AttachAdapter(context);
        viewHolder.fileInfoRv.setAdapter(attachAdapter);
        attachAdapter.setData(getData().get(position).getBugAttachList());
        viewHolder.applyTypeText.setText(getData().get(position).getTypeName());
        viewHolder.applyInfoText.setText(getData().get(position).getDes());
        viewHolder.dealProgress.setText(getData().get(position).getSchedule());
        viewHolder.dealResult.setText(getData().get(position).getOpinion());
        viewHolder.dealOpinion.setText(getData().get(position).getRemark());
        // The create and audit times are inserted into format strings taken from resources.
        viewHolder.applyTimeText.setText(String.format(context.getString(R.string.string_031e), getData().get(position).getCreateTime()));
        viewHolder.dealTimeText.setText(String.format(context.getString(R.string.string_033e), getData().get(position).getAuditTime()));
        // Both the section visibility and the header arrow and label come from the bean flags, so
        // a recycled holder shows this bean's saved state and not what the previous bean left
        // behind.
        viewHolder.displayContent.setVisibility(getData().get(position).isExpand() ? View.VISIBLE : View.GONE);
        viewHolder.displayDealContent.setVisibility(getData().get(position).isExpand2() ? View.VISIBLE : View.GONE);
        updateExpandStatus(viewHolder.expandStatus, getData().get(position).isExpand());
        updateExpandStatus(viewHolder.expandStatus2, getData().get(position).isExpand2());
        // Each lambda captures the position passed to this bind, and a click flips the flag on the
        // bean at that index.
        viewHolder.expandStatus.setOnClickListener(v -> toggleExpand(position, viewHolder, v));
        viewHolder.expandStatus2.setOnClickListener(v -> toggleExpandDeal(position, viewHolder, v));
        // Each item uses two consecutive step numbers: position 0 shows 1 and 2, and position 1
        // shows 3 and 4. The apply index is 2p+1 and the deal index is the next even number,
        // 2(p+1).
        viewHolder.applyIndex.setText(String.valueOf(position * 2 + 1));
        viewHolder.dealIndex.setText(String.valueOf(2 * (position + 1)));

        // placeView is shown only on the last item; in a list of 3, only position 2 shows it.
        viewHolder.placeView.setVisibility(position == getData().size() - 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Flips isExpand on the bean first so that the saved state matches the screen. It then updates
     * this holder's views directly without notifying the adapter, so no rebind happens.
     */
    private void toggleExpand(int position, ContentViewHolder holder, View v) {
        getData().get(position).setExpand(!getData().get(position).isExpand());
        holder.displayContent.setVisibility(getData().get(position).isExpand() ? View.VISIBLE : View.GONE);
        updateExpandStatus(holder.expandStatus, getData().get(position).isExpand());
    }

    /**
     * Works like toggleExpand, but for the deal section, and is driven by isExpand2.
     */
    private void toggleExpandDeal(int position, ContentViewHolder holder, View v) {
        getData().get(position).setExpand2(!getData().get(position).isExpand2());
        holder.displayDealContent.setVisibility(getData().get(position).isExpand2() ? View.VISIBLE : View.GONE);
        updateExpandStatus(holder.expandStatus2, getData().get(position).isExpand2());
    }

    /**
     * Sets the right-hand compound drawable (left, top and bottom are null) and the label text
     * from the expanded flag. The same method serves both section headers.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void updateExpandStatus(AppCompatTextView expand, boolean isExpand) {
        expand.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(isExpand ? R.drawable.drawable_0513 : R.drawable.drawable_0511), null);
        expand.setText(isExpand ? context.getString(R.string.string_0a25) : context.getString(R.string.string_0a59));
    }

    /**
     * The fields are package-private so that the separate binding class can assign them.
     */
    @SuppressLint("NonConstantResourceId")
    public static class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.apply_index)
        ShapeTextView applyIndex;
        @BindView(R.id.deal_index)
        ShapeTextView dealIndex;

        @BindView(R.id.expand_status)
        AppCompatTextView expandStatus;

        @BindView(R.id.expand_status_2)
        AppCompatTextView expandStatus2;

        @BindView(R.id.apply_type_text)
        AppCompatTextView applyTypeText;

        @BindView(R.id.deal_progress)
        AppCompatTextView dealProgress;

        @BindView(R.id.deal_result)
        AppCompatTextView dealResult;

        @BindView(R.id.deal_opinion)
        AppCompatTextView dealOpinion;

        @BindView(R.id.apply_info_text)
        AppCompatTextView applyInfoText;


        @BindView(R.id.apply_time_text)
        AppCompatTextView applyTimeText;


        @BindView(R.id.deal_time_text)
        AppCompatTextView dealTimeText;

        @BindView(R.id.display_content)
        LinearLayout displayContent;
        @BindView(R.id.display_deal_content)
        LinearLayout displayDealContent;
        @BindView(R.id.placeView)
        View placeView;

        @BindView(R.id.file_info_rv)
        RecyclerView fileInfoRv;

        public ContentViewHolder(View v) {
            super(v);
            // Binding happens here, so the holder is fully populated before the adapter uses any
            // of its fields.
            ButterKnife.bind(this, itemView);
        }
    }
}

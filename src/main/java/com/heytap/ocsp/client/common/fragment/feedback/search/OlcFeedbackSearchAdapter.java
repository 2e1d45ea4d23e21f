/*
 * Renders feedback search results in a RecyclerView, one FeedbackSearchResp per row, through the
 * ContentViewHolder whose fields are filled by ButterKnife. onCreateViewHolder inflates the row
 * layout, and onBindViewHolder resets the optional views, fills the ID, description, module and
 * status texts, and reformats the creation time. Tapping the ID copies it to the clipboard, and
 * tapping the row reports its position to the item click listener inherited from the base adapter.
 * The two date formats are fields shared by every bind of the adapter.
 */
package com.heytap.ocsp.client.common.fragment.feedback.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.network.domain.resp.FeedbackSearchResp;
import com.platform.oms.oauth.R;

import util.ClipboardUtils;
import app.util.ImageLoadUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.adapter.BaseRecyclerAdapter;

/**
 * 描述：用户反馈搜索适配器
 **/
public class OlcFeedbackSearchAdapter extends BaseRecyclerAdapter<FeedbackSearchResp, OlcFeedbackSearchAdapter.ContentViewHolder> {

    /**
     * Parsing pattern for the server's creation time; it must match that string exactly or parse
     * throws and the row falls back to today's date.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);
    /**
     * Display pattern for the row: two-digit year, month and day, with the time of day dropped.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat shortDateFormat = new SimpleDateFormat("yy/MM/dd", LocalTime.LOCAL_TIME);

    public OlcFeedbackSearchAdapter(Context context) {
        super(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        FeedbackSearchResp rsp = getItems().get(position);
        ImageLoadUtils.loadImage(rsp.getAppIconUrl(), holder.head);
        // Every optional view is hidden on each bind, because holders are recycled and would
        // otherwise keep visibility left over from an earlier item.
        holder.taskType.setVisibility(View.GONE);
        holder.invalidReason.setVisibility(View.GONE);
        holder.goSupplement.setVisibility(View.GONE);
        holder.appeal.setVisibility(View.GONE);
        holder.jiFen.setVisibility(View.GONE);
        holder.labelJiFen.setVisibility(View.GONE);
        holder.recaptureStatus.setVisibility(View.GONE);
        // A feedback id of 123 is shown as "ID:123".
        holder.nameId.setText(String.format("ID:%s", rsp.getFeedbackId()));
        // The listener is replaced on every bind, so a recycled holder copies the id of the item
        // it now shows.
        holder.nameId.setOnClickListener(view -> onNameIdClick(holder, rsp, view));
        // An empty or null description shows a fixed placeholder string instead of a blank line.
        holder.description.setText(TextUtils.isEmpty(rsp.getDes()) ? context.getString(R.string.string_0343) : rsp.getDes());
        // The module line is a label, a full-width colon and the error type, with "-" when the
        // type is empty.
        holder.module.setText(context.getString(R.string.string_0349) + "：" + (TextUtils.isEmpty(rsp.getErrorTypeStr()) ? "-" : rsp.getErrorTypeStr()));
        //按反馈状态设置状态文字及颜色
        if (rsp.getStatus() == 1) {
            holder.jiFen.setTextColor(holder.jiFen.getContext().getResources().getColor(R.color.theme_blue, null));
            holder.jiFen.setText(R.string.string_03c1);
        } else if (rsp.getStatus() == 4) {
            holder.jiFen.setTextColor(holder.jiFen.getContext().getResources().getColor(R.color.theme_blue, null));
            holder.jiFen.setText(R.string.string_033b);
        } else if (rsp.getStatus() == 2) {
            holder.jiFen.setTextColor(holder.jiFen.getContext().getResources().getColor(R.color.theme_green, null));
            holder.jiFen.setText(R.string.string_03a1);
        } else {
            holder.jiFen.setTextColor(context.getResources().getColor(R.color.draw_red, null));
            holder.jiFen.setText(R.string.string_03a2);
        }


        // With a creation time present, a value like "yyyy-MM-dd HH:mm:ss" becomes "yy/MM/dd"; a
        // null parse result or a ParseException both show today's date in the short pattern.
        if (!TextUtils.isEmpty(rsp.getCreatedAt())) {
            try {
                Date date = this.dateTimeFormat.parse(rsp.getCreatedAt());
                if (date != null) {
                    holder.time.setText(this.shortDateFormat.format(date));
                } else {
                    holder.time.setText(this.shortDateFormat.format(new Date()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
                holder.time.setText(this.shortDateFormat.format(new Date()));
            }
        } else {
            holder.time.setText(this.dateTimeFormat.format(new Date()));
        }

        // The position is captured at bind time, so it is correct only until the list changes
        // without rebinding this row.
        holder.itemView.setOnClickListener(v -> notifyItemClick(position, v));
    }

    /**
     * Only the id is copied; holder is used just for a context and view is not read.
     */
    private static void onNameIdClick(ContentViewHolder holder, FeedbackSearchResp rsp, View view) {
        ClipboardUtils.copyText(holder.nameId.getContext(), rsp.getFeedbackId());
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_olc_feedback_search, parent, false);
        return new ContentViewHolder(itemView);
    }

    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.taskType)
        ShapeTextView taskType;
        @BindView(R.id.recaptureStatus)
        ShapeTextView recaptureStatus;
        @BindView(R.id.goSupplement)
        ShapeTextView goSupplement;
        @BindView(R.id.appeal)
        ShapeTextView appeal;
        @BindView(R.id.head)
        ShapeableImageView head;
        @BindView(R.id.nameId)
        TextView nameId;
        @BindView(butterknife.R.id.time)
        TextView time;
        @BindView(R.id.module)
        TextView module;
        @BindView(R.id.jiFen)
        TextView jiFen;
        @BindView(R.id.labelJiFen)
        TextView labelJiFen;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.invalidReason)
        TextView invalidReason;

        /**
         * Fields are filled by ButterKnife at construction, so they are usable from the first
         * bind.
         */
        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Does nothing when no listener was registered on the base adapter.
     */
    private void notifyItemClick(int position, View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, position);
        }
    }
}

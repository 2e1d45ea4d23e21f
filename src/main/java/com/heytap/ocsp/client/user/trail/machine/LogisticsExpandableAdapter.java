/*
 * Feeds an expandable recycler view in which each group is one shipment and its children are that
 * shipment's tracking events. The constructor copies the given list into logisticsList, which
 * backs the group and child counts. Group binds choose labels, colors and the confirm button from
 * handleWay, handleType, canConfirm and isSign, while child binds draw a timeline row whose first
 * and last events are highlighted. Phone numbers in event remarks become tappable spans that open
 * the dialer, and tapping the mail number copies it. Confirm taps go to the ConfirmClickListener
 * set with setOnConfirmClickListener.
 */
package com.heytap.ocsp.client.user.trail.machine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.expanded.NearExpandableRecyclerView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.CircleView;
import com.heytap.ocsp.client.common.view.custom.DividerLinearLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.network.domain.resp.SFLogisticsBean;

import util.ClipboardUtils;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogisticsExpandableAdapter extends NearExpandableRecyclerView.ExpandableAdapter {

    /**
     * Receives the group position of the shipment whose confirm button was tapped.
     */
    public interface ConfirmClickListener {
        void onConfirmClick(int position);
    }

    /**
     * May be null; dispatchConfirmClick then does nothing.
     */
    private ConfirmClickListener confirmListener;

    private final Context context;
    /**
     * Every count and bind reads this list, so its order defines the group positions.
     */
    List<SFLogisticsBean> logisticsList = new ArrayList<>();
    /**
     * 2dp converted to pixels once for this context. It insets the circle of middle timeline rows
     * that have no node text.
     */
    private final int itemPadding;

    /**
     * Three digits, a hyphen, then 7 or 8 digits. The pattern is not anchored, so it also matches
     * inside longer text.
     */
    String landlinePattern = "[0-9]{3}-[0-9]{7,8}";
    /**
     * Eleven digits starting with 1 and then 3 to 9. It is unanchored, so a longer run of digits
     * yields its first 11-digit match.
     */
    String mobilePattern = "1[3-9][0-9]{9}";

    public LogisticsExpandableAdapter(Context context, List<SFLogisticsBean> trailBeans) {
        this.context = context;
        // trailBeans must not be null, since addAll throws NullPointerException on a null
        // collection.
        itemPadding = DensityUtils.dpToPx(context, 2f);
        logisticsList.clear();
        logisticsList.addAll(trailBeans);

    }


    // Colors phone numbers in the text and makes them open the dialer
    private SpannableStringBuilder buildClickableText(String content) {
        // A null remark becomes an empty builder, and the early return keeps the matchers away
        // from null or empty text.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content == null ? "" : content);
        if (TextUtils.isEmpty(content)) {
            return spannableString;
        }
        // Mobile numbers are marked first, then landlines, both on the same builder. A landline
        // match needs a hyphen and a mobile match needs 11 unbroken digits, so the two passes do
        // not share a span.
        Pattern pattern = Pattern.compile(mobilePattern);
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            // Each match captures its own number in a new local, so every span dials the number it
            // covers.
            String phoneNumber = content.substring(matcher.start(), matcher.end());
            spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.text_primary)),
                    matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The span only reacts to taps because the TextView is given a LinkMovementMethod when
            // the row is bound.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                    context.startActivity(intent);
                }
            },
                    matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Same marking for landline numbers: the primary text color plus a span that opens the
        // dialer.
        pattern = Pattern.compile(landlinePattern);
        matcher = pattern.matcher(content);
        while (matcher.find()) {
            String phoneNumber = content.substring(matcher.start(), matcher.end());
            spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.text_primary)),
                    matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                    context.startActivity(intent);
                }
            },
                    matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    @Override
    public int getGroupCount() {
        return logisticsList.size();
    }

    /**
     * 第几个父项返回子项array.length
     *
     * @param groupPosition 父项位置
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group, a null event list and an empty event list all give 0 children, so such a
        // group expands to nothing.
        return logisticsList.get(groupPosition) == null
                || logisticsList.get(groupPosition).getSfinfo() == null
                || logisticsList.get(groupPosition).getSfinfo().size() == 0 ? 0
                : logisticsList.get(groupPosition).getSfinfo().size();
    }

    /**
     * 创建ChildView
     *
     * @param parent    父类组件
     * @param viewType  表示类型
     */
    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_logistics_detail, parent, false);
        return new ItemViewHolder(view);

    }

    @Override
    public void onBindChildViewHolder(int groupPosition, int childPosition, boolean isLastChild, RecyclerView.ViewHolder holder) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // The event list is read without null checks; that holds because children are requested
        // only for positions below getChildrenCount.
        viewHolder.timeInfo.setText(logisticsList.get(groupPosition).getSfinfo().get(childPosition).getAcceptTime());
        viewHolder.address.setText(logisticsList.get(groupPosition).getSfinfo().get(childPosition).getAcceptAddress());
        viewHolder.markInfo.setClickable(true);
        viewHolder.markInfo.setText(logisticsList.get(groupPosition).getSfinfo().get(childPosition).getRemark());
        // The movement method lets the ClickableSpans from buildClickableText receive taps. The
        // spanned text set next replaces the plain remark.
        viewHolder.markInfo.setMovementMethod(new LinkMovementMethod());
        viewHolder.markInfo.setText(buildClickableText(logisticsList.get(groupPosition).getSfinfo().get(childPosition).getRemark()));
        // The first row shows coverView and the last row shows coverView2; a group with one event
        // shows both. With three events, child 0 shows coverView, child 2 shows coverView2 and
        // child 1 shows neither.
        viewHolder.coverView.setVisibility(childPosition == 0 ? View.VISIBLE : View.INVISIBLE);
        viewHolder.coverView2.setVisibility(childPosition == logisticsList.get(groupPosition).getSfinfo().size() - 1 ? View.VISIBLE : View.INVISIBLE);
        // First and last events get the primary color and middle events get the dark text color.
        viewHolder.circleView.setSolidColor(context.getColor(childPosition == 0 || (childPosition == logisticsList.get(groupPosition).getSfinfo().size() - 1) ? R.color.colorPrimary : R.color.text_dark));
        // Without opCodeInfo the node label is removed with GONE. First and last rows keep a
        // full-size circle, while middle rows inset it by itemPadding. With a node label the
        // circle is never inset.
        if (TextUtils.isEmpty(logisticsList.get(groupPosition).getSfinfo().get(childPosition).getOpCodeInfo())) {
            viewHolder.node.setText("");
            viewHolder.node.setVisibility(View.GONE);
            if (childPosition == 0 || (childPosition == logisticsList.get(groupPosition).getSfinfo().size() - 1)) {
                // Padding is set explicitly in every branch because holders are reused and would
                // otherwise keep an earlier row's inset.
                viewHolder.circleView.setPadding(0, 0, 0, 0);
            } else {
                viewHolder.circleView.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
            }
        } else {
            viewHolder.node.setText(logisticsList.get(groupPosition).getSfinfo().get(childPosition).getOpCodeInfo());
            viewHolder.node.setVisibility(View.VISIBLE);
            viewHolder.circleView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * 创建GroupView
     *
     * @param parent    父类组件
     * @param viewType  表示类型
     */
    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_logistics, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindGroupViewHolder(int groupPosition, boolean isExpanded, RecyclerView.ViewHolder holder) {
        GroupViewHolder viewHolder = (GroupViewHolder) holder;
        // handleWay 0 shows the mail number and detail. Any other value hides both and shows a
        // label instead: serial text for 1, phone text for everything else. detail uses INVISIBLE
        // so that it keeps its space.
        if (logisticsList.get(groupPosition).getHandleWay() == 0) {
            viewHolder.mailId.setVisibility(View.VISIBLE);
            viewHolder.handWay.setVisibility(View.GONE);
            viewHolder.detail.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mailId.setVisibility(View.GONE);
            viewHolder.handWay.setVisibility(View.VISIBLE);
            viewHolder.detail.setVisibility(View.INVISIBLE);
            viewHolder.handWay.setText(context.getString(logisticsList.get(groupPosition).getHandleWay() == 1 ? R.string.logistics_user_serial : R.string.logistics_user_phone));
        }

        // The mail number is set even when its view is hidden by the branch above.
        viewHolder.mailId.setText(logisticsList.get(groupPosition).getMailNo());
        // setOnClickListener in the canConfirm branch makes the view clickable again, so only that
        // branch leaves the button tappable.
        viewHolder.confirm.setClickable(false);
        // handleType 0 is the machine direction; any other value is rendered as the user
        // direction.
        if (logisticsList.get(groupPosition).getHandleType() == 0) {
            viewHolder.direction.setText(R.string.logistics_direction_machine);
            viewHolder.direction.setTextColor(context.getColor(R.color.colorPrimary));
            // canConfirm == 1 gives an active primary-colored button. Otherwise a status label is
            // shown: confirmUserStatus 1 means confirmed, 2 uses the auth text and any other value
            // means not confirmed.
            if (logisticsList.get(groupPosition).getCanConfirm() == 1) {
                viewHolder.confirm.setText(R.string.logistics_confirm_machine);
                viewHolder.confirm.setTextColor(context.getColor(R.color.white));
                viewHolder.confirm.setSolidColor(context.getColor(R.color.colorPrimary));
                viewHolder.confirm.setOnClickListener(v -> dispatchConfirmClick(groupPosition, v));
            } else {
                if (logisticsList.get(groupPosition).getConfirmUserStatus() == 1) {
                    viewHolder.confirm.setText(R.string.confirmed_have);
                } else if (logisticsList.get(groupPosition).getConfirmUserStatus() == 2) {
                    viewHolder.confirm.setText(R.string.logistics_confirm_auth);
                } else {
                    viewHolder.confirm.setText(R.string.confirmed_no);
                }
                viewHolder.confirm.setTextColor(context.getColor(R.color.text_black));
                viewHolder.confirm.setSolidColor(context.getColor(R.color.bg_normal_light));
            }
            viewHolder.confirm.refreshShape();
        } else {
            viewHolder.direction.setText(R.string.logistics_direction_user);
            viewHolder.direction.setTextColor(context.getColor(R.color.text_primary));

            // User-direction groups only show a status, confirmed or not, from isSign; no confirm
            // listener is attached in this branch.
            if (logisticsList.get(groupPosition).getIsSign() == 1) {
                viewHolder.confirm.setText(R.string.confirmed_have);
                viewHolder.confirm.setTextColor(context.getColor(R.color.colorPrimary));
            } else {
                viewHolder.confirm.setText(R.string.confirmed_not);
                viewHolder.confirm.setTextColor(context.getColor(R.color.text_primary));
            }
            viewHolder.confirm.setSolidColor(context.getColor(R.color.bg_normal_light));
            viewHolder.confirm.refreshShape();

        }

        // Joins name, street and address with single spaces, skipping empty parts. Name A, empty
        // street and address B give "A B", but a name alone gives "A " with a trailing space. The
        // else branches append nothing.
        StringBuilder address = new StringBuilder();
        if (!TextUtils.isEmpty(logisticsList.get(groupPosition).getReceivingName())) {
            address.append(logisticsList.get(groupPosition).getReceivingName()).append(" ");
        } else {
            address.append("");
        }
        if (!TextUtils.isEmpty(logisticsList.get(groupPosition).getReceivingStreet())) {
            address.append(logisticsList.get(groupPosition).getReceivingStreet()).append(" ");
        } else {
            address.append("");
        }
        if (!TextUtils.isEmpty(logisticsList.get(groupPosition).getReceivingAddr())) {
            address.append(logisticsList.get(groupPosition).getReceivingAddr());
        } else {
            address.append("");
        }
        viewHolder.address.setText(address);

        // The copy uses the group position captured at bind time.
        viewHolder.mailId.setOnClickListener(v -> copyMailNo(groupPosition, v));
    }


    @SuppressLint("NonConstantResourceId")
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dividerLinearLayout)
        DividerLinearLayout dividerLinearLayout;
        @BindView(R.id.circleView)
        CircleView circleView;
        @BindView(R.id.time_info)
        AppCompatTextView timeInfo;
        @BindView(R.id.node)
        AppCompatTextView node;
        @BindView(R.id.address)
        AppCompatTextView address;
        @BindView(R.id.mark_info)
        AppCompatTextView markInfo;

        @BindView(R.id.cover_view)
        View coverView;
        @BindView(R.id.cover_view2)
        View coverView2;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @SuppressLint("NonConstantResourceId")
    static class GroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.direction)
        ShapeTextView direction;
        @BindView(R.id.address)
        AppCompatTextView address;
        @BindView(R.id.hand_way)
        AppCompatTextView handWay;
        @BindView(R.id.mail_id)
        AppCompatTextView mailId;
        @BindView(R.id.detail)
        AppCompatTextView detail;
        @BindView(R.id.confirm)
        ShapeTextView confirm;

        public GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only the group position is forwarded to the listener.
     */
    private void dispatchConfirmClick(int position, View view) {
        if (confirmListener != null) {
            confirmListener.onConfirmClick(position);
        }
    }

    /**
     * Replaces any earlier listener; null turns confirm taps off.
     */
    public void setOnConfirmClickListener(ConfirmClickListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Copies the mail number of the group at the given position to the clipboard through
     * ClipboardUtils.
     */
    private void copyMailNo(int position, View view) {
        ClipboardUtils.copyText(context, logisticsList.get(position).getMailNo());
    }

}

/*
 * Bottom-anchored dialog that lists channel names as radio buttons and reports the chosen name and
 * its position. setChannels rebuilds the RadioGroup and the user checks one entry. The sure button
 * maps the checked id back to a child index before calling ChannelSelectListener, while cancel
 * reports an empty name and -1. Selections go through this listener rather than BaseDialog's
 * resultListener.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.DensityUtil;

import com.heytap.ocsp.client.R;
import java.util.List;

public class ChannelDialog extends BaseDialog {

    ViewHolder holder;


    /**
     * Receives selections; the inherited resultListener is never called by this dialog.
     */
    private ChannelSelectListener listener;

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {

        @BindView(com.heytap.ocsp.client.R.id.title)
        TextView title;

        @BindView(R.id.channel_radio_group)
        RadioGroup channelRadioGroup;

        @BindView(R.id.cancel)
        TextView cancel;
        @BindView(R.id.id_0824)
        TextView sure;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void onCancelClick(View view) {
        listener.onChannelSelected("", -1);
        dismissSafely();
    }

    private void onSureClick(View view) {
        // -1 means no button is checked; then no callback is sent and the dialog only closes.
        int checkId = holder.channelRadioGroup.getCheckedRadioButtonId();
        if (listener != null && checkId != -1) {
            int selectIndex = -1;
            // The index is the child's position in the group. Example: with channels A, B and C
            // and B checked, the loop stops at i = 1 and the callback gets ("B", 1). Buttons added
            // without an id get a generated one from RadioGroup, which lets the checked id match a
            // child.
            for (int i = 0; i < holder.channelRadioGroup.getChildCount(); i++) {
                if (checkId == holder.channelRadioGroup.getChildAt(i).getId()) {
                    selectIndex = i;
                    break;
                }
            }
            listener.onChannelSelected(((RadioButton) holder.channelRadioGroup.findViewById(checkId)).getText().toString(),
                    selectIndex);
        }
        dismissSafely();
    }

    @Override
    public void bindListeners() {
        // Outside touches cancel through Dialog.cancel, which does not go through onCancelClick,
        // so the listener gets no ("", -1) for them.
        setCanceledOnTouchOutside(true);
        // setupWindow already applied 24 padding on every side before calling this, so this
        // removes it for this dialog. window is non-null here because setupWindow returns before
        // bindListeners when it is null.
        window.getDecorView().setPadding(0, 0, 0, 0);
        holder.cancel.setOnClickListener(this::onCancelClick);
        holder.sure.setOnClickListener(this::onSureClick);
    }

    /**
     * dialog类型
     */
    @Override
    public LocationEnum getLocation() {
        return LocationEnum.BOTTOM;
    }

    /**
     * 创建holder
     */
    @Override
    public void createHolder(View view) {
        holder = new ViewHolder(view);
    }


    /**
     * chanel接口
     */
    public void setChannels(List<String> list) {
        // Removing the views and then clearing the check drops the old buttons and any stale
        // checked id, so each call replaces the list instead of appending to it.
        holder.channelRadioGroup.removeAllViews();
        holder.channelRadioGroup.clearCheck(); // 清除之前的选中状态
        for (int i = 0; i < list.size(); i++) {
            RadioButton radioButton = new RadioButton(context);
            radioButton.setText(list.get(i));
            radioButton.setTextSize(16f);
            radioButton.setTextColor(context.getColor(R.color.theme_black));
            radioButton.setButtonDrawable(R.drawable.drawable_0ab5);
            // 8 on the left, top and bottom and 0 on the right, each passed through
            // DensityUtil.dpToPx.
            radioButton.setPadding(DensityUtil.dpToPx(context, 8), DensityUtil.dpToPx(context, 8),0 , DensityUtil.dpToPx(context, 8));
            // Added before the width is set, since getLayoutParams is only filled once the
            // RadioGroup adopts the child.
            holder.channelRadioGroup.addView(radioButton); // 添加到 RadioGroup
            radioButton.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        }
    }

    public void setDialogTitle(String title) {
        holder.title.setText(title);
    }

    /**
     * 选中接口监听
     */
    public void setChannelListener(ChannelSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 获取dialog view
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_layout_7;
    }


    public interface ChannelSelectListener {
        void onChannelSelected(String channel, int position);
    }

    public ChannelDialog(Context context) {
        super(context);
    }
}

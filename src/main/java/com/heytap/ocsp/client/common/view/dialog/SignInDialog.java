/*
 * A centered dialog that shows a sign-in message with part of it in dark red. Cancel and sure both
 * dismiss it and then report false or true to resultListener. showSignInInfo and bindListeners
 * both dereference viewHolder, which exists only after createHolder has run.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

import app.util.SpanStyler;

public class SignInDialog extends BaseDialog {

    ViewHolder viewHolder;

    public SignInDialog(Context context) {
        super(context);
    }

    @Override
    public void bindListeners() {
        viewHolder.cancel.setOnClickListener(v -> onCancelClick(v));
        viewHolder.sure.setOnClickListener(v -> onSureClick(v));
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.CENTER;
    }

    @Override
    public void createHolder(View view) {
        viewHolder = new ViewHolder(view);
    }

    /**
     * The day count is formatted into a resource string. The piece to color is rebuilt as the
     * count, a space and the points string, so with 3 days the highlight text is "3 " followed by
     * that string. The whole message then goes into info.
     */
    public void showSignInInfo(int continuousSignDays) {
        String failFormat = context.getString(R.string.string_05ee);

        String failInfo = String.format(failFormat, continuousSignDays);
        String coinString = context.getString(R.string.mine_mall_point);

        int color = context.getColor(R.color.theme_dark_red);
        viewHolder.info.setText(SpanStyler.colorAllTexts(failInfo, color, continuousSignDays + " " + coinString));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_43;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.info)
        TextView info;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.cancel)
        TextView cancel;
        @BindView(R.id.id_0824)
        TextView sure;
        @BindView(com.platform.oms.oauth.R.id.line)
        View line;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void onCancelClick(View view) {
        dismissSafely();
        if (null != resultListener) {
            resultListener.onResult(false);
        }
    }

    private void onSureClick(View view) {
        dismissSafely();
        if (null != resultListener) {
            resultListener.onResult(true);
        }
    }
}

/*
 * Shows a centred notice whose info line states a time set through showTime, and closes it when
 * sure is tapped. showTime reads holder, so it must follow createHolder.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.constants.LocalTime;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FreezeDialog extends BaseDialog {

    private ViewHolder holder;

    /**
     * Formats to minute precision using the LocalTime.LOCAL_TIME locale. Each dialog holds its own
     * private instance.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", LocalTime.LOCAL_TIME);

    public FreezeDialog(Context context) {
        super(context);
    }

    @Override
    public void bindListeners() {
        holder.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissSafely();
            }
        });
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.CENTER;
    }

    @Override
    public void createHolder(View contentView) {
        holder = new ViewHolder(contentView);
    }

    /**
     * Takes epoch milliseconds, formats them with dateFormat in the default time zone and
     * substitutes the result into the freeze_msg string via String.format. The title view keeps
     * whatever the layout gives it.
     */
    public void showTime(long time) {
        if (holder.info != null) {
            holder.info.setText(String.format(context.getString(R.string.freeze_msg), dateFormat.format(new Date(time))));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_freeze;
    }

    static class ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.info)
        TextView info;
        @BindView(R.id.sure)
        TextView sure;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

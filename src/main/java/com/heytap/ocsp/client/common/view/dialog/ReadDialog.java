/*
 * A centered dialog with cancel and sure buttons, built from view_layout_54. createHolder binds
 * both buttons into viewHolder through ButterKnife, and bindListeners then reads them, so
 * createHolder must run first or a NullPointerException follows. Cancel only dismisses the dialog.
 * Sure dismisses it and then reports true to resultListener when one is set.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

public class ReadDialog extends BaseDialog {
    ViewHolder viewHolder;

    public ReadDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_54;
    }

    @Override
    public void createHolder(View view) {
        viewHolder = new ViewHolder(view);
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.CENTER;
    }

    @Override
    protected void bindListeners() {
        viewHolder.cancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
        viewHolder.sure.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the result is reported, so the listener
                        // runs after dismiss has already been called.
                        dismiss();
                        if (resultListener != null) {
                            resultListener.onResult(true);
                        }
                    }
                });
    }

    /**
     * The fields are package-private because the generated binding class assigns them directly.
     */
    static class ViewHolder {
        @BindView(R.id.applyDetail)
        TextView cancel;

        @BindView(R.id.sure)
        TextView sure;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

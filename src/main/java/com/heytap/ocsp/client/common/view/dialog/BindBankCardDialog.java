package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.bean.other.CardBean;

/**
 * Centered confirmation that shows card holder details. Sure reports true; cancel reports nothing.
 */
public class BindBankCardDialog extends BaseDialog {

    private ViewHolder holder;

    public BindBankCardDialog(Context context) {
        super(context);
    }

    @Override
    protected void bindListeners() {
        holder.cancel .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSafely();
            }
        });
        holder.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then notifies. The listener still runs when the offline check
                // kept the dialog open.
                dismissSafely();
                if (resultListener != null) {
                    resultListener.onResult(true);
                }
            }
        });
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.CENTER;
    }

    @Override
    public void createHolder(View view) {
        holder = new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return 2131493184;
    }

    /**
     * Null leaves the fields as they were; a non-null card overwrites all four. The holder is
     * available from construction.
     */
    public void fillCardInfo(CardBean cardBean) {
        if (cardBean == null) {
            return;
        }
        holder.nameText.setText(cardBean.getName());
        holder.idCardNumberText.setText(cardBean.getIdCard());
        holder.bankCardNumberText.setText(cardBean.getBankCard());
        holder.phoneText.setText(cardBean.getPhone());
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {

        @BindView(2131297617)
        TextView nameText;

        @BindView(2131297225)
        TextView idCardNumberText;

        @BindView(2131296557)
        TextView bankCardNumberText;

        @BindView(2131297820)
        TextView phoneText;

        @BindView(2131296628)
        TextView cancel;
        @BindView(2131298340)
        TextView sure;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}

/*
 * Centered dialog that shows a name, ID card number, bank card number and phone from a CardBean
 * and asks for confirmation. The BaseDialog constructor builds holder and attaches both click
 * listeners, so fillCardInfo can run right after construction. Confirming closes the dialog and
 * reports true through resultListener; cancel closes it with no callback.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.CardBean;

public class BindBankCardDialog extends BaseDialog {

    /**
     * Set in createHolder during the BaseDialog constructor. Having no initializer is what keeps
     * that value after the subclass's fields are set up.
     */
    private ViewHolder holder;

    public BindBankCardDialog(Context context) {
        super(context);
    }

    @Override
    protected void bindListeners() {
        // Cancel sends nothing, so a resultListener only hears about confirmations.
        holder.cancel .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSafely();
            }
        });
        holder.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSafely();
                // resultListener is optional; with none set, confirming only closes the dialog.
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
        return R.layout.view_layout_5;
    }

    public void fillCardInfo(CardBean cardBean) {
        // A null bean leaves whatever text the layout or an earlier call put in the four fields.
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

        @BindView(R.id.name_text)
        TextView nameText;

        @BindView(R.id.id_card_number_text)
        TextView idCardNumberText;

        @BindView(R.id.bank_card_number_text)
        TextView bankCardNumberText;

        @BindView(R.id.phone_text)
        TextView phoneText;

        @BindView(R.id.cancel)
        TextView cancel;
        @BindView(R.id.id_0824)
        TextView sure;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}

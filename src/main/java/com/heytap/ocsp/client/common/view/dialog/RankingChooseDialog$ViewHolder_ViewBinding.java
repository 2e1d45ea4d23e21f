package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills all five fields with required lookups. The sure id is the same one the other dialogs here
 * use for their confirm button.
 */
public class RankingChooseDialog$ViewHolder_ViewBinding implements Unbinder {
    public RankingChooseDialog$ViewHolder_ViewBinding(RankingChooseDialog.ViewHolder viewHolder, View view) {
        viewHolder.chooseRadioGroup = Utils.findRequiredViewAsType(view, 2131296691, "field 'chooseRadioGroup'", RadioGroup.class);
        viewHolder.tipsTitle = Utils.findRequiredViewAsType(view, 2131298468, "field 'tipsTitle'", AppCompatTextView.class);
        viewHolder.chooseRadioNo = Utils.findRequiredViewAsType(view, 2131296692, "field 'chooseRadioNo'", RadioButton.class);
        viewHolder.chooseRadioYes = Utils.findRequiredViewAsType(view, 2131296693, "field 'chooseRadioYes'", RadioButton.class);
        viewHolder.sure = Utils.findRequiredViewAsType(view, 2131298340, "field 'sure'", TextView.class);
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release.
    }
}

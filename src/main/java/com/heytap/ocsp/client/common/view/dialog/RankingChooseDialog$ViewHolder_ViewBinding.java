/*
 * Copies the ranking-choice dialog's radio group, tip title, yes and no radio buttons and sure
 * button into its holder. Each lookup throws if its id is missing or the view is not of the
 * requested type, for example a plain TextView where an AppCompatTextView is declared.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class RankingChooseDialog$ViewHolder_ViewBinding implements Unbinder {
    public RankingChooseDialog$ViewHolder_ViewBinding(RankingChooseDialog.ViewHolder viewHolder, View view) {
        viewHolder.chooseRadioGroup = Utils.findRequiredViewAsType(view, R.id.choose_radio_group, "field 'chooseRadioGroup'", RadioGroup.class);
        viewHolder.tipsTitle = Utils.findRequiredViewAsType(view, R.id.tips_title, "field 'tipsTitle'", AppCompatTextView.class);
        // The dialog checks and reads these two buttons directly, not through their group.
        viewHolder.chooseRadioNo = Utils.findRequiredViewAsType(view, R.id.choose_radio_no, "field 'chooseRadioNo'", RadioButton.class);
        viewHolder.chooseRadioYes = Utils.findRequiredViewAsType(view, R.id.choose_radio_yes, "field 'chooseRadioYes'", RadioButton.class);
        viewHolder.sure = Utils.findRequiredViewAsType(view, R.id.id_0824, "field 'sure'", TextView.class);
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release.
    }
}

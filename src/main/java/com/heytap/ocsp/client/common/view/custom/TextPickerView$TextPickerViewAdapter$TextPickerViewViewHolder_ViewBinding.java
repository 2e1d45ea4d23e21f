/*
 * Copies the row's TextView into the view holder's pickerText field when ButterKnife.bind is
 * called from the holder's constructor. Utils.findRequiredViewAsType throws if the inflated row
 * has no view with that id. unbind has nothing to release.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class TextPickerView$TextPickerViewAdapter$TextPickerViewViewHolder_ViewBinding implements Unbinder {

    public TextPickerView$TextPickerViewAdapter$TextPickerViewViewHolder_ViewBinding(
            TextPickerView.TextPickerViewAdapter.TextPickerViewViewHolder target, View source) {
        target.pickerText = Utils.findRequiredViewAsType(source, R.id.text_picker_item_text, "field 'pickerText'", TextView.class);
    }

    @Override
    public void unbind() {
        // 没有需要释放的引用
    }

}

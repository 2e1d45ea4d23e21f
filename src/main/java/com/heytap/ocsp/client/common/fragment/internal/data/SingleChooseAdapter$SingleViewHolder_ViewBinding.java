/*
 * Binds the three view fields of a SingleChooseAdapter.SingleViewHolder by looking up required ids
 * in a row view, and clears them again on unbind.
 */
package com.heytap.ocsp.client.common.fragment.internal.data;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class SingleChooseAdapter$SingleViewHolder_ViewBinding implements Unbinder {
  private SingleChooseAdapter.SingleViewHolder target;

  public SingleChooseAdapter$SingleViewHolder_ViewBinding(
      SingleChooseAdapter.SingleViewHolder holder, View target) {
      this.target = holder;
    // Utils.findRequiredViewAsType throws if the id is missing from the row or the view has
    // another type, so a layout lacking any of these views fails when the holder is built.
    holder.itemText = Utils.findRequiredViewAsType(target, R.id.item_text, "field 'itemText'", AppCompatTextView.class);
    holder.checkbox = Utils.findRequiredViewAsType(target, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    holder.coverView = Utils.findRequiredView(target, R.id.cover_view, "field 'coverView'");
  }

  @Override
  public void unbind() {
      SingleChooseAdapter.SingleViewHolder target = this.target;
      // Unbind works only once: the first call nulls target, so a second call reaches this check
      // and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.itemText = null;
      target.checkbox = null;
      target.coverView = null;
  }
}

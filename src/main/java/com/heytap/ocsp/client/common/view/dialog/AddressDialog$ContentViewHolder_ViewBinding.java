package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

/**
 * Fills the dialog's content holder fields by looking up each id in the given root view and
 * casting the result to the field's type. Butter Knife's findRequiredViewAsType throws when a view
 * is missing or has the wrong type, and its message names the field. No listeners are attached
 * here; only views are looked up.
 */
public class AddressDialog$ContentViewHolder_ViewBinding implements Unbinder {
  public AddressDialog$ContentViewHolder_ViewBinding(AddressDialog.ContentViewHolder target,
      View source) {
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", AppCompatImageView.class);
    target.selectAddressLayout = Utils.findRequiredViewAsType(source, R.id.select_address_layout, "field 'selectAddressLayout'", LinearLayout.class);
    target.provinceText = Utils.findRequiredViewAsType(source, R.id.province_text, "field 'provinceText'", AppCompatTextView.class);
    target.cityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'cityText'", AppCompatTextView.class);
    target.areaText = Utils.findRequiredViewAsType(source, R.id.area_text, "field 'areaText'", AppCompatTextView.class);
    target.addressRv = Utils.findRequiredViewAsType(source, R.id.address_rv, "field 'addressRv'", RecyclerView.class);
    target.letterRv = Utils.findRequiredViewAsType(source, R.id.task_participate, "field 'letterRv'", RecyclerView.class);
    target.slidSelectText = Utils.findRequiredViewAsType(source, R.id.slid_select_text, "field 'slidSelectText'", ShapeTextView.class);
  }

  /**
   * Nothing is cleared, so the holder keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}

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

public class AddressDialog$ContentViewHolder_ViewBinding implements Unbinder {
  public AddressDialog$ContentViewHolder_ViewBinding(AddressDialog.ContentViewHolder target,
      View source) {
    // Every id here must exist in the inflated dialog layout with the listed view type.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", AppCompatImageView.class);
    target.selectAddressLayout = Utils.findRequiredViewAsType(source, 2131298170, "field 'selectAddressLayout'", LinearLayout.class);
    target.provinceText = Utils.findRequiredViewAsType(source, 2131297893, "field 'provinceText'", AppCompatTextView.class);
    target.cityText = Utils.findRequiredViewAsType(source, 2131296699, "field 'cityText'", AppCompatTextView.class);
    target.areaText = Utils.findRequiredViewAsType(source, 2131296501, "field 'areaText'", AppCompatTextView.class);
    target.addressRv = Utils.findRequiredViewAsType(source, 2131296418, "field 'addressRv'", RecyclerView.class);
    target.letterRv = Utils.findRequiredViewAsType(source, 2131297389, "field 'letterRv'", RecyclerView.class);
    target.slidSelectText = Utils.findRequiredViewAsType(source, 2131298226, "field 'slidSelectText'", ShapeTextView.class);
  }

  @Override
  public void unbind() {
  }
}

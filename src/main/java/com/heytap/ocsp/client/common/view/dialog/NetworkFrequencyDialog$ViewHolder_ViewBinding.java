/*
 * Binds the title, five clickable option rows and their five check icons of the frequency dialog
 * holder by id.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class NetworkFrequencyDialog$ViewHolder_ViewBinding implements Unbinder {
  public NetworkFrequencyDialog$ViewHolder_ViewBinding(NetworkFrequencyDialog.ViewHolder target,
      View source) {
    // The title id is read from ButterKnife's own R class, not the app's, so the layout must use a
    // view under that id.
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", AppCompatTextView.class);
    // The five LinearLayout rows take the clicks, while the five AppCompatImageView fields bound
    // below show the checked state. Each lookup is required, so a missing id or a mismatched class
    // throws while the dialog builds.
    target.checkLayoutEach = Utils.findRequiredViewAsType(source, R.id.checkLayoutEach, "field 'checkLayoutEach'", LinearLayout.class);
    target.checkLayoutOccasionally = Utils.findRequiredViewAsType(source, R.id.checkLayoutOccasionally, "field 'checkLayoutOccasionally'", LinearLayout.class);
    target.checkLayoutNot = Utils.findRequiredViewAsType(source, R.id.checkLayoutNot, "field 'checkLayoutNot'", LinearLayout.class);
    target.checkLayoutOnce = Utils.findRequiredViewAsType(source, R.id.checkLayoutOnce, "field 'checkLayoutOnce'", LinearLayout.class);
    target.checkLayoutOften = Utils.findRequiredViewAsType(source, R.id.checkLayoutOften, "field 'checkLayoutOften'", LinearLayout.class);
    target.checkEach = Utils.findRequiredViewAsType(source, R.id.checkEach, "field 'checkEach'", AppCompatImageView.class);
    target.checkOccasionally = Utils.findRequiredViewAsType(source, R.id.checkOccasionally, "field 'checkOccasionally'", AppCompatImageView.class);
    target.checkNot = Utils.findRequiredViewAsType(source, R.id.checkNot, "field 'checkNot'", AppCompatImageView.class);
    target.checkOnce = Utils.findRequiredViewAsType(source, R.id.checkOnce, "field 'checkOnce'", AppCompatImageView.class);
    target.checkOften = Utils.findRequiredViewAsType(source, R.id.checkOften, "field 'checkOften'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
  }
}

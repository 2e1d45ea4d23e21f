/*
 * Fills every view field of SubscriptionDialog.ViewHolder from the inflated dialog layout, one
 * lookup per field, all inside the constructor. ButterKnife.bind finds this class by the holder's
 * binary name plus the _ViewBinding suffix and calls this constructor with the holder and its
 * content view. For that lookup to work, the class name and the constructor signature must stay as
 * they are. The holder's fields are assigned directly from here, so they must remain
 * package-private rather than private.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;

import butterknife.internal.Utils;

public class SubscriptionDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup throws an IllegalStateException naming the quoted field if the id is missing from
   * source or the view there has another type. The layout must therefore contain all nineteen ids
   * with matching view classes.
   */
  public SubscriptionDialog$ViewHolder_ViewBinding(SubscriptionDialog.ViewHolder target, View source) {
    target.outSideLayout = Utils.findRequiredViewAsType(source, R.id.out_side_layout, "field 'outSideLayout'", ShapeLinearLayout.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", AppCompatTextView.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.selectLayout, "field 'selectLayout'", LinearLayout.class);
    target.alphaText = Utils.findRequiredViewAsType(source, R.id.alphaText, "field 'alphaText'", AppCompatTextView.class);
    target.alphaBox = Utils.findRequiredViewAsType(source, R.id.alphaBox, "field 'alphaBox'", CheckBox.class);
    target.betaText = Utils.findRequiredViewAsType(source, R.id.betaText, "field 'betaText'", AppCompatTextView.class);
    target.betaBox = Utils.findRequiredViewAsType(source, R.id.betaBox, "field 'betaBox'", CheckBox.class);
    target.rcText = Utils.findRequiredViewAsType(source, R.id.rcText, "field 'rcText'", AppCompatTextView.class);
    target.rcBox = Utils.findRequiredViewAsType(source, R.id.rcBox, "field 'rcBox'", CheckBox.class);
    target.rlsText = Utils.findRequiredViewAsType(source, R.id.rlsText, "field 'rlsText'", AppCompatTextView.class);
    target.rlsBox = Utils.findRequiredViewAsType(source, R.id.rlsBox, "field 'rlsBox'", CheckBox.class);
    target.checkLayout = Utils.findRequiredViewAsType(source, R.id.check_layout, "field 'checkLayout'", LinearLayout.class);
    target.alphaLayout = Utils.findRequiredViewAsType(source, R.id.alphaLayout, "field 'alphaLayout'", LinearLayout.class);
    target.betaLayout = Utils.findRequiredViewAsType(source, R.id.betaLayout, "field 'betaLayout'", LinearLayout.class);
    target.rcLayout = Utils.findRequiredViewAsType(source, R.id.rcLayout, "field 'rcLayout'", LinearLayout.class);
    target.rlsLayout = Utils.findRequiredViewAsType(source, R.id.rlsLayout, "field 'rlsLayout'", LinearLayout.class);
    target.versionIcon = Utils.findRequiredViewAsType(source, R.id.version_icon, "field 'versionIcon'", AppCompatImageView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", AppCompatTextView.class);
    // This lookup, not the @BindView annotation on the holder, is what runs at bind time. The
    // confirm button is read from R.id.id_0824 here, so a changed id has to be changed in both
    // places.
    target.sure = Utils.findRequiredViewAsType(source, R.id.id_0824, "field 'sure'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}

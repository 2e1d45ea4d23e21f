/*
 * Fills PictureSelectDialog.ViewHolder with the system-avatar row, its system button and the
 * camera, album and cancel buttons, with the album field looked up by the demand_layout id. Each
 * lookup is required and checked against LinearLayout or AppCompatTextView, so a missing or
 * mistyped view throws an error that names the field.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class PictureSelectDialog$ViewHolder_ViewBinding implements Unbinder {
  public PictureSelectDialog$ViewHolder_ViewBinding(PictureSelectDialog.ViewHolder target,
      View source) {
    target.mSystemAvatarLayout = Utils.findRequiredViewAsType(source, R.id.system_avatar_layout, "field 'mSystemAvatarLayout'", LinearLayout.class);
    target.mBtnSystem = Utils.findRequiredViewAsType(source, R.id.btn_system, "field 'mBtnSystem'", AppCompatTextView.class);
    target.mBtnCamera = Utils.findRequiredViewAsType(source, R.id.btn_camera, "field 'mBtnCamera'", AppCompatTextView.class);
    target.mBtnAlbum = Utils.findRequiredViewAsType(source, R.id.demand_layout, "field 'mBtnAlbum'", AppCompatTextView.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}

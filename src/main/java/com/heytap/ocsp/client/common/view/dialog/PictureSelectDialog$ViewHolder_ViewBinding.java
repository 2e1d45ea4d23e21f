package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PictureSelectDialog$ViewHolder_ViewBinding implements Unbinder {
  public PictureSelectDialog$ViewHolder_ViewBinding(PictureSelectDialog.ViewHolder target,
      View source) {
    target.mSystemAvatarLayout = Utils.findRequiredViewAsType(source, 2131298354, "field 'mSystemAvatarLayout'", LinearLayout.class);
    target.mBtnSystem = Utils.findRequiredViewAsType(source, 2131296605, "field 'mBtnSystem'", AppCompatTextView.class);
    target.mBtnCamera = Utils.findRequiredViewAsType(source, 2131296599, "field 'mBtnCamera'", AppCompatTextView.class);
    target.mBtnAlbum = Utils.findRequiredViewAsType(source, 2131296598, "field 'mBtnAlbum'", AppCompatTextView.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, 2131296600, "field 'mBtnCancel'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}

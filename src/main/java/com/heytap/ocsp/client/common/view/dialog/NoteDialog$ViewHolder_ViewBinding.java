/*
 * Binds the message text and close icon of the note dialog holder by id.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class NoteDialog$ViewHolder_ViewBinding implements Unbinder {
  public NoteDialog$ViewHolder_ViewBinding(NoteDialog.ViewHolder target, View source) {
    // The close id comes from the com.platform.oms.oauth R class; a missing view of either id
    // makes ButterKnife throw.
    target.messageInfo = Utils.findRequiredViewAsType(source, R.id.messageInfo, "field 'messageInfo'", AppCompatTextView.class);
    target.close = Utils.findRequiredViewAsType(source, com.platform.oms.oauth.R.id.close, "field 'close'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
  }
}

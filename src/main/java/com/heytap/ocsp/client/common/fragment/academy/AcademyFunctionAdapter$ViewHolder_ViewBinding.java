/*
 * Fills an AcademyFunctionAdapter.ViewHolder's icon (an AppCompatImageView) and title (an
 * AppCompatTextView) from the row view by id. Each lookup throws, naming the field, if the view is
 * missing or of another type. unbind does nothing.
 */
package com.heytap.ocsp.client.common.fragment.academy;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AcademyFunctionAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AcademyFunctionAdapter$ViewHolder_ViewBinding(AcademyFunctionAdapter.ViewHolder target,
      View source) {
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}

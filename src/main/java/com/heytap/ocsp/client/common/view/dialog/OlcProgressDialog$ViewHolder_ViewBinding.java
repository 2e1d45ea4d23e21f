/*
 * Fills an OlcProgressDialog.ViewHolder from its inflated layout, type-checking each required view
 * and storing it in its field. These ids come from the R class imported here. Any missing or
 * mistyped view throws with the quoted field name, and unbind leaves the fields set.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class OlcProgressDialog$ViewHolder_ViewBinding
  implements Unbinder
{
  public OlcProgressDialog$ViewHolder_ViewBinding(OlcProgressDialog.ViewHolder holder, View view)
  {
    holder.progressTitle = Utils.findRequiredViewAsType(view, R.id.progress_title, "field 'progressTitle'", AppCompatTextView.class);
    holder.progressBar = Utils.findRequiredViewAsType(view, R.id.progress, "field 'progressBar'", ProgressBar.class);
    holder.progressText = Utils.findRequiredViewAsType(view, R.id.progress_text, "field 'progressText'", AppCompatTextView.class);
    // progress is the percent text view, separate from progressBar, which is bound under
    // R.id.progress.
    holder.progress = Utils.findRequiredViewAsType(view, R.id.id_065b, "field 'progress'", AppCompatTextView.class);
    holder.full = Utils.findRequiredViewAsType(view, R.id.full, "field 'full'", ShapeLinearLayout.class);
    holder.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    holder.cancel = Utils.findRequiredViewAsType(view, R.id.cancel, "field 'cancel'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}

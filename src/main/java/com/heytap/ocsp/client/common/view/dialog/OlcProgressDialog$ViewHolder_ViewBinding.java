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
  /**
   * scrollView's id comes from the imported com.platform.oms.oauth.R. cancel shares its numeric id
   * with the other dialogs' bindings, and each class argument must match the holder field's type.
   */
  public OlcProgressDialog$ViewHolder_ViewBinding(OlcProgressDialog.ViewHolder holder, View view)
  {
    holder.progressTitle = Utils.findRequiredViewAsType(view, 2131297892, "field 'progressTitle'", AppCompatTextView.class);
    holder.progressBar = Utils.findRequiredViewAsType(view, 2131297884, "field 'progressBar'", ProgressBar.class);
    holder.progressText = Utils.findRequiredViewAsType(view, 2131297887, "field 'progressText'", AppCompatTextView.class);
    holder.progress = Utils.findRequiredViewAsType(view, 2131297883, "field 'progress'", AppCompatTextView.class);
    holder.full = Utils.findRequiredViewAsType(view, 2131297139, "field 'full'", ShapeLinearLayout.class);
    holder.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    holder.cancel = Utils.findRequiredViewAsType(view, 2131296628, "field 'cancel'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}

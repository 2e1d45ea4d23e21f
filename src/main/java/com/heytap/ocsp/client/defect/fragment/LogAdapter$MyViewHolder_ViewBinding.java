/*
 * Binds the four views of a LogAdapter row holder by id through findRequiredViewAsType, which
 * throws when the item layout lacks that id or the view has a different type. unbind does nothing,
 * so the holder keeps its references.
 */
package com.heytap.ocsp.client.defect.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;

public class LogAdapter$MyViewHolder_ViewBinding
  implements Unbinder
{
  public LogAdapter$MyViewHolder_ViewBinding(LogAdapter.MyViewHolder holder, View view)
  {
    holder.fileImage = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'fileImage'", ShapeableImageView.class);
    holder.logTitle = Utils.findRequiredViewAsType(view, R.id.log_title, "field 'logTitle'", AppCompatTextView.class);
    holder.logSize = Utils.findRequiredViewAsType(view, R.id.log_size, "field 'logSize'", AppCompatTextView.class);
    holder.imgDelete = Utils.findRequiredViewAsType(view, R.id.img_delete, "field 'imgDelete'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
  }
}

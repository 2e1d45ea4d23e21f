/*
 * Binds the four views of a ScreenCapAdapter row holder by id through findRequiredViewAsType,
 * which throws on a missing id or a wrong view type. The delete image comes from the id
 * emptyFilter. unbind is empty.
 */
package com.heytap.ocsp.client.defect.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;

public class ScreenCapAdapter$ViewHolder_ViewBinding
  implements Unbinder
{
  public ScreenCapAdapter$ViewHolder_ViewBinding(ScreenCapAdapter.ViewHolder holder, View view)
  {
    holder.fileImage = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'fileImage'", ShapeableImageView.class);
    holder.tvVideoTitle = Utils.findRequiredViewAsType(view, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    holder.tvVideoSize = Utils.findRequiredViewAsType(view, R.id.tv_video_size, "field 'tvVideoSize'", TextView.class);
    holder.imDelete = Utils.findRequiredViewAsType(view, R.id.emptyFilter, "field 'imDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}

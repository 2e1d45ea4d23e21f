package com.heytap.ocsp.client.defect.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;

public class ScreenCapAdapter$ViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * Fills all four holder fields from the row view. These ids must stay in step with the inflated
   * row layout and the holder's view types.
   */
  public ScreenCapAdapter$ViewHolder_ViewBinding(ScreenCapAdapter.ViewHolder holder, View view)
  {
    holder.fileImage = Utils.findRequiredViewAsType(view, 2131297084, "field 'fileImage'", ShapeableImageView.class);
    holder.tvVideoTitle = Utils.findRequiredViewAsType(view, 2131298627, "field 'tvVideoTitle'", TextView.class);
    holder.tvVideoSize = Utils.findRequiredViewAsType(view, 2131298626, "field 'tvVideoSize'", TextView.class);
    holder.imDelete = Utils.findRequiredViewAsType(view, 2131297254, "field 'imDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}

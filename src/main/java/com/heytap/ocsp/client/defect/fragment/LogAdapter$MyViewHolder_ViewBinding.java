package com.heytap.ocsp.client.defect.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;

public class LogAdapter$MyViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * Fills all four holder fields from the row view. These ids must stay in step with the inflated
   * row layout and the view types the holder declares.
   */
  public LogAdapter$MyViewHolder_ViewBinding(LogAdapter.MyViewHolder holder, View view)
  {
    holder.fileImage = f0.c_2.c(view, 2131297084, "field 'fileImage'", ShapeableImageView.class);
    holder.logTitle = f0.c_2.c(view, 2131297458, "field 'logTitle'", AppCompatTextView.class);
    holder.logSize = f0.c_2.c(view, 2131297454, "field 'logSize'", AppCompatTextView.class);
    holder.imgDelete = f0.c_2.c(view, 2131297253, "field 'imgDelete'", AppCompatImageView.class);
  }
}

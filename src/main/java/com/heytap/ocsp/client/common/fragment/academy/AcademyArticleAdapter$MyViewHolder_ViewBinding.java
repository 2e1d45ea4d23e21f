/*
 * Fills an AcademyArticleAdapter.MyViewHolder's five view fields by id from the row view: id_03a4
 * as a ShapeableImageView, and title, introduce, reading_number and top as AppCompatTextView. The
 * id for top comes from a second R class. Each lookup throws, naming the field, when the view is
 * missing or of another type. unbind does nothing.
 */
package com.heytap.ocsp.client.common.fragment.academy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;

public class AcademyArticleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public AcademyArticleAdapter$MyViewHolder_ViewBinding(AcademyArticleAdapter.MyViewHolder target,
      View source) {
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.id_03a4, "field 'headIcon'", ShapeableImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", AppCompatTextView.class);
    target.readingNumber = Utils.findRequiredViewAsType(source, R.id.reading_number, "field 'readingNumber'", AppCompatTextView.class);
    target.top = Utils.findRequiredViewAsType(source, com.platform.oms.oauth.R.id.top, "field 'top'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}

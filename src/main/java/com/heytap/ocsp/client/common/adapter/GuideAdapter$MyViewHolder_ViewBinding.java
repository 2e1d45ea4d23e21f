/*
 * Fills a GuideAdapter.MyViewHolder's guideImage, title and text fields with the views found under
 * guide_image, title and text in the given row view. Each lookup throws, naming the field, if the
 * view is absent or of another type. unbind does nothing.
 */
package com.heytap.ocsp.client.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GuideAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public GuideAdapter$MyViewHolder_ViewBinding(GuideAdapter.MyViewHolder target, View source) {
    target.guideImage = Utils.findRequiredViewAsType(source, R.id.guide_image, "field 'guideImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

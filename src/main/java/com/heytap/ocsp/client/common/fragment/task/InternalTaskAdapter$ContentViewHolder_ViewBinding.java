package com.heytap.ocsp.client.common.fragment.task;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

/**
 * Binds each holder field by view id. findRequiredViewAsType throws when the id is absent from the
 * item layout or the view has another type, so a broken layout fails as soon as the holder is
 * created rather than at bind time.
 */
public class InternalTaskAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  public InternalTaskAdapter$ContentViewHolder_ViewBinding(InternalTaskAdapter.ContentViewHolder target,
      View source) {
    target.appImage = Utils.findRequiredViewAsType(source, 2131296459, "field 'appImage'", AppCompatImageView.class);
    target.tvTaskScenario = Utils.findRequiredViewAsType(source, 2131298622, "field 'tvTaskScenario'", AppCompatTextView.class);
    target.collectImage = Utils.findRequiredViewAsType(source, 2131296725, "field 'collectImage'", AppCompatImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, 2131296474, "field 'appName'", AppCompatTextView.class);
    target.labelTime = Utils.findRequiredViewAsType(source, 2131297341, "field 'labelTime'", ShapeTextView.class);
    target.downloadNum = Utils.findRequiredViewAsType(source, 2131296932, "field 'downloadNum'", AppCompatTextView.class);
    target.version = Utils.findRequiredViewAsType(source, 2131298689, "field 'version'", AppCompatTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
    target.install = Utils.findRequiredViewAsType(source, 2131297287, "field 'install'", ShapeTextView.class);
  }

  /**
   * Nothing is released here; the holder keeps its view references.
   */
  @Override
  public void unbind() {
  }
}

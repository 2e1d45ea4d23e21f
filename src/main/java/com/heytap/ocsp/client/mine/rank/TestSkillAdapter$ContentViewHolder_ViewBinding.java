/*
 * Binds the four views of one article row to its holder and releases them on unbind. Each lookup
 * is required, so a row layout without one of these ids fails when the holder is built, and unbind
 * nulls every field and refuses to run twice.
 */
package com.heytap.ocsp.client.mine.rank;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;

import butterknife.internal.Utils;

public class TestSkillAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private TestSkillAdapter.ContentViewHolder target;

  public TestSkillAdapter$ContentViewHolder_ViewBinding(TestSkillAdapter.ContentViewHolder target, View source) {
      this.target = target;
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.id_03a4, "field 'headIcon'", ShapeableImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", AppCompatTextView.class);
    target.readingNumber = Utils.findRequiredViewAsType(source, R.id.reading_number, "field 'readingNumber'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
      TestSkillAdapter.ContentViewHolder target = this.target;
      // The target reference is cleared before the fields, so a second call finds null and throws
      // instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.headIcon = null;
      target.title = null;
      target.introduce = null;
      target.readingNumber = null;
  }
}

package com.heytap.ocsp.client.mine.rank;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.ViewFinder;

/**
 * Binds the four article-row views. title uses R.id.title from butterknife.R, while the other
 * three use plain numbers.
 */
public class TestSkillAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  public TestSkillAdapter$ContentViewHolder_ViewBinding(TestSkillAdapter.ContentViewHolder target, View source) {
    target.headIcon = ViewFinder.findRequiredViewAsType(source, 2131297188, "field 'headIcon'", ShapeableImageView.class);
    target.title = ViewFinder.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.introduce = ViewFinder.findRequiredViewAsType(source, 2131297289, "field 'introduce'", AppCompatTextView.class);
    target.readingNumber = ViewFinder.findRequiredViewAsType(source, 2131297975, "field 'readingNumber'", AppCompatTextView.class);
  }
}

package com.heytap.ocsp.client.common.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.StatusBarView;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;

import app.binding.ViewFinder;

/**
 * Every lookup uses the required variant, so the source must supply each id with the listed type.
 * The string names the field for failure messages.
 */
public class BaseActivity$BaseTitleViewHolder_ViewBinding implements Unbinder {
  /**
   * The source is the title view handed to BaseTitleViewHolder's constructor, and the target's
   * fields are filled from it.
   */
  public BaseActivity$BaseTitleViewHolder_ViewBinding(
      final BaseActivity.BaseTitleViewHolder target, View source) {
    target.statusBarView = ViewFinder.findRequiredViewAsType(source, R.id.status_bar_view, "field 'statusBarView'", StatusBarView.class);
    target.mainNormalLayout = ViewFinder.findRequiredViewAsType(source, R.id.main_normal_layout, "field 'mainNormalLayout'", LinearLayout.class);
    target.mainAppIcon = ViewFinder.findRequiredViewAsType(source, R.id.main_app_icon, "field 'mainAppIcon'", AppCompatImageView.class);
    target.mainNormalBack = ViewFinder.findRequiredViewAsType(source, R.id.main_normal_back, "field 'mainNormalBack'", AppCompatImageView.class);
    target.mainNormalTitle = ViewFinder.findRequiredViewAsType(source, R.id.main_normal_title, "field 'mainNormalTitle'", AppCompatTextView.class);
    target.mainRightTitle = ViewFinder.findRequiredViewAsType(source, R.id.main_right_title, "field 'mainRightTitle'", AppCompatTextView.class);
    target.mainNormalRightIcon = ViewFinder.findRequiredViewAsType(source, R.id.main_normal_right_icon, "field 'mainNormalRightIcon'", AppCompatImageView.class);
    target.mainAccountLayout = ViewFinder.findRequiredViewAsType(source, R.id.main_account_layout, "field 'mainAccountLayout'", ShapeLinearLayout.class);
    target.mainAccountText = ViewFinder.findRequiredViewAsType(source, R.id.main_account_text, "field 'mainAccountText'", AppCompatTextView.class);
    target.mainAccountImage = ViewFinder.findRequiredViewAsType(source, R.id.main_account_image, "field 'mainAccountImage'", AppCompatImageView.class);
    target.mainSearchLayout = ViewFinder.findRequiredViewAsType(source, R.id.main_search_layout, "field 'mainSearchLayout'", LinearLayout.class);
    target.mainSearchBack = ViewFinder.findRequiredViewAsType(source, R.id.main_search_back, "field 'mainSearchBack'", AppCompatImageView.class);
    target.mainSearch = ViewFinder.findRequiredViewAsType(source, R.id.main_search, "field 'mainSearch'", AppCompatEditText.class);
    target.mainSearchDelete = ViewFinder.findRequiredViewAsType(source, R.id.main_search_delete, "field 'mainSearchDelete'", AppCompatImageView.class);
    target.mainSearchBtn = ViewFinder.findRequiredViewAsType(source, R.id.main_search_btn, "field 'mainSearchBtn'", AppCompatTextView.class);
    target.mainOnlySearchLayout = ViewFinder.findRequiredViewAsType(source, R.id.main_only_search_layout, "field 'mainOnlySearchLayout'", LinearLayout.class);
    target.mainOnlySearch = ViewFinder.findRequiredViewAsType(source, R.id.main_only_search, "field 'mainOnlySearch'", AppCompatTextView.class);
    // Looked up without a type, matching the plain View field.
    target.mainTopLine = ViewFinder.findRequiredView(source, R.id.main_top_line, "field 'mainTopLine'");
  }

  @Override
  public void unbind() {
  }
}

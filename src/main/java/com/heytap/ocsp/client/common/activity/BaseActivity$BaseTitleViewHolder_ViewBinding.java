/*
 * Binds each view field of BaseActivity.BaseTitleViewHolder to its view in the title layout by
 * resource id. ButterKnife.bind(holder, view), called from the holder's constructor, finds this
 * class by the holder's binary name plus _ViewBinding and runs the constructor below. The field
 * list here therefore has to match the @BindView fields in the holder. Every lookup is required:
 * if an id is missing from the layout, or the view has another type, ButterKnife throws an
 * IllegalStateException naming the field from the quoted description.
 */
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

import butterknife.internal.Utils;

public class BaseActivity$BaseTitleViewHolder_ViewBinding implements Unbinder {
  public BaseActivity$BaseTitleViewHolder_ViewBinding(
      final BaseActivity.BaseTitleViewHolder target, View source) {
    // findRequiredViewAsType searches the subtree of source for the id and casts the result to the
    // given class. The quoted text only feeds the error message.
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.status_bar_view, "field 'statusBarView'", StatusBarView.class);
    target.mainNormalLayout = Utils.findRequiredViewAsType(source, R.id.main_normal_layout, "field 'mainNormalLayout'", LinearLayout.class);
    target.mainAppIcon = Utils.findRequiredViewAsType(source, R.id.main_app_icon, "field 'mainAppIcon'", AppCompatImageView.class);
    target.mainNormalBack = Utils.findRequiredViewAsType(source, R.id.main_normal_back, "field 'mainNormalBack'", AppCompatImageView.class);
    target.mainNormalTitle = Utils.findRequiredViewAsType(source, R.id.main_normal_title, "field 'mainNormalTitle'", AppCompatTextView.class);
    target.mainRightTitle = Utils.findRequiredViewAsType(source, R.id.main_right_title, "field 'mainRightTitle'", AppCompatTextView.class);
    target.mainNormalRightIcon = Utils.findRequiredViewAsType(source, R.id.main_normal_right_icon, "field 'mainNormalRightIcon'", AppCompatImageView.class);
    target.mainAccountLayout = Utils.findRequiredViewAsType(source, R.id.main_account_layout, "field 'mainAccountLayout'", ShapeLinearLayout.class);
    target.mainAccountText = Utils.findRequiredViewAsType(source, R.id.main_account_text, "field 'mainAccountText'", AppCompatTextView.class);
    target.mainAccountImage = Utils.findRequiredViewAsType(source, R.id.main_account_image, "field 'mainAccountImage'", AppCompatImageView.class);
    target.mainSearchLayout = Utils.findRequiredViewAsType(source, R.id.main_search_layout, "field 'mainSearchLayout'", LinearLayout.class);
    target.mainSearchBack = Utils.findRequiredViewAsType(source, R.id.main_search_back, "field 'mainSearchBack'", AppCompatImageView.class);
    target.mainSearch = Utils.findRequiredViewAsType(source, R.id.main_search, "field 'mainSearch'", AppCompatEditText.class);
    target.mainSearchDelete = Utils.findRequiredViewAsType(source, R.id.main_search_delete, "field 'mainSearchDelete'", AppCompatImageView.class);
    target.mainSearchBtn = Utils.findRequiredViewAsType(source, R.id.main_search_btn, "field 'mainSearchBtn'", AppCompatTextView.class);
    target.mainOnlySearchLayout = Utils.findRequiredViewAsType(source, R.id.main_only_search_layout, "field 'mainOnlySearchLayout'", LinearLayout.class);
    target.mainOnlySearch = Utils.findRequiredViewAsType(source, R.id.main_only_search, "field 'mainOnlySearch'", AppCompatTextView.class);
    // mainTopLine is bound as a plain View, so no cast is done and any view type with this id is
    // accepted.
    target.mainTopLine = Utils.findRequiredView(source, R.id.main_top_line, "field 'mainTopLine'");
  }

  /**
   * Releases nothing: the holder's fields and the views they point to stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}

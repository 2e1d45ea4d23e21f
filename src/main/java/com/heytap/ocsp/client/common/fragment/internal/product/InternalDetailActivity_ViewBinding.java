/*
 * Assigns InternalDetailActivity's four ButterKnife view fields by looking up each id in the given
 * root view. Utils.findRequiredViewAsType throws when a view is missing or has another type.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class InternalDetailActivity_ViewBinding implements Unbinder {

  /**
   * The target's fields are set directly, so they must stay non-private.
   */
  public InternalDetailActivity_ViewBinding(InternalDetailActivity target, View source) {
    target.tabTopLayout = Utils.findRequiredViewAsType(source, R.id.tabTopLayout, "field 'tabTopLayout'", FrameLayout.class);
    target.nearTabLayout = Utils.findRequiredViewAsType(source, R.id.nearTabLayout, "field 'nearTabLayout'", NearTabLayout.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", AppCompatImageView.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
  }

    /**
     * Nothing is released here; the fields keep their views.
     */
    @Override
    public void unbind() {
    }
}

/*
 * ButterKnife binder for the person screen. Its constructor finds the required NearTabLayout and
 * ViewPager2 in the source view, throwing if either is missing, and stores them in the activity's
 * fields. unbind leaves the fields set.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearTabLayout;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class InternalTaskPersonActivity_ViewBinding implements Unbinder {
  public InternalTaskPersonActivity_ViewBinding(InternalTaskPersonActivity target, View source) {
    target.nearTabLayout = Utils.findRequiredViewAsType(source, R.id.id_0560, "field 'nearTabLayout'", NearTabLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'viewPager2'", ViewPager2.class);
  }

  @Override
  public void unbind() {
  }
}

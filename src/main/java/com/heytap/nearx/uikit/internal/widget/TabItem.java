/*
 * View that only carries tab data declared in XML. Its text, icon and layout resource are read
 * once in the constructor and exposed as final fields.
 */
package com.heytap.nearx.uikit.internal.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.heytap.nearx.uikit.R;
import com.heytap.nearx.uikit.utils.DrawableUtils;

public final class TabItem extends View {
  public final CharSequence text;
  public final Drawable icon;
  public final int layoutResId;

  public TabItem(Context context) {
    this(context, null);
  }

  public TabItem(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabItem);
    text = a.getText(R.styleable.TabItem_android_text);
    icon = DrawableUtils.getDrawableFromTypedArray(context, a, R.styleable.TabItem_android_icon);
    // A result of 0 means no custom layout was given.
    layoutResId = a.getResourceId(R.styleable.TabItem_android_layout, 0);
    // Recycling is done only after all three values are copied into fields, since the TypedArray
    // must not be read afterwards.
    a.recycle();
  }

}

/*
 * Delegate that applies theme hint and cursor styling to a NearEditText. It keeps the edit text
 * and its context from initAttributes, so that call has to come before applyCursorDrawable. The
 * loading and enabled hooks do nothing and the default padding is zero.
 */
package com.heytap.nearx.uikit.internal.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.heytap.nearx.uikit.R;
import com.heytap.nearx.uikit.widget.NearEditText;

import java.lang.reflect.Field;

public class EditTextStyleCompat implements EditTextDelegate {

  /**
   * Filled by initAttributes. Before that it is null.
   */
  private EditText editText;
  private Context context;

  @Override
  public void applyCursorDrawable() {
    // The reflective branch applies to API 28 and below. Any exception from the field lookup or
    // the set is ignored, leaving the existing cursor, while API 29 and up call
    // setTextCursorDrawable directly.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
      // Up to API 28 the cursor drawable can only be changed through the hidden field.
      try {
        Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
        f.setAccessible(true);
        f.set(editText, R.drawable.nx_cursor_default);
      } catch (Exception ignored) {
      }
    } else {
      editText.setTextCursorDrawable(R.drawable.nx_cursor_default);
    }
  }

  @Override
  public void initAttributes(NearEditText editText, AttributeSet attrs, int defStyleAttr) {
    this.editText = editText;
    this.context = editText.getContext();
    TypedArray a = context.obtainStyledAttributes(attrs,
        R.styleable.NearEditText, defStyleAttr, 0);
    // The hint is only restyled when nxHintColor is present, nxHintEnabled is true (default false)
    // and nxEnableTopHint is false (default true). In that case the getHintText text moves into
    // the ordinary hint and the top hint becomes empty.
    if (a.hasValue(R.styleable.NearEditText_nxHintColor)) {
      boolean hintEnabled = a.getBoolean(R.styleable.NearEditText_nxHintEnabled, false);
      boolean enableTopHint = a.getBoolean(R.styleable.NearEditText_nxEnableTopHint, true);
      if (hintEnabled && !enableTopHint) {
        editText.setHintTextColor(a.getColorStateList(R.styleable.NearEditText_nxHintColor));
        editText.setHint(editText.getUiAndHintUtil().getHintText());
        editText.setTopHint("");
      }
    }
  }

  @Override
  public void setLoading(boolean loading) {
  }

  @Override
  public void setEnabled(boolean enabled) {
  }

  /**
   * This style adds no padding of its own.
   */
  @Override
  public int getDefaultPadding(Context context) {
    return 0;
  }


}

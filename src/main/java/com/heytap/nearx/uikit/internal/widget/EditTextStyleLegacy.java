/*
 * Delegate styling a NearEditText's cursor and hint for one theme. initAttributes saves the edit
 * text and its context, and applyCursorDrawable reads that saved edit text, so the calls must
 * happen in that order. Loading, enabled state and padding get no styling of their own.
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

public class EditTextStyleLegacy implements EditTextDelegate {

  /**
   * Holds the view passed to initAttributes and stays null until that call.
   */
  private EditText editText;
  private Context context;

  @Override
  public void applyCursorDrawable() {
    // For API 28 and below the reflective write is tried, and any exception is silently caught so
    // the cursor is left unchanged. From API 29 setTextCursorDrawable is used.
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
    // The hint is restyled only if nxHintColor exists, nxHintEnabled is true (default false) and
    // nxEnableTopHint is false (default true). It then shows the getHintText text as a normal hint
    // in the given color, and the top hint is cleared.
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

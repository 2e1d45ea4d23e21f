/*
 * Theme delegate that styles a NearEditText's hint and cursor. initAttributes must run before
 * applyCursorDrawable, because it stores the edit text and context that the cursor code reads.
 * Loading and enabled changes are ignored and no padding is added.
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

public class EditTextStyleBase implements EditTextDelegate {

  /**
   * Set only by initAttributes and null until then.
   */
  private EditText editText;
  private Context context;

  @Override
  public void applyCursorDrawable() {
    // On API 28 and older the reflective path runs, and any lookup or access failure is swallowed
    // so the cursor stays as it was. Newer APIs use the public setter.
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
    // Needs a hint color, nxHintEnabled true (default false) and nxEnableTopHint false (default
    // true). With all three, the getHintText text becomes the plain hint in that color and the top
    // hint is cleared.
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

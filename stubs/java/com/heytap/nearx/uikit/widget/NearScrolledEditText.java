/*
 * Stand-in for the maker's UI kit multi-line text field (com.heytap.nearx.uikit.widget.NearScrolledEditText),
 * which is not served: a NearEditText whose lines scroll inside it.
 */
package com.heytap.nearx.uikit.widget;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;

public class NearScrolledEditText extends NearEditText {

    public NearScrolledEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}

package com.heytap.nearx.uikit.internal.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The input field styles the kit hands out for its themes. */
@RunWith(RobolectricTestRunner.class)
public class EditTextStyleTest {

    @Test
    public void theStylesAddNoDefaultPadding() {
        Context context = RuntimeEnvironment.getApplication();
        for (EditTextDelegate style : new EditTextDelegate[] {new EditTextStyleBase(), new EditTextStyleCompat(),
                new EditTextStyleLegacy(), new EditTextStyleFallback()}) {
            // a pixel size, not the focused text colour (#1D1D1D, a large negative number as an int)
            assertEquals(style.getClass().getSimpleName(), 0, style.getDefaultPadding(context));
        }
    }
}

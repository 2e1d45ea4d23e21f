/*
 * Checks that the template choice is shared across screens. Choosing the simple template on its
 * own screen changes its label to the chosen text, and a default template screen built afterwards
 * shows the not-chosen text. The second screen can only see the choice through state kept outside
 * the first activity, so the order of the two builds matters.
 */
package com.heytap.ocsp.client.defect.feedback;

import com.heytap.ocsp.client.testing.Screens;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choosing the simple feedback template makes it the chosen one, and the default template then shows itself not chosen. */
@RunWith(RobolectricTestRunner.class)
public class TemplateSimpleActivityTest {

    @Test
    public void choosingSimpleTemplateUnchoosesDefault() {
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        TemplateSimpleActivity simple = Robolectric.buildActivity(TemplateSimpleActivity.class).setup().get();
        TextView choose = simple.findViewById(R.id.choose);
        // Both labels come from the app's strings, so the assertions hold whatever those texts
        // are.
        String chosen = simple.getString(2131823459), notChosen = simple.getString(2131823438);
        assertEquals(notChosen, choose.getText().toString());
        Screens.tap(choose);
        assertEquals(chosen, choose.getText().toString());

        // Built after the tap, so it reads the choice the simple screen has just made.
        TemplateDefaultActivity template = Robolectric.buildActivity(TemplateDefaultActivity.class).setup().get();
        assertEquals(notChosen, ((TextView) template.findViewById(R.id.choose)).getText().toString());
    }
}

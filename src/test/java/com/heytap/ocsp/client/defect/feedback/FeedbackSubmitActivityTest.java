/*
 * Builds the feedback submit screen with no extras and checks only what it sets up when it is
 * created: the form list bound to a FeedbackSubmitAdapter, and the title text.
 */
package com.heytap.ocsp.client.defect.feedback;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The feedback submit screen opens with its title and its form list (its code loads no data and submits nothing). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackSubmitActivityTest {

    @Test
    public void opensWithFormList() {
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        FeedbackSubmitActivity submit = Robolectric.buildActivity(FeedbackSubmitActivity.class).setup().get();
        // Only the adapter's type is checked, not its rows, since the screen loads no data.
        assertTrue(((RecyclerView) submit.findViewById(R.id.recyclerView)).getAdapter() instanceof FeedbackSubmitAdapter);
        // findText searches once without waiting, since the title is set during setup.
        assertNotNull(Screens.findText(submit.getWindow().getDecorView(), submit.getString(2131823405)));
    }
}

/*
 * Seeds two network feedback rows through DefectFragmentTest.seedFeedback, then opens the Feedback
 * tab and taps its search bar. It builds NetworkFeedbackSearchActivity from the intent that tap
 * recorded and searches by description for "crash" in lower case. Only the matching row may be
 * listed, and the total count line must read the count of one that the stub returns.
 */
package com.heytap.ocsp.client.common.fragment.feedback.search;

import com.heytap.ocsp.client.testing.Screens;

import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static com.heytap.ocsp.client.testing.Screens.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.heytap.nearx.uikit.widget.NearBottomNavigationView;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.common.fragment.feedback.DefectFragmentTest;
import com.heytap.ocsp.client.fenum.MainTabEnum;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.MineTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The feedback tab's search bar opens the search screen, which finds the user's feedback by its description, in any case. */
@RunWith(RobolectricTestRunner.class)
public class NetworkFeedbackSearchActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void findsFeedbackByDescription() throws Exception {
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        DefectFragmentTest.seedFeedback("Crash on start", 1);
        DefectFragmentTest.seedFeedback("List scrolls slowly", 2);
        MainActivity main = MineTab.startMain();
        ((NearBottomNavigationView) main.findViewById(R.id.main_bottom_navigation)).setSelectedItemId(MainTabEnum.MAIN_TAB_FEEDBACK.menuIid);
        // The tap only records an intent for the search screen; the screen is built from it below.
        Screens.tap(main.findViewById(R.id.main_only_search));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(NetworkFeedbackSearchActivity.class.getName(), intent.getComponent().getClassName());

        NetworkFeedbackSearchActivity search = Robolectric.buildActivity(NetworkFeedbackSearchActivity.class, intent).setup().get();
        // searchTypeDes switches the search to descriptions before any text is entered.
        Screens.tap(search.findViewById(R.id.searchTypeDes));
        EditText input = search.findViewById(R.id.main_search);
        input.setText("crash"); // the description's case aside
        // Sends the search action as the keyboard's search key would, which starts the query
        // against the stub.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View root = search.getWindow().getDecorView();
        assertNotNull(awaitText(root, "Crash on start"));
        // findText returns null when no view shows the text; "List scrolls slowly" does not
        // contain "crash", so it must be absent.
        assertNull(findText(root, "List scrolls slowly"));
        // the count of matches the server gives beside the page
        assertEquals(search.getString(R.string.app_l_feedback_search_total_count, 1),
                ((android.widget.TextView) search.findViewById(R.id.totalCount)).getText().toString());
    }
}

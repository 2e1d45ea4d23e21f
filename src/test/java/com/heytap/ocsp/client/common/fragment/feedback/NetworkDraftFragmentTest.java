/*
 * Seeds two local drafts through BugReportManager and opens the main screen's Feedback tab, then
 * its Draft tab, then the network draft list. One draft is deleted through the long-press dialog;
 * the test checks that it is gone from both the database and the screen. The other draft is
 * tapped; the test checks that SubmitActivity is started with that draft, which stays in the
 * database.
 */
package com.heytap.ocsp.client.common.fragment.feedback;

import com.heytap.ocsp.client.testing.Screens;

import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static com.heytap.ocsp.client.testing.Screens.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.heytap.nearx.uikit.widget.NearBottomNavigationView;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.BugInfo;
import com.heytap.ocsp.client.defect.upload.BugReportManager;
import com.heytap.ocsp.client.defect.upload.SubmitActivity;
import com.heytap.ocsp.client.defect.upload.SubmitActivityTest;
import com.heytap.ocsp.client.fenum.MainTabEnum;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.MineTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The Draft tab of the feedback tab lists the user's local drafts; one resumes in the submit screen, one is deleted. */
@RunWith(RobolectricTestRunner.class)
public class NetworkDraftFragmentTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Starts a collection for the demo app with task id "1", sets the title on the current BugInfo
     * and saves it. The test relies on each call leaving a separate stored draft with its own id.
     */
    static BugInfo draft(OCSPApplication app, String title) throws Exception {
        BugReportManager.getInstance().startCollecting(app, null, SubmitActivityTest.demoApp(app), "1", null, null, 0, 0);
        BugInfo bugInfo = BugReportManager.getInstance().getCurrentBugInfo();
        bugInfo.setBugTitle(title);
        BugReportManager.getInstance().updateBugInfo(bugInfo);
        return bugInfo;
    }

    @Test
    public void resumesOneDraftAndDeletesTheOther() throws Exception {
        OCSPApplication app = Backend.login();
        BugInfo kept = draft(app, "Login button does nothing");
        BugInfo dropped = draft(app, "Typo on the about page");
        MainActivity main = MineTab.startMain();
        ((NearBottomNavigationView) main.findViewById(R.id.main_bottom_navigation)).setSelectedItemId(MainTabEnum.MAIN_TAB_FEEDBACK.menuIid);
        View root = main.getWindow().getDecorView();
        // The label's parent is tapped, since the label text view itself is not what handles the
        // tab click.
        Screens.tap(((View) awaitText(root, app.getString(R.string.olc_defect_draft)).getParent()));
        // the seeded user holds the internet and the trial role: the drafts come in two lists, OLC and network
        Screens.tap(((View) awaitText(root, app.getString(R.string.feedback_network_draft)).getParent()));

        View item = awaitText(root, "Typo on the about page");
        // Climbs until a long-clickable ancestor is reached, which is the draft's row; the long
        // press opens the delete dialog.
        while (!item.isLongClickable()) {
            item = (View) item.getParent();
        }
        item.performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.tap(findText(dialog.getWindow().getDecorView(), app.getString(R.string.dialog_del)));
        // Idling runs the deletion and the list refresh before the checks.
        ShadowLooper.idleMainLooper();
        assertNull(DBManager.getDaoSession().getBugInfoDao().load(dropped.getId()));
        // The dropped draft must be gone from the screen, not only from the database.
        assertNull(findText(root, "Typo on the about page"));

        item = awaitText(root, "Login button does nothing");
        Screens.tapRow(item);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SubmitActivity.class.getName(), next.getComponent().getClassName());
        // The resumed draft is passed as a Serializable BugInfo under BUG_INFO, with the same id
        // as the kept one.
        assertEquals(kept.getId(), ((BugInfo) next.getSerializableExtra(Key.BUG_INFO.name())).getId());
        assertNotNull(DBManager.getDaoSession().getBugInfoDao().load(kept.getId()));
    }
}

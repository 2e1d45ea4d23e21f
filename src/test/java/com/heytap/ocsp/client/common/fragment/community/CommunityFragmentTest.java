/*
 * Starts MainActivity for the signed-in stub user and finds the community fragment once its view
 * exists. It waits for the article list nested in that fragment's feed to hold two articles, then
 * taps the first. The test reads the ArticleVo handed to ArticleDetailActivity and checks its
 * title. The controller is torn down at the end so that no main screen outlives the test.
 */
package com.heytap.ocsp.client.common.fragment.community;

import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.vo.ArticleVo;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.web.ArticleDetailActivity;

import app.util.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.Supplier;
import com.heytap.ocsp.client.testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** The community tab of MainActivity lists the server's articles; a tap opens the article. */
    @Test
    public void homeFeedListsTheArticles() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        SpUtil.putValues(RuntimeEnvironment.getApplication(), new SpUtil.KeyValue("CHECK_IN_DIALOG", Long.MAX_VALUE)); // today's check-in prompt already seen
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The supplier returns null until a CommunityFragment with a created view is attached;
        // await hands back the one it finds.
        CommunityFragment community = await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof CommunityFragment && f.getView() != null) {
                    return (CommunityFragment) f;
                }
            }
            return null;
        });
        RecyclerView feed = community.getView().findViewById(R.id.recyclerView);
        // The article list sits inside a row of the feed, so the looper is idled on every poll to
        // let the feed bind that row before the inner recycler is looked up.
        RecyclerView articles = await(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            return feed.<RecyclerView>findViewById(R.id.article_recycler_view);
        });
        // The stub is expected to hold two articles; both the adapter and the count are awaited
        // because the adapter may still be missing.
        await(() -> articles.getAdapter() != null && articles.getAdapter().getItemCount() == 2);
        // Idling once more lays out the view holders, since findViewHolderForAdapterPosition
        // returns null for a row not yet laid out.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Screens.tap(articles.findViewHolderForAdapterPosition(0).itemView);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The tap may start other activities too, so intents are drained until one names
        // ArticleDetailActivity; if none does, intent ends null and the next line fails.
        while (intent != null && !ArticleDetailActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The article travels as a Serializable under the ARTICLE_INFO key's name.
        ArticleVo article = (ArticleVo) intent.getSerializableExtra(Key.ARTICLE_INFO.name());
        assertEquals("Welcome to the test community", article.getTitle());
        controller.pause().stop().destroy(); // no main screen stays alive for the tests after this one
    }
}

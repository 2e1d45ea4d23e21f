/*
 * Opens ArticleActivity for category id 1 with a signed-in stub backend. It waits until an
 * ArticleListFragment has created its view, then waits until that fragment's recycler shows
 * exactly one article. The unsetValue flag is set first, as on the splash route.
 */
package com.heytap.ocsp.client.common.fragment.academy;

import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** The academy's article screen shows one tab per category, and the open tab lists that category's article. */
    @Test
    public void listsTheArticlesOfACategory() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        // The "id" extra of 1 picks the category whose tabs and articles the screen loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class).putExtra("id", 1);
        ArticleActivity activity = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        // The supplier returns null until an ArticleListFragment has a view, and the fragment it
        // finds is what await hands back.
        ArticleListFragment list = await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof ArticleListFragment && f.getView() != null) {
                    return (ArticleListFragment) f;
                }
            }
            return null;
        });
        RecyclerView recycler = list.getView().findViewById(R.id.recyclerView);
        // The adapter can still be null before the list is filled, so both the adapter and its
        // count of 1 are awaited before the assertion.
        await(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 1);
        assertEquals(1, recycler.getAdapter().getItemCount());
    }
}

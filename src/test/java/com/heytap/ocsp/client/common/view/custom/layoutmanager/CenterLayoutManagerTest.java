package com.heytap.ocsp.client.common.view.custom.layoutmanager;

import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A smooth scroll to a row, far down the list or the top one shown, ends with that row in the middle of the list. */
@RunWith(RobolectricTestRunner.class)
public class CenterLayoutManagerTest {

    @Test
    public void smoothScrollsEndWithTheRowCentred() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        List<CenterLayoutManager.CenterSmoothScroller> started = new ArrayList<>();
        list.setLayoutManager(new CenterLayoutManager() {
            @Override
            public void startSmoothScroll(RecyclerView.SmoothScroller scroller) {
                started.add((CenterLayoutManager.CenterSmoothScroller) scroller);
                super.startSmoothScroll(scroller);
            }
        });
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 50;
            }
        });
        screen.setContentView(list);
        await(() -> list.getChildCount() > 0);

        list.smoothScrollToPosition(30);
        int ms = started.get(0).calculateTimeForScrolling(1000);
        assertTrue("a thousand pixels take " + ms + " ms", ms < 10_000);
        View row = await(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE ? list.getLayoutManager().findViewByPosition(30) : null);
        assertEquals(list.getHeight() / 2, (row.getTop() + row.getBottom()) / 2);

        // the top row shown is centred as well
        int top = list.getChildAdapterPosition(list.getChildAt(0));
        list.smoothScrollToPosition(top);
        ms = started.get(1).calculateTimeForScrolling(1000);
        assertTrue("a thousand pixels take " + ms + " ms", ms < 10_000);
        View topRow = await(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE ? list.getLayoutManager().findViewByPosition(top) : null);
        assertEquals(list.getHeight() / 2, (topRow.getTop() + topRow.getBottom()) / 2);
    }
}

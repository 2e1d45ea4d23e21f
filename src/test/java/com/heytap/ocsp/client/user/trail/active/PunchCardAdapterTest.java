/*
 * Checks PunchCardAdapter's view recycling: one ViewHolder is bound to an unsigned day and then
 * rebound to a signed day, and a click on it must not reach onRepairClick. The listener records
 * repair positions in a list, so an empty list after the click shows that rebinding replaced the
 * click handling from the first bind.
 */
package com.heytap.ocsp.client.user.trail.active;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.heytap.ocsp.client.network.domain.resp.UserSignResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PunchCardAdapterTest {

    /** A cell that showed an unsigned past day, reused for a signed one, asks for no repair when tapped. */
    @Test
    public void reusedCellOfSignedDayAsksNoRepair() {
        Context context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<UserSignResp.SignInfoListBean> days = new ArrayList<>();
        // Three beans: the first is left as constructed, the second is marked signed and the third
        // is marked as today; only the first two are bound.
        for (int i = 0; i < 3; i++) {
            days.add(new UserSignResp.SignInfoListBean());
        }
        days.get(1).setIsSign(1);
        days.get(2).setIsToday(1);
        PunchCardAdapter adapter = new PunchCardAdapter(context);
        adapter.setData(days);
        List<Integer> repairs = new ArrayList<>();
        adapter.setOnPunchCardClickListener(new PunchCardAdapter.PunchCardClickListener() {
            @Override
            public void onSignClick(View v, int position) {
            }

            @Override
            public void onRepairClick(View v, int position) {
                repairs.add(position);
            }
        });
        // One holder is created against a plain FrameLayout parent and bound twice, which stands
        // in for a RecyclerView reusing a cell that has scrolled out of view.
        PunchCardAdapter.ViewHolder cell = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(cell, 0);
        adapter.onBindViewHolder(cell, 1);
        // The click goes to the cell's root view, which at this point carries the second binding.
        cell.itemView.performClick();
        assertEquals(0, repairs.size());
    }
}

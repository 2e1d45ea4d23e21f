/*
 * Builds a three-level ModuleDataResp tree and opens FaultTreeActivity on its root through the
 * NewModule extra. It then taps rows to see which ones open another FaultTreeActivity. Started
 * intents are read from the application's record, which is drained first so that only the intents
 * from the taps remain.
 */
package com.heytap.ocsp.client.olc.activity;

import com.heytap.ocsp.client.testing.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.domain.resp.ModuleDataResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** The fault tree lists a module's children; a child with children opens the next level, a leaf opens none. */
@RunWith(RobolectricTestRunner.class)
public class FaultTreeActivityTest {

    private static ModuleDataResp module(String name, ModuleDataResp... children) {
        ModuleDataResp module = new ModuleDataResp();
        module.setName(name);
        // List.of gives an unmodifiable list, so it is copied into an ArrayList; when no children
        // are passed, the copy is empty rather than null.
        module.setChildList(new ArrayList<>(List.of(children)));
        return module;
    }

    @Test
    public void branchOpensNextLevelLeafDoesNot() throws Exception {
        OCSPApplication app = OCSPApplication.getInstance();
        // System has two children: Display, with Brightness beneath it, and Battery, which has
        // none. So the first level shows two rows.
        ModuleDataResp root = module("System", module("Display", module("Brightness")), module("Battery"));
        FaultTreeActivity activity = Robolectric.buildActivity(FaultTreeActivity.class,
                new Intent(app, FaultTreeActivity.class).putExtra("NewModule", root)).setup().get();
        // The loop body is empty: each call removes one recorded intent until none is left.
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // what the base screen starts on its own
        }
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 1 is Battery, which has no children, so tapping it must start nothing.
        click(list, 1);
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
        // Row 0 is Display, which has a child, so it opens the next level with Display as its
        // module.
        click(list, 0);
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(FaultTreeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Display", ((ModuleDataResp) next.getSerializableExtra("NewModule")).getName());
    }

    /** Taps the row the list shows for position. */
    private static void click(RecyclerView list, int position) throws InterruptedException {
        Screens.tap(Screens.await(() -> {
            // The holder is null until the row is laid out and bound, so the wait repeats until it
            // exists.
            RecyclerView.ViewHolder item = list.findViewHolderForAdapterPosition(position);
            return item == null ? null : item.itemView;
        }));
    }
}

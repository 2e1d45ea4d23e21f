package com.heytap.ocsp.client.common.fragment;

import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The rotating rows move every two seconds while the list is on a screen, stand still once it is taken off, and move again when it is put back; new data replaces the rows. */
@RunWith(RobolectricTestRunner.class)
public class VerticalScrolledListviewTest {

    @Test
    public void rowsRotateOnlyWhileAttached() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(screen);
        screen.setContentView(frame);
        VerticalScrolledListview list = new VerticalScrolledListview(screen);
        frame.addView(list);
        list.setData(new ArrayList<>(List.of("first", "second", "third")));
        await(() -> top(list).equals("second"));

        frame.removeView(list);
        Thread.sleep(4500); // the rotation's timer runs on real time
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();
        assertEquals("second", top(list));

        frame.addView(list);
        await(() -> top(list).equals("third"));
    }

    @Test
    public void newDataReplacesTheRowsShown() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        VerticalScrolledListview list = new VerticalScrolledListview(screen);
        screen.setContentView(list);
        list.setData(new ArrayList<>(List.of("first", "second", "third")));

        list.setData(new ArrayList<>(List.of("fourth", "fifth")));

        assertEquals(2, list.getChildCount());
        assertEquals("fourth", top(list));
        assertEquals("fifth", ((TextView) list.getChildAt(1)).getText().toString());
    }

    private static String top(VerticalScrolledListview list) {
        return ((TextView) list.getChildAt(0)).getText().toString();
    }
}

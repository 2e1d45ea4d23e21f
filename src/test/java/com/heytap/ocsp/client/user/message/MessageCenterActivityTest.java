/*
 * Takes two unread messages through the whole message flow. They light the mine tab's dot, appear
 * as one kind in the message centre and as two rows in that kind's list, and a tapped row opens
 * the push page with the message's type and id. Marking all read then updates the stub store, and
 * the main screen is cycled through its lifecycle so the dot is reloaded and goes out. A second
 * test feeds a message with paramJson that is not valid JSON and expects the error toast.
 */
package com.heytap.ocsp.client.user.message;

import com.heytap.ocsp.client.testing.Screens;
import static com.heytap.ocsp.client.testing.Screens.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.fragment.mine.MineFragment;
import com.heytap.ocsp.client.oppopush.PushActivity;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.MineTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Two unread messages light the mine tab's message dot; the message centre lists their kind, the kind's list
 * shows both and opens a message on its push page; marking all read clears the dot.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Stores one unread message under classification 2 and kind name "Tasks", with the title also
     * used as the body. Because every message shares that kind, the centre lists a single row
     * however many are added.
     */
    private static void message(long uid, String title, String paramJson) {
        JsonObject m = new JsonObject();
        m.addProperty("uid", uid);
        m.addProperty("classification", 2);
        m.addProperty("kindName", "Tasks");
        m.addProperty("title", title);
        m.addProperty("message", title);
        m.addProperty("notifyTime", "2026-12-14 10:00:00");
        m.addProperty("read", false);
        m.addProperty("paramJson", paramJson);
        StubServer.store().add("messages", m);
    }

    @Test
    public void listsMessagesAndMarksAllRead() throws Exception {
        Backend.login();
        // The uid is looked up from the logged-in user's name rather than fixed, so the seeded
        // messages belong to whoever Backend.login signed in.
        long uid = StubServer.store().userByName(Backend.USER).get("uid").getAsLong();
        message(uid, "New task", "{\"type\":\"1\",\"id\":\"7\"}");
        message(uid, "Task ended", "{\"type\":\"1\",\"id\":\"8\"}");
        MineFragment mine = MineTab.open();
        View dot = mine.getView().findViewById(R.id.message_dot);
        // The dot appears only after the unread count has loaded, so the test waits for it.
        await(() -> dot.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dot.getVisibility());

        Screens.tap(mine.getView().findViewById(R.id.mail_layout));
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class,
                MineTab.next(MessageCenterActivity.class)).setup().get();
        RecyclerView kinds = center.findViewById(R.id.message_center_rv);
        await(() -> kinds.getAdapter().getItemCount() > 0);
        // Two messages of the same kind give one row in the centre.
        assertEquals(1, kinds.getAdapter().getItemCount());
        Screens.tap(kinds.findViewHolderForAdapterPosition(0).itemView);

        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class,
                MineTab.next(MessageListActivity.class)).setup().get();
        RecyclerView messages = list.findViewById(R.id.message_rv);
        await(() -> messages.getAdapter().getItemCount() >= 2);
        assertEquals(2, messages.getAdapter().getItemCount());
        // Position 0 holds the message added second (id 8), so the list puts the later-added row
        // first; the push intent carries the paramJson fields as string extras.
        Screens.tap(messages.findViewHolderForAdapterPosition(0).itemView);
        Intent push = MineTab.next(PushActivity.class);
        assertEquals("1", push.getStringExtra("type"));
        assertEquals("8", push.getStringExtra("id"));

        // The right title action marks all read after the confirmation in the dialog.
        Screens.tap(list.findViewById(R.id.main_right_title));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(2131298340));
        // The store is polled until every message of the user is read, which shows the request
        // reached the server.
        await(() -> StubServer.store().where("messages", "uid", uid).stream().allMatch(m -> m.get("read").getAsBoolean()));
        assertTrue(StubServer.store().where("messages", "uid", uid).stream().allMatch(m -> m.get("read").getAsBoolean()));
        // Takes the main activity through pause, stop, restart, start and resume so the mine tab
        // reloads its unread count; the dot is checked only after that.
        MineTab.main.pause().stop().restart().start().resume();
        await(() -> dot.getVisibility() != View.VISIBLE);
        assertFalse(dot.getVisibility() == View.VISIBLE);
    }

    /** A message whose parameters are not valid JSON shows "cannot be opened" when tapped, and the list stays. */
    @Test
    public void aMessageWithBadParametersShowsTheError() throws Exception {
        Backend.login();
        message(StubServer.store().userByName(Backend.USER).get("uid").getAsLong(), "Broken", "{not json");
        // The list is built directly with the kind name and classification that message() stores,
        // so it shows that kind's rows without going through the centre.
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, new Intent()
                .putExtra("kindName", "Tasks").putExtra("classification", 2)).setup().get();
        RecyclerView messages = list.findViewById(R.id.message_rv);
        await(() -> messages.getAdapter().getItemCount() == 1);
        Screens.tap(messages.findViewHolderForAdapterPosition(0).itemView);
        // The tapped row must produce the error_message toast rather than open a page.
        assertEquals(list.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());
    }
}

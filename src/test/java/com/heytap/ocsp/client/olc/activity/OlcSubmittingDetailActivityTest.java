/*
 * Opens the submitting-detail screen for a draft in the packing state, queues a task with the same
 * task UUID through OlcProcessUtil, and records the progress bar after each packing and upload
 * event. The two subscriber methods share bar and shown with the test. Order matters: bar must be
 * set and this instance registered with EventBus before the looper drains. Priority -1 delivers
 * them after higher-priority handlers of the same event, so each reading is what the bar shows
 * once those have run.
 */
package com.heytap.ocsp.client.olc.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.event.OlcCompressProgressEvent;
import com.heytap.ocsp.client.bean.event.OlcUploadProgressEvent;
import com.heytap.ocsp.client.bean.olc.FileInfo;
import com.heytap.ocsp.client.bean.olc.TaskForm;
import com.heytap.ocsp.client.dao.entity.OlcDraft;
import com.heytap.ocsp.client.olc.OlcProcessUtil;
import com.heytap.ocsp.client.olc.OlcStatus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import service.TaskCallback;

/** The detail of a submission in progress shows the service's packing progress, then its upload progress. */
@RunWith(RobolectricTestRunner.class)
public class OlcSubmittingDetailActivityTest {

    /**
     * One progress reading per event, in delivery order, compared with the expected sequence at
     * the end.
     */
    private final List<Integer> shown = new ArrayList<>();
    /**
     * Assigned by the test just before registration; the subscribers dereference it, so no event
     * may reach them earlier.
     */
    private ProgressBar bar;

    /** Runs after the screen's own handler of each event: what the bar shows then. */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
    public void afterPacking(OlcCompressProgressEvent event) {
        shown.add(bar.getProgress());
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
    public void afterUpload(OlcUploadProgressEvent event) {
        shown.add(bar.getProgress());
    }

    /**
     * Writes a 100-byte file of zeros under the app's files directory and describes it as a
     * FileInfo with its name, path and real length. This gives the task an actual file to pack and
     * upload.
     */
    private static FileInfo file(String name) throws IOException {
        File f = new File(OCSPApplication.getInstance().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[100]);
        }
        FileInfo info = new FileInfo();
        info.setFileName(name);
        info.setLocalPath(f.getPath());
        info.setFileSize(f.length());
        return info;
    }

    @Test
    public void packingThenUploadProgressIsShown() throws Exception {
        OCSPApplication app = OCSPApplication.getInstance();
        OlcDraft draft = new OlcDraft();
        draft.setUuid("draft-7");
        draft.setTaskUUid("task-7");
        draft.setLabel("System problem");
        // The draft starts in the packing state, so the screen opens on the packing stage.
        draft.setOlcStatus(OlcStatus.OLC_CURRENT_STATUS_PACKING.value);
        // as OlcSubmittingFragment opens an item
        Intent intent = new Intent(app, OlcSubmittingDetailActivity.class).putExtra("olcDraft", draft);
        OlcSubmittingDetailActivity activity = Robolectric.buildActivity(OlcSubmittingDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        ProgressBar bar = activity.findViewById(R.id.line_progress);

        TaskForm form = new TaskForm();
        // task-7 repeats the draft's task UUID, tying the queued task to the opened draft.
        form.setTaskUUID("task-7");
        form.setUpload_type(2);
        form.setLogFile(file("log7.zip"));
        form.setAttachment(List.of(file("shot7.png")));
        TaskCallback callback = (code, info, message) -> { };
        // The callback ignores its results; progress is observed only through the events posted
        // while the looper idles.
        OlcProcessUtil.addProcessTask(JSON.toJSONString(form), callback);
        this.bar = bar;
        // Registered only after the screen exists and bar is set, and unregistered once the looper
        // drains, so no subscription outlives this test.
        EventBus.getDefault().register(this);
        ShadowLooper.idleMainLooper();
        EventBus.getDefault().unregister(this);
        // packing 50 %, 100 %, then the log and the screenshot uploaded: 50 %, 100 %, done
        assertEquals(List.of(50, 100, 50, 100, 100), shown);
    }
}

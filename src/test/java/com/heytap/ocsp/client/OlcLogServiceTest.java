/*
 * Collects compression and upload progress from the bound log service by registering the test
 * itself on the default EventBus. It submits one upload task through OlcProcessUtil and checks the
 * result code, the order of packing progress and the final upload fraction. It then pushes a
 * config that allows upload over mobile data and checks that initOlcProcess stores it as the
 * use_data_flow preference. tearDown unregisters so this instance receives no events after its
 * test.
 */
package com.heytap.ocsp.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.heytap.ocsp.client.bean.event.OlcCompressProgressEvent;
import com.heytap.ocsp.client.bean.event.OlcUploadProgressEvent;
import com.heytap.ocsp.client.bean.olc.FileInfo;
import com.heytap.ocsp.client.bean.olc.TaskForm;
import com.heytap.ocsp.client.olc.OlcProcessUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.util.SpUtil;
import service.TaskCallback;

/** The app binds the OLC log service on start; its packing/upload events and its config reach the app. */
@RunWith(RobolectricTestRunner.class)
public class OlcLogServiceTest {
    /**
     * Packing progress in arrival order, as whole percentages.
     */
    private final List<Integer> packing = new ArrayList<>();
    /**
     * Upload progress as fractions, where 1.0 means the upload is done.
     */
    private final List<Double> upload = new ArrayList<>();

    @Subscribe
    public void onCompress(OlcCompressProgressEvent event) {
        packing.add(event.getProgress());
    }

    @Subscribe
    public void onUpload(OlcUploadProgressEvent event) {
        // Every upload event must belong to the single task submitted below.
        assertEquals("task-1", event.getTaskUUID());
        upload.add(event.getProgress());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void serviceEventsAndConfigReachTheApp() throws Exception {
        OCSPApplication app = OCSPApplication.getInstance();
        // The binding completes on the main looper, so the looper must idle before the service is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(app.isServiceBound());
        assertNotNull(app.logCoreService);
        EventBus.getDefault().register(this);

        // A 100-byte file of zeros gives the task a real path and size to read.
        File log = new File(app.getFilesDir(), "log.zip");
        try (FileOutputStream out = new FileOutputStream(log)) {
            out.write(new byte[100]);
        }
        FileInfo logFile = new FileInfo();
        logFile.setFileName(log.getName());
        logFile.setLocalPath(log.getPath());
        logFile.setFileSize(log.length());
        TaskForm form = new TaskForm();
        form.setTaskUUID("task-1");
        form.setUpload_type(2);
        form.setLogFile(logFile);
        List<Integer> results = new ArrayList<>();
        // Only the result code is kept; info and message are ignored.
        TaskCallback callback = (resultCode, info, message) -> results.add(resultCode);
        OlcProcessUtil.addProcessTask(JSON.toJSONString(form), callback);
        ShadowLooper.idleMainLooper();

        // Exactly one callback with code 1; a repeated callback would make the list longer.
        assertEquals(List.of(1), results);
        // Packing reports 50 then 100, in this order and nothing else.
        assertEquals(List.of(50, 100), packing);
        // Only the last upload value is checked, so any number of steps before it passes.
        assertEquals(1.0, upload.get(upload.size() - 1), 0);

        OlcProcessUtil.updateConfig((id, code, data) -> { }, "{\"logSetting\":{\"isAllowMobileNetUpload\":true}}");
        app.initOlcProcess();
        ShadowLooper.idleMainLooper();
        // The preference is read only after initOlcProcess and an idle looper, which is when the
        // pushed config is expected to have landed.
        assertTrue(SpUtil.getBoolean(app, "use_data_flow", false));
    }
}

/*
 * Reads a task's commit info from the OLC task info content provider, broadcasts refresh events,
 * and registers content observers. Every lookup failure comes back as null rather than an
 * exception.
 */
package com.heytap.ocsp.client.olc;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.heytap.ocsp.client.bean.event.OlcRefreshEvent;
import com.heytap.ocsp.client.bean.olc.CommitInfo;

/**
 * olc 内容提供器工具类
 */
public class OlcProviderUtil
{
    /**
     * 获取本地commitInfo信息
     *
     * @param resolver ContentResolver
     * @param taskUUID taskUUID
     * @return commitInfo信息
     */
    public static synchronized CommitInfo getProviderInfo(ContentResolver resolver, String taskUUID) {
        // The static lock serialises lookups across threads; the thread name is logged to trace
        // concurrent callers.
        OlcLogger.logOlc(Thread.currentThread().getName() + "   getProviderInfo taskUUID=" + taskUUID);
        if (TextUtils.isEmpty(taskUUID)) {
            return null;
        }
        CommitInfo commitInfo = null;
        try {
            Uri uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://"
                    + "com.oplus.olc.TaskInfoProvider" + "/" + "commit_info");
            // Asks only for the content column of rows matching taskUUID, bound as a selection
            // argument; only the first row is read.
            Cursor cursor = resolver.query(uri, new String[]{"content"}, "taskUUID=?", new String[]{taskUUID}, null);
            if (cursor == null || !cursor.moveToFirst()) {
                // The logged flag is true when the cursor is null and false when it is merely
                // empty.
                OlcLogger.logOlc("getProviderInfo cursor=" + (cursor == null) + "   taskUUID=" + taskUUID);
                if (cursor != null) {
                    cursor.close();
                }
                return commitInfo;
            }

            String content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
            OlcLogger.logOlc("getProviderInfo content=" + content);
            // An empty content column leaves the result null; malformed JSON throws into the catch
            // below and also yields null.
            if (!TextUtils.isEmpty(content)) {
                commitInfo = JSON.parseObject(content, CommitInfo.class);
            }
            cursor.close();

        } catch (Exception e) {
            OlcLogger.logOlc("getProviderInfo Exception=" + e + "   taskUUID=" + taskUUID);
        }
        return commitInfo;
    }

    /**
     * 发送刷新事件和草稿刷新事件
     */
    public static void notifyDraftRefresh() {
        // The refresh event is posted before the draft event.
        OlcEventPoster.postRefresh(new OlcRefreshEvent());
        OlcEventPoster.postDraft(OlcEventType.DRAFT_REFRESH.value, null);
    }

    /**
     * 注册观察者
     *
     * @param resolver ContentResolver
     * @param observer ContentObserver
     * @param infoUri  需要监听的uri
     */
    public static void registerObservers(
            ContentResolver resolver
            , ContentObserver observer, String... infoUri) {
        try {
            for (String uri : infoUri) {
                if (!TextUtils.isEmpty(uri)) {
                    // notifyForDescendants is true, so changes under each URI's child paths also
                    // reach the observer. An exception ends the loop, leaving later URIs
                    // unregistered.
                    resolver.registerContentObserver(Uri.parse(uri), true, observer);
                }
            }
        } catch (Exception e) {
            OlcLogger.logOlc("registerContentObserver exception " + e);
        }
    }
}

/*
 * Keeps per-type red-dot counts in a ReadDotBean stored under the "ReadDotBean" preference key and
 * broadcasts each change on the default EventBus. Callers either store a count directly through
 * saveAndNotifyReadDot, or call initMessageDot, which fetches the message-center list
 * asynchronously and stores its unread count. Both paths end in the same load, update, save and
 * post sequence.
 */
package com.heytap.ocsp.client.utils.dot;

import android.content.Context;

import app.api.ApiFactory;

import com.heytap.ocsp.client.bean.dot.ReadDotBean;
import com.heytap.ocsp.client.fenum.ReadDotEnum;
import com.heytap.ocsp.client.network.domain.resp.MessageCenterResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import app.util.SpUtil;

import app.network.callback.ResponseCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import retrofit2.Response;

/**
 * 红点工具类
 */
public enum DotUtil {
    TYPE_ACTIVITY,
    TYPE_DIALOG;

    /**
     * 获取红点数量
     */
    public static ReadDotBean getReadDotBean(Context context) {
        // Never returns null: when nothing is stored yet a fresh bean is returned, and it is
        // persisted only when saveAndNotifyReadDot writes it.
        ReadDotBean readBean = SpUtil.getObject(context, "ReadDotBean", ReadDotBean.class);
        if (readBean == null) {
            readBean = new ReadDotBean();
        }
        return readBean;
    }

    /**
     * 获取消息中心未读消息列表
     */
    public static void initMessageDot(Context context) {
        // Only onSuccess updates the count, so a failed request leaves the stored message count
        // unchanged.
        ApiFactory.createUserProfileApi().getMessageCenter(null).enqueue(new ResponseCallback<List<MessageCenterResp>>(context) {
            @Override
            public boolean shouldShowError() {
                return false;
            }

            @Override
            public void onSuccess(Response<ResponseMsg<List<MessageCenterResp>>> response, ResponseMsg<List<MessageCenterResp>> msg, List<MessageCenterResp> list) {
                // Example: three messages with two unread store 2; an empty list stores 0, which
                // clears the message dot.
                int notReadNum = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).isRead()) {
                        notReadNum++;
                    }
                }
                saveAndNotifyReadDot(this.context, ReadDotEnum.DOT_MESSAGE, notReadNum);
            }
        });
    }


    /**
     * 更新阅读数量
     */
    public static synchronized void saveAndNotifyReadDot(Context context, ReadDotEnum readDotEnum, int readDotNum) {
        // static synchronized locks on the DotUtil class, so two updates cannot interleave their
        // load, put and save and lose a count. The event carries the whole bean, not only the
        // changed entry.
        ReadDotBean readDotBean = getReadDotBean(context);
        readDotBean.putDotNum(readDotEnum, readDotNum);
        SpUtil.putObject(context, "ReadDotBean", readDotBean);
        EventBus.getDefault().post(readDotBean);
    }

}

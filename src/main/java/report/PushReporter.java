/*
 * Makes one asynchronous message-centre call through the user-profile API for each opened push.
 * shouldShowError returns false and onSuccess is empty, so the response changes nothing on screen
 * or in state.
 */
package report;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.ocsp.client.network.domain.resp.MessageCenterResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import java.util.List;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;

import retrofit2.Response;

/**
 * Tells the backend that a push was opened: the message centre request carries its pushId header.
 * Fire-and-forget: errors are neither shown nor retried. Without a pushId nothing is sent.
 */
public class PushReporter {

    public static void report(Context context, String pushId) {
        // TextUtils.isEmpty is true for both null and an empty string, so either one skips the
        // request.
        if (TextUtils.isEmpty(pushId)) {
            return;
        }
        // enqueue returns at once, and any result arrives later in the callback.
        ApiFactory.createUserProfileApi().getMessageCenter(pushId).enqueue(new ResponseCallback<List<MessageCenterResp>>(context) {
            @Override
            public boolean shouldShowError() {
                return false;
            }

            @Override
            public void onSuccess(Response<ResponseMsg<List<MessageCenterResp>>> response, ResponseMsg<List<MessageCenterResp>> body, List<MessageCenterResp> result) {
            }
        });
    }
}

/*
 * One static call enqueues getInChannels and returns at once. callback is called only from
 * onSuccess, later; on a refusal the server's message is toasted and callback is not called, so
 * callers cannot count on it for every outcome.
 */
package channel;

import android.content.Context;

import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.ToastUtil;
import retrofit2.Response;

/**
 * Loads the list of entry channels a user picks from (at registration, at the first login and at
 * account cancellation). The callback gets the list only when the server answers with success; a
 * refusal shows the server's message.
 */
public class ChannelLoader {

    public static void loadChannels(Context context, Consumer<List<String>> callback) {
        ApiFactory.createAuthApi().getInChannels().enqueue(new ResponseCallback<List<String>>(context) {
            @Override
            public void onSuccess(Response<ResponseMsg<List<String>>> response, ResponseMsg<List<String>> responseMsg, List<String> data) {
                // A null list becomes an empty ArrayList, so callback never receives null.
                callback.accept(data == null ? new ArrayList<>() : data);
            }

            @Override
            public void onServerError(int code, String detailMsg) {
                ToastUtil.showShortToast(detailMsg);
            }
        });
    }
}

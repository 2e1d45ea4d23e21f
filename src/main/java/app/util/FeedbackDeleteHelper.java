package app.util;

import android.content.Context;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.network.callback.ResultCallback;

import retrofit2.Response;

/**
 * Deleting a submitted feedback from the lists that long-press a row.
 */
public class FeedbackDeleteHelper {

    /**
     * Asks the user first; on "delete" it removes the feedback on the server. The callback gets
     * true only when the server removed it, so the caller drops the row then.
     */
    public static void deleteFeedback(Context context, String id, ResultCallback callback) {
        CommonTipsDialog2 dialog = new CommonTipsDialog2(context);
        dialog.setTitle(context.getString(R.string.txt_sure_delete))
                .setCancelLabel(context.getString(R.string.dialog_cancel))
                .setSureText(context.getString(R.string.delete))
                .setResultListener(sure -> {
                    if (sure) {
                        requestDelete(context, id, callback);
                    }
                });
        dialog.showSafely();
    }

    private static void requestDelete(Context context, String id, ResultCallback callback) {
        ApiFactory.createFeedbackApi().deleteFeedback(id).enqueue(new ResponseCallback<Object>(context) {
            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> responseMsg, Object data) {
                callback.onResult(true);
            }

            @Override
            public void onServerError(int code, String detailMsg) {
                ToastUtil.showShortToast(detailMsg);
                callback.onResult(false);
            }
        });
    }
}

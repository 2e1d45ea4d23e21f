/*
 * Sends feedback, complaint, supplement and reward-result requests to the server with enqueue
 * calls. Each outcome is reduced to a success flag, or to a flag plus a message for complaints.
 * Each method builds one ResponseCallback whose hooks map success to true and HTTP, network and
 * server errors to false. The HTTP and network hooks call super first, and server errors toast the
 * server's message. Two paths wait for device info from BasicInfoProvider before sending, and two
 * paths encrypt the JSON form of the request and wrap it in a DataReq.
 */
package app.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.heytap.ocsp.client.assist.basic.domain.BasicInfo;
import com.heytap.ocsp.client.network.domain.req.ComplaintReq;
import com.heytap.ocsp.client.network.domain.req.DataReq;
import com.heytap.ocsp.client.network.domain.req.EarSubmitReq;
import com.heytap.ocsp.client.network.domain.req.RaiseFeedbackReqVo;
import com.heytap.ocsp.client.network.domain.req.SubmitRewardOrItemResultReq;
import com.heytap.ocsp.client.network.domain.req.SupplementSubmitReq;
import com.heytap.ocsp.client.network.domain.resp.FeedbackIdVo;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import app.api.ApiFactory;
import crypto.CryptoHelper;
import app.network.callback.ResponseCallback;
import app.network.callback.ResultCallback;
import app.network.callback.StatusCallback;
import device.info.BasicInfoProvider;
import device.info.InfoCallback;

import retrofit2.Response;

public class FeedbackSubmitter {

    /**
     * Writes device info from BasicInfo into req via setKkua before sending, so req is changed in
     * place; the caller must already hold info, as submitRewardResult does after its async lookup.
     */
    private static void sendRewardResult(SubmitRewardOrItemResultReq req, Context context, ResultCallback callback, BasicInfo info) {
        req.setKkua(FeedbackHelper.buildDeviceInfo(info));
        ApiFactory.createTaskApi().submitRewardOrItemResult(req).enqueue(new ResponseCallback<Object>(context) {

            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> respBody, Object t) {
                // The response and its data are ignored; any success reply counts as true.
                callback.onResult(true);
            }

            @Override
            public void onHttpError(int code) {
                // super runs the shared ResponseCallback handling first; the caller then learns
                // only false, with no status code.
                super.onHttpError(code);
                callback.onResult(false);
            }

            @Override
            public void onNetworkError(Throwable t) {
                super.onNetworkError(t);
                callback.onResult(false);
            }

            // Unlike the HTTP and network hooks, super is not called here; the caller gets false
            // before the server's msg is toasted.
            @Override
            public void onServerError(int code, String msg) {
                // 服务器错误
                // 弹出对应的错误提示msg
                callback.onResult(false);
                ToastUtil.showShortToast(msg);
            }
        });
    }

    /**
     * Reports through StatusCallback so the caller also gets a readable message: null on success,
     * text mapped from the HTTP status or the thrown error, or the server's own msg.
     */
    public static void submitComplaint(Context context, ComplaintReq req, StatusCallback callback) {
        ApiFactory.createFeedbackApi().submitComplaint(req).enqueue(new ResponseCallback<Object>(context) {

            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> respBody, Object t) {
                callback.onResult(true, null);
            }

            @Override
            public void onHttpError(int code) {
                super.onHttpError(code);
                // ErrorMessages turns the status code into text, so a 500 reaches the caller as
                // that mapped text rather than the number.
                String msg = ErrorMessages.getHttpStatusMessage(code);
                callback.onResult(false, msg);
            }

            @Override
            public void onNetworkError(Throwable t) {
                super.onNetworkError(t);
                String msg = ErrorMessages.getErrorMessage(t);
                callback.onResult(false, msg);
            }

            // Here the toast comes before the callback, and the same msg is both shown and handed
            // to the caller.
            @Override
            public void onServerError(int code, String msg) {
                // 服务器错误
                // 弹出对应的错误提示msg
                ToastUtil.showShortToast(msg);
                callback.onResult(false, msg);
            }
        });
    }

    /**
     * Sending starts only once BasicInfoProvider delivers device info; the request is then
     * JSON-encoded, encrypted and carried in a DataReq, while device info goes as a separate
     * argument.
     */
    public static void submitRaiseFeedback(Context context, RaiseFeedbackReqVo req, ResultCallback callback) {
        BasicInfoProvider.getBasicInfo(new InfoCallback<BasicInfo>() {
            @Override
            public void onResult(BasicInfo info) {
                // fastjson serializes the whole req to a JSON string and CryptoHelper encrypts it;
                // the server receives only this cipher text in the data field.
                String data = CryptoHelper.encrypt(JSON.toJSONString(req));
                DataReq dataReq = new DataReq();
                dataReq.setData(data);
                ApiFactory.createFeedbackApi().raiseFeedback(FeedbackHelper.buildDeviceInfo(info), dataReq).enqueue(new ResponseCallback<FeedbackIdVo>(context) {
                    @Override
                    public void onSuccess(Response<ResponseMsg<FeedbackIdVo>> response, ResponseMsg<FeedbackIdVo> respBody, FeedbackIdVo t) {
                        // The returned FeedbackIdVo is not passed on; only success is reported.
                        callback.onResult(true);
                    }

                    @Override
                    public void onHttpError(int code) {
                        super.onHttpError(code);
                        callback.onResult(false);
                    }

                    @Override
                    public void onNetworkError(Throwable t) {
                        super.onNetworkError(t);
                        callback.onResult(false);
                    }

                    @Override
                    public void onServerError(int code, String msg) {
                        // 服务器错误
                        // 弹出对应的错误提示msg
                        ToastUtil.showShortToast(msg);
                        callback.onResult(false);
                    }
                });
            }
        });
    }

    /**
     * 提交外耳朵反馈
     *
     * @param context  context
     * @param req      req
     * @param callback callback
     */
    public static void submitEarFeedback(Context context, EarSubmitReq req, ResultCallback callback) {
        // Uses the same encrypted DataReq wrapping as submitRaiseFeedback, but sends at once
        // without waiting for device info.
        DataReq dataReq = new DataReq();
        dataReq.setData(CryptoHelper.encrypt(JSON.toJSONString(req)));
        ApiFactory.createFeedbackApi().submitEarFeedback(dataReq).enqueue(new ResponseCallback<Object>(context) {
            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> respBody, Object t) {
                callback.onResult(true);
            }

            @Override
            public void onHttpError(int code) {
                super.onHttpError(code);
                callback.onResult(false);
            }

            @Override
            public void onNetworkError(Throwable t) {
                super.onNetworkError(t);
                callback.onResult(false);
            }

            @Override
            public void onServerError(int code, String msg) {
                // The caller is told of failure before msg is toasted.
                callback.onResult(false);
                ToastUtil.showShortToast(msg);
            }
        });
    }

    /**
     * 提交追加反馈接口
     *
     * @param context  context
     * @param req      req
     * @param callback callback
     */
    public static void submitSupplement(Context context, SupplementSubmitReq req, final ResultCallback callback) {
        // The request goes as is, neither encrypted nor given device info, and the String payload
        // of the reply is ignored.
        ApiFactory.createFeedbackApi().submitSupplement(req).enqueue(new ResponseCallback<String>(context) {
            @Override
            public void onSuccess(Response<ResponseMsg<String>> response, ResponseMsg<String> respBody, String t) {
                callback.onResult(true);
            }

            @Override
            public void onHttpError(int code) {
                super.onHttpError(code);
                callback.onResult(false);
            }

            @Override
            public void onNetworkError(Throwable t) {
                super.onNetworkError(t);
                callback.onResult(false);
            }

            @Override
            public void onServerError(int code, String msg) {
                // 服务器错误
                // 弹出对应的错误提示msg
                callback.onResult(false);
                ToastUtil.showShortToast(msg);
            }
        });
    }

    /**
     * 外耳朵工单反馈
     *
     * @param context  context
     * @param req      req
     * @param callback callback
     */
    public static void submitEar(Context context, EarSubmitReq req, ResultCallback callback) {
        // Unlike submitEarFeedback, this sends the same EarSubmitReq type unencrypted to a
        // different endpoint, submitEarEdit.
        ApiFactory.createFeedbackApi().submitEarEdit(req).enqueue(new ResponseCallback<Object>(context) {
            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> respBody, Object t) {
                callback.onResult(true);
            }

            @Override
            public void onHttpError(int code) {
                super.onHttpError(code);
                callback.onResult(false);
            }

            @Override
            public void onNetworkError(Throwable t) {
                super.onNetworkError(t);
                callback.onResult(false);
            }

            @Override
            public void onServerError(int code, String msg) {
                callback.onResult(false);
                ToastUtil.showShortToast(msg);
            }
        });
    }

    /**
     * Fetches device info asynchronously and hands it to sendRewardResult, so nothing is sent
     * until BasicInfoProvider answers.
     */
    public static void submitRewardResult(Context context, SubmitRewardOrItemResultReq req, ResultCallback callback) {
        BasicInfoProvider.getBasicInfo(new InfoCallback<BasicInfo>() {
            @Override
            public void onResult(BasicInfo t) {
                sendRewardResult(req, context, callback, t);
            }
        });
    }

    /**
     * Posts to the same submitRewardOrItemResult endpoint as sendRewardResult, but sends req as
     * the caller built it, without fetching or setting device info.
     */
    public static void submitRewardItemResult(Context context, SubmitRewardOrItemResultReq req, ResultCallback callback) {
        ApiFactory.createTaskApi().submitRewardOrItemResult(req).enqueue(new ResponseCallback<Object>(context) {

            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> respBody, Object t) {
                callback.onResult(true);
            }

            @Override
            public void onHttpError(int code) {
                super.onHttpError(code);
                callback.onResult(false);
            }

            @Override
            public void onNetworkError(Throwable t) {
                super.onNetworkError(t);
                callback.onResult(false);
            }

            @Override
            public void onServerError(int code, String msg) {
                // 服务器错误
                // 弹出对应的错误提示msg
                callback.onResult(false);
                ToastUtil.showShortToast(msg);
            }
        });
    }
}

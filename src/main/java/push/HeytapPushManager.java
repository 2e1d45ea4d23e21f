/*
 * Registers the device with the push SDK and forwards the returned registration id to the app's
 * account API. configurePush enables push and sets the service area. initPush requests
 * notification permission and installs a callback that only logs the switch code. registerPush
 * calls initPush from inside its register callback. Every callback other than onRegister only
 * writes a log line, and every log line is written at error level.
 */
package push;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.push.PushFacade;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.network.domain.req.PushReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.nearx.tangramconfig.api.AreaCode;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;

import retrofit2.Response;

public class HeytapPushManager {

    public static void registerPush(final Context context) {
        // When push is unsupported, nothing is registered and only a log line is written.
        boolean isSupport = PushFacade.isPushSupported(context);
        if (isSupport) {
            Log.e("HeytapPushManager", "isSupportPush=" + true);
            // 注册接口
            PushFacade.register(context, Constants.getOppoPushAppKey(), Constants.getOppoPushAppSecret(), new ICallBackResultService() {
                @Override
                public void onRegister(int responseCode, String registerId) {
                    Log.e("HeytapPushManager", "responseCode：" + responseCode + "    onRegister：" + registerId);
                    // Runs on every register callback, including failed ones with a non-zero
                    // responseCode.
                    initPush();
                    // Zero is treated as success, and only then is the registration id sent to the
                    // server.
                    if (responseCode == 0) {
                        PushReq pushReq = new PushReq();
                        pushReq.setRegId(registerId);
                        // Retrofit's enqueue is asynchronous. ResponseCallback splits the outcome
                        // into server, HTTP, network and success cases; each is only logged and
                        // nothing is retried.
                        ApiFactory.createAccountApi().registerPush(pushReq).enqueue(new ResponseCallback<Object>(context) {

                            @Override
                            public void onServerError(int code, String msg) {
                                Log.e("HeytapPushManager", "push register response=" + code + "   " + "description=" + msg);
                            }

                            @Override
                            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> responseMsg, Object data) {
                                // Assumes the response message carries a non-null status.
                                Log.e("HeytapPushManager", "push register response=" + responseMsg.getStatus().getDescription());
                            }

                            @Override
                            public void onHttpError(int code) {
                                Log.e("HeytapPushManager", "onExceptionSuccessResponseTo =" + code);
                            }

                            @Override
                            public void onNetworkError(Throwable t) {
                                Log.e("HeytapPushManager", "onFailureTo =" + t.getMessage());
                            }
                        });

                    }

                }

                @Override
                public void onUnRegister(int responseCode) {
                    Log.e("HeytapPushManager", "onUnRegister");

                }


                @Override
                public void onGetPushStatus(int responseCode, int status) {
                    Log.e("HeytapPushManager", "onGetPushStatus");

                }

                @Override
                public void onGetNotificationStatus(int responseCode, int status) {
                    Log.e("HeytapPushManager", "onGetNotificationStatus");
                }

                @Override
                public void onSetPushTime(int responseCode, String pushTime) {
                    Log.e("HeytapPushManager", "onSetPushTime");
                }

                @Override
                public void onError(int responseCode, String errorMessage) {
                    Log.e("HeytapPushManager", "onError");
                }
            });

        } else {
            Log.e("HeytapPushManager", "isSupportPush=" + false);
        }
    }

    public static void configurePush(Context context) {
        PushFacade.setPushEnabled(context, true);
        // IS_OVERSEA selects AreaCode.SA; otherwise AreaCode.CN is used.
        if (Constants.IS_OVERSEA) {
            PushFacade.initWithArea(context, AreaCode.SA);   //设置海外国家代码
        } else {
            PushFacade.initWithArea(context, AreaCode.CN);   //设置中国国家代码
        }
    }


    public static void initPush() {
        PushFacade.requestNotificationPermission();
        // The lambda forwards the switch code to logNotificationSwitch.
        PushFacade.setAppNotificationCallBack(code -> logNotificationSwitch(code));

    }

    private static void logNotificationSwitch(int code) {
        Log.e("HeytapPushManager", "onSetAppNotificationSwitch  " + code);
    }


}

/*
 * Keeps the shared red-dot counts in GlobalVariable.redDotRespList current. fetchRedDots loads
 * them from the task API, saveRedDots replaces the list and posts a sticky RedDotChangedEvent, and
 * getRedDotNum reads a count back by type.
 */
package app.util;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;

import com.heytap.ocsp.client.bean.event.RedDotChangedEvent;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.network.domain.resp.RedDotResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;

import retrofit2.Response;

public class RedDotManager {

    private static void saveRedDots(List<RedDotResp> safeData) {
        // A null payload empties the list, and the sticky post lets subscribers that register
        // later still see the latest change.
        List<RedDotResp> dataList = safeData == null ? new ArrayList<>() : safeData;
        GlobalVariable.redDotRespList.clear();
        GlobalVariable.redDotRespList.addAll(dataList);
        EventBus.getDefault().postSticky(new RedDotChangedEvent());
    }

    public static int getRedDotNum(int redType) {
        // Returns the count of the first entry whose type matches, or 0 when none matches.
        for (int i = 0; i < GlobalVariable.redDotRespList.size(); i++) {
            if (GlobalVariable.redDotRespList.get(i).getRedType() == redType) {
                return GlobalVariable.redDotRespList.get(i).getRedDotNum();
            }
        }
        return 0;
    }

    public static void fetchRedDots(Context appContext) {
        ApiFactory.createTaskApi()
                .listRedDots()
                .enqueue(new ResponseCallback<List<RedDotResp>>(appContext) {
                    @Override
                    public boolean shouldShowError() {
                        // Error display is turned off for this call; on failure onSuccess never
                        // runs, so the stored counts stay as they were.
                        return false;
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<List<RedDotResp>>> response,
                                          ResponseMsg<List<RedDotResp>> body,
                                          List<RedDotResp> data) {
                        RedDotManager.saveRedDots(data);
                    }
                });
    }
}

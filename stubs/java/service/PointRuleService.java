package service;

import android.content.Context;

import com.heytap.ocsp.client.network.domain.resp.CloudPointRuleResp;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stands in for the cloud-config service that delivers the points exchange rules
 * (CloudPointRuleResp.PointExchangeRule, one per exchange type). No cloud-config controller runs
 * here, so no rule is ever delivered: the callback gets an empty list and the exchange screens keep
 * their built-in texts.
 */
public class PointRuleService {

    public static void loadExchangeRules(Context context, Consumer<List<CloudPointRuleResp.PointExchangeRule>> callback) {
        callback.accept(new ArrayList<>());
    }
}

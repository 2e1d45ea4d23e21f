/*
 * Declares the report, sync and fetch config operations, each taking a string parameter and an
 * IMspCallback for the result. Each can fail with a bridge dispatch or execute exception.
 */
package com.heytap.nearx.tangramconfig.kit.client;

import com.heytap.msp.IMspCallback;
import com.opos.process.bridge.provider.BridgeDispatchException;
import com.opos.process.bridge.provider.BridgeExecuteException;

public interface CloudCtrlApi {
     void reportConfig(String param, IMspCallback proxyCallback) throws
            BridgeDispatchException,
            BridgeExecuteException;

     void syncConfig(String param, IMspCallback proxyCallback) throws BridgeDispatchException,
            BridgeExecuteException;

     void fetchConfig(String param, IMspCallback proxyCallback) throws BridgeDispatchException,
            BridgeExecuteException;
}

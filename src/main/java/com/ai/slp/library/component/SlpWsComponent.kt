/*
 * WebSocket component whose socket factory opens a signed socket, using configured keys or the SDK
 * defaults.
 */
package com.ai.slp.library.component

import com.ai.slp.library.impl.component.IWsComponentParams
import com.ai.slp.library.impl.component.WsComponent
import com.ai.slp.library.utils.NetBuild
import com.sybetro.library.SlpSdk
import engine.ComponentContext

class SlpWsComponent(context: ComponentContext) :
    WsComponent(context, { url, listener ->
        val appKey = getConfig(ISlpWsComponentParams.SLP_APPKEY) ?: SlpSdk.getAppKey()
        val secretKey = getConfig(ISlpWsComponentParams.SLP_SECRETKEY) ?: SlpSdk.getSecretKey()
        /**
         * uid=android is merged with configured WS_HEADERS; on a key clash the configured value
         * wins, since Map plus keeps the right side.
         */
        NetBuild.openSignedSocket(url, appKey, secretKey, hashMapOf("uid" to "android") + (getConfig(
            IWsComponentParams.WS_HEADERS) ?: hashMapOf()), listener)
    })

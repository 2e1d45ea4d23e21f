/*
 * Streams audio byte chunks to a speech-recognition websocket and emits each parsed recognition
 * message as an AsrResult. Chunks passed to handleInput wait in readLoop's queue, and readLoop
 * forwards them to wsComponent only after the server sends a "text" action. ResultHandler drives
 * the protocol. In plain mode it sends the start command when the socket opens; in encrypted mode
 * it waits for a "start" action carrying key and iv, then sends the start command through
 * CryptoUtils.ea. startComponent sets headers and waits for readLoop to start, and stopComponent
 * stops readLoop, sends an end command and waits for the socket to stop.
 */
package asr

import com.ai.slp.library.base.STATE
import com.ai.slp.library.base.STATE.STATE_ERROR
import com.ai.slp.library.base.STATE.STATE_START
import com.ai.slp.library.base.STATE.STATE_STOP
import com.ai.slp.library.base.exception.ErrorConstants
import com.ai.slp.library.base.exception.SlpCancelException
import com.ai.slp.library.base.exception.SlpRuntimeException
import com.ai.slp.library.component.SlpWsComponent
import com.ai.slp.library.impl.component.IBaseActionParams
import com.ai.slp.library.impl.component.DataQueueComponent
import com.ai.slp.library.impl.component.PipelineComponent
import com.ai.slp.library.impl.component.WsComponent.Event
import com.ai.slp.library.impl.component.WsComponent.WsData
import com.ai.slp.library.impl.component.WsComponent.WsMessage
import com.ai.slp.library.impl.component.IWsComponentParams
import com.ai.slp.library.utils.BlockByteQueue
import com.ai.slp.library.utils.MapUtils
import com.ai.slp.library.utils.SocketCommands
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.sybetro.library.CryptoUtils
import engine.ComponentContext
import error.sdk.SdkErrors
import listener.Listener
import java.util.UUID

/**
 * Needed for the cast of the WS_HEADERS config to a MutableMap in startComponent.
 */
@Suppress("UNCHECKED_CAST")
class AsrComponent(context: ComponentContext) : PipelineComponent<ByteArray,AsrResult>(context) {

    /**
     * The listener reads wsComponent only when a chunk is dequeued, after construction has
     * finished, so declaring readLoop before wsComponent is harmless.
     */
    private val readLoop = DataQueueComponent<ByteArray>(this,false,BlockByteQueue(100,1280)).apply {
        setListener(object : Listener<ByteArray> {
            override fun onEvent(bs: ByteArray) {
                wsComponent.accept(WsData(bs))
            }
        })
        setConfig(IBaseActionParams.ACTION_STOP_NOW,false)
    }
    private val wsComponent = SlpWsComponent(this)
    /**
     * Read again from ASR_ENCRYPTION on every startComponent call.
     */
    private var encrypted : Boolean = false
    /**
     * key and iv stay empty until an encrypted "start" action fills them, so the start command,
     * the results and the end command all depend on that message arriving first.
     */
    private var key = ""
    private var iv = ""

    init {
        wsComponent.setOwner(this)
        wsComponent.setUrls(IWsComponentParams.WS_URL,AsrComponentParams.ASR_URL)
        wsComponent.setListener(ResultHandler(wsComponent,this))
    }

    private class ResultHandler(private val component: SlpWsComponent,private val asr : AsrComponent) : Listener<WsMessage> {
        override fun onEvent(message: WsMessage) {
            when(message.getEvent()) {
                Event.OPEN -> {
                    // In encrypted mode nothing is sent on open; the start command waits for the
                    // server's "start" action.
                    if(!asr.encrypted) {
                        component.accept(WsData(asr.buildStartJson()).asInfo())
                    }
                }
                Event.TEXT -> {
                    // check result code | json
                    val json = JSON.parseObject(message.getText())
                    // Any other code, for example 500, throws out of the listener with the raw
                    // text attached.
                    if(json.getIntValue("code") != 200) {
                        throw SlpRuntimeException(ErrorConstants.resultError,"Result Code != 200 [${message.getText()}]")
                    }
                    // Messages without an action are ignored.
                    val action = json.getString("action") ?: return
                    when(action) {
                        "final" -> {
                            // The stop is handed to runAsync instead of being called directly
                            // inside this socket listener.
                            asr.runAsync(asr,Runnable{component.stop()})
                        }
                        "text" -> asr.readLoop.start()
                        "start" -> {
                            // A "start" action in plain mode does nothing.
                            if(asr.encrypted) {
                                // A null result from er throws; otherwise the bytes must parse as
                                // JSON holding "key" and "iv".
                                val danger = CryptoUtils.er(1,json.getString("data").toByteArray())
                                        ?: throw SlpRuntimeException(ErrorConstants.resultError,"Result Error")
                                val keys = JSON.parseObject(String(danger))
                                asr.key = keys.getString("key")
                                asr.iv = keys.getString("iv")
                                // Built only after key and iv are stored, because ea needs them.
                                val buffer = asr.buildStartJson()
                                asr.logger.INFOS.log("ASR_INFO::$buffer")
                                val dataBytes = CryptoUtils.ea(0,buffer.toByteArray(),asr.key,asr.iv)
                                        ?: throw SlpRuntimeException(ErrorConstants.resultError,"Result Error")
                                component.accept(WsData(String(dataBytes)).asInfo())
                            }
                        }
                        "result_enc", "result" -> {
                            val data : JSONObject
                            // Only "result_enc" payloads pass through ea with mode 1; plain
                            // results use the data object as sent.
                            if(action == "result_enc") {
                                val dataBytes = CryptoUtils.ea(1,json.getString("data").toByteArray(),asr.key,asr.iv)
                                    ?: throw SlpRuntimeException(ErrorConstants.resultError,"Result Error")
                                data = JSON.parseObject(String(dataBytes))
                            } else {
                                data = json.getJSONObject("data")
                            }
                            // The emitted text then carries the parsed data object on both paths.
                            json.put("data",data)
                            val base = data.getJSONObject("asr").getJSONObject("base")
                            // For example, a base of {"asr":"hi","eof":1} emits the text "hi" with
                            // the final flag true.
                            asr.emit(AsrResult(json.toJSONString(),base.getString("asr"),base.getIntValue("eof") == 1))
                        }
                        else -> { return }
                    }
                }
                Event.CLOSE -> {
                    // A close while still started counts as a cancellation; a close during or
                    // after stop is ignored.
                    if(asr.state == STATE_START) {
                        asr.logger.WARNS.log("WS STOP ASR")
                        throw SlpCancelException()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Each call makes a new requestId. ASR_PARAMS_EXT is merged into the command after the fixed
     * fields are set.
     */
    private fun buildStartJson(): String = SocketCommands.startCommand(
        mapOf(
            "asr" to
                    mapOf(
                        "sampleRate" to 16000,
                        "channel" to 1,
                        "encoding" to "pcm",
                        "punctuate" to getConfig(AsrComponentParams.ASR_PUNCTUATE),
                        "requestId" to UUID.randomUUID(),
                        "language" to "cn")
        )).also { MapUtils.merge(it,getConfig(AsrComponentParams.ASR_PARAMS_EXT)) }.run { JSON.toJSONString(this) }

    /**
     * Audio is only queued here and is not sent until readLoop has started.
     */
    override fun handleInput(inData: ByteArray) {
        readLoop.accept(inData)
    }

    override fun releaseComponent() {
        wsComponent.releaseComponent()
        readLoop.releaseComponent()
    }

    override fun startComponent(): STATE {
        encrypted = getConfig(AsrComponentParams.ASR_ENCRYPTION) as Boolean
        // Reuses the existing header map, or creates an empty one if none is set.
        wsComponent.getConfig(IWsComponentParams.WS_HEADERS).run {
            (this as MutableMap<String,String>?)?.run {this} ?:
                HashMap<String,String>().apply { super.setConfig(IWsComponentParams.WS_HEADERS,this) }
        }.also {
            if(encrypted) {
                // Both spellings are set, and they are removed in plain mode so an earlier
                // encrypted start does not leave them behind.
                it["slpMode"] = "1"
                it["slp_mode"] = "1"
            }
            else {
                it.remove("slpMode")
                it.remove("slp_mode")
            }
        }
        wsComponent.start()
        // The wait has a 10_000 limit. It throws only if readLoop does not reach STATE_START and
        // the component has not already entered STATE_ERROR.
        if(!waitForState(STATE_START,readLoop, "ASR_READ_LOOP",10_000)
            && state != STATE_ERROR) {
            throw SlpRuntimeException(SdkErrors.asrError,"ASR Start Error")
        }
        return super.startComponent()
    }

    override fun stopComponent(): STATE {
        // readLoop is stopped first, so no audio follows the end command.
        readLoop.stop()
        if(wsComponent.currentState != STATE_STOP) {
            // The end command is sent only on a started socket. In encrypted mode it goes through
            // ea with mode 0 and falls back to plain text if ea returns null.
            if(wsComponent.currentState == STATE_START) {
                wsComponent.accept(WsData(JSON.toJSONString(SocketCommands.endCommand()).run {
                    if(encrypted) {
                        CryptoUtils.ea(0,toByteArray(),key,iv)?.run { String(this) } ?: this
                    } else {
                        this
                    }
                }))
            }
            // If the socket does not reach STATE_STOP within 5_000, it is stopped directly.
            if(!waitForState(STATE_STOP,wsComponent,"ASR_STOP",5_000)) {
                wsComponent.stop()
            }
        }
        return super.stopComponent()
    }
}

/*
 * Wraps an OkHttp WebSocket as a pipeline stage: inputs are sent over the socket, and socket
 * events come back out as WsMessage values. startComponent resolves the address, builds the socket
 * through the injected factory and blocks until onOpen stores it. stopComponent closes the socket
 * and waits briefly for confirmation. Listener callbacks act only for the current socket, and
 * onSocketClosed decides whether a close completes a requested stop or starts one.
 */
package com.ai.slp.library.impl.component

import com.ai.slp.library.base.STATE
import com.ai.slp.library.base.exception.ErrorConstants
import com.ai.slp.library.base.exception.SlpRuntimeException
import config.ConfigKey
import engine.ComponentContext
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import java.net.SocketException

/**
 * createWs runs as an extension on this component with the resolved address and the listener, and
 * returns the socket it opens.
 */
open class WsComponent(context: ComponentContext, private val createWs: WsComponent.(String, WebSocketListener) -> WebSocket) : PipelineComponent<WsComponent.WsData, WsComponent.WsMessage>(context) {

    /**
     * Set only by onOpen and cleared on close or stop; null means there is no usable connection.
     */
    private var socket: WebSocket? = null

    private var urlKeys: Array<out ConfigKey<String>> = arrayOf(IWsComponentParams.WS_URL)

    /**
     * Recorded by onSocketClosed during a stop and awaited by stopComponent.
     */
    private val socketClosedEvent = "WAIT_WS_CLOSEING"

    override fun releaseComponent() {
    }

    /**
     * The settings the socket address is read from, first set one wins.
     */
    fun setUrls(vararg keys: ConfigKey<String>) {
        // If no key yields a value, url stays null and url!! in startComponent throws.
        urlKeys = keys
    }

    @Synchronized
    private fun onSocketClosed(socket: WebSocket) {
        val subSocket = this.socket
        // The identity check ignores closes of any socket other than the current one.
        if (subSocket != null && socket === subSocket) {
            this.socket = null
            // During a stop the close only signals stopComponent; otherwise a close from the other
            // side stops this component.
            if (state == STATE.STATE_STOP) {
                recordEvent(socketClosedEvent)
            } else {
                stop()
            }
        }
    }

    override fun onStateChanged(oldState: STATE, newState: STATE) {
        // Only START/STOP transitions emit, so downstream sees OPEN once connected and CLOSE once
        // stopped.
        if (oldState == STATE.STATE_STOP && newState == STATE.STATE_START) {
            emit(WsMessage(Event.OPEN))
        } else if (oldState == STATE.STATE_START && newState == STATE.STATE_STOP) {
            emit(WsMessage(Event.CLOSE))
        }
    }

    override fun startComponent(): STATE {
        // The first key with a non-null value wins: if the first key is unset and the second is
        // set, the second is used.
        val url = urlKeys.firstNotNullOfOrNull { getConfig(it) }
        val listener = object : WebSocketListener() {
            // Events from a socket that is no longer the current one are ignored
            private var openedSocket : WebSocket? = null
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                logger.INFOS.log("onClosed $code $reason")
                val current = socket
                if (current != null && current === openedSocket) {
                    onSocketClosed(webSocket)
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                logger.INFOS.log("onClosing $code [$reason]")
                // Answers the peer's close with the same code and reason, which completes the
                // close handshake so that onClosed follows.
                webSocket.close(code, reason)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // A SocketException or a failure outside the started state is only warned about;
                // any other failure while started goes to onError.
                if (t is SocketException || currentState != STATE.STATE_START) {
                    logger.WARNS.log("onFailure $t $response")
                } else {
                    logger.ERROR.log("onFailure $t $response")
                    onError(t)
                }
                val current = socket
                if (current != null && current === openedSocket) {
                    // Only the current socket reports ERROR downstream before it is treated as
                    // closed.
                    emit(WsMessage(Event.ERROR))
                    onSocketClosed(webSocket)
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                logger.ON.log("onMessage Text $text")
                val current = socket
                if (current == null || current !== openedSocket) {
                    // Messages on a stale socket cancel that socket instead of being emitted.
                    webSocket.cancel()
                } else {
                    emit(WsMessage(text))
                }
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                val current = socket
                if (current == null || current !== openedSocket) {
                    webSocket.cancel()
                } else {
                    emit(WsMessage(bytes.toByteArray()))
                }
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                logger.INFOS.log("OPEN")
                openedSocket = webSocket
                socket = webSocket
                recordEvent("WS_CREATE")
            }
        }
        val ws = createWs(this, url!!, listener)
        logger.INFOS.log("CREATE WS")
        // onOpen may already have stored the socket; if not, waits up to 10 s, then cancels and
        // fails with a network error.
        if (this.socket == null) {
            if(!waitForEvent("WS_CREATE", 10000L)) {
                ws.cancel()
                throw SlpRuntimeException(ErrorConstants.networkError, "Create Ws Error")
            }
        }
        return super.startComponent()
    }

    @Synchronized
    override fun stopComponent(): STATE {
        val subSocket = socket
        if (subSocket != null) {
            logger.INFOS.log("ws send close ing")
            subSocket.close(1000, "WS SDK Client Close")
            if (this.socket != null) {
                // Gives the peer 300 ms to confirm the close before the socket is cancelled.
                if (!waitForEvent(socketClosedEvent, 300L)) {
                    subSocket.cancel()
                }
            }
            this.socket = null
        }
        return super.stopComponent()
    }

    override fun handleInput(inData: WsData) {
        val subSocket = socket
        if (subSocket == null) {
            logger.ERROR.logf("WebSocket is NULL [%s]", inData.toString())
        } else {
            // Only TEXT and BYTES are sent; other events are ignored.
            if (inData.getEvent() == Event.TEXT) {
                val sendStatus = subSocket.send(inData.getText())
                val msg = "SEND TEXT [$sendStatus]::[${inData.getText()}]"
                // asInfo makes this send log at INFOS instead of ON.
                if (inData.isInfo) {
                    logger.INFOS.log(msg)
                } else {
                    logger.ON.log(msg)
                }
            } else if (inData.getEvent() == Event.BYTES) {
                val bytes = inData.getBytes()
                subSocket.send(ByteString.of(*bytes))
            }
        }
    }

    enum class Event {
        TEXT,
        BYTES,
        OPEN,
        CLOSE,
        ERROR,
    }

    /**
     * The event is fixed at construction: the public constructors give TEXT with a string or BYTES
     * with an array, and the unused payload stays empty.
     */
    open class WsData protected constructor(private val event : Event){
        var isInfo = false
            private set
        private var text = ""
        private var bytes: ByteArray = byteArrayOf()

        constructor(text : String) : this(Event.TEXT) {
            this.text = text
        }

        constructor(bytes: ByteArray) : this(Event.BYTES) {
            this.bytes = bytes
        }

        fun getEvent(): Event {
            return event
        }

        fun getText(): String {
            return text
        }

        fun getBytes(): ByteArray {
            return bytes
        }

        fun asInfo() : WsData {
            isInfo = true
            return this
        }

        override fun toString(): String {
            return "WsData(event=$event, text='$text', bytes=${bytes.size})"
        }
    }

    class WsMessage : WsData {
        constructor(text: String) : super(text)

        constructor(bytes: ByteArray) : super(bytes)

        /**
         * Messages without a payload, such as OPEN, CLOSE and ERROR, are built through this
         * constructor.
         */
        constructor(event: Event) : super(event)
    }
}

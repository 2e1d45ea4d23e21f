/*
 * Serves as a base for components fed as a Consumer. accept drops input that arrives while
 * stopped, in error or after an error has been flagged, and passes the rest to handleInput. Any
 * throwable from handleInput goes to onError instead of propagating. The lifecycle overrides are
 * final, so subclasses cannot change them.
 */
package com.ai.slp.library.impl.component

import com.ai.slp.library.base.STATE
import engine.ComponentContext
import java.util.function.Consumer

abstract class InputComponent<IN>(context: ComponentContext)
    : CloudConfigReporter(context), Consumer<IN> {

    public final override fun release() {
        super.release()
    }

    @Throws(InterruptedException::class)
    protected abstract fun handleInput(inData: IN)

    final override fun accept(inData: IN) {
        val curState = currentState
        if (curState == STATE.STATE_STOP || curState == STATE.STATE_ERROR) {
            logger.WARNS.logf(
                "$name actionIn [%s] Faild:: status not runing [%s]",
                inData,
                curState.name
            )
            return
        } else if (hasError()) {
            logger.WARNS.log("$name Throw Error $inData")
            return
        }

        try {
            handleInput(inData)
        } catch (e: Throwable) {
            onError(e)
        }

    }

    final override fun onStartInput() {
        super.onStartInput()
    }

    final override fun onStopInput() {
        super.onStopInput()
    }

    final override fun start() {
        super.start()
    }

    final override fun stop() {
        super.stop()
    }
}

/*
 * Runs a wrapped link component behind a bounded queue. Input goes to an internal
 * DataQueueComponent, whose worker passes each item to the wrapped component, and this object
 * re-emits the wrapped component's output. Every lifecycle call is forwarded to both, and a
 * wrapped state that does not match is only logged.
 */
package com.ai.slp.library.impl.component

import com.ai.slp.library.base.STATE
import com.ai.slp.library.utils.BlockingQueue
import engine.ComponentContext
import engine.Pausable
import java.util.function.Consumer

class QueuedLinkComponent<IN, OUT>(
    context: ComponentContext,
    maxSize: Int,
    dropOldest: Boolean,
    component: BaseLinkeComponent<IN, OUT>
) : PausableComponent<IN, OUT>(context) {

    private val component: BaseLinkeComponent<IN, OUT> = component

    private val dataQueue: DataQueueComponent<IN>

    init {
        // Claims ownership only when the wrapped component has no owner yet.
        if (component.owner == null) {
            component.owner = this
        }
        component.connect(object : Consumer<OUT> {
            override fun accept(output: OUT) {
                this@QueuedLinkComponent.emit(output)
            }
        })
        // The queue is created with this component as its context.
        dataQueue = DataQueueComponent<IN>(
            this,
            dropOldest,
            BlockingQueue<IN>(maxSize)
        )
        dataQueue.connect(object : Consumer<IN> {
            override fun accept(input: IN) {
                component.accept(input)
            }
        })
    }

    constructor(context: ComponentContext, maxSize : Int, component: BaseLinkeComponent<IN, OUT>) : this(context, maxSize, false, component)

    /**
     * Defaults to a capacity of 100, and a full queue is left to put instead of dropping the
     * oldest item.
     */
    constructor(context: ComponentContext, component: BaseLinkeComponent<IN, OUT>) : this(context, 100, component)

    override fun handleInput(input: IN) {
        dataQueue.accept(input)
    }

    override fun pauseComponent(): STATE {
        dataQueue.pause()
        // The queue is always paused; the wrapped component is paused only if it implements
        // Pausable.
        if (component is Pausable) {
            component.pause()
        }
        return super.pauseComponent()
    }

    override fun releaseComponent() {
        component.release()
        dataQueue.release()
    }

    override fun resumeComponent(): STATE {
        dataQueue.resume()
        if (component is Pausable) {
            component.resume()
        }
        return super.resumeComponent()
    }

    override fun startComponent(): STATE {
        // The wrapped component starts before the queue worker can deliver anything to it.
        component.start()
        dataQueue.start()
        if (component.currentState != STATE.STATE_START) {
            logger.WARNS.log(nameOf(component) + " start error")
        }
        return super.startComponent()
    }

    override fun stopComponent(): STATE {
        // On stop the order is reversed from start's, but the wrapped component still goes first,
        // here ahead of the queue.
        component.stop()
        dataQueue.stop()
        if (component.currentState != STATE.STATE_STOP) {
            logger.WARNS.log(nameOf(component) + " stop error")
        }
        return super.stopComponent()
    }

}

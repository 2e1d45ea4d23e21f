/*
 * Decouples producers from consumers. handleInput only enqueues, and a worker launched by
 * startComponent takes items and emits them. The worker and the control methods coordinate through
 * the running flag, the recorded events and lock, on which the worker parks while paused.
 */
package com.ai.slp.library.impl.component

import com.ai.slp.library.base.STATE
import com.ai.slp.library.utils.BlockingQueue
import engine.ComponentContext

open class DataQueueComponent<IN>(
    context: ComponentContext,
    private val dropOldest: Boolean,
    private val queue: BlockingQueue<IN>
) : PausableComponent<IN, IN>(context) {

    /**
     * True only while the drainQueue worker is alive; it is set and cleared under the object's
     * monitor.
     */
    private var running = false
    private val lock = Any()

    protected override fun onStateChanged(oldState: STATE, newState: STATE) {
        super.onStateChanged(oldState, newState)
        // Leaving pause wakes a worker parked on lock in drainQueue.
        if (oldState == STATE.STATE_PAUSE) {
            notifyLock(lock, "QUEUE_RESUME")
        }
    }

    override fun releaseComponent() {
        stopQueue()
    }

    override fun startComponent(): STATE {
        // A worker is still alive, so no second one is launched.
        if (running) {
            setQueueEnabled(false)
            return STATE.STATE_START
        }
        queue.reset()
        runAsync(this, Runnable {
            drainQueue()
        })

        synchronized(this) {
            if (!running) {
                // Waits at most 200 ms for the worker to record QUEUE_START; start continues
                // either way.
                waitForEvent("QUEUE_START", 200L)
            }
        }
        return super.startComponent()
    }

    override fun stopComponent(): STATE {
        setQueueEnabled(true)
        return super.stopComponent()
    }

    @Throws(InterruptedException::class)
    override fun handleInput(input: IN) {
        // With dropOldest, a full queue discards its head so the newest item is kept; otherwise a
        // full queue is left to put.
        if (dropOldest && queue.size() >= queue.maxSize) {
            logger.WARNS.log("queue full !! out first data...")
            queue.take()
        }
        queue.put(input)
    }

    @Synchronized
    private fun stopQueue() {

        // Wakes a paused worker so it is not left parked on lock while the queue is being stopped.
        if (state == STATE.STATE_PAUSE) {
            notifyLock(lock, "QUEUE_RESUME")
        }
        val nowStop = getConfig(IBaseActionParams.ACTION_STOP_NOW)
        logger.INFOS.log("QUEUE STOP NOW $nowStop")

        // Stop-now or an empty queue closes at once; otherwise the worker gets up to a second to
        // drain before the queue is closed by force.
        if (nowStop || queue.size() <= 0) {
            queue.close()
            enableQueue()
            if (running) {
                waitForEvent("QUEUE_STOP_A", 1000L)
            }
        } else if (running && !waitForEvent("QUEUE_STOP_B", 1000L) && (running || !queue.isClosed())) {
            // The worker did not finish draining in time, so the queue is closed forcibly
            queue.close()
            enableQueue()
            if (running) {
                waitForEvent("QUEUE_STOP_C", 1000L)
            }
        }
    }

    private fun drainQueue() {
        synchronized(this) {
            running = true
            recordEvent("QUEUE_START")
        }

        while (true) {
            if (this.currentState == STATE.STATE_PAUSE) {
                waitOn(lock, "QUEUE_PAUSE_ING_1", -1L)
            }
            // A null from take ends the worker loop.
            val data = queue.take() ?: break
            // Checked again after take, so an item taken during a pause is held until resume
            // instead of being emitted.
            if (this.currentState == STATE.STATE_PAUSE) {
                waitOn(lock, "QUEUE_PAUSE_ING_2", -1L)
            }
            emit(data)
        }
        if (!queue.isClosed()) {
            queue.close()
        }
        enableQueue()
        synchronized(this) {
            running = false
            recordEvent("QUEUE_STOP")
        }
    }

    fun enableQueue() {
        setQueueEnabled(false)
    }

    fun setQueueEnabled(enabled: Boolean) {
        queue.clearQueue(enabled)
    }
}

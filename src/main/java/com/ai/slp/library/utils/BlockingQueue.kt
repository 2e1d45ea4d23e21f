/*
 * Bounded FIFO shared by producer and consumer threads, with queueLock as the monitor. put waits
 * when maxSize items are queued and next waits when the queue is empty; each side notifies after
 * changing the list. While the paused flag is set, callers wait on pauseLock unless the queue is
 * closed. close wakes both monitors, so pending next calls return null and put discards its item;
 * reset empties the queue and reopens it.
 */
package com.ai.slp.library.utils

import com.sybetro.library.common.log.Logs
import java.util.LinkedList

open class BlockingQueue<T>(val maxSize: Int) {
    private val queue = LinkedList<T>()
    private val queueLock = Object()
    private var closed = false //队列状态 关闭：获取为null，维持原状;开放：正常获取
    private var resetCount = 0

    private val pauseLock = Object()
    private var paused = false //队列暂停状态,配合closed状态为true时，不再阻塞获取

    private fun waitIfPaused() {
        if (paused && !closed) {
            synchronized(pauseLock) {
                if (paused && !closed) {
                    pauseLock.wait()
                }
            }
        }
    }

    open fun clear() {
        clearQueue(true)
    }

    /**
     * With lockClear true, every thread waiting on queueLock is woken, including producers blocked
     * on a full queue.
     */
    fun clearQueue(lockClear: Boolean) {
        synchronized(queueLock) {
            queue.clear()
            if (lockClear) {
                queueLock.notifyAll()
            }
        }
    }

    /**
     * 队列状态设置为关闭，所有等待的线程直接返回空
     */
    fun close() {
        closed = true
        synchronized(pauseLock) {
            pauseLock.notifyAll()
        }
        synchronized(queueLock) {
            queueLock.notifyAll()
        }
    }

    open fun put(v: T) {
        synchronized(queueLock) {
            waitIfPaused()
            // Waits only once, until notified by next, clear or close, then continues.
            if (queue.size >= maxSize) {
                Logs.WARNS.log("put queue full[$maxSize] waiting...")
                queueLock.wait()
            }
            // Once closed, the item is dropped without being queued.
            if (closed) {
                return
            }
            queue.add(v)
            queueLock.notify()
            waitIfPaused()
        }
    }

    /**
     * 当队列中没有数据优先阻塞，队列状态被设置为关闭时直接正常返回，同时下次next也相同，直到队列状态被重置为正常
     * 正常在close状态下会跳出阻塞
     */
    fun take(): T? {
        return next(true)
    }

    fun size(): Int {
        return queue.size
    }

    /**
     * remove true removes the head, false only peeks. Returns null once closed; an empty queue after
     * a wakeup is logged and retried.
     */
    fun next(remove: Boolean): T? {
        if (closed)
            return null
        synchronized(queueLock) {
            waitIfPaused()
            if ((queue.size <= 0) && !closed) {
                queueLock.wait()
            }
            return if (closed) {
                null
            } else {
                if (queue.size <= 0) {
                    Logs.WARNS.log("queue get is null !! exit=" + closed + ",size=" + queue.size + ",maxSize=" + maxSize + " ?")
                    // Reached when woken with nothing queued while still open, for example by
                    // clear; the call recurses and waits again.
                    next(remove)
                } else {
                    val item = if (remove) queue.removeFirst() else queue[0]
                    // Wakes one waiter, such as a producer blocked on a full queue.
                    queueLock.notify()
                    waitIfPaused()
                    return item
                }
            }
        }
    }

    /**
     * The queue is cleared, waking waiters, before closed is set back to false.
     */
    fun reset() {
        resetCount++
        clear()
        paused = false
        closed = false
    }

    fun isClosed(): Boolean {
        return closed
    }

}

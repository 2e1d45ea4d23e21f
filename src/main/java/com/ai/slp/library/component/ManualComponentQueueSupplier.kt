/*
 * Returns a factory that builds a new BlockingQueue(100) per call.
 */
package com.ai.slp.library.component

import com.ai.slp.library.utils.BlockingQueue

/**
 * ManualComponent 中 queue 的初始值
 */
internal fun ManualComponentQueueSupplier(): () -> BlockingQueue<ByteArray> {
    return {
        BlockingQueue(100)
    }
}

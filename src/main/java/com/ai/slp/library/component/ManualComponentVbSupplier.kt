package com.ai.slp.library.component

import vb.Vb

/**
 * ManualComponent 中 vb 的初始值
 */
internal fun ManualComponentVbSupplier(): () -> Vb {
    // Each call of the returned lambda creates a new Vb.
    return {
        Vb()
    }
}

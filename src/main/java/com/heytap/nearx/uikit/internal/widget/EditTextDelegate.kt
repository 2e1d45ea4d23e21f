/*
 * Contract for a NearEditText delegate covering attribute setup, enabled state, cursor drawable,
 * default padding and loading display; release defaults to doing nothing, so implementers override
 * it only if they hold resources.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import android.util.AttributeSet
import com.heytap.nearx.uikit.widget.NearEditText

/**
 * @desp：输入框代理
 *
 */
interface EditTextDelegate {

    /**
     * 初始化控件的属性
     */
    fun initAttributes(editText: NearEditText, attrs: AttributeSet?, defStyleAttr: Int)

    /**
     * 设置控件启用或禁用状态
     */
    fun setEnabled(enabled: Boolean)

    /**
     * 关闭控件，释放相关资源
     */
    fun release() {
    }

    /**
     * 设置光标的样式
     */
    fun applyCursorDrawable()

    /**
     * 获取默认的内边距
     */
    fun getDefaultPadding(context: Context): Int

    fun setLoading(isShowLoading : Boolean)
}

package com.heytap.nearx.uikit.internal.widget

/**
 * @desp：风格的标记接口
 *
 */
interface SwitchStyleMarker

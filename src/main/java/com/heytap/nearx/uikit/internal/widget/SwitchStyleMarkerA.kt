package com.heytap.nearx.uikit.internal.widget

/**
 * @desp：A风格标记
 *
 */
class SwitchStyleMarkerA : SwitchStyleMarker

package com.heytap.nearx.uikit.internal.widget

/**
 * @desp：B风格标记
 *
 */
class SwitchStyleMarkerB : SwitchStyleMarker

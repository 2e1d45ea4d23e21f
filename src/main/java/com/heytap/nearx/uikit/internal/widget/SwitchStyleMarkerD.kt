/*
 * Public empty marker class implementing SwitchStyleMarker, with no added members.
 */
package com.heytap.nearx.uikit.internal.widget

class SwitchStyleMarkerD: SwitchStyleMarker {
}

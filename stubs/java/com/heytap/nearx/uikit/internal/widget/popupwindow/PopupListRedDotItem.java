/*
 * Stand-in for the maker's UI kit popup-row red dot (com.heytap.nearx.uikit.internal.widget.popupwindow.PopupListRedDotItem),
 * which is not served: the red dot a popup row shows, its mode (as NearHintRedDot's point mode) and text.
 */
package com.heytap.nearx.uikit.internal.widget.popupwindow;

public class PopupListRedDotItem {

    private final int mDotMode;
    private final String mDotText;

    public PopupListRedDotItem(int dotMode, String dotText) {
        mDotMode = dotMode;
        mDotText = dotText;
    }

    public int getDotMode() {
        return mDotMode;
    }

    public String getDotText() {
        return mDotText;
    }
}

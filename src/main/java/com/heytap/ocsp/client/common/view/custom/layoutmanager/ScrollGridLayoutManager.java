package com.heytap.ocsp.client.common.view.custom.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

import com.heytap.ocsp.client.utils.ScreenUtil;

/**
 * Grid layout manager whose vertical scrolling can be switched off through setScrollable, but only
 * while the grid is no taller than two thirds of the screen; a taller grid keeps the default
 * behaviour. The screen height is fetched once from the stored context on the first query.
 */
public class ScrollGridLayoutManager extends GridLayoutManager {

    private boolean scrollable = true;
    private Context context;

    public ScrollGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        this.context = context;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    private int screenHeight;

    @Override
    public boolean canScrollVertically() {
        if (screenHeight == 0){
            screenHeight = ScreenUtil.getScreenSize(context).y;
        }
        // 2/3f keeps the math in floats; on an 1800 px screen the limit is 1200 px, so a 1300 px
        // grid scrolls even when scrolling is disabled.
        if (!scrollable && !(getHeight()>screenHeight*(2/3f))) {
            return false;
        } else {
            return super.canScrollVertically();
        }
    }

}

package com.heytap.ocsp.client.common.view.custom.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.heytap.ocsp.client.utils.ScreenUtil;

/**
 * Linear layout manager that can refuse scrolling: horizontal scrolling follows the scrollable
 * flag alone, while vertical scrolling is refused only when the flag is off and the list is no
 * taller than two thirds of the screen. The screen height is read lazily from the context kept by
 * the constructor.
 */
public class ScrollConsumeLayoutManager extends LinearLayoutManager {

    private boolean scrollable = true;
    private Context context;

    public ScrollConsumeLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    @Override
    public boolean canScrollHorizontally() {
        if (scrollable) {
            return super.canScrollHorizontally();
        } else {
            return false;
        }
    }

    private int screenHeight;

    @Override
    public boolean canScrollVertically() {
        // Screen height is looked up once and cached; 0 means it has not been read yet.
        if (screenHeight == 0){
            screenHeight = ScreenUtil.getScreenSize(context).y;
        }
        // 2/3f forces float division (2/3 alone would be 0). With a 2400 px screen the limit is
        // 1600 px, so a 1700 px list still scrolls even with the flag off.
        if (!scrollable && !(getHeight()>screenHeight*(2/3f))) {
            return false;
        } else {
            return super.canScrollVertically();
        }
    }
}

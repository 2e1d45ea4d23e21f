/*
 * Fills the seven bound views of DrawingActivity from the root view by id when ButterKnife.bind
 * runs. Each required lookup throws if the id is absent or the view is of another type, so the
 * layout must contain all seven before bindListeners in onCreate can use them.
 */
package com.heytap.ocsp.client.assist.image;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.DrawingView;

import butterknife.internal.Utils;

public class DrawingActivity_ViewBinding implements Unbinder {
    public DrawingActivity_ViewBinding(DrawingActivity target, View source) {
        target.imgScreenshot = Utils.findRequiredViewAsType(source, R.id.img_screenshot, "field 'imgScreenshot'", DrawingView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", ImageButton.class);
        target.brush = Utils.findRequiredViewAsType(source, R.id.brush, "field 'brush'", ImageButton.class);
        target.colorPanel = Utils.findRequiredViewAsType(source, R.id.color_panel, "field 'colorPanel'", ImageButton.class);
        target.undo = Utils.findRequiredViewAsType(source, R.id.undo, "field 'undo'", ImageButton.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", ImageButton.class);
        target.paintBar = Utils.findRequiredViewAsType(source, R.id.paint_bar, "field 'paintBar'", LinearLayout.class);
    }

    /**
     * unbind does nothing, so the activity keeps its view references afterwards.
     */
    @Override
    public void unbind() {
    }
}

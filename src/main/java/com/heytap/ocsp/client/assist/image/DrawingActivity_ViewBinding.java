package com.heytap.ocsp.client.assist.image;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.custom.DrawingView;

import butterknife.internal.Utils;

public class DrawingActivity_ViewBinding implements Unbinder {
    public DrawingActivity_ViewBinding(DrawingActivity target, View source) {
        target.imgScreenshot = Utils.findRequiredViewAsType(source, 2131297261, "field 'imgScreenshot'", DrawingView.class);
        target.cancel = Utils.findRequiredViewAsType(source, 2131296628, "field 'cancel'", ImageButton.class);
        target.brush = Utils.findRequiredViewAsType(source, 2131296593, "field 'brush'", ImageButton.class);
        target.colorPanel = Utils.findRequiredViewAsType(source, 2131296731, "field 'colorPanel'", ImageButton.class);
        target.undo = Utils.findRequiredViewAsType(source, 2131298650, "field 'undo'", ImageButton.class);
        target.save = Utils.findRequiredViewAsType(source, 2131298108, "field 'save'", ImageButton.class);
        target.paintBar = Utils.findRequiredViewAsType(source, 2131297765, "field 'paintBar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}

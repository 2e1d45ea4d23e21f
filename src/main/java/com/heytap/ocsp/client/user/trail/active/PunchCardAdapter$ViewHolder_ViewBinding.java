/*
 * Finds each of the eight views that a PunchCardAdapter.ViewHolder uses inside the item view and
 * stores them in the holder's fields, and unbind later sets those fields back to null. Each lookup
 * uses findRequiredViewAsType, which throws when the id is absent or the view has another type,
 * naming the field in the message. The constructor therefore has to run on the item view before
 * the holder's fields are read.
 */
package com.heytap.ocsp.client.user.trail.active;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.CornerView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class PunchCardAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder that was filled in. It becomes null after unbind, which is how a repeated unbind
     * is detected.
     */
    private PunchCardAdapter.ViewHolder target;

    public PunchCardAdapter$ViewHolder_ViewBinding(PunchCardAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.image = Utils.findRequiredViewAsType(view, com.platform.oms.oauth.R.id.image, "field 'image'", AppCompatImageView.class);
        viewHolder.point = Utils.findRequiredViewAsType(view, R.id.point, "field 'point'", AppCompatTextView.class);
        viewHolder.pointLadder = Utils.findRequiredViewAsType(view, R.id.point_ladder, "field 'pointLadder'", ShapeTextView.class);
        viewHolder.cornerView = Utils.findRequiredViewAsType(view, R.id.corner_view, "field 'cornerView'", CornerView.class);
        viewHolder.imageLadder = Utils.findRequiredViewAsType(view, R.id.image_ladder, "field 'imageLadder'", AppCompatImageView.class);
        viewHolder.time = Utils.findRequiredViewAsType(view, butterknife.R.id.time, "field 'time'", AppCompatTextView.class);
        viewHolder.normalLayout = Utils.findRequiredViewAsType(view, R.id.normal_layout, "field 'normalLayout'", FrameLayout.class);
        viewHolder.stageLayout = Utils.findRequiredViewAsType(view, R.id.stage_layout, "field 'stageLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is cleared before the views are nulled, so
        // a second unbind throws IllegalStateException instead of running again.
        PunchCardAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references lets the item's views be collected once nothing else holds them.
        target.image = null;
        target.point = null;
        target.pointLadder = null;
        target.cornerView = null;
        target.imageLadder = null;
        target.time = null;
        target.normalLayout = null;
        target.stageLayout = null;
    }
}

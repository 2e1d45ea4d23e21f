/*
 * Finds the views of OlcFeedbackDetailActivity's layout by id and stores each one on a field of
 * the activity, adding no click listeners, so any reaction to taps is set up by the activity
 * itself. Lookups run in field order inside the constructor. An id missing from source, or a view
 * of another type, throws at that lookup and leaves the later fields unset. Several fields are
 * named differently from their ids, so go by the id when editing the layout.
 */
package com.heytap.ocsp.client.olc.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class OlcFeedbackDetailActivity_ViewBinding implements Unbinder {
    public OlcFeedbackDetailActivity_ViewBinding(OlcFeedbackDetailActivity target, View source) {
        super();
        target.goSupplement = Utils.findRequiredViewAsType(source, R.id.goSupplement, "field \'goSupplement\'", ShapeTextView.class);
        target.recapture = Utils.findRequiredViewAsType(source, R.id.recapture, "field \'recapture\'", ShapeTextView.class);
        target.apply = Utils.findRequiredViewAsType(source, R.id.apply, "field \'apply\'", ShapeTextView.class);
        target.applyDetail = Utils.findRequiredViewAsType(source, R.id.applyDetail, "field \'applyDetail\'", ShapeTextView.class);
        // appIconUrl is not a string: it holds the CustomAngleImageView with id appIcon.
        target.appIconUrl = Utils.findRequiredViewAsType(source, R.id.appIcon, "field \'appIconUrl\'", CustomAngleImageView.class);
        target.taskName = Utils.findRequiredViewAsType(source, R.id.taskName, "field \'taskName\'", AppCompatTextView.class);
        target.qrCodeLayout = Utils.findRequiredViewAsType(source, R.id.qrCodeLayout, "field \'qrCodeLayout\'", FrameLayout.class);
        target.qrCodeImage = Utils.findRequiredViewAsType(source, R.id.qrCodeImage, "field \'qrCodeImage\'", AppCompatImageView.class);
        target.submitId = Utils.findRequiredViewAsType(source, R.id.submitId, "field \'submitId\'", AppCompatTextView.class);
        // The id is submitIdQR, with a capital R, while the field is submitIdQr.
        target.submitIdQr = Utils.findRequiredViewAsType(source, R.id.submitIdQR, "field \'submitIdQr\'", AppCompatImageView.class);
        // module here is the text view with id module, not a module object.
        target.module = Utils.findRequiredViewAsType(source, R.id.module, "field \'module\'", AppCompatTextView.class);
        // From here several fields drop the Label suffix of their ids: submitTime is timeLabel,
        // submitDetail is detailLabel, auditOpinion is auditLabel and dealProcess is
        // dealProcessLabel.
        target.submitTime = Utils.findRequiredViewAsType(source, R.id.timeLabel, "field \'submitTime\'", AppCompatTextView.class);
        target.routeLabel = Utils.findRequiredViewAsType(source, R.id.routeLabel, "field \'routeLabel\'", AppCompatTextView.class);
        target.submitDetail = Utils.findRequiredViewAsType(source, R.id.detailLabel, "field \'submitDetail\'", AppCompatTextView.class);
        target.auditOpinion = Utils.findRequiredViewAsType(source, R.id.auditLabel, "field \'auditOpinion\'", AppCompatTextView.class);
        target.dealProcess = Utils.findRequiredViewAsType(source, R.id.dealProcessLabel, "field \'dealProcess\'", AppCompatTextView.class);
        // Each layout and text view pair below is bound independently; nothing checks that the
        // layout contains its text view.
        target.locationLayout = Utils.findRequiredViewAsType(source, R.id.locationLayout, "field \'locationLayout\'", LinearLayout.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.location, "field \'location\'", AppCompatTextView.class);
        target.simInfoLayout = Utils.findRequiredViewAsType(source, R.id.simInfoLayout, "field \'simInfoLayout\'", LinearLayout.class);
        target.simInfo = Utils.findRequiredViewAsType(source, R.id.simInfo, "field \'simInfo\'", AppCompatTextView.class);
        target.downTime = Utils.findRequiredViewAsType(source, R.id.downTime, "field \'downTime\'", AppCompatTextView.class);
        target.downFrequency = Utils.findRequiredViewAsType(source, R.id.downFrequency, "field \'downFrequency\'", AppCompatTextView.class);
        // downApp is the view with id downAppLabel, and the next field uses the underscore id
        // down_app_account.
        target.downApp = Utils.findRequiredViewAsType(source, R.id.downAppLabel, "field \'downApp\'", AppCompatTextView.class);
        target.downAppAccount = Utils.findRequiredViewAsType(source, R.id.down_app_account, "field \'downAppAccount\'", AppCompatTextView.class);
        target.logLayout = Utils.findRequiredViewAsType(source, R.id.logLayout, "field \'logLayout\'", LinearLayout.class);
        target.attachmentLayout = Utils.findRequiredViewAsType(source, R.id.attachmentLayout, "field \'attachmentLayout\'", LinearLayout.class);
        // The app info list and its RelativeLayout use the same ids, app_info_rv_layout and
        // app_info_rv, as in AutoCatchActivity's binding.
        target.appInfoRvLayout = Utils.findRequiredViewAsType(source, R.id.app_info_rv_layout, "field \'appInfoRvLayout\'", RelativeLayout.class);
        target.appInfoRv = Utils.findRequiredViewAsType(source, R.id.app_info_rv, "field \'appInfoRv\'", RecyclerView.class);
        // The three feedback id rows follow one pattern: a LinearLayout whose name ends in Layout,
        // plus an AppCompatTextView with the same name minus that suffix, for the connected,
        // initial and recapture ids.
        target.connectFeedbackIdLayout = Utils.findRequiredViewAsType(source, R.id.connectFeedbackIdLayout, "field \'connectFeedbackIdLayout\'", LinearLayout.class);
        target.connectFeedbackId = Utils.findRequiredViewAsType(source, R.id.connectFeedbackId, "field \'connectFeedbackId\'", AppCompatTextView.class);
        target.initialFeedbackIdLayout = Utils.findRequiredViewAsType(source, R.id.initialFeedbackIdLayout, "field \'initialFeedbackIdLayout\'", LinearLayout.class);
        target.initialFeedbackId = Utils.findRequiredViewAsType(source, R.id.initialFeedbackId, "field \'initialFeedbackId\'", AppCompatTextView.class);
        target.recaptureFeedbackIdLayout = Utils.findRequiredViewAsType(source, R.id.recaptureFeedbackIdLayout, "field \'recaptureFeedbackIdLayout\'", LinearLayout.class);
        target.recaptureFeedbackId = Utils.findRequiredViewAsType(source, R.id.recaptureFeedbackId, "field \'recaptureFeedbackId\'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}

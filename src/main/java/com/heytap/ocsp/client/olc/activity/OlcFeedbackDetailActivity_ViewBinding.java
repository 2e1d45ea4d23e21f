package com.heytap.ocsp.client.olc.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

/**
 * Binding with fields only. No listener is attached to goSupplement, recapture, apply or
 * applyDetail in this class. All 34 lookups are required, so the detail layout must contain every
 * id, including each row's layout and value pair.
 */
public class OlcFeedbackDetailActivity_ViewBinding implements Unbinder {
    public OlcFeedbackDetailActivity_ViewBinding(OlcFeedbackDetailActivity target, View source) {
        super();
        target.goSupplement = Utils.findRequiredViewAsType(source, 2131297156, "field \'goSupplement\'", ShapeTextView.class);
        target.recapture = Utils.findRequiredViewAsType(source, 2131297982, "field \'recapture\'", ShapeTextView.class);
        target.apply = Utils.findRequiredViewAsType(source, 2131296490, "field \'apply\'", ShapeTextView.class);
        target.applyDetail = Utils.findRequiredViewAsType(source, 2131296492, "field \'applyDetail\'", ShapeTextView.class);
        target.appIconUrl = Utils.findRequiredViewAsType(source, 2131296458, "field \'appIconUrl\'", CustomAngleImageView.class);
        target.taskName = Utils.findRequiredViewAsType(source, 2131298401, "field \'taskName\'", AppCompatTextView.class);
        target.qrCodeLayout = Utils.findRequiredViewAsType(source, 2131297898, "field \'qrCodeLayout\'", FrameLayout.class);
        target.qrCodeImage = Utils.findRequiredViewAsType(source, 2131297897, "field \'qrCodeImage\'", AppCompatImageView.class);
        target.submitId = Utils.findRequiredViewAsType(source, 2131298320, "field \'submitId\'", AppCompatTextView.class);
        target.submitIdQr = Utils.findRequiredViewAsType(source, 2131298321, "field \'submitIdQr\'", AppCompatImageView.class);
        target.module = Utils.findRequiredViewAsType(source, 2131297555, "field \'module\'", AppCompatTextView.class);
        target.submitTime = Utils.findRequiredViewAsType(source, 2131298324, "field \'submitTime\'", AppCompatTextView.class);
        target.routeLabel = Utils.findRequiredViewAsType(source, 2131298099, "field \'routeLabel\'", AppCompatTextView.class);
        target.submitDetail = Utils.findRequiredViewAsType(source, 2131298319, "field \'submitDetail\'", AppCompatTextView.class);
        target.auditOpinion = Utils.findRequiredViewAsType(source, 2131296522, "field \'auditOpinion\'", AppCompatTextView.class);
        target.dealProcess = Utils.findRequiredViewAsType(source, 2131296853, "field \'dealProcess\'", AppCompatTextView.class);
        // These ids match the ones AutoCatchActivity binds. Here location must be an
        // AppCompatTextView, not the edit text used on that screen.
        target.locationLayout = Utils.findRequiredViewAsType(source, 2131297442, "field \'locationLayout\'", LinearLayout.class);
        target.location = Utils.findRequiredViewAsType(source, 2131297440, "field \'location\'", AppCompatTextView.class);
        target.simInfoLayout = Utils.findRequiredViewAsType(source, 2131298214, "field \'simInfoLayout\'", LinearLayout.class);
        target.simInfo = Utils.findRequiredViewAsType(source, 2131298213, "field \'simInfo\'", AppCompatTextView.class);
        target.downTime = Utils.findRequiredViewAsType(source, 2131296926, "field \'downTime\'", AppCompatTextView.class);
        target.downFrequency = Utils.findRequiredViewAsType(source, 2131296922, "field \'downFrequency\'", AppCompatTextView.class);
        target.downApp = Utils.findRequiredViewAsType(source, 2131296919, "field \'downApp\'", AppCompatTextView.class);
        target.downAppAccount = Utils.findRequiredViewAsType(source, 2131296920, "field \'downAppAccount\'", AppCompatTextView.class);
        target.logLayout = Utils.findRequiredViewAsType(source, 2131297448, "field \'logLayout\'", LinearLayout.class);
        target.attachmentLayout = Utils.findRequiredViewAsType(source, 2131296516, "field \'attachmentLayout\'", LinearLayout.class);
        // Same ids and view types as the app info list in AutoCatchActivity.
        target.appInfoRvLayout = Utils.findRequiredViewAsType(source, 2131296468, "field \'appInfoRvLayout\'", RelativeLayout.class);
        target.appInfoRv = Utils.findRequiredViewAsType(source, 2131296467, "field \'appInfoRv\'", RecyclerView.class);
        target.connectFeedbackIdLayout = Utils.findRequiredViewAsType(source, 2131296759, "field \'connectFeedbackIdLayout\'", LinearLayout.class);
        target.connectFeedbackId = Utils.findRequiredViewAsType(source, 2131296758, "field \'connectFeedbackId\'", AppCompatTextView.class);
        target.initialFeedbackIdLayout = Utils.findRequiredViewAsType(source, 2131297283, "field \'initialFeedbackIdLayout\'", LinearLayout.class);
        target.initialFeedbackId = Utils.findRequiredViewAsType(source, 2131297282, "field \'initialFeedbackId\'", AppCompatTextView.class);
        target.recaptureFeedbackIdLayout = Utils.findRequiredViewAsType(source, 2131297984, "field \'recaptureFeedbackIdLayout\'", LinearLayout.class);
        target.recaptureFeedbackId = Utils.findRequiredViewAsType(source, 2131297983, "field \'recaptureFeedbackId\'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}

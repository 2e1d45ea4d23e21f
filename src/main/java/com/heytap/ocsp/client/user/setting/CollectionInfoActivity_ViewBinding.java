package com.heytap.ocsp.client.user.setting;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;

import butterknife.internal.Utils;

public class CollectionInfoActivity_ViewBinding implements Unbinder {
    public CollectionInfoActivity_ViewBinding(CollectionInfoActivity target, View source) {
        target.collectionName = Utils.findRequiredViewAsType(source, 2131296726, "field 'collectionName'", AppCompatTextView.class);
        target.timeDurationLayout = Utils.findRequiredViewAsType(source, 2131298456, "field 'timeDurationLayout'", ShapeLinearLayout.class);
        target.timeDuration = Utils.findRequiredViewAsType(source, 2131298455, "field 'timeDuration'", AppCompatTextView.class);
        // showCollectInfo makes exactly one of imageInfo and infoContent visible, depending on the
        // info type.
        target.imageInfo = Utils.findRequiredViewAsType(source, 2131297242, "field 'imageInfo'", AppCompatImageView.class);
        target.infoContent = Utils.findRequiredViewAsType(source, 2131297278, "field 'infoContent'", AppCompatTextView.class);
        target.infoPurpose = Utils.findRequiredViewAsType(source, 2131297280, "field 'infoPurpose'", AppCompatTextView.class);
        target.infoUsedScenes = Utils.findRequiredViewAsType(source, 2131297281, "field 'infoUsedScenes'", AppCompatTextView.class);
        target.infoCollectSituation = Utils.findRequiredViewAsType(source, 2131297276, "field 'infoCollectSituation'", AppCompatTextView.class);
        target.infoCollectSubject = Utils.findRequiredViewAsType(source, 2131297277, "field 'infoCollectSubject'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}

/*
 * Fills the nine view fields of a CollectionInfoActivity from the given root view, one ButterKnife
 * typed lookup per @BindView field. Each lookup fails with the quoted field description if the id
 * is missing or the view has another class, so layout and field types must stay in step.
 */
package com.heytap.ocsp.client.user.setting;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;

import butterknife.internal.Utils;

public class CollectionInfoActivity_ViewBinding implements Unbinder {
    public CollectionInfoActivity_ViewBinding(CollectionInfoActivity target, View source) {
        target.collectionName = Utils.findRequiredViewAsType(source, R.id.collection_name, "field 'collectionName'", AppCompatTextView.class);
        target.timeDurationLayout = Utils.findRequiredViewAsType(source, R.id.time_duration_layout, "field 'timeDurationLayout'", ShapeLinearLayout.class);
        target.timeDuration = Utils.findRequiredViewAsType(source, R.id.time_duration, "field 'timeDuration'", AppCompatTextView.class);
        target.imageInfo = Utils.findRequiredViewAsType(source, R.id.image_info, "field 'imageInfo'", AppCompatImageView.class);
        target.infoContent = Utils.findRequiredViewAsType(source, R.id.info_content, "field 'infoContent'", AppCompatTextView.class);
        target.infoPurpose = Utils.findRequiredViewAsType(source, R.id.info_purpose, "field 'infoPurpose'", AppCompatTextView.class);
        // infoUsedScenes is looked up by the slight_number id, the same id its @BindView uses.
        target.infoUsedScenes = Utils.findRequiredViewAsType(source, R.id.slight_number, "field 'infoUsedScenes'", AppCompatTextView.class);
        target.infoCollectSituation = Utils.findRequiredViewAsType(source, R.id.info_collect_situation, "field 'infoCollectSituation'", AppCompatTextView.class);
        target.infoCollectSubject = Utils.findRequiredViewAsType(source, R.id.info_collect_subject, "field 'infoCollectSubject'", AppCompatTextView.class);
    }

    /**
     * Holds no references of its own, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}

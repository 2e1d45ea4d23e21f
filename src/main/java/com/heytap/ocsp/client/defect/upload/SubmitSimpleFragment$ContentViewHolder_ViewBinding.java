package com.heytap.ocsp.client.defect.upload;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;

import butterknife.internal.Utils;

/**
 * Assigns each holder field from the inflated view. The class argument makes a view of the wrong
 * type fail at bind time, not on first use.
 */
public class SubmitSimpleFragment$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Every field is set here, so a view missing from the layout fails the bind rather than leaving
   * the field null.
   */
  public SubmitSimpleFragment$ContentViewHolder_ViewBinding(SubmitSimpleFragment.ContentViewHolder target,
      View source) {
    target.useTemplate = Utils.findRequiredViewAsType(source, 2131298675, "field 'useTemplate'", AppCompatTextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, 2131298475, "field 'titleLayout'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatEditText.class);
    target.description = Utils.findRequiredViewAsType(source, 2131296887, "field 'description'", AppCompatEditText.class);
    target.titleVoiceImg = Utils.findRequiredViewAsType(source, 2131298483, "field 'titleVoiceImg'", AppCompatImageView.class);
    target.descriptionVoiceImg = Utils.findRequiredViewAsType(source, 2131296891, "field 'descriptionVoiceImg'", AppCompatImageView.class);
    target.attachmentLayout = Utils.findRequiredViewAsType(source, 2131296516, "field 'attachmentLayout'", LinearLayout.class);
    target.simpleFileRv = Utils.findRequiredViewAsType(source, 2131298215, "field 'simpleFileRv'", RecyclerView.class);
    target.appLogTitleLayout = Utils.findRequiredViewAsType(source, 2131296473, "field 'appLogTitleLayout'", LinearLayout.class);
    target.appLogLayout = Utils.findRequiredViewAsType(source, 2131296471, "field 'appLogLayout'", LinearLayout.class);
    target.logTimeLayout = Utils.findRequiredViewAsType(source, 2131297457, "field 'logTimeLayout'", ShapeLinearLayout.class);
    target.logTime = Utils.findRequiredViewAsType(source, 2131297456, "field 'logTime'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}

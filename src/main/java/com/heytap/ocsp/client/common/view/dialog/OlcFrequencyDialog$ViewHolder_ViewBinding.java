/*
 * Fills an OlcFrequencyDialog.ViewHolder from its inflated layout. Each required view is looked up
 * by resource id, type-checked and stored in its holder field, and a missing or mistyped view
 * throws with the quoted field name. unbind does nothing, so the fields stay set.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class OlcFrequencyDialog$ViewHolder_ViewBinding
  implements Unbinder
{
  public OlcFrequencyDialog$ViewHolder_ViewBinding(OlcFrequencyDialog.ViewHolder holder, View view)
  {
    holder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", AppCompatTextView.class);
    // The video-requirement text is bound like the others, so setMustRequireVideoVisible can
    // toggle it once the holder exists.
    holder.selectMustRequireVideoText = Utils.findRequiredViewAsType(view, R.id.select_must_require_video_text, "field 'selectMustRequireVideoText'", AppCompatTextView.class);
    // The four row layouts are the click targets; the four image views after them are only bound,
    // and nothing here changes them.
    holder.checkLayoutEach = Utils.findRequiredViewAsType(view, R.id.check_layout_each, "field 'checkLayoutEach'", LinearLayout.class);
    holder.checkLayoutOccasionally = Utils.findRequiredViewAsType(view, R.id.check_layout_occasionally, "field 'checkLayoutOccasionally'", LinearLayout.class);
    holder.checkLayoutOnce = Utils.findRequiredViewAsType(view, R.id.check_layout_once, "field 'checkLayoutOnce'", LinearLayout.class);
    holder.checkLayoutOften = Utils.findRequiredViewAsType(view, R.id.check_layout_often, "field 'checkLayoutOften'", LinearLayout.class);
    holder.checkEach = Utils.findRequiredViewAsType(view, R.id.check_each, "field 'checkEach'", AppCompatImageView.class);
    holder.checkOccasionally = Utils.findRequiredViewAsType(view, R.id.check_occasionally, "field 'checkOccasionally'", AppCompatImageView.class);
    holder.checkOnce = Utils.findRequiredViewAsType(view, R.id.check_once, "field 'checkOnce'", AppCompatImageView.class);
    // checkOften is looked up under R.id.feedbackId, the same id as the dialog's annotation, so
    // the layout must keep that id on this image.
    holder.checkOften = Utils.findRequiredViewAsType(view, R.id.feedbackId, "field 'checkOften'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
  }
}

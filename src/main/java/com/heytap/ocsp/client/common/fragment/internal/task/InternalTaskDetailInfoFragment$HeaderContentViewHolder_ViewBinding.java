/*
 * ButterKnife binder for the info fragment's header holder. Its constructor looks up five required
 * text views in the header layout and assigns them to startTime, endTime, group, sponsor and
 * responsiblePerson, throwing if any view is absent. The sponsor field takes the view whose id is
 * totalCount. unbind leaves all five fields set.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class InternalTaskDetailInfoFragment$HeaderContentViewHolder_ViewBinding implements Unbinder {
  public InternalTaskDetailInfoFragment$HeaderContentViewHolder_ViewBinding(
      InternalTaskDetailInfoFragment.HeaderContentViewHolder target, View source) {
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", AppCompatTextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.id_02ee, "field 'endTime'", AppCompatTextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", AppCompatTextView.class);
    target.sponsor = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'sponsor'", AppCompatTextView.class);
    target.responsiblePerson = Utils.findRequiredViewAsType(source, R.id.responsible_person, "field 'responsiblePerson'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}

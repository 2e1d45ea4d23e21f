/*
 * Fills the five TextView fields of a trial-status row holder by looking up each required view by
 * id in the row and checking its type. A missing id or a wrong type makes the lookup throw, and
 * the quoted field description is used in the error. unbind does not clear the fields.
 */
package com.heytap.ocsp.client.user.trail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class TrailStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TrailStatusAdapter$ViewHolder_ViewBinding(TrailStatusAdapter.ViewHolder target, View source
      ) {
    target.phoneName = Utils.findRequiredViewAsType(source, R.id.phone_name, "field 'phoneName'", TextView.class);
    target.guid = Utils.findRequiredViewAsType(source, R.id.guid, "field 'guid'", TextView.class);
    target.lendTime = Utils.findRequiredViewAsType(source, R.id.lend_time, "field 'lendTime'", TextView.class);
    target.retrieveDesc = Utils.findRequiredViewAsType(source, R.id.retrieve_desc, "field 'retrieveDesc'", TextView.class);
    target.trailStatus = Utils.findRequiredViewAsType(source, R.id.trail_status, "field 'trailStatus'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

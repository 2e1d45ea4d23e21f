package com.heytap.ocsp.client.user.trail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class TrailStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TrailStatusAdapter$ViewHolder_ViewBinding(TrailStatusAdapter.ViewHolder target, View source
      ) {
    target.phoneName = Utils.findRequiredViewAsType(source, 2131297098, "field 'phoneName'", TextView.class);
    target.guid = Utils.findRequiredViewAsType(source, 2131296710, "field 'guid'", TextView.class);
    target.lendTime = Utils.findRequiredViewAsType(source, 2131296843, "field 'lendTime'", TextView.class);
    target.retrieveDesc = Utils.findRequiredViewAsType(source, 2131297202, "field 'retrieveDesc'", TextView.class);
    target.trailStatus = Utils.findRequiredViewAsType(source, 2131297460, "field 'trailStatus'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

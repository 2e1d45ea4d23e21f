package com.heytap.ocsp.client.user.trail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import s0.c_2;

public class TrailStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TrailStatusAdapter$ViewHolder_ViewBinding(TrailStatusAdapter.ViewHolder target, View source
      ) {
    target.phoneName = c_2.c(source, 2131297098, "field 'phoneName'", TextView.class);
    target.guid = c_2.c(source, 2131296710, "field 'guid'", TextView.class);
    target.lendTime = c_2.c(source, 2131296843, "field 'lendTime'", TextView.class);
    target.retrieveDesc = c_2.c(source, 2131297202, "field 'retrieveDesc'", TextView.class);
    target.trailStatus = c_2.c(source, 2131297460, "field 'trailStatus'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

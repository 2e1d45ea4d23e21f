/*
 * Finds the title, radio group and two buttons for ChannelDialog.ViewHolder. ButterKnife.bind
 * reaches this constructor through the holder's binary name plus "_ViewBinding".
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ChannelDialog$ViewHolder_ViewBinding implements Unbinder {
    public ChannelDialog$ViewHolder_ViewBinding(ChannelDialog.ViewHolder viewHolder, View view) {
        viewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        // The layout must supply an actual RadioGroup here; setChannels later fills it with
        // buttons created in code.
        viewHolder.channelRadioGroup = Utils.findRequiredViewAsType(view, R.id.channel_radio_group, "field 'channelRadioGroup'", RadioGroup.class);
        viewHolder.cancel = Utils.findRequiredViewAsType(view, R.id.cancel, "field 'cancel'", TextView.class);
        viewHolder.sure = Utils.findRequiredViewAsType(view, R.id.id_0824, "field 'sure'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

/*
 * Wires the views of the mine fragment's layout to the fragment. The constructor does all the
 * work: it finds each view by id under the given root, casts it to the field's type and stores it
 * on the fragment. Clickable views get a debouncing listener whose doClick forwards to the
 * fragment's single onClick(View), so that method must tell the views apart by id. Every lookup is
 * required, so the layout must contain each id listed here with a compatible type, or construction
 * fails before the fragment can be used.
 */
package com.heytap.ocsp.client.common.fragment.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.custom.ScaleLinearLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Butter Knife's Unbinder so the binding can be returned from binding and held as an
 * Unbinder.
 */
public class MineFragment_ViewBinding implements Unbinder {

    /**
     * source is the root view searched for each id. fragment is captured final because each
     * anonymous listener calls back into it for as long as the view lives.
     */
    public MineFragment_ViewBinding(final MineFragment fragment, View source) {
        // One local is reused for every view that needs both a field and a listener, so each
        // listener is attached to the view found just before it.
        View view;
        // The description string only appears in the error Butter Knife raises when the id is
        // missing, and it names both the field and the onClick method that depend on it.
        view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
        fragment.head = Utils.castView(view, R.id.head, "field 'head'", CustomAngleImageView.class);
        // DebouncingOnClickListener drops a click that arrives before an earlier debounced click
        // has been reset on the main thread, so a quick double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        // Views that only display data are fetched and cast in one step with
        // findRequiredViewAsType and get no listener.
        fragment.messageDot = Utils.findRequiredViewAsType(source, R.id.message_dot, "field 'messageDot'", ShapeTextView.class);
        fragment.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
        fragment.loginCheckLevel = Utils.findRequiredViewAsType(source, R.id.login_check_level, "field 'loginCheckLevel'", TextView.class);
        fragment.levelLayout = Utils.findRequiredViewAsType(source, R.id.level_layout, "field 'levelLayout'", FrameLayout.class);
        fragment.rankProgress = Utils.findRequiredViewAsType(source, R.id.rank_progress, "field 'rankProgress'", ProgressBar.class);
        // The full card layout is bound without a click listener, while its simple variant on the
        // next lines forwards clicks to onClick.
        fragment.mineCardLayout = Utils.findRequiredViewAsType(source, R.id.mine_card_layout, "field 'mineCardLayout'", ScaleLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mine_card_layout_simple, "field 'mineCardLayoutSimple' and method 'onClick'");
        fragment.mineCardLayoutSimple = Utils.castView(view, R.id.mine_card_layout_simple, "field 'mineCardLayoutSimple'", ScaleLinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_layout, "field 'infoLayout' and method 'onClick'");
        fragment.infoLayout = Utils.castView(view, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.grow_layout, "field 'growLayout' and method 'onClick'");
        fragment.growLayout = Utils.castView(view, R.id.grow_layout, "field 'growLayout'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.point_layout, "field 'pointLayout' and method 'onClick'");
        fragment.pointLayout = Utils.castView(view, R.id.point_layout, "field 'pointLayout'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        // Point balance and total are bound twice, once in the full card and once in the simple
        // card, as separate TextView fields.
        fragment.pointBalance = Utils.findRequiredViewAsType(source, R.id.point_balance, "field 'pointBalance'", TextView.class);
        fragment.growthValue = Utils.findRequiredViewAsType(source, R.id.growth_value, "field 'growthValue'", TextView.class);
        fragment.progressName = Utils.findRequiredViewAsType(source, R.id.progress_name, "field 'progressName'", TextView.class);
        fragment.rankLevel = Utils.findRequiredViewAsType(source, R.id.rank_level, "field 'rankLevel'", TextView.class);
        fragment.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
        fragment.moreThan = Utils.findRequiredViewAsType(source, R.id.more_than, "field 'moreThan'", TextView.class);
        fragment.pointTotal = Utils.findRequiredViewAsType(source, R.id.point_total, "field 'pointTotal'", TextView.class);
        fragment.pointBalanceSimple = Utils.findRequiredViewAsType(source, R.id.point_balance_simple, "field 'pointBalanceSimple'", TextView.class);
        fragment.pointTotalSimple = Utils.findRequiredViewAsType(source, R.id.point_total_simple, "field 'pointTotalSimple'", TextView.class);
        // rights is an image view rather than a layout, yet it shares the same onClick entry point
        // as the rows around it.
        view = Utils.findRequiredView(source, R.id.rights, "field 'rights' and method 'onClick'");
        fragment.rights = Utils.castView(view, R.id.rights, "field 'rights'", AppCompatImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.bank_layout, "field 'bankLayout' and method 'onClick'");
        fragment.bankLayout = Utils.castView(view, R.id.bank_layout, "field 'bankLayout'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.complain_layout, "field 'complainLayout' and method 'onClick'");
        fragment.complainLayout = Utils.castView(view, R.id.complain_layout, "field 'complainLayout'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.trial_layout, "field 'trialLayout' and method 'onClick'");
        fragment.trialLayout = Utils.castView(view, R.id.trial_layout, "field 'trialLayout'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        // Each row from here to share_layout follows the same find, cast and attach sequence, so
        // adding a row means repeating all three steps with its own id.
        view = Utils.findRequiredView(source, R.id.ll_contact_us, "field 'llContactUs' and method 'onClick'");
        fragment.llContactUs = Utils.castView(view, R.id.ll_contact_us, "field 'llContactUs'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.person_info_layout, "field 'personInfoLayout' and method 'onClick'");
        fragment.personInfoLayout = Utils.castView(view, R.id.person_info_layout, "field 'personInfoLayout'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rank_layout, "field 'rankLayout' and method 'onClick'");
        fragment.rankLayout = Utils.castView(view, R.id.rank_layout, "field 'rankLayout'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_layout, "field 'shareLayout' and method 'onClick'");
        fragment.shareLayout = Utils.castView(view, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        // recyclerView and messageNotifyLayout take no clicks. messageNotifyLayout is kept as a
        // plain View because no narrower type is requested for it.
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        fragment.messageNotifyLayout = Utils.findRequiredView(source, R.id.message_notify_layout, "field 'messageNotifyLayout'");
        // From here on the views get a click listener but no field, so the fragment can react to
        // their clicks but holds no reference to them.
        view = Utils.findRequiredView(source, R.id.message_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mail_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.member_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
    }

    /**
     * The body is empty, so after unbind the fragment's fields still point at the views and the
     * listeners stay attached.
     */
    public void unbind() {
    }
}

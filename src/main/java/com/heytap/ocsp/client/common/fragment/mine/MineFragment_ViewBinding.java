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

import f0.b_2;
import f0.c_2;

/**
 * Binds MineFragment's fields to views inside source. Every clickable view forwards to the same
 * fragment.onClick, so onClick has to tell the views apart by the view it receives.
 */
public class MineFragment_ViewBinding implements Unbinder {

    public MineFragment_ViewBinding(final MineFragment fragment, View source) {
        View view;
        // The looked-up view is reused for both the typed field and the click listener, so the
        // field and the listener always refer to the same view.
        view = c_2.b(source, R.id.head, "field 'head' and method 'onClick'");
        fragment.head = c_2.a(view, R.id.head, "field 'head'", CustomAngleImageView.class);
        // The listener captures the final fragment parameter. Clicks reach the fragment for as
        // long as the view keeps this listener.
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                fragment.onClick(view);
            }
        });
        // These views only get a field and no click handler. Tapping them does not reach onClick.
        fragment.messageDot = c_2.c(source, R.id.message_dot, "field 'messageDot'", ShapeTextView.class);
        fragment.nickName = c_2.c(source, R.id.nick_name, "field 'nickName'", TextView.class);
        fragment.loginCheckLevel = c_2.c(source, R.id.login_check_level, "field 'loginCheckLevel'", TextView.class);
        fragment.levelLayout = c_2.c(source, R.id.level_layout, "field 'levelLayout'", FrameLayout.class);
        fragment.rankProgress = c_2.c(source, R.id.rank_progress, "field 'rankProgress'", ProgressBar.class);
        fragment.mineCardLayout = c_2.c(source, R.id.mine_card_layout, "field 'mineCardLayout'", ScaleLinearLayout.class);
        // mineCardLayoutSimple is clickable, but mineCardLayout above is not. Only the simple card
        // forwards taps.
        view = c_2.b(source, R.id.mine_card_layout_simple, "field 'mineCardLayoutSimple' and method 'onClick'");
        fragment.mineCardLayoutSimple = c_2.a(view, R.id.mine_card_layout_simple, "field 'mineCardLayoutSimple'", ScaleLinearLayout.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                fragment.onClick(view);
            }
        });
        view = c_2.b(source, R.id.info_layout, "field 'infoLayout' and method 'onClick'");
        fragment.infoLayout = c_2.a(view, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                fragment.onClick(view);
            }
        });
        view = c_2.b(source, R.id.grow_layout, "field 'growLayout' and method 'onClick'");
        fragment.growLayout = c_2.a(view, R.id.grow_layout, "field 'growLayout'", LinearLayout.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                fragment.onClick(view);
            }
        });
        view = c_2.b(source, R.id.point_layout, "field 'pointLayout' and method 'onClick'");
        fragment.pointLayout = c_2.a(view, R.id.point_layout, "field 'pointLayout'", LinearLayout.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                fragment.onClick(view);
            }
        });
        fragment.pointBalance = c_2.c(source, R.id.point_balance, "field 'pointBalance'", TextView.class);
        fragment.growthValue = c_2.c(source, R.id.growth_value, "field 'growthValue'", TextView.class);
        fragment.progressName = c_2.c(source, R.id.progress_name, "field 'progressName'", TextView.class);
        fragment.rankLevel = c_2.c(source, R.id.rank_level, "field 'rankLevel'", TextView.class);
        fragment.progress = c_2.c(source, R.id.progress, "field 'progress'", TextView.class);
        fragment.moreThan = c_2.c(source, R.id.more_than, "field 'moreThan'", TextView.class);
        fragment.pointTotal = c_2.c(source, R.id.point_total, "field 'pointTotal'", TextView.class);
        fragment.pointBalanceSimple = c_2.c(source, R.id.point_balance_simple, "field 'pointBalanceSimple'", TextView.class);
        fragment.pointTotalSimple = c_2.c(source, R.id.point_total_simple, "field 'pointTotalSimple'", TextView.class);
        // rights is an image view, unlike the layout containers around it, and it also forwards
        // taps to onClick.
        view = c_2.b(source, R.id.rights, "field 'rights' and method 'onClick'");
        fragment.rights = c_2.a(view, R.id.rights, "field 'rights'", AppCompatImageView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                fragment.onClick(view);
            }
        });
        view = c_2.b(source, R.id.bank_layout, "field 'bankLayout' and method 'onClick'");
        fragment.bankLayout = c_2.a(view, R.id.bank_layout, "field 'bankLayout'", LinearLayout.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                fragment.onClick(view);
            }
        });
        view = c_2.b(source, R.id.complain_layout, "field 'complainLayout' and method 'onClick'");
        fragment.complainLayout = c_2.a(view, R.id.complain_layout, "field 'complainLayout'", LinearLayout.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                fragment.onClick(view);
            }
        });
        view = c_2.b(source, R.id.trial_layout, "field 'trialLayout' and method 'onClick'");
        fragment.trialLayout = c_2.a(view, R.id.trial_layout, "field 'trialLayout'", LinearLayout.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                fragment.onClick(view);
            }
        });
        view = c_2.b(source, R.id.ll_contact_us, "field 'llContactUs' and method 'onClick'");
        fragment.llContactUs = c_2.a(view, R.id.ll_contact_us, "field 'llContactUs'", LinearLayout.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                fragment.onClick(view);
            }
        });
        view = c_2.b(source, R.id.person_info_layout, "field 'personInfoLayout' and method 'onClick'");
        fragment.personInfoLayout = c_2.a(view, R.id.person_info_layout, "field 'personInfoLayout'", LinearLayout.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                fragment.onClick(view);
            }
        });
        view = c_2.b(source, R.id.rank_layout, "field 'rankLayout' and method 'onClick'");
        fragment.rankLayout = c_2.a(view, R.id.rank_layout, "field 'rankLayout'", LinearLayout.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                fragment.onClick(view);
            }
        });
        view = c_2.b(source, R.id.share_layout, "field 'shareLayout' and method 'onClick'");
        fragment.shareLayout = c_2.a(view, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                fragment.onClick(view);
            }
        });
        // recyclerView and messageNotifyLayout get fields but no listener.
        fragment.recyclerView = c_2.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // messageNotifyLayout is stored as the looked-up view without a class argument, unlike the
        // other fields here.
        fragment.messageNotifyLayout = c_2.b(source, R.id.message_notify_layout, "field 'messageNotifyLayout'");
        // The message, setting, mail and member layouts only get a click listener and no field.
        // The fragment can only reach them through the view passed to onClick.
        view = c_2.b(source, R.id.message_layout, "method 'onClick'");
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                fragment.onClick(view);
            }
        });
        view = c_2.b(source, R.id.setting_layout, "method 'onClick'");
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                fragment.onClick(view);
            }
        });
        view = c_2.b(source, R.id.mail_layout, "method 'onClick'");
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                fragment.onClick(view);
            }
        });
        view = c_2.b(source, R.id.member_layout, "method 'onClick'");
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                fragment.onClick(view);
            }
        });
    }

    /**
     * Does nothing. The fields and listeners set in the constructor stay in place after unbind.
     */
    public void unbind() {
    }
}

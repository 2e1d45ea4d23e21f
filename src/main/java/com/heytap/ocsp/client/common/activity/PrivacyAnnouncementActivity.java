/*
 * Shows the first-run privacy statement. It builds one text from several string resources, turns
 * two '#'-marked regions into blue, non-underlined links that open the privacy policy and the user
 * agreement, and wires the page's two buttons. Agreeing stores the announced flag that
 * SplashActivity checks, starts phone-id initialization, then opens MainActivity and finishes this
 * screen. Exiting hands off to ActivityStack to close the app.
 */
package com.heytap.ocsp.client.common.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.NearButton;
import com.heytap.nearx.uikit.widget.statement.NearFullPageStatement;
import com.heytap.ocsp.client.OCSPApplication;
import com.platform.oms.oauth.R;

import app.util.ActivityNavigator;
import app.util.ActivityStack;
import app.util.PreferenceStore;

@SuppressLint({"NonConstantResourceId"})
public class PrivacyAnnouncementActivity extends BaseActivity {
    // Set by ButterKnife.bind in onCreate through PrivacyAnnouncementActivity_ViewBinding, so it
    // is null before that call.
    @BindView(R.id.full_page_statement)
    NearFullPageStatement fullPageStatement;

    // The flag is stored before MainActivity starts, so a later launch through SplashActivity
    // skips this screen; finish removes this screen from the back stack.
    private void agreePrivacyAndEnter() {
        PreferenceStore.setPrivacyAnnounced(this, true);
        OCSPApplication.getInstance().initPhoneIdAsync();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_announcement);
        ButterKnife.bind(this);
        // The order of the concatenated pieces matters, because the '#' markers are located by
        // position in the joined text.
        String statementText = getString(R.string.string_095a) +
                getString(R.string.string_095c) +
                getString(R.string.string_0959) +
                getString(R.string.string_095d) +
                getString(R.string.string_0958) +
                getString(R.string.string_0954) +
                getString(R.string.string_095e) +
                getString(R.string.string_0957);
        // The text must hold '#' markers; with none, both indices are negative and setSpan rejects
        // them.
        final int privacyStart = statementText.indexOf("#");
        // The minus one makes up for the first '#' that replace removes. For "ab#cd#ef", start is
        // 2 and end is 5 - 1 = 4, and in the cleaned "abcdef" those indices point to 'c' and 'e',
        // the characters that followed each marker.
        final int privacyEnd = statementText.lastIndexOf("#") - 1;
        String cleanText = statementText.replace("#", "");
        SpannableString spannableString = new SpannableString(cleanText);
        ClickableSpan privacyLinkSpan = new ClickableSpan() {
            public void onClick(final View widget) {
                ActivityNavigator.startPrivacyPolicy(PrivacyAnnouncementActivity.this);
            }

            public void updateDrawState(final TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(PrivacyAnnouncementActivity.this.getResources().getColor(R.color.theme_blue, null));
                ds.setUnderlineText(false);
            }
        };
        // The link length comes from a separate string resource, so that text must match the words
        // after the first marker.
        spannableString.setSpan(privacyLinkSpan, privacyStart, privacyStart + getString(R.string.string_0bc8).length(), 0);
        ClickableSpan agreementLinkSpan = new ClickableSpan() {
            public void onClick(final View widget) {
                ActivityNavigator.startUserAgreement(PrivacyAnnouncementActivity.this);
            }

            public void updateDrawState(final TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(PrivacyAnnouncementActivity.this.getResources().getColor(R.color.theme_blue, null));
                ds.setUnderlineText(false);
            }
        };
        // The second link starts at the shifted last-marker index, and its length comes from
        // another resource that has to match.
        spannableString.setSpan(agreementLinkSpan, privacyEnd, privacyEnd + getString(R.string.string_0bd7).length(), 0);
        fullPageStatement.getAppStatementView().setTextSize(14.0F);
        fullPageStatement.setExitTextColor(getColor(R.color.theme_black));
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        fullPageStatement.getAppStatementView().setMovementMethod(LinkMovementMethod.getInstance());
        fullPageStatement.setAppStatement(spannableString);
        fullPageStatement.setButtonText(getResources().getString(R.string.string_0955));
        // onConfirmClick is the agree button and onExitClick the exit button, which closes every tracked activity.
        fullPageStatement.setButtonListener(new NearFullPageStatement.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {
                PrivacyAnnouncementActivity.this.agreePrivacyAndEnter();
            }

            @Override
            public void onExitClick() {
                ActivityStack.getInstance().exitApp();
            }
        });
        // The button is looked up by id inside the statement view and restyled only when it is
        // found.
        NearButton btn = fullPageStatement.findViewById(R.id.btn_confirm);
        if (btn != null) {
            btn.setButtonDrawableColor(getColor(R.color.theme_green));
            btn.setTextColor(getColor(R.color.theme_white));
        }
    }
}

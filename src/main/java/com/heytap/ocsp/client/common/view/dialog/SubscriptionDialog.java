/*
 * Shows a centred dialog where the user ticks any mix of four version channels (alpha, beta, rc,
 * rls) and confirms them as one comma-separated string. createHolder binds the views, and
 * bindListeners then wires the header toggle, the four checkboxes and the two buttons. Each
 * checkbox change recolours its label and rebuilds the header text. Confirming joins the checked
 * values and passes them to the VersionSelectListener. setVersionsFromText preselects boxes and
 * setLayoutsFromText limits which rows appear, and both read the same comma format that confirming
 * produces.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.ArtifactVersion;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;

import app.util.ToastUtil;

public class SubscriptionDialog extends BaseDialog implements CompoundButton.OnCheckedChangeListener {

    /**
     * Null until createHolder runs. Every handler and public setter below dereferences it, so none
     * may be called before the holder exists.
     */
    ViewHolder viewHolder;
    /**
     * May stay null; confirming then only dismisses the dialog.
     */
    protected VersionSelectListener listener;

    public SubscriptionDialog(final Context context) {
        super(context);
    }

    /**
     * Needs viewHolder from createHolder. All four boxes share this dialog as their listener, so
     * onCheckedChanged tells them apart by view id.
     */
    @Override
    protected void bindListeners() {
        this.viewHolder.version.setOnClickListener(this::toggleSelectLayout);
        this.viewHolder.alphaBox.setOnCheckedChangeListener(this);
        this.viewHolder.betaBox.setOnCheckedChangeListener(this);
        this.viewHolder.rcBox.setOnCheckedChangeListener(this);
        this.viewHolder.rlsBox.setOnCheckedChangeListener(this);
        this.viewHolder.cancel.setOnClickListener(this::onCancelClicked);
        this.viewHolder.checkLayout.setOnClickListener(SubscriptionDialog::onCheckLayoutClicked);
        this.viewHolder.sure.setOnClickListener(this::onSureClicked);
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.CENTER;
    }

    @Override
    public void createHolder(final View contentView) {
        this.viewHolder = new ViewHolder(contentView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_45;
    }

    /**
     * Per channel, the holder has a label, a checkbox and a row layout. It also has the header
     * text, its expand icon, the collapsible selectLayout and the two buttons.
     */
    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.out_side_layout)
        ShapeLinearLayout outSideLayout;
        @BindView(com.heytap.ocsp.client.R.id.version)
        AppCompatTextView version;
        @BindView(com.heytap.ocsp.client.R.id.selectLayout)
        LinearLayout selectLayout;
        @BindView(com.heytap.ocsp.client.R.id.alphaText)
        AppCompatTextView alphaText;
        @BindView(com.heytap.ocsp.client.R.id.alphaBox)
        CheckBox alphaBox;
        @BindView(com.heytap.ocsp.client.R.id.betaText)
        AppCompatTextView betaText;
        @BindView(com.heytap.ocsp.client.R.id.betaBox)
        CheckBox betaBox;
        @BindView(com.heytap.ocsp.client.R.id.rcText)
        AppCompatTextView rcText;
        @BindView(com.heytap.ocsp.client.R.id.rcBox)
        CheckBox rcBox;
        @BindView(com.heytap.ocsp.client.R.id.rlsText)
        AppCompatTextView rlsText;
        @BindView(com.heytap.ocsp.client.R.id.rlsBox)
        CheckBox rlsBox;
        @BindView(com.heytap.ocsp.client.R.id.check_layout)
        LinearLayout checkLayout;
        @BindView(com.heytap.ocsp.client.R.id.alphaLayout)
        LinearLayout alphaLayout;
        @BindView(com.heytap.ocsp.client.R.id.betaLayout)
        LinearLayout betaLayout;
        @BindView(com.heytap.ocsp.client.R.id.rcLayout)
        LinearLayout rcLayout;
        @BindView(com.heytap.ocsp.client.R.id.rlsLayout)
        LinearLayout rlsLayout;
        @BindView(com.heytap.ocsp.client.R.id.version_icon)
        AppCompatImageView versionIcon;
        @BindView(com.heytap.ocsp.client.R.id.cancel)
        AppCompatTextView cancel;
        @BindView(R.id.id_0824)
        AppCompatTextView sure;

        ViewHolder(final View contentView) {
            ButterKnife.bind(this, contentView);
        }
    }

    /**
     * Only VISIBLE counts as open, so GONE or INVISIBLE both open the list. The icon is
     * drawable_0517 while closed and drawable_0518 while open, and it switches together with the
     * visibility.
     */
    private void toggleSelectLayout(final View view) {
        if (this.viewHolder.selectLayout.getVisibility() == View.VISIBLE) {
            this.viewHolder.versionIcon.setImageResource(R.drawable.drawable_0517);
            this.viewHolder.selectLayout.setVisibility(View.GONE);
        } else {
            this.viewHolder.versionIcon.setImageResource(R.drawable.drawable_0518);
            this.viewHolder.selectLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onCancelClicked(final View view) {
        dismissSafely();
    }

    /**
     * Appends a comma and each checked channel's getValue(), always in alpha, beta, rc, rls order,
     * whatever order the boxes were ticked in. For example, with beta and rls checked the builder
     * holds a comma, BETA's value, a comma and RLS's value.
     */
    private void onSureClicked(final View view) {
        final StringBuilder stringBuilder = new StringBuilder();
        if (this.viewHolder.alphaBox.isChecked()) {
            stringBuilder.append(",").append(ArtifactVersion.ALPHA.getValue());
        }
        if (this.viewHolder.betaBox.isChecked()) {
            stringBuilder.append(",").append(ArtifactVersion.BETA.getValue());
        }
        if (this.viewHolder.rcBox.isChecked()) {
            stringBuilder.append(",").append(ArtifactVersion.RC.getValue());
        }
        if (this.viewHolder.rlsBox.isChecked()) {
            stringBuilder.append(",").append(ArtifactVersion.RLS.getValue());
        }
        // With nothing checked, the builder stays empty, a toast from string_0a1a is shown and the
        // dialog stays open.
        if (TextUtils.isEmpty(stringBuilder.toString())) {
            ToastUtil.showShortToast(this.context.getString(R.string.string_0a1a));
        } else {
            // This branch runs only after at least one append, so index 0 is always the leading
            // comma. In the example above, what remains is BETA's value, a comma and RLS's value.
            stringBuilder.deleteCharAt(0);
            dismissSafely();
            if (this.listener != null) {
                this.listener.onVersionsSelected(stringBuilder.toString());
            }
        }
    }

    /**
     * Runs for taps and also for setChecked calls that change a box's state, such as those from
     * checkVersionBoxes. A checked label turns theme_green and an unchecked one turns theme_black.
     */
    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (buttonView.getId() == this.viewHolder.alphaBox.getId()) {
            this.viewHolder.alphaText.setTextColor(this.context.getColor(isChecked ? R.color.theme_green : R.color.theme_black));
        } else if (buttonView.getId() == this.viewHolder.betaBox.getId()) {
            this.viewHolder.betaText.setTextColor(this.context.getColor(isChecked ? R.color.theme_green : R.color.theme_black));
        } else if (buttonView.getId() == this.viewHolder.rcBox.getId()) {
            this.viewHolder.rcText.setTextColor(this.context.getColor(isChecked ? R.color.theme_green : R.color.theme_black));
        } else if (buttonView.getId() == this.viewHolder.rlsBox.getId()) {
            this.viewHolder.rlsText.setTextColor(this.context.getColor(isChecked ? R.color.theme_green : R.color.theme_black));
        }
        // The header is rebuilt from all four boxes, not only the one that fired, so it always
        // shows the full current selection.
        updateVersionText();
    }

    private static void onCheckLayoutClicked(final View view) {

    }

    /**
     * Joins each checked channel's getVersion() followed by the string_05a1 suffix. needSplit
     * records that an entry is already written, so commas go only between entries. With alpha and
     * rc checked, the result is ALPHA's version plus the suffix, a comma, then RC's version plus
     * the suffix. With none checked, the header becomes empty.
     */
    private void updateVersionText() {
        final StringBuilder stringBuilder = new StringBuilder();
        boolean needSplit = false;
        if (this.viewHolder.alphaBox.isChecked()) {
            needSplit = true;
            stringBuilder.append(ArtifactVersion.ALPHA.getVersion()).append(this.context.getString(R.string.string_05a1));
        }
        if (this.viewHolder.betaBox.isChecked()) {
            if (needSplit) {
                stringBuilder.append(",");
            }
            needSplit = true;
            stringBuilder.append(ArtifactVersion.BETA.getVersion()).append(this.context.getString(R.string.string_05a1));
        }
        if (this.viewHolder.rcBox.isChecked()) {
            if (needSplit) {
                stringBuilder.append(",");
            }
            needSplit = true;
            stringBuilder.append(ArtifactVersion.RC.getVersion()).append(this.context.getString(R.string.string_05a1));
        }
        if (this.viewHolder.rlsBox.isChecked()) {
            if (needSplit) {
                stringBuilder.append(",");
            }
            stringBuilder.append(ArtifactVersion.RLS.getVersion()).append(this.context.getString(R.string.string_05a1));
        }
        this.viewHolder.version.setText(stringBuilder.toString());
    }

    public void setListener(final VersionSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Null becomes empty, and one leading comma is removed, so text with or without it parses the
     * same way. Tokens are compared with each channel's getValue() as a string. A token that
     * matches nothing leaves a null slot, which checkVersionBoxes skips. Boxes are only checked
     * here, never cleared.
     */
    public void setVersionsFromText(String versionText) {
        if (TextUtils.isEmpty(versionText)) {
            versionText = "";
        }
        if (versionText.startsWith(",")) {
            // Only the first comma goes. Two leading commas leave one, and split then yields an
            // empty first token that matches no channel.
            versionText = versionText.replaceFirst(",", "");
        }
        if (TextUtils.isEmpty(versionText)) {
            checkVersionBoxes();
        } else {
            final String[] split = versionText.split(",");
            final ArtifactVersion[] versions = new ArtifactVersion[split.length];
            for (int i = 0; i < split.length; i++) {
                if ((ArtifactVersion.ALPHA.getValue() + "").equals(split[i])) {
                    versions[i] = ArtifactVersion.ALPHA;
                } else if ((ArtifactVersion.BETA.getValue() + "").equals(split[i])) {
                    versions[i] = ArtifactVersion.BETA;
                } else if ((ArtifactVersion.RC.getValue() + "").equals(split[i])) {
                    versions[i] = ArtifactVersion.RC;
                } else if ((ArtifactVersion.RLS.getValue() + "").equals(split[i])) {
                    versions[i] = ArtifactVersion.RLS;
                }
            }
            checkVersionBoxes(versions);
        }
    }

    /**
     * Matches by equal getVersion() strings rather than by identity. Boxes for versions that are
     * not listed keep their current state.
     */
    public void checkVersionBoxes(final ArtifactVersion... versions) {
        for (final ArtifactVersion version : versions) {
            if (version == null) {
                continue;
            }
            if (ArtifactVersion.ALPHA.getVersion().equals(version.getVersion())) {
                this.viewHolder.alphaBox.setChecked(true);
            } else if (ArtifactVersion.BETA.getVersion().equals(version.getVersion())) {
                this.viewHolder.betaBox.setChecked(true);
            } else if (ArtifactVersion.RC.getVersion().equals(version.getVersion())) {
                this.viewHolder.rcBox.setChecked(true);
            } else if (ArtifactVersion.RLS.getVersion().equals(version.getVersion())) {
                this.viewHolder.rlsBox.setChecked(true);
            }
        }
    }

    /**
     * Parses the same format as setVersionsFromText but sets row visibility instead of checkbox
     * state. Null or empty text reaches showVersionLayouts with no versions, which hides all four
     * rows.
     */
    public void setLayoutsFromText(String versionText) {
        if (TextUtils.isEmpty(versionText)) {
            versionText = "";
        }
        if (versionText.startsWith(",")) {
            versionText = versionText.replaceFirst(",", "");
        }
        if (TextUtils.isEmpty(versionText)) {
            showVersionLayouts();
        } else {
            final String[] split = versionText.split(",");
            final ArtifactVersion[] versions = new ArtifactVersion[split.length];
            for (int i = 0; i < split.length; i++) {
                if ((ArtifactVersion.ALPHA.getValue() + "").equals(split[i])) {
                    versions[i] = ArtifactVersion.ALPHA;
                } else if ((ArtifactVersion.BETA.getValue() + "").equals(split[i])) {
                    versions[i] = ArtifactVersion.BETA;
                } else if ((ArtifactVersion.RC.getValue() + "").equals(split[i])) {
                    versions[i] = ArtifactVersion.RC;
                } else if ((ArtifactVersion.RLS.getValue() + "").equals(split[i])) {
                    versions[i] = ArtifactVersion.RLS;
                }
            }
            showVersionLayouts(versions);
        }
    }

    /**
     * All rows are hidden first, so each call replaces the previous visibility instead of adding
     * to it. A hidden row's box keeps its checked state and still counts when the user confirms.
     */
    public void showVersionLayouts(final ArtifactVersion... versions) {
        this.viewHolder.alphaLayout.setVisibility(View.GONE);
        this.viewHolder.betaLayout.setVisibility(View.GONE);
        this.viewHolder.rcLayout.setVisibility(View.GONE);
        this.viewHolder.rlsLayout.setVisibility(View.GONE);
        for (final ArtifactVersion version : versions) {
            if (version == null) {
                continue;
            }
            if (ArtifactVersion.ALPHA.getVersion().equals(version.getVersion())) {
                this.viewHolder.alphaLayout.setVisibility(View.VISIBLE);
            } else if (ArtifactVersion.BETA.getVersion().equals(version.getVersion())) {
                this.viewHolder.betaLayout.setVisibility(View.VISIBLE);
            } else if (ArtifactVersion.RC.getVersion().equals(version.getVersion())) {
                this.viewHolder.rcLayout.setVisibility(View.VISIBLE);
            } else if (ArtifactVersion.RLS.getVersion().equals(version.getVersion())) {
                this.viewHolder.rlsLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Receives the joined getValue() strings with no leading comma. The string is never empty,
     * because an empty selection is rejected before this call.
     */
    public interface VersionSelectListener {
        void onVersionsSelected(String versionText);
    }
}

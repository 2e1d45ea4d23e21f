/*
 * Shows a note dialog pinned to the top of the screen, with a title, a body text and an optional
 * go-author action; BaseDialog supplies the window, resultListener and dismissSafely. createHolder
 * must run before bindListeners and before any of the chainable setters, because they all
 * dereference viewHolder. Tapping the go-author view dismisses the dialog and reports true, and no
 * path in this class reports false.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

public class PermissionNoteDialog extends BaseDialog {
    ViewHolder viewHolder;

    public PermissionNoteDialog(Context context) {
        super(context);
    }

    /**
     * The dialog is dismissed and true reported only when a listener is set; with no listener the
     * tap leaves the dialog open.
     */
    private void onAuthorClicked(View view) {
        if (resultListener != null) {
            dismissSafely();
            resultListener.onResult(true);
        }
    }

    @Override
    public void bindListeners() {
        window.setWindowAnimations(0);
        viewHolder.goAuthor.setOnClickListener(view -> onAuthorClicked(view));
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.TOP;
    }

    @Override
    public void createHolder(View view) {
        viewHolder = new ViewHolder(view);
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_layout_34;
    }

    /**
     * Chainable; GONE rather than INVISIBLE, so the hidden action takes no layout space.
     */
    public PermissionNoteDialog setAuthorVisible(boolean isVisible) {
        this.viewHolder.goAuthor.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return  this;
    }

    /**
     * Chainable; the value goes straight to Window.setDimAmount, where 0 leaves the background
     * undimmed and 1 makes it fully dark.
     */
    public PermissionNoteDialog setDimAmount(float dimAmount) {
        this.window.setDimAmount(dimAmount);
        return  this;
    }

    /**
     * Each text is set only when its view is non-null, and the dialog is returned so calls can be
     * chained.
     */
    public PermissionNoteDialog setTitleAndContent(String title, String content) {
        if (this.viewHolder.titleText != null) {
            this.viewHolder.titleText.setText(title);
        }

        if (this.viewHolder.contentText != null) {
            this.viewHolder.contentText.setText(content);
        }

        return  this;
    }

    /**
     * Holds the three views that ButterKnife.bind looks up in the dialog's root view.
     */
    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.title_text)
        TextView titleText;
        @BindView(R.id.content_text)
        TextView contentText;
        @BindView(R.id.go_author)
        TextView goAuthor;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

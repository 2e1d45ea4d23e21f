/*
 * Shows an editable form of app-info entries, where each row lets the user pick image or text
 * input, then choose an image or type text. onBindViewHolder fills a row from its AppInfoResp and
 * writes user edits straight back into that same object: typed text through a per-holder text
 * watcher, the input-type choice through the radio group, and image deletion through the delete
 * control. Actions that need the host, such as choosing or opening an image or tapping a failed
 * status, are forwarded to the OnItemActionListener with the row position, and each forward is
 * skipped when no listener is set.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.utils.GlideApp;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.SimpleTextWatcher;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.fenum.OlcAccountImageStatus;
import com.heytap.ocsp.client.fenum.OlcAccountInputType;
import com.heytap.ocsp.client.fenum.OlcAccountSourceType;
import com.heytap.ocsp.client.network.domain.resp.AppInfoResp;

import app.util.SpanStyler;

import app.adapter.BaseRecyclerAdapter;

public class OlcAppInfoAdapter extends BaseRecyclerAdapter<AppInfoResp, OlcAppInfoAdapter.ItemViewHolder> {
    /**
     * Receiver for row actions; may be null, since every forward checks it first.
     */
    private OnItemActionListener actionListener;

    /**
     * Callbacks get the tapped view and the position captured when the row was last bound.
     */
    public interface OnItemActionListener {
        void onChooseImageClick(View view, int position);

        void onDeleteImageClick(View view, int position);

        void onImageClick(View view, int position);

        void onInputTypeChanged(View view, int position);

        void onStatusClick(View view, int position);
    }

    @SuppressLint("NonConstantResourceId")
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_image)
        ShapeableImageView appImage;
        @BindView(R.id.app_image_choose)
        AppCompatImageView appImageChoose;
        @BindView(R.id.app_info_des)
        AppCompatTextView appInfoDes;
        @BindView(R.id.app_info_edit)
        AppCompatEditText appInfoEdit;
        @BindView(R.id.app_info_image_frame)
        FrameLayout appInfoImageFrame;
        @BindView(R.id.app_info_rg)
        RadioGroup appInfoRg;
        @BindView(R.id.app_info_rg_img)
        RadioButton appInfoRgImg;
        @BindView(R.id.app_info_rg_text)
        RadioButton appInfoRgText;
        @BindView(R.id.app_info_title)
        AppCompatTextView appInfoTitle;
        @BindView(R.id.delete_image)
        AppCompatImageView deleteImage;
        @BindView(R.id.delete_image_layout)
        ShapeLinearLayout deleteImageLayout;
        @BindView(R.id.image_status)
        ShapeTextView imageStatus;
        // Watcher currently attached to appInfoEdit, removed before the holder is rebound
        SimpleTextWatcher infoWatcher;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public OlcAppInfoAdapter(Context context) {
        super(context);
    }

    /**
     * Logs the row's data at error level and returns false, so the long press is not marked as
     * consumed.
     */
    private static boolean onTitleLongClick(AppInfoResp appInfoResp, View view) {
        Log.e("appInfoTitle", appInfoResp.toString());
        return false;
    }

    /**
     * Forwards only when the upload status equals the failed value; taps in the uploading or
     * success states do nothing.
     */
    private void onStatusClick(AppInfoResp appInfoResp, int position, View view) {
        if (appInfoResp.getImageStatus() == OlcAccountImageStatus.STATUS_FAILED.value && this.actionListener != null) {
            this.actionListener.onStatusClick(view, position);
        }
    }

    /**
     * Drops the query part of a link, e.g. "img/a.png?t=1" becomes "img/a.png"; a null link gives
     * an empty string and a link without "?" is returned as is.
     */
    private String stripQuery(String url) {
        if (url == null) {
            return "";
        }
        int queryStart = url.indexOf("?");
        return queryStart == -1 ? url : url.substring(0, queryStart);
    }

    /**
     * Appends "*" to each view's text and styles it with SpanStyler.colorAllTexts using the theme
     * red and the targets "*" and a fixed phrase. The loop stops at the first null view or the
     * first text that already holds "*", leaving later views untouched, so a name that already
     * contains "*" gets no extra star.
     */
    private void markRequiredViews(AppCompatTextView... views) {
        for (AppCompatTextView appCompatTextView : views) {
            if (appCompatTextView == null) {
                return;
            }
            String text = appCompatTextView.getText().toString();
            if (text.contains("*")) {
                return;
            }
            appCompatTextView.setText(SpanStyler.colorAllTexts(text + "*", this.context.getColor(R.color.theme_red), "*", "非手机号"));
        }
    }

    /**
     * Bind detaches this listener while it sets the checked button, so this runs only for changes
     * made after binding. Picking image input with neither a remote link nor a local source uri
     * resets the source type to none, so the next bind shows the choose icon. Any other checked id
     * leaves the input type as is, and the listener is notified in every case; the row's views are
     * not changed here.
     */
    private void onInputTypeChanged(ItemViewHolder itemViewHolder, AppInfoResp appInfoResp, int position, RadioGroup radioGroup, int checkedId) {
        if (checkedId == itemViewHolder.appInfoRgImg.getId()) {
            appInfoResp.setInputType(OlcAccountInputType.TYPE_IMAGE.value);
            if (TextUtils.isEmpty(appInfoResp.getRemoteLink()) && TextUtils.isEmpty(appInfoResp.getSourceUri())) {
                appInfoResp.setSourceType(OlcAccountSourceType.TYPE_NONE.value);
            }
        } else if (checkedId == itemViewHolder.appInfoRgText.getId()) {
            appInfoResp.setInputType(OlcAccountInputType.TYPE_TEXT.value);
        }
        OnItemActionListener onItemActionListener = this.actionListener;
        if (onItemActionListener != null) {
            onItemActionListener.onInputTypeChanged(radioGroup, position);
        }
    }

    /**
     * Clears both image links and resets the source type to none. It switches this row's views
     * directly instead of rebinding.
     */
    private void onDeleteImageClick(AppInfoResp appInfoResp, ItemViewHolder viewHolder, int position, View view) {
        appInfoResp.setRemoteLink("");
        appInfoResp.setSourceUri("");
        appInfoResp.setSourceType(OlcAccountSourceType.TYPE_NONE.value);
        viewHolder.appInfoImageFrame.setVisibility(View.GONE);
        viewHolder.appImageChoose.setVisibility(View.VISIBLE);
        OnItemActionListener onItemActionListener = this.actionListener;
        if (onItemActionListener != null) {
            onItemActionListener.onDeleteImageClick(view, position);
        }
    }

    private void onChooseImageClick(int position, View view) {
        OnItemActionListener onItemActionListener = this.actionListener;
        if (onItemActionListener != null) {
            onItemActionListener.onChooseImageClick(view, position);
        }
    }

    private void onImageClick(int position, View view) {
        OnItemActionListener onItemActionListener = this.actionListener;
        if (onItemActionListener != null) {
            onItemActionListener.onImageClick(view, position);
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        // The row reads and writes this item directly, so edits below change the adapter's own
        // data object.
        AppInfoResp appInfoResp = getData().get(position);
        // Required entries show the plain name plus a red star; the others show the name with the
        // fixed phrase styled in red and no star.
        if (appInfoResp.isRequired()) {
            itemViewHolder.appInfoTitle.setText(appInfoResp.getName());
            markRequiredViews(itemViewHolder.appInfoTitle);
        } else {
            itemViewHolder.appInfoTitle.setText(SpanStyler.colorAllTexts(appInfoResp.getName(), this.context.getColor(R.color.theme_red), "非手机号"));
        }
        // The method line is hidden when empty, but its text is still set so a reused holder does
        // not keep text from another row.
        if (TextUtils.isEmpty(appInfoResp.getMethod())) {
            itemViewHolder.appInfoDes.setVisibility(View.GONE);
        } else {
            itemViewHolder.appInfoDes.setVisibility(View.VISIBLE);
        }
        itemViewHolder.appInfoDes.setText(appInfoResp.getMethod());
        // Image input shows either the choose icon when no source is set or the image frame when
        // one is, and hides the text field in both cases.
        if (appInfoResp.getInputType() == OlcAccountInputType.TYPE_IMAGE.value) {
            if (appInfoResp.getSourceType() == OlcAccountSourceType.TYPE_NONE.value) {
                itemViewHolder.appImageChoose.setVisibility(View.VISIBLE);
                itemViewHolder.appInfoImageFrame.setVisibility(View.GONE);
            } else {
                itemViewHolder.appImageChoose.setVisibility(View.GONE);
                itemViewHolder.appInfoImageFrame.setVisibility(View.VISIBLE);
                // Remote images load from the link without its query part; any other source type
                // loads the local source uri. Disk caching is off, and the placeholder shows until
                // the load ends.
                if (appInfoResp.getSourceType() == OlcAccountSourceType.TYPE_REMOTE.value) {
                    GlideApp.with(this.context).asDrawable().load(stripQuery(appInfoResp.getRemoteLink())).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.drawable_0b75).into(itemViewHolder.appImage);
                } else {
                    GlideApp.with(this.context).asDrawable().load(Uri.parse(appInfoResp.getSourceUri())).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.drawable_0b75).into(itemViewHolder.appImage);
                }
            }
            itemViewHolder.appInfoEdit.setVisibility(View.GONE);
        } else if (appInfoResp.getInputType() == OlcAccountInputType.TYPE_TEXT.value) {
            itemViewHolder.appInfoImageFrame.setVisibility(View.GONE);
            itemViewHolder.appImageChoose.setVisibility(View.GONE);
            itemViewHolder.appInfoEdit.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.appInfoImageFrame.setVisibility(View.GONE);
            itemViewHolder.appImageChoose.setVisibility(View.GONE);
            itemViewHolder.appInfoEdit.setVisibility(View.GONE);
        }
        // The status label is set on every bind whatever the input type; any status other than
        // uploading or success, failed included, gets the third string in red.
        if (appInfoResp.getImageStatus() == OlcAccountImageStatus.STATUS_UPLOADING.value) {
            itemViewHolder.imageStatus.setText(this.context.getString(R.string.string_03d0));
            itemViewHolder.imageStatus.setTextColor(this.context.getColor(R.color.theme_black));
        } else if (appInfoResp.getImageStatus() == OlcAccountImageStatus.STATUS_SUCCESS.value) {
            itemViewHolder.imageStatus.setText(this.context.getString(R.string.string_03cf));
            itemViewHolder.imageStatus.setTextColor(this.context.getColor(R.color.theme_green));
        } else {
            itemViewHolder.imageStatus.setText(this.context.getString(R.string.string_0515));
            itemViewHolder.imageStatus.setTextColor(this.context.getColor(R.color.theme_red));
        }
        // The old watcher holds the item this holder was bound to before; it must be removed
        // before setText, or setText would copy this row's text into that item, and watchers would
        // pile up on the reused field.
        if (itemViewHolder.infoWatcher != null) {
            itemViewHolder.appInfoEdit.removeTextChangedListener(itemViewHolder.infoWatcher);
        }
        itemViewHolder.appInfoEdit.setText(appInfoResp.getInfo());
        // The new watcher writes each edit back into this row's item as its info.
        itemViewHolder.infoWatcher = new SimpleTextWatcher() {
            @Override // com.heytap.ocsp.client.common.view.custom.SimpleTextWatcher, android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                appInfoResp.setInfo(editable.toString());
            }
        };
        itemViewHolder.appInfoEdit.addTextChangedListener(itemViewHolder.infoWatcher);
        // Detaching first keeps the check and clearCheck calls below from running
        // onInputTypeChanged and notifying the listener during bind.
        itemViewHolder.appInfoRg.setOnCheckedChangeListener(null);
        if (appInfoResp.getInputType() == OlcAccountInputType.TYPE_NONE.value) {
            itemViewHolder.appInfoRg.clearCheck();
        } else {
            // Only image and none are tested here, so every other type checks the text button.
            itemViewHolder.appInfoRg.check(appInfoResp.getInputType() == OlcAccountInputType.TYPE_IMAGE.value ? itemViewHolder.appInfoRgImg.getId() : itemViewHolder.appInfoRgText.getId());
        }
        // All handlers capture this item, this holder and the bind-time position, and each bind
        // replaces them.
        itemViewHolder.appInfoRg.setOnCheckedChangeListener((radioGroup, checkedId) -> onInputTypeChanged(itemViewHolder, appInfoResp, position, radioGroup, checkedId));
        itemViewHolder.deleteImage.setOnClickListener(view -> onDeleteImageClick(appInfoResp, itemViewHolder, position, view));
        itemViewHolder.appImageChoose.setOnClickListener(view -> onChooseImageClick(position, view));
        itemViewHolder.appImage.setOnClickListener(view -> onImageClick(position, view));
        itemViewHolder.appInfoTitle.setOnLongClickListener(view -> onTitleLongClick(appInfoResp, view));
        itemViewHolder.imageStatus.setOnClickListener(view -> onStatusClick(appInfoResp, position, view));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_olc_app_info, viewGroup, false));
    }

    /**
     * Passing null stops all forwards, because each one checks for a listener first.
     */
    public void setActionListener(OnItemActionListener onItemActionListener) {
        this.actionListener = onItemActionListener;
    }
}

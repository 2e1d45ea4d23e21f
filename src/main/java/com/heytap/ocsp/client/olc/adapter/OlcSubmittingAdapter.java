/*
 * Lists OlcDraft records as rows with module icon, label, submit time, a one-line description and
 * a status text. onCreateViewHolder inflates the row, and the holder binds five views through
 * ButterKnife. onBindViewHolder reads the draft at the position from the base adapter's data list
 * and fills those views, mapping the draft's status value to a string resource. Taps and long
 * presses on a row go to this adapter's own OnItemActionListener, not to the base adapter's
 * listener. That listener is set through setListener or the public field, and with none set both
 * events are ignored.
 */
package com.heytap.ocsp.client.olc.adapter;

import com.heytap.ocsp.client.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoadUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.dao.entity.OlcDraft;
import com.heytap.ocsp.client.olc.OlcStatus;

import java.text.SimpleDateFormat;

import app.adapter.BaseRecyclerAdapter;

public class OlcSubmittingAdapter extends BaseRecyclerAdapter<OlcDraft, OlcSubmittingAdapter.ItemViewHolder> {
    /**
     * One formatter instance is reused for every bound row; its pattern gives a two-digit year,
     * slashed month and day, then 24-hour time with seconds.
     */
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat dateFormat = new SimpleDateFormat("yy/MM/dd HH:mm:ss");

    /**
     * Receiver of both row events; null means taps and long presses are not forwarded. It is
     * public, so it can be assigned without setListener.
     */
    public OnItemActionListener listener;

    public OlcSubmittingAdapter(Context context) {
        super(context);
    }

    /**
     * Tap forwarding; the call is skipped while listener is null.
     */
    private void dispatchClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }

    /**
     * Returns true once the listener has run, so the long click counts as consumed.
     */
    private boolean dispatchLongClick(int position, View view) {
        if (listener != null) {
            listener.onItemLongClick(view, position);
            return true;
        }
        return false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        ImageLoadUtils.loadUrlNoAnimation(getData().get(position).getModuleIcon(),holder.icon);
        holder.title.setText(getData().get(position).getLabel());
        // Submit time rendered with the shared pattern, so every row shows the same fixed-width
        // layout.
        holder.time.setText(dateFormat.format(getData().get(position).getSubmitTime()));
        // The description goes through formatText, so a null description shows as empty and a
        // multi-line one collapses to one line.
        holder.des.setText(formatText(getData().get(position).getDes()));
        // The draft's status is compared in turn with each OlcStatus constant's value, and the
        // first match picks the string. A value matching none leaves the status view's text as it
        // already is, which on a recycled holder is the text from its previous row.
        if(getData().get(position).getOlcStatus() == OlcStatus.OLC_CURRENT_STATUS_UPLOADING.value){
            holder.status.setText(R.string.string_03ad);
        }else if(getData().get(position).getOlcStatus() == OlcStatus.OLC_CURRENT_STATUS_ERROR.value){
            holder.status.setText(R.string.string_0b29);
        }else if(getData().get(position).getOlcStatus() == OlcStatus.OLC_CURRENT_STATUS_WAIT_WIFI.value){
            holder.status.setText(R.string.string_0b70);
        }else if(getData().get(position).getOlcStatus() == OlcStatus.OLC_CURRENT_STATUS_WAITING.value){
            holder.status.setText(R.string.string_0af8);
        }else if(getData().get(position).getOlcStatus() == OlcStatus.OLC_CURRENT_STATUS_CANCELED.value){
            holder.status.setText(R.string.string_0521);
        }else if(getData().get(position).getOlcStatus() == OlcStatus.OLC_CURRENT_STATUS_PACKING.value){
            holder.status.setText(R.string.string_0ae4);
        }else if(getData().get(position).getOlcStatus() == OlcStatus.OLC_CURRENT_STATUS_SUBMITTED.value){
            holder.status.setText(R.string.string_0b6f);
        }else if(getData().get(position).getOlcStatus() == OlcStatus.CLIENT_UPLOADING.value){
            holder.status.setText(R.string.string_0a6f);
        }else if(getData().get(position).getOlcStatus() == OlcStatus.CLIENT_FAIL.value){
            holder.status.setText(R.string.string_0b2a);
        }else if(getData().get(position).getOlcStatus() == OlcStatus.ALL_SUBMITTED.value){
            holder.status.setText(R.string.string_0b26);
        }else if(getData().get(position).getOlcStatus() == OlcStatus.CLIENT_OLC_MISS.value){
            holder.status.setText(R.string.string_08db);
        }
        // Both listeners capture the position from this bind and report it until the row is
        // rebound.
        holder.itemView.setOnClickListener(v -> dispatchClick(position, v));
        // Returning true consumes the long press, so Android does not also deliver a click when
        // the finger lifts. With no listener it returns false and the ordinary click follows.
        holder.itemView.setOnLongClickListener(v -> dispatchLongClick(position, v));
    }

    /**
     * The description on one line: trimmed, its line breaks removed, as the detail screen shows it.
     * No description gives "".
     */
    private String formatText(String text) {
        // Trimming happens before the line breaks are removed. For example, "  Screen\r\nfreezes
        // \n" trims to "Screen\r\nfreezes", then loses "\n" and "\r" to give "Screenfreezes", with
        // the words joined and no space added.
        return text == null ? "" : text.trim().replace("\n", "").replace("\r", "");
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_olc_submitting, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Replaces any earlier listener; passing null stops both tap and long-press forwarding.
     */
    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for a row's tap and long press, each given the row view and the position captured
     * at bind time.
     */
    public interface OnItemActionListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    @SuppressLint("NonConstantResourceId")
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        AppCompatImageView icon;
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.time)
        AppCompatTextView time;
        @BindView(R.id.des)
        AppCompatTextView des;
        /**
         * Bound to an id whose name differs from the field; the binding class uses this same id.
         */
        @BindView(R.id.id_07f8)
        AppCompatTextView status;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

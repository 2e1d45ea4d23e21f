/*
 * Shows a list of administrative regions as recycler rows, and marks the row whose code equals the
 * selected region's code with bold text and a visible image. setDataAndSelection stores the
 * selection and the list together, and onBindViewHolder reads both when each row is drawn. A tap
 * on a row goes through notifyItemClick to the optional OnItemClickListener, with the row's
 * position and region.
 */
package com.heytap.ocsp.client.user.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.area.Administration;

import java.util.List;

import app.adapter.BaseRecyclerAdapter;

public class AddressAdapter extends BaseRecyclerAdapter<Administration, AddressAdapter.ContentViewHolder> {

    /**
     * Stays null until setItemClickListener is called; notifyItemClick skips the callback while it
     * is null.
     */
    public AddressAdapter.OnItemClickListener itemClickListener;
    /**
     * Starts null; onBindViewHolder calls getCode on it, so setDataAndSelection must run with a
     * non-null region before any row is bound.
     */
    private Administration selectedAdministration;

    public AddressAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public AddressAdapter.ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address_selected, parent, false);
        return new AddressAdapter.ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        final Administration administration = getDataList().get(position);
        holder.addressText.setText(administration.getName());

        // A row whose code is null is never selected, even when the selected region's code is also
        // null; equal non-null codes select the row even if the names differ.
        boolean isSelected = administration.getCode() != null && administration.getCode().equals(selectedAdministration.getCode());

        if (isSelected) {
            // Both branches set the typeface and the image visibility, so a recycled row never
            // keeps the styling of its previous region.
            holder.addressText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.addressImg.setVisibility(View.VISIBLE);
        } else {
            holder.addressText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.addressImg.setVisibility(View.GONE);
        }

        // The position handed to the listener is the one captured when this row was bound.
        holder.itemView.setOnClickListener(v -> notifyItemClick(position, administration, v));
    }

    /**
     * 加载区域列表
     */
    public void setDataAndSelection(List<Administration> administrations, Administration selectedAdministration) {
        // The selection is stored before setDataList, so any rebind that setDataList causes
        // already reads the new selection.
        this.selectedAdministration = selectedAdministration;
        super.setDataList(administrations);
    }

    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.address_text)
        AppCompatTextView addressText;
        @BindView(R.id.address_img)
        AppCompatImageView addressImg;
        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills addressText and addressImg from itemView through the matching ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The view argument is not forwarded; the listener receives only the position and the region.
     */
    private void notifyItemClick(int position, Administration administration, View view) {
        if (null != itemClickListener) {
            itemClickListener.onItemClick(position, administration);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Administration administration);
    }
}

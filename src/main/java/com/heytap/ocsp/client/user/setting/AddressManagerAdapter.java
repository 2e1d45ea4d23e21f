/*
 * Drives a RecyclerView list of AddressResp entries. onCreateContentHolder inflates a row, and its
 * holder binds the views. onBindContentHolder shapes the row by its position and fills in the
 * address, recipient, phone and default marker. Taps on the row or on its edit icon go to an
 * optional OnItemActionListener together with the row position. The data list and the item count
 * come from BaseRecyclerAdapter through getData and getItemCount, so the shaping and the text both
 * read the same list.
 */
package com.heytap.ocsp.client.user.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.network.domain.resp.AddressResp;

import app.adapter.BaseRecyclerAdapter;

public class AddressManagerAdapter extends BaseRecyclerAdapter<AddressResp, AddressManagerAdapter.ContentViewHolder> {
    /**
     * Optional receiver of row and edit taps; while it is null, taps are ignored.
     */
    private AddressManagerAdapter.OnItemActionListener listener;

    public AddressManagerAdapter(Context context) {
        super(context);
    }

    public void setOnItemActionListener(AddressManagerAdapter.OnItemActionListener listener){
        this.listener = listener;
    }

    /**
     * Swaps the argument order to match the listener's (view, position) signature.
     */
    private void onEditClick(int position, View view){
        if(listener != null)
            listener.onEditClick(view, position);
    }

    private void onItemClick(int position, View view){
        if(listener != null)
            listener.onItemClick(view, position);
    }

    /**
     * 绑定地址布局样式
     */
    private void bindAddressLayout(ContentViewHolder viewHolder, int position){
        // Exactly one branch runs, and each branch sets both spacer visibilities, the bottom-right
        // radius, the stroke width and both top radii, so a recycled holder keeps nothing from the
        // row it showed before. Position 0 is tested first, so a single-item list takes this
        // branch and not the last-item one.
        if(position == 0){
            viewHolder.topView.setVisibility(View.VISIBLE);
            viewHolder.bottomView.setVisibility(View.GONE);
            viewHolder.addressParentLayout.setBottomRightRadius(12);
            viewHolder.addressParentLayout.setStrokeWidth(12);

            // With one item the first row is also the last, so it gets rounded top corners too;
            // e.g. with 3 items, position 0 gets top radii 0, position 2 takes the next branch and
            // position 1 the final else.
            if(getItemCount() == 1){
                viewHolder.addressParentLayout.setTopLeftRadius(12);
                viewHolder.addressParentLayout.setTopRightRadius(12);
            }else{
                viewHolder.addressParentLayout.setTopLeftRadius(0);
                viewHolder.addressParentLayout.setTopRightRadius(0);
            }
        } else if (position == getItemCount() - 1) {
            viewHolder.topView.setVisibility(View.GONE);
            viewHolder.bottomView.setVisibility(View.VISIBLE);
            viewHolder.addressParentLayout.setBottomRightRadius(0);
            viewHolder.addressParentLayout.setStrokeWidth(0);
            viewHolder.addressParentLayout.setTopLeftRadius(12);
            viewHolder.addressParentLayout.setTopRightRadius(12);
        }else{
            viewHolder.topView.setVisibility(View.GONE);
            viewHolder.bottomView.setVisibility(View.GONE);
            viewHolder.addressParentLayout.setBottomRightRadius(0);
            viewHolder.addressParentLayout.setStrokeWidth(0);
            viewHolder.addressParentLayout.setTopLeftRadius(0);
            viewHolder.addressParentLayout.setTopRightRadius(0);
        }

        // Runs once after every shape setter, so the refresh sees the final values chosen for this
        // position.
        viewHolder.addressParentLayout.refreshShape();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindContentHolder(ContentViewHolder viewHolder, int position) {
        bindAddressLayout(viewHolder, position);
        // Province, city and district are joined with no separator; a null part would show as the
        // text null.
        viewHolder.receiptAddress.setText(getData().get(position).getProvince() + getData().get(position).getCity() + getData().get(position).getDistrict());
        viewHolder.receiptAddressDetail.setText(getData().get(position).getDetailedAddress());
        viewHolder.receiptName.setText(getData().get(position).getRecipientName());
        viewHolder.receiptPhone.setText(getData().get(position).getPhoneNumber());
        // INVISIBLE rather than GONE keeps the label's space, so rows with and without the default
        // marker lay out alike.
        viewHolder.defaultLabel.setVisibility(getData().get(position).isDefault()?View.VISIBLE:View.INVISIBLE);

        // Both lambdas capture position as it was when this row was bound.
        viewHolder.receiptEdit.setOnClickListener((v)->onEditClick(position, v));
        viewHolder.itemView.setOnClickListener((v)->onItemClick(position, v));
    }

    @Override
    public ContentViewHolder onCreateContentHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
        // the row gets the right layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_address_manager, parent, false);
        return new ContentViewHolder(view);
    }

    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_view)
        View topView;

        @BindView(R.id.bottom_view)
        View bottomView;

        @BindView(R.id.address_parent_layout)
        ShapeLinearLayout addressParentLayout;

        @BindView(R.id.receipt_address)
        AppCompatTextView receiptAddress;

        @BindView(R.id.receipt_address_detail)
        AppCompatTextView receiptAddressDetail;

        @BindView(R.id.receipt_edit)
        AppCompatImageView receiptEdit;

        @BindView(R.id.receipt_name)
        AppCompatTextView receiptName;

        @BindView(R.id.receipt_phone)
        AppCompatTextView receiptPhone;

        @BindView(R.id.default_label)
        ShapeTextView defaultLabel;

        @BindView(R.id.address_label)
        ShapeTextView addressLabel;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives row and edit-icon taps with the tapped view and the position captured when the row
     * was bound.
     */
    public interface OnItemActionListener{
        void onItemClick(View itemView, int position);
        void onEditClick(View itemView, int position);
    }
}

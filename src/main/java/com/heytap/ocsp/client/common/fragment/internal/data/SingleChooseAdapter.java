/*
 * Shows a list of selection items in one of three modes, chosen by the popType that
 * updateSelection reads from the bean along with the items. Modes 1 and 2 hide the checkbox and
 * act as single choice, which reports the clicked item to the listener. Any other mode shows
 * checkboxes for multiple choice, where item 0 acts as a select-all row. Clicks on the row or its
 * cover view both go through toggleCheck. That method marks the change with a "checkbox" payload,
 * so onBindViewHolder refreshes only the checkbox and leaves the text and click listeners in
 * place.
 */
package com.heytap.ocsp.client.common.fragment.internal.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.ArchitectureSelectBean;

import java.util.List;

import app.adapter.BaseRecyclerAdapter;

public class SingleChooseAdapter extends BaseRecyclerAdapter<ArchitectureSelectBean.SelectBean, SingleChooseAdapter.SingleViewHolder> {
    /**
     * Holds 0 until updateSelection runs, and 0 falls into the multiple-choice branch; 1 shows
     * business names, 2 shows years with item 0 as the no-date-limit row.
     */
    int popType;

    public SingleChooseAdapter(Context context) {
        super(context);
    }
    /**
     * Does nothing at all while no listener is set, not even changing check state, so clicks have
     * no effect until one is attached.
     */
    private void toggleCheck(View view,int position) {
        if(listener != null) {
            if(popType == 1 || popType == 2) {
                for (int i = 0; i < this.getData().size(); i++) {
                    // In single choice, only the clicked position ends up checked and every other
                    // item is cleared.
                    this.getData().get(i).setChecked(i == position);
                    // The "checkbox" payload sends onBindViewHolder down its partial path, which
                    // only resets each checkbox from its item's checked flag.
                    notifyItemRangeChanged(0, this.getData().size(), "checkbox");
                }
                // The listener is called only in single choice; changes made in multiple choice
                // are not reported through it.
                listener.onItemClick(view, position);
            }else {
                // Item 0 toggles all items; the others keep item 0 checked only while all of them are checked
                if(position != 0) {
                    // Example with items [all, Jan, Feb], Jan checked and Feb unchecked: clicking
                    // Feb checks it, the loop finds Jan checked at i=1, then at i=2 Feb is checked
                    // and is the last item, so item 0 is checked too.
                    boolean check = !this.getData().get(position).isChecked();
                    this.getData().get(position).setChecked(check);
                    // The loop starts at 1 so the select-all row is not counted; it stops at the
                    // first unchecked item, which clears item 0.
                    for(int i=1;i<this.getData().size();i++) {
                        if(!this.getData().get(i).isChecked()) {
                            this.getData().get(0).setChecked(false);
                            break;
                        }else if(i == this.getData().size()-1 && this.getData().get(i).isChecked()){
                            this.getData().get(0).setChecked(true);
                        }
                    }
                } else {
                    // Clicking item 0 while it is checked clears every item, itself included;
                    // otherwise it checks every item.
                    if(this.getData().get(position).isChecked()) {
                        for(int i=0;i<this.getData().size();i++) {
                            this.getData().get(i).setChecked(false);
                        }
                    }else {
                        for(int i=0;i<this.getData().size();i++) {
                            this.getData().get(i).setChecked(true);
                        }
                    }
                }
                notifyItemRangeChanged(0, this.getData().size(), "checkbox");
            }
        }
    }
    private void onItemClick(int position, View view) {
        toggleCheck(view,position);
    }
    private void onCoverClick(int position, View view) {
        toggleCheck(view,position);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(SingleViewHolder holder, final int position) {
        // The holder is recycled across modes, so each branch sets the checkbox visibility itself.
        if(popType == 1) {
            holder.checkbox.setVisibility(View.INVISIBLE);
            holder.itemText.setText(this.getData().get(position).getBusinessName());
        } else if(popType == 2) {
            holder.checkbox.setVisibility(View.INVISIBLE);
            if(position == 0) {
                holder.itemText.setText(R.string.no_date_limit);
            }else {
                // In mode 2, rows after the first show the year followed by the year character;
                // mode 1 never treats position 0 specially.
                holder.itemText.setText(this.getData().get(position).getYear() + "年");
            }
        }else {
            holder.checkbox.setVisibility(View.VISIBLE);
            if(position == 0) {
                holder.itemText.setText(R.string.no_date_limit);
            }else {
                holder.itemText.setText(this.getData().get(position).getMonth() + "月");
            }
            // Only the multiple-choice mode syncs the checkbox with the item, because the
            // single-choice modes hide it.
            holder.checkbox.setChecked(this.getData().get(position).isChecked());
        }
        // Both listeners capture the position at bind time; partial "checkbox" rebinds do not
        // replace them.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
        holder.coverView.setOnClickListener(v -> onCoverClick(position, v));
    }

    @Override
    public void onBindViewHolder(SingleViewHolder holder, int position, List<Object> payloads) {
        // No payload means a full bind through the base class; any payload other than "checkbox"
        // is ignored and leaves the row as it was.
        if(payloads.size() == 0) {
            super.onBindViewHolder(holder,position,payloads);
        } else {
            for(Object payload : payloads) {
                if("checkbox".equals(payload)) {
                    holder.checkbox.setChecked(this.getData().get(position).isChecked());
                }
            }
        }
    }

    @Override
    public SingleViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.rv_item_single_choose_list, parent, false);
        return new SingleViewHolder(view);
    }

    /**
     * popType is set before setData so that any binding of the new items already uses the new
     * mode.
     */
    public void updateSelection(ArchitectureSelectBean selectBean) {
        popType = selectBean.getPopType();
        setData(selectBean.getSelect());
    }

    @SuppressLint("NonConstantResourceId")
    static class SingleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_text)
        AppCompatTextView itemText;
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.cover_view)
        View coverView;

        public SingleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows a single-choice list of text items through a LinearLayoutManager and an inner adapter.
 * Items are copied into pickers, and currentSelectIndex decides which row is drawn in the selected
 * colour at 16sp, while the others use 14sp. A click scrolls smoothly to the row, moves the
 * selection, rebinds the rows and calls the listener; setCurrentSelectIndex moves the selection in
 * code without calling it. init runs from the constructor, so the adapter and layout manager exist
 * before any setter is used.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TextPickerView extends RecyclerView {

    TextPickerViewAdapter adapter;
    LinearLayoutManager layoutManager;


    /**
     * This is the view's own list; setPickers copies the caller's elements into it, so later
     * changes to the caller's list do not reach the adapter.
     */
    private List<PickerBean> pickers=new ArrayList<>(); //所有可选picker

    private int currentSelectIndex;//当前正在选着的item

    private int previousSelectIndex;//上一次被选着的item

    private Context context;

    private OnItemCheckedListener itemCheckedListener;

    public TextPickerView(Context context) {
        this(context, null);
    }

    public static class PickerBean implements Serializable {
        private int index;
        private String code;
        private String name;

        @Override
        public String toString() {
            return "PickerBean{" +
                    "index=" + index +
                    ", code='" + code + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }

        public int getIndex() {
            return index;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public interface OnItemCheckedListener {
        void onItemChecked(int pos);
    }

    /**
     * The list must not be empty; on an empty list, get(0) throws IndexOutOfBoundsException.
     */
    public PickerBean getCurrentSelect(){
        return pickers.get(currentSelectIndex);
    }

    public int getCurrentSelectIndex(){
        return currentSelectIndex;
    }

    public void init(Context context) {
        this.context = context;
        adapter = new TextPickerViewAdapter();
        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
    }

    /**
     * The selection goes back to the first item, and all rows are rebound because the whole list
     * may have changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setPickers(List<PickerBean> pickers) {
        this.pickers.clear();
        this.pickers.addAll(pickers);
        currentSelectIndex=0;
        adapter.notifyDataSetChanged();

    }

    /**
     * The old and new positions are rebound here, and the listener is not called.
     */
    public void setCurrentSelectIndex(int currentSelectIndex){
        // The old index is saved before it is overwritten so that both rows whose style changes
        // can be rebound.
        previousSelectIndex = this.currentSelectIndex;
        this.currentSelectIndex=currentSelectIndex;
        adapter.notifyItemChanged(previousSelectIndex);
        adapter.notifyItemChanged(currentSelectIndex);
    }

    public void setOnItemCheckedListener(OnItemCheckedListener listener) {
        itemCheckedListener = listener;
    }

    public TextPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }



    public class TextPickerViewAdapter extends RecyclerView.Adapter<TextPickerViewAdapter.TextPickerViewViewHolder>{

        @Override
        public void onBindViewHolder(TextPickerViewViewHolder holder, int position) {
            holder.pickerText.setText(pickers.get(position).getName());

            // Styling depends only on currentSelectIndex, so after a selection change the affected
            // rows must be rebound.
            if (currentSelectIndex == position){
                holder.pickerText.setTextColor(context.getColor(R.color.text_picker_selected));
                holder.pickerText.setTextSize(16);
            }else {
                holder.pickerText.setTextColor(context.getColor(R.color.color_666666));
                holder.pickerText.setTextSize(14);
            }


            // The handler reads the holder's binding position at click time instead of capturing
            // position, so it follows items that have moved since binding.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onClick(View v) {
                    // 平滑滚动到点击的位置
                    layoutManager.smoothScrollToPosition(TextPickerView.this,new State(),holder.getBindingAdapterPosition());
                    if (currentSelectIndex != holder.getBindingAdapterPosition()) {
                        previousSelectIndex = currentSelectIndex;
                        currentSelectIndex = holder.getBindingAdapterPosition();
                        notifyDataSetChanged();
                    }
                    // This runs on every click, including a click on the row that is already
                    // selected.
                    if(itemCheckedListener!=null){
                        itemCheckedListener.onItemChecked(holder.getBindingAdapterPosition());
                    }
                }
            });
        }

        @Override
        public TextPickerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated against the parent without being attached, so its layout params
            // fit the RecyclerView, which adds it itself.
            View view= LayoutInflater.from(context).inflate(R.layout.layout_custom_text_picker_item,parent,false);
            return new TextPickerViewViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return pickers.size();
        }

        @SuppressLint("NonConstantResourceId")
        class TextPickerViewViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.text_picker_item_text)
            TextView pickerText;
            public TextPickerViewViewHolder(View itemView) {
                super(itemView);
                // Fills pickerText through the generated binding class for this holder.
                ButterKnife.bind(this,itemView);
            }
        }
    }


}

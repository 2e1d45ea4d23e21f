/*
 * Keeps the rows in a list, puts an optional header at position 0 and an optional footer at the
 * end, and maps each adapter position to a row index by subtracting the header count. Creating and
 * binding each pass down a chain of overridable hooks, and whichever hook a subclass overrides
 * cuts off the rest of the chain below it. Every change to rows, header or footer made through
 * these methods calls notifyDataSetChanged, which redraws the whole list.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据列表，可选一个头部和一个尾部视图。
 * The header takes view type 1 and the footer 100; item rows get their positions counted from the
 * first data row. A subclass either overrides onCreateViewHolder/onBindViewHolder itself, or one
 * pair of the item hooks below, which the base methods reach in turn.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Stays null when the no-argument constructor is used.
     */
    protected Context context;
    /**
     * Never null, because setData always puts a new list here.
     */
    protected List<T> data = new ArrayList<>();
    protected View headerView;
    protected View footerView;
    protected View emptyView;
    /**
     * The click listener; the subclasses read it under all three names.
     */
    protected OnItemClickListener onItemClickListener;
    protected OnItemClickListener itemClickListener;
    protected OnItemClickListener listener;

    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        /**
         * Defaults to onItemClick, so a listener only has to implement that one method.
         */
        default void onClick(View view, int position) {
            onItemClick(view, position);
        }
    }

    /**
     * Sets all three fields at once, so they always hold the same listener.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        this.itemClickListener = listener;
        this.listener = listener;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    /**
     * This getter and the three below all return the live list; changes made through it show only
     * after the caller notifies the adapter.
     */
    public List<T> getData() {
        return data;
    }

    public List<T> getItems() {
        return data;
    }

    public List<T> getDataList() {
        return data;
    }

    public List<T> getList() {
        return data;
    }

    public void setItems(List<T> list) {
        setData(list);
    }

    public void setDataList(List<T> list) {
        setData(list);
    }

    public void setList(List<T> list) {
        setData(list);
    }

    public void replaceData(List<T> list) {
        setData(list);
    }

    /**
     * Replaces the rows with a copy of the list; null clears them.
     */
    public void setData(List<T> list) {
        // A new list is made on every call, so later changes to the caller's list do not reach the
        // rows.
        data = new ArrayList<>();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        // A second call replaces the header instead of adding another; addFooterView does the same
        // for the footer.
        headerView = view;
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footerView = view;
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Example: five rows with both a header and a footer give 7 positions.
        return data.size() + getHeaderCount() + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return 1;
        }
        // With an empty list and both views set, position 0 is the header and position 1 is the
        // footer.
        if (footerView != null && position == getItemCount() - 1) {
            return 100;
        }
        // Example: with a header set, position 3 is row 2.
        return getItemType(position - getHeaderCount());
    }

    /**
     * View type of a data row; 1 and 100 are taken by the header and footer.
     */
    public int getItemType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type comes here, 1 and 100 included, so a subclass that adds a header or
        // footer must also build their holders in its hooks.
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Reads the holder's own type, so a row whose type is 1 or 100 is still bound when no
        // header or footer is set.
        int type = holder.getItemViewType();
        if ((type == 1 && headerView != null) || (type == 100 && footerView != null)) {
            return;
        }
        bindItem(holder, position - getHeaderCount());
    }

    // The item hooks go by several names in the subclasses; each default hands on to the next.

    public VH createItemViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    public VH onCreateHolder(ViewGroup parent, int viewType) {
        return onCreateItem(parent, viewType);
    }

    public VH onCreateItem(ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }

    public VH onCreateItemHolder(ViewGroup parent, int viewType) {
        return onCreateContentHolder(parent, viewType);
    }

    public VH onCreateContentHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    public VH onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public VH createHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * End of the creating chain: it is reached only when no hook above it is overridden, and then
     * it fails.
     */
    public VH createItemHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException(getClass().getName() + " creates no view holder");
    }

    public void bindItem(VH holder, int position) {
        onBindHolder(holder, position);
    }

    public void onBindHolder(VH holder, int position) {
        onBindItem(holder, position);
    }

    public void onBindItem(VH holder, int position) {
        onBindItemHolder(holder, position);
    }

    public void onBindItemHolder(VH holder, int position) {
        onBindContentHolder(holder, position);
    }

    public void onBindContentHolder(VH holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    public void onBindItemViewHolder(VH holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(VH holder, int position) {
        bindItemHolder(holder, position);
    }

    /**
     * End of the binding chain; with nothing overridden, rows are left as they were created.
     */
    public void bindItemHolder(VH holder, int position) {
    }
}

/*
 * Stand-in for the maker's UI kit two-level list (com.heytap.nearx.uikit.widget.expanded.NearExpandableRecyclerView),
 * which is not served: a RecyclerView showing groups and, under each expanded group, its children, as an
 * ExpandableListView does. A group click not consumed by the group listener opens or closes the group.
 */
package com.heytap.nearx.uikit.widget.expanded;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.nearx.uikit.widget.NearRecyclerView;

public class NearExpandableRecyclerView extends NearRecyclerView {

    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    private final SparseBooleanArray mExpanded = new SparseBooleanArray();
    private final FlatAdapter mFlatAdapter = new FlatAdapter();
    private ExpandableAdapter mAdapter;
    private OnGroupClickListener mGroupClickListener;
    private OnChildClickListener mChildClickListener;

    public NearExpandableRecyclerView(Context context) {
        super(context);
    }

    public NearExpandableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NearExpandableRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(ExpandableAdapter adapter) {
        mAdapter = adapter;
        adapter.mList = this;
        mExpanded.clear();
        super.setAdapter(mFlatAdapter);
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        mGroupClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mChildClickListener = listener;
    }

    public boolean isGroupExpanded(int groupPosition) {
        return mExpanded.get(groupPosition);
    }

    public void expandGroup(int groupPosition) {
        if (!isGroupExpanded(groupPosition)) {
            mExpanded.put(groupPosition, true);
            mFlatAdapter.notifyDataSetChanged();
        }
    }

    public void collapseGroup(int groupPosition) {
        if (isGroupExpanded(groupPosition)) {
            mExpanded.delete(groupPosition);
            mFlatAdapter.notifyDataSetChanged();
        }
    }

    /** Group (first) and child (second, -1 for the group row) of a position in the shown list. */
    private int[] unflatten(int position) {
        int groupCount = mAdapter.getGroupCount();
        int index = position;
        for (int group = 0; group < groupCount; group++) {
            if (index == 0) {
                return new int[]{group, -1};
            }
            index--;
            if (isGroupExpanded(group)) {
                int children = mAdapter.getChildrenCount(group);
                if (index < children) {
                    return new int[]{group, index};
                }
                index -= children;
            }
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    private void onRowClick(View view, int position) {
        int[] row = unflatten(position);
        if (row[1] < 0) {
            boolean handled = mGroupClickListener != null
                    && mGroupClickListener.onGroupClick(this, view, row[0], row[0]);
            if (!handled) {
                if (isGroupExpanded(row[0])) {
                    collapseGroup(row[0]);
                } else {
                    expandGroup(row[0]);
                }
            }
        } else if (mChildClickListener != null) {
            mChildClickListener.onChildClick(this, view, row[0], row[1], row[1]);
        }
    }

    private class FlatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            if (mAdapter == null) {
                return 0;
            }
            int count = 0;
            for (int group = 0; group < mAdapter.getGroupCount(); group++) {
                count++;
                if (isGroupExpanded(group)) {
                    count += mAdapter.getChildrenCount(group);
                }
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            return unflatten(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return viewType == TYPE_GROUP
                    ? mAdapter.onCreateGroupViewHolder(parent, viewType)
                    : mAdapter.onCreateChildViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int[] row = unflatten(position);
            if (row[1] < 0) {
                mAdapter.onBindGroupViewHolder(row[0], isGroupExpanded(row[0]), holder);
            } else {
                boolean last = row[1] == mAdapter.getChildrenCount(row[0]) - 1;
                mAdapter.onBindChildViewHolder(row[0], row[1], last, holder);
            }
            holder.itemView.setOnClickListener(v -> {
                int at = holder.getAdapterPosition();
                if (at != RecyclerView.NO_POSITION) {
                    onRowClick(v, at);
                }
            });
        }
    }

    /** Groups and their children for a NearExpandableRecyclerView. */
    public abstract static class ExpandableAdapter {

        private NearExpandableRecyclerView mList;

        public abstract int getGroupCount();

        public abstract int getChildrenCount(int groupPosition);

        public abstract RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType);

        public abstract RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindGroupViewHolder(int groupPosition, boolean isExpanded, RecyclerView.ViewHolder holder);

        public abstract void onBindChildViewHolder(int groupPosition, int childPosition, boolean isLastChild,
                RecyclerView.ViewHolder holder);

        /** Shows the adapter's data again, after it changed. */
        public void notifyDataSetChanged() {
            if (mList != null) {
                mList.mFlatAdapter.notifyDataSetChanged();
            }
        }

        /** Redraws one group's row and, when it is open, its children. */
        public void refreshGroup(int groupPosition) {
            if (mList == null) {
                return;
            }
            int position = 0;
            for (int group = 0; group < groupPosition; group++) {
                position++;
                if (mList.isGroupExpanded(group)) {
                    position += getChildrenCount(group);
                }
            }
            int rows = 1 + (mList.isGroupExpanded(groupPosition) ? getChildrenCount(groupPosition) : 0);
            mList.mFlatAdapter.notifyItemRangeChanged(position, rows);
        }
    }

    public interface OnGroupClickListener {
        boolean onGroupClick(NearExpandableRecyclerView parent, View view, int groupPosition, long id);
    }

    public interface OnChildClickListener {
        boolean onChildClick(NearExpandableRecyclerView parent, View view, int groupPosition, int childPosition,
                long id);
    }
}

/*
 * Shows a bottom dialog listing scene configs as expandable groups with child rows, and collapses
 * the previously opened group when another is opened. bindListeners creates the adapter.
 * setConfigs then gives the same list to the adapter and the click handlers, so it must follow
 * bindListeners and come before any click. A choice is reported through ChildSelectListener after
 * dismissing.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.NearLinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.NearRecyclerView;
import com.heytap.nearx.uikit.widget.expanded.NearExpandableRecyclerView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.domain.resp.OlcModuleResp;
import com.heytap.ocsp.client.olc.adapter.OlcExpandableAdapter;

import java.util.List;

public class ExpandDialog extends BaseDialog {

    ViewHolder holder;

    protected ChildSelectListener listener;

    List<OlcModuleResp.ModelsBean.BindScenesConfig> configs;

    OlcExpandableAdapter adapter;

    /**
     * Group last expanded through onGroupClick, or -1 before any. Collapsing a group leaves this
     * value unchanged.
     */
    int selectedGroup = -1;

    public ExpandDialog(Context context) {
        super(context);
    }

    @Override
    public void bindListeners() {
        // The adapter is built here, not in the constructor, so calling setConfigs before this
        // method has run would dereference a null adapter.
        adapter = new OlcExpandableAdapter(this.context, holder.expandRv);
        holder.expandRv.setLayoutManager(new NearLinearLayoutManager(context));
        holder.expandRv.setAdapter(adapter);
        holder.expandRv.setOnGroupClickListener(this::onGroupClick);
        holder.expandRv.setOnChildClickListener(this::onChildClick);
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.BOTTOM;
    }

    @Override
    public void createHolder(View contentView) {
        holder = new ViewHolder(contentView);
    }

    public void setListener(ChildSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_expand;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.expandRv)
        NearExpandableRecyclerView expandRv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Clicking an open group collapses it. Clicking a closed group collapses selectedGroup when it
     * differs, then expands the new one. For example, with group 1 open, a click on group 3
     * collapses 1, expands 3 and sets selectedGroup to 3.
     */
    private boolean onGroupClick(NearExpandableRecyclerView parent, View view, int groupPosition, long rowId) {
        // 不允许不同组同时展开
        if (holder.expandRv.isGroupExpanded(groupPosition)) {
            // 收缩
            holder.expandRv.collapseGroup(groupPosition);
        } else {
            if (selectedGroup != -1) {
                if (groupPosition != selectedGroup) {
                    // 收缩掉上一个展开
                    holder.expandRv.collapseGroup(selectedGroup);
                }
            }
            // 展开选中的当前
            holder.expandRv.expandGroup(groupPosition);
            selectedGroup = groupPosition;
        }

        // A group with no children is itself the choice. With a listener set, the dialog is
        // dismissed and the group is reported with child id 0, an empty child name and the group's
        // own type, log-id flags and item1. Without a listener the click only toggles the group.
        if (configs.get(groupPosition).getChildList().isEmpty()) {
            if (listener != null) {
                dismissSafely();
                listener.onChildSelected(configs.get(groupPosition).getId(), configs.get(groupPosition).getName(),
                        0, "", configs.get(groupPosition).getType(),
                        configs.get(groupPosition).isShowConnectLogId(), configs.get(groupPosition).isMastConnectLogId(),
                        configs.get(groupPosition).getItem1());
            }
        }
        return true;
    }

    /**
     * Reports the tapped child together with its group's id and name. With no listener, nothing
     * happens and the dialog stays open.
     */
    private boolean onChildClick(NearRecyclerView parent, View view, int groupPosition, int childPosition, long rowId) {
        if (listener != null) {
            dismissSafely();
            // An empty child type makes the type and both log-id flags come from the group. An
            // empty child item1 makes item1 come from the group. For example, a child with type ""
            // and item1 "a" sends the group's type and flags with item1 "a".
            boolean isH5 = TextUtils.isEmpty(configs.get(groupPosition).getChildList().get(childPosition).getType());
            boolean isOnline = TextUtils.isEmpty(configs.get(groupPosition).getChildList().get(childPosition).getItem1());
            listener.onChildSelected(configs.get(groupPosition).getId(), configs.get(groupPosition).getName(),
                    configs.get(groupPosition).getChildList().get(childPosition).getId(),
                    configs.get(groupPosition).getChildList().get(childPosition).getName(),
                    isH5 ? configs.get(groupPosition).getType() : configs.get(groupPosition).getChildList().get(childPosition).getType(),
                    isH5 ? configs.get(groupPosition).isShowConnectLogId() : configs.get(groupPosition).getChildList().get(childPosition).isShowConnectLogId(),
                    isH5 ? configs.get(groupPosition).isMastConnectLogId() : configs.get(groupPosition).getChildList().get(childPosition).isMastConnectLogId(),
                    isOnline ? configs.get(groupPosition).getItem1() : configs.get(groupPosition).getChildList().get(childPosition).getItem1());
        }
        return false;
    }

    public interface ChildSelectListener {

        void onChildSelected(int groupId, String groupName, int childId, String childName, String type,
                             boolean showConnectLogId, boolean mastConnectLogId, String item1);
    }

    /**
     * Stores the list for the click handlers, which index it by group and child position, and
     * gives the same list to the adapter to display.
     */
    public void setConfigs(List<OlcModuleResp.ModelsBean.BindScenesConfig> configs) {
        this.configs = configs;
        adapter.setItems(configs);
    }
}

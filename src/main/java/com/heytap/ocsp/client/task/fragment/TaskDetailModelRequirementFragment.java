/*
 * Builds, from the task's allowed versions, one row per brand inside a header view at the top of a
 * RecyclerView. onCreate keeps the context and reads the TaskInfo argument, onCreateView binds
 * ContentViewHolder, and onViewCreated builds the list once. Each row shows the brand, colored by
 * a case-insensitive name match, and that brand's versions joined by spaces. There is no
 * updateTaskInfo override here, so a later update only reaches the base class field and the rows
 * stay as first drawn.
 */
package com.heytap.ocsp.client.task.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

import com.heytap.ocsp.client.common.view.adapter.StringAdapter;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;

public class TaskDetailModelRequirementFragment extends TaskBaseFragment {

    /**
     * Read once from the arguments in onCreate; onViewCreated dereferences it, so it must be
     * non-null by then.
     */
    TaskInfo taskDetail;

    ContentViewHolder viewHolder;
    Context context;

    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_07a8)
        RecyclerView simpleRv;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static TaskDetailModelRequirementFragment newInstance(TaskInfo taskInfo) {
        TaskDetailModelRequirementFragment simpleFragment = new TaskDetailModelRequirementFragment();
        Bundle args = new Bundle();
        args.putSerializable("taskInfo", taskInfo);
        simpleFragment.setArguments(args);
        return simpleFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Non-null here because onCreate runs after attachment; every inflation and color lookup
        // below uses it.
        context = getContext();
        Bundle args = getArguments();
        if (args != null) {
            this.taskDetail = (TaskInfo) args.getSerializable("taskInfo");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.fragment_sign_info_2, container, false);
        viewHolder = new ContentViewHolder(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewHolder.simpleRv.setLayoutManager(new LinearLayoutManager(context));
        // The header carries ll_phone_layout, the container the brand rows are appended to.
        View headView = LayoutInflater.from(context).inflate(R.layout.fragment_task_detail_model_requirement, viewHolder.simpleRv, false);
        StringAdapter adapter = new StringAdapter(context);
        adapter.addHeaderView(headView);
        viewHolder.simpleRv.setAdapter(adapter);
        LinearLayout layout = headView.findViewById(R.id.ll_phone_layout);
        // A null list yields no rows; getAllowVersions() is read again on every check and access.
        for (int i = 0; taskDetail.getAllowVersions() != null && i < taskDetail.getAllowVersions().size(); i++) {
            View childView = LayoutInflater.from(context).inflate(R.layout.fragment_task_detail_model_requirement_2, layout, false);
            TextView tvBrand = childView.findViewById(R.id.title);
            // This id comes from the com.platform.oms.oauth R class, so the row layout must hold a
            // TextView with it.
            TextView tvVersions = childView.findViewById(com.platform.oms.oauth.R.id.content);
            tvBrand.setText(taskDetail.getAllowVersions().get(i).getBrand());
            // Matches ignore case, so "oppo" also turns green; a null or unlisted brand takes the
            // last color.
            if ("OPPO".equalsIgnoreCase(taskDetail.getAllowVersions().get(i).getBrand())) {
                tvBrand.setTextColor(context.getColor(R.color.theme_green));
            } else if ("realme".equalsIgnoreCase(taskDetail.getAllowVersions().get(i).getBrand())) {
                tvBrand.setTextColor(context.getColor(R.color.theme_yellow));
            } else if ("OnePlus".equalsIgnoreCase(taskDetail.getAllowVersions().get(i).getBrand())) {
                tvBrand.setTextColor(context.getColor(R.color.theme_red));
            } else {
                tvBrand.setTextColor(context.getColor(R.color.theme_dark_red_alpha));
            }
            StringBuilder stringBuilder = new StringBuilder();
            // Example: versions "11" and "12" give "11  12  " with trailing spaces; a null list
            // leaves the text empty.
            for (int m = 0; (taskDetail.getAllowVersions().get(i).getVersions() != null)
                    && (m < taskDetail.getAllowVersions().get(i).getVersions().size()); m++) {
                String version = taskDetail.getAllowVersions().get(i).getVersions().get(m);
                stringBuilder.append(version).append("  ");
            }
            tvVersions.setText(stringBuilder.toString());
            // Rows are inflated with attachToRoot false and added here one by one, in list order.
            layout.addView(childView);
        }
    }
}

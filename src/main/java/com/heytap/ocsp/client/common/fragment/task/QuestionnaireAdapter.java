/*
 * Shows TaskInfo items as community task rows with an icon, a name, a status badge, a scenario, a
 * countdown label, item, enroll and point counts, rank text, brand labels and an optional limit
 * note. setDataWithOrder stores the order type and passes the list on, and onBindViewHolder reads
 * that order to choose the countdown date. Each task-dependent visual property is set on both
 * branches of its condition, because holders are reused and a value left from an earlier row would
 * otherwise stay. Row taps go to the base adapter's onItemClickListener with the bound position.
 */
package com.heytap.ocsp.client.common.fragment.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.TaskConstants;
import com.heytap.ocsp.client.fenum.TaskOrderType;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;

import app.util.DateUtil;
import app.util.ImageLoadUtils;

import java.util.List;

import app.adapter.BaseRecyclerAdapter;

public class QuestionnaireAdapter extends BaseRecyclerAdapter<TaskInfo, QuestionnaireAdapter.ViewHolder> {
    /**
     * It stays 0 until setDataWithOrder runs, and each bind compares it with
     * TaskOrderType.PUBLISH_TIME.value.
     */
    private int orderType;

    public QuestionnaireAdapter(Context context) {
        super(context);
    }

    private void onItemClick(int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TaskInfo task = getData().get(position);
        ImageLoadUtils.loadImage(task.getAppIconUrl(), holder.imgTask);
        holder.tvTaskName.setText(task.getName());
        holder.labelTime.setVisibility(View.VISIBLE);
        // Publish-time order counts from the start time with true, and any other order counts to
        // the end time with false.
        if (orderType == TaskOrderType.PUBLISH_TIME.value) {
            holder.labelTime.setText(DateUtil.formatCountdownDefault(true, task.getStartTime()));
        } else {
            holder.labelTime.setText(DateUtil.formatCountdownDefault(false, task.getEndTime()));
        }
        holder.itemNumber.setText(String.valueOf(task.getItemNum()));
        holder.personNumber.setText(String.valueOf(task.getEnrollNum()));
        holder.tvTaskPoints.setText(String.valueOf(task.getPoints()));
        holder.rankText.setText(task.getRanks());
        // Status 4 gets gray name text, black status text and one badge background, and every
        // other status gets black name text, yellow status text and the other background.
        if (task.getStatus() == 4) {
            holder.tvTaskName.setTextColor(holder.tvTaskName.getContext().getColor(R.color.theme_gray));
            holder.tvTaskStatus.setTextColor(holder.tvTaskStatus.getContext().getColor(R.color.theme_black));
            holder.tvTaskStatus.setBackgroundResource(R.drawable.drawable_050c);
        } else {
            holder.tvTaskName.setTextColor(holder.tvTaskName.getContext().getColor(R.color.theme_black));
            holder.tvTaskStatus.setTextColor(holder.tvTaskStatus.getContext().getColor(R.color.theme_yellow));
            holder.tvTaskStatus.setBackgroundResource(R.drawable.drawable_050d);
        }
        // Alpha ends at 0.5 for a row without join access or with status 4, and at 1 only for an
        // accessible row with another status.
        if (task.isJoinAccess()) {
            if (task.getStatus() == 4) {
                holder.itemView.setAlpha(0.5f);
            } else {
                holder.itemView.setAlpha(1f);
            }
        } else {
            // 没权限的全部透明度为0.5
            holder.itemView.setAlpha(0.5f);
        }
        holder.tvTaskStatus.setText(TaskConstants.getTaskStatusString(task.getStatus()));
        // A task with no scenario shows a fixed string resource in place of a scenario name.
        if (task.getTaskScenario() != null) {
            holder.tvTaskScenario.setText(task.getTaskScenario().getName());
        } else {
            holder.tvTaskScenario.setText(R.string.string_0aa3);
        }
        // 品牌过滤
        // 允许第一个品牌时显示，否则不显示
        if (task.getAllowBrands() != null && task.getAllowBrands().contains("OPPO")) {
            holder.tvPhoneBrandOppo.setVisibility(View.VISIBLE);
        } else {
            holder.tvPhoneBrandOppo.setVisibility(View.GONE);
        }
        // 允许第二个品牌时显示，否则不显示
        if (task.getAllowBrands() != null && task.getAllowBrands().contains("realme")) {
            // The first separator copies the first label's visibility, which the block above has
            // just set, so these brand blocks must keep their order. With only the second brand
            // allowed, this separator stays hidden.
            holder.tvPhoneBrandRealme.setVisibility(View.VISIBLE);
            // 左侧的“/”随第一个品牌显示
            holder.line1.setVisibility(holder.tvPhoneBrandOppo.getVisibility());
        } else {
            holder.tvPhoneBrandRealme.setVisibility(View.GONE);
            // 第二个品牌不显示时“/”也不显示
            holder.line1.setVisibility(View.GONE);
        }
        // 允许第三个品牌时显示，否则不显示
        if (task.getAllowBrands() != null && task.getAllowBrands().contains("OnePlus")) {
            // The second separator shows only when a label to its left is visible. For example, if
            // the allowed brands hold the first and third names but not the second, the first
            // label is visible, the second label and first separator are gone, and the third label
            // and second separator are visible, giving one slash between two names. A null brand
            // collection hides all three labels and both separators.
            holder.tvPhoneBrandOnePlus.setVisibility(View.VISIBLE);
            // 左侧有其他品牌显示时才增加“/”
            holder.line2.setVisibility(holder.tvPhoneBrandOppo.getVisibility() == View.VISIBLE || holder.tvPhoneBrandRealme.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        } else {
            holder.tvPhoneBrandOnePlus.setVisibility(View.GONE);
            // 第三个品牌不显示时“/”也不显示
            holder.line2.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and "" alike, so either one hides the note, and text is
        // set only when the note is shown.
        if (TextUtils.isEmpty(task.getLimitExplain())) {
            holder.limitExplain.setVisibility(View.GONE);
        } else {
            holder.limitExplain.setVisibility(View.VISIBLE);
            holder.limitExplain.setText(task.getLimitExplain());
        }
        // The lambda keeps the position from this bind, so a tap reports the index the row had
        // when it was last bound.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot set to false, which leaves attaching
        // the row to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_task, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * The order is stored before setData so that rows bound for the new list already read it.
     */
    public void setDataWithOrder(List<TaskInfo> data, int orderType) {
        this.orderType = orderType;
        setData(data);
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are package-private because the binding class assigns them directly from
         * the same package.
         */
        @BindView(R.id.serious_number)
        ShapeableImageView imgTask;
        @BindView(R.id.tv_task_status)
        TextView tvTaskStatus;
        @BindView(R.id.tv_task_scenario)
        TextView tvTaskScenario;
        @BindView(R.id.ll_task_logo)
        FrameLayout llTaskLogo;
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.sure)
        ShapeTextView labelTime;
        @BindView(R.id.item_number)
        TextView itemNumber;
        @BindView(R.id.rank_icon)
        ImageView rankIcon;
        @BindView(R.id.rank_text)
        TextView rankText;
        @BindView(R.id.tv_task_points)
        TextView tvTaskPoints;
        @BindView(R.id.person_number)
        TextView personNumber;
        @BindView(R.id.tv_phone_brand_oppo)
        TextView tvPhoneBrandOppo;
        @BindView(R.id.tv_phone_brand_realme)
        TextView tvPhoneBrandRealme;
        @BindView(R.id.tv_phone_brand_oneplus)
        TextView tvPhoneBrandOnePlus;
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.line2)
        View line2;
        @BindView(R.id.id_046f)
        TextView limitExplain;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

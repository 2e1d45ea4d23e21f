/*
 * Shows a list of TaskInfo items as cards in two layouts: items of type 5 become questionnaire
 * cards and all others become task cards. getItemViewType maps each item to view type 3 or 2.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder sends each holder to its
 * own bind method. Task cards also show bug-reward counts and a join button whose colour and label
 * depend on whether the task's apps are installed and need updating. All clicks go to the single
 * OnTaskClickListener with the bound position and a flag. The flag is true only for a join-button
 * tap on an installed app that needs an update.
 */
package com.heytap.ocsp.client.common.fragment.community;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.TaskConstants;
import com.heytap.ocsp.client.constants.TaskType;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;
import com.heytap.ocsp.client.network.domain.vo.TaskScenarioVo;

import app.install.ApkInstallHelper;
import app.util.ImageLoadUtils;

import app.adapter.BaseRecyclerAdapter;

import listener.ClickListener;

/**
 * Adapter for community task and questionnaire items.
 */

public class CommunityTaskAdapter extends BaseRecyclerAdapter<TaskInfo, RecyclerView.ViewHolder> {

    public CommunityTaskAdapter(Context context) {
        super(context);
    }

    /**
     * Example: an item whose getType() is 5 gets view type 3, which is the questionnaire layout;
     * type 1 or any other value gets 2, the task layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItems().get(position).getType() == 5) {
            return 3;
        } else {
            return 2;
        }
    }

    /**
     * Dispatch is by holder class, not by position; a holder of any other class is left unbound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskInfo info = getItems().get(position);
        if (holder instanceof TaskViewHolder) {
            bindTaskHolder((TaskViewHolder) holder, info, position);
        } else if (holder instanceof QuestionnaireViewHolder) {
            bindQuestionnaireHolder((QuestionnaireViewHolder) holder, info, position);
        }
    }

    /**
     * Only types 2 and 3 are handled, and these are the only values getItemViewType returns.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 2) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_community_task_2, viewGroup, false);
            return new TaskViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_community_task, viewGroup, false);
            return new QuestionnaireViewHolder(view);
        }
        return null;
    }

    /**
     * Holders are recycled, so every visibility, colour and listener is set on both branches;
     * otherwise a row would keep state left by the item it showed before.
     */
    private void bindTaskHolder(TaskViewHolder holder, TaskInfo info, final int position) {
        ImageLoadUtils.loadImage(info.getAppIconUrl(), holder.imgTask);
        holder.tvTaskName.setText(info.getName());
        holder.tvEnrollNum.setText(String.valueOf(info.getEnrollNum()));

        // Trial tasks use INVISIBLE, which hides these views but keeps their space. Other tasks
        // collapse the enroll layout with GONE and show the scenario and brand rows.
        if (TaskType.isTrial(info.getType())) {
            holder.enrollLayout.setVisibility(View.INVISIBLE);
            holder.tvTaskScenario.setVisibility(View.INVISIBLE);
            holder.phoneLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.enrollLayout.setVisibility(View.GONE);
            holder.tvTaskScenario.setVisibility(View.VISIBLE);
            holder.phoneLayout.setVisibility(View.VISIBLE);
        }
        // joinable is true only when an app is installed and needs an update; the join-button
        // listener below captures it.
        boolean joinable = updateJoinStatus(holder, info);

        // Status 4 dims the card to half opacity and greys the name. Otherwise opacity is 1 when
        // isCanFd() is true and 0.5 when it is false, while the name and status always use the
        // active colours.
        if (info.getStatus() == 4) {
            holder.itemView.setAlpha(0.5f);
            holder.tvTaskName.setTextColor(context.getColor(R.color.theme_gray));
            holder.tvTaskStatus.setTextColor(context.getColor(R.color.theme_black));
            holder.tvTaskStatus.setBackgroundResource(R.drawable.drawable_050c);
        } else {
            if (info.isCanFd()) {
                holder.itemView.setAlpha(1f);
            } else {
                holder.itemView.setAlpha(0.5f);
            }
            holder.tvTaskName.setTextColor(context.getColor(R.color.theme_black));
            holder.tvTaskStatus.setTextColor(context.getColor(R.color.theme_yellow));
            holder.tvTaskStatus.setBackgroundResource(R.drawable.drawable_050d);
        }

        // Each brand chip appears only when allowBrands contains that exact spelling: "OPPO",
        // "realme" or "OnePlus". A null allowBrands hides all three chips.
        if (info.getAllowBrands() != null && info.getAllowBrands().contains("OPPO")) {
            holder.tvPhoneBrandOppo.setVisibility(View.VISIBLE);
        } else {
            holder.tvPhoneBrandOppo.setVisibility(View.GONE);
        }

        // line1 copies the OPPO chip's visibility, so it appears only between OPPO and realme.
        // This depends on the OPPO chip being set first.
        if (info.getAllowBrands() != null && info.getAllowBrands().contains("realme")) {
            holder.tvPhoneBrandRealme.setVisibility(View.VISIBLE);
            holder.line1.setVisibility(holder.tvPhoneBrandOppo.getVisibility());
        } else {
            holder.tvPhoneBrandRealme.setVisibility(View.GONE);
            holder.line1.setVisibility(View.GONE);
        }

        if (info.getAllowBrands() != null && info.getAllowBrands().contains("OnePlus")) {
            holder.tvPhoneBrandOnePlus.setVisibility(View.VISIBLE);
            // line2 appears when OnePlus is shown and at least one earlier chip is visible.
            // Example: allowBrands with only realme and OnePlus hides OPPO and line1 and shows
            // realme, line2 and OnePlus.
            holder.line2.setVisibility((holder.tvPhoneBrandOppo.getVisibility() == View.VISIBLE || holder.tvPhoneBrandRealme.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
        } else {
            holder.tvPhoneBrandOnePlus.setVisibility(View.GONE);
            holder.line2.setVisibility(View.GONE);
        }

        holder.tvTaskStatus.setText(TaskConstants.getTaskStatusString(info.getStatus()));

        // A zero count hides both its number and its icon, and a non-zero count shows both.
        // Example: block 0 and critical 3 hide the block pair and show "3" beside the critical
        // icon.
        if (info.getTaskScenario() != null && info.getTaskScenario().getBugReward() != null) {
            int block = info.getTaskScenario().getBugReward().getBlock();
            int critical = info.getTaskScenario().getBugReward().getCritical();
            int ordinary = info.getTaskScenario().getBugReward().getOrdinary();
            int minor = info.getTaskScenario().getBugReward().getMinor();
            int repeat = info.getTaskScenario().getBugReward().getRepeat();

            if (block == 0) {
                holder.tvBugBlock.setVisibility(View.GONE);
                holder.iconBlock.setVisibility(View.GONE);
            } else {
                holder.tvBugBlock.setVisibility(View.VISIBLE);
                holder.iconBlock.setVisibility(View.VISIBLE);
            }

            if (critical == 0) {
                holder.tvBugCritical.setVisibility(View.GONE);
                holder.iconCritical.setVisibility(View.GONE);
            } else {
                holder.tvBugCritical.setVisibility(View.VISIBLE);
                holder.iconCritical.setVisibility(View.VISIBLE);
            }

            if (ordinary == 0) {
                holder.tvBugOrdinary.setVisibility(View.GONE);
                holder.iconOrdinary.setVisibility(View.GONE);
            } else {
                holder.tvBugOrdinary.setVisibility(View.VISIBLE);
                holder.iconOrdinary.setVisibility(View.VISIBLE);
            }

            if (minor == 0) {
                holder.tvBugMinor.setVisibility(View.GONE);
                holder.iconMinor.setVisibility(View.GONE);
            } else {
                holder.tvBugMinor.setVisibility(View.VISIBLE);
                holder.iconMinor.setVisibility(View.VISIBLE);
            }

            if (repeat == 0) {
                holder.tvBugRepeat.setVisibility(View.GONE);
                holder.iconRepeat.setVisibility(View.GONE);
            } else {
                holder.tvBugRepeat.setVisibility(View.VISIBLE);
                holder.iconRepeat.setVisibility(View.VISIBLE);
            }

            holder.tvBugBlock.setText(String.valueOf(block));
            holder.tvBugCritical.setText(String.valueOf(critical));
            holder.tvBugOrdinary.setText(String.valueOf(ordinary));
            holder.tvBugMinor.setText(String.valueOf(minor));
            holder.tvBugRepeat.setText(String.valueOf(repeat));
            holder.tvTaskScenario.setText(info.getTaskScenario().getName());
        } else {
            holder.tvBugBlock.setText(String.valueOf(0));
            holder.tvBugCritical.setText(String.valueOf(0));
            holder.tvBugOrdinary.setText(String.valueOf(0));
            holder.tvBugMinor.setText(String.valueOf(0));
            holder.tvBugRepeat.setText(String.valueOf(0));
            holder.tvTaskScenario.setText("");
        }

        // Both listeners capture the position from bind time. A row tap always reports false,
        // while a join tap reports the joinable value worked out above.
        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onClick(v, position, false);
                }
            }
        });
        holder.joinStatus.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onClick(v, position, joinable);
                }
            }
        });
    }

    /**
     * Store tasks check for a version mismatch, and other tasks check whether an update is needed.
     * The button is hidden for status 4 and for trial tasks. For a participant it is red when the
     * app is installed but needs an update, yellow when it is installed and current, and green
     * when it is not installed. A non-participant gets green with a different label. The return
     * value ignores whether the button is visible. Example: installed and needing an update
     * returns true even for status 4.
     */
    private boolean updateJoinStatus(TaskViewHolder holder, TaskInfo info) {
        boolean needsUpdate = false;
        if (info.isFromStore()) {
            needsUpdate = ApkInstallHelper.hasVersionMismatch(context, info.getTaskApkVoList());
        } else {
            needsUpdate = ApkInstallHelper.needsUpdate(context, info.getTaskApkVoList());
        }
        boolean isInstalled = ApkInstallHelper.isInstalled(context, info.getTaskApkVoList());
        if (info.getStatus() == 4 || TaskType.isTrial(info.getType())) {
            holder.joinStatus.setVisibility(View.GONE);
        } else {
            holder.joinStatus.setVisibility(View.VISIBLE);
            if (info.isParticipate()) {
                if (isInstalled) {
                    if (needsUpdate) {
                        holder.joinStatus.setSolidColor(context.getColor(R.color.theme_red));
                        holder.joinStatus.setText(R.string.string_0b52);
                    } else {
                        holder.joinStatus.setSolidColor(context.getColor(R.color.theme_yellow));
                        holder.joinStatus.setText(R.string.string_05ec);
                    }
                } else {
                    holder.joinStatus.setSolidColor(context.getColor(R.color.theme_green));
                    holder.joinStatus.setText(R.string.string_0a77);
                }
                // refreshShape follows setSolidColor so the new fill colour is redrawn.
                holder.joinStatus.refreshShape();
            } else {
                holder.joinStatus.setSolidColor(context.getColor(R.color.theme_green));
                holder.joinStatus.setText(R.string.string_0ae8);
                holder.joinStatus.refreshShape();
            }
        }
        return isInstalled && needsUpdate;
    }

    /**
     * The field is copied to a local so the null check and the call use the same listener. Row
     * clicks always report false.
     */
    private void notifyItemClick(int position, View v) {
        OnTaskClickListener listener = this.listener;
        if (listener != null) {
            listener.onClick(v, position, false);
        }
    }

    /**
     * tvTaskScenario first gets the task name and is then overwritten below, so the scenario value
     * always wins. rankText is cleared on every bind so recycled rows show no old rank.
     */
    private void bindQuestionnaireHolder(QuestionnaireViewHolder holder, TaskInfo info, final int position) {
        ImageLoadUtils.loadImage(info.getAppIconUrl(), holder.imgTask);
        holder.tvTaskScenario.setText(info.getName());
        holder.tvTaskName.setText(info.getName());
        holder.itemNumber.setText(String.valueOf(info.getItemNum()));
        holder.personNumber.setText(String.valueOf(info.getEnrollNum()));
        holder.tvTaskPoints.setText(String.valueOf(info.getPoints()));
        holder.rankText.setText("");
        // Status 4 dims the card to 0.55, which is slightly more opaque than the 0.5 used for task
        // cards; colours come from the holder's own context.
        if (info.getStatus() == 4) {
            holder.itemView.setAlpha(0.55f);
            holder.tvTaskName.setTextColor(holder.tvTaskName.getContext().getColor(R.color.theme_gray));
            holder.tvTaskStatus.setTextColor(holder.tvTaskStatus.getContext().getColor(R.color.theme_black));
            holder.tvTaskStatus.setBackgroundResource(R.drawable.drawable_050c);
        } else {
            holder.itemView.setAlpha(1f);
            holder.tvTaskName.setTextColor(holder.tvTaskName.getContext().getColor(R.color.theme_black));
            holder.tvTaskStatus.setTextColor(holder.tvTaskStatus.getContext().getColor(R.color.theme_yellow));
            holder.tvTaskStatus.setBackgroundResource(R.drawable.drawable_050d);
        }
        holder.tvTaskStatus.setText(TaskConstants.getTaskStatusString(info.getStatus()));
        TaskScenarioVo taskScenario = info.getTaskScenario();
        // Without a scenario the text shows "0" instead of being left blank.
        if (taskScenario != null) {
            holder.tvTaskScenario.setText(String.valueOf(info.getTaskScenario().getName()));
        } else {
            holder.tvTaskScenario.setText(String.valueOf(0));
        }

        // The brand chips and separators follow the same rules as task cards: each separator
        // appears only when a chip before it is visible.
        if (info.getAllowBrands() != null && info.getAllowBrands().contains("OPPO")) {
            holder.tvPhoneBrandOppo.setVisibility(View.VISIBLE);
        } else {
            holder.tvPhoneBrandOppo.setVisibility(View.GONE);
        }

        if (info.getAllowBrands() != null && info.getAllowBrands().contains("realme")) {
            holder.tvPhoneBrandRealme.setVisibility(View.VISIBLE);
            holder.line1.setVisibility(holder.tvPhoneBrandOppo.getVisibility());
        } else {
            holder.tvPhoneBrandRealme.setVisibility(View.GONE);
            holder.line1.setVisibility(View.GONE);
        }

        if (info.getAllowBrands() != null && info.getAllowBrands().contains("OnePlus")) {
            holder.tvPhoneBrandOnePlus.setVisibility(View.VISIBLE);
            holder.line2.setVisibility((holder.tvPhoneBrandOppo.getVisibility() == View.VISIBLE || holder.tvPhoneBrandRealme.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
        } else {
            holder.tvPhoneBrandOnePlus.setVisibility(View.GONE);
            holder.line2.setVisibility(View.GONE);
        }

        // Questionnaire rows have no join button, so every tap goes through notifyItemClick with
        // false.
        holder.itemView.setOnClickListener(v -> {
            notifyItemClick(position, v);
        });
    }

    /**
     * The constructor calls ButterKnife.bind, which fills the annotated fields through the
     * generated binding class. The fields are package-visible so that class can assign them.
     */
    @SuppressLint("NonConstantResourceId")
    static class TaskViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_enroll_num)
        TextView tvEnrollNum;
        @BindView(R.id.iv_img_task)
        ShapeableImageView imgTask;
        @BindView(R.id.tv_task_status)
        TextView tvTaskStatus;
        @BindView(R.id.tv_task_scenario)
        TextView tvTaskScenario;
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.rank_icon)
        ImageView rankIcon;
        @BindView(R.id.rank_text)
        TextView rankText;
        @BindView(R.id.tv_bug_block)
        TextView tvBugBlock;
        @BindView(R.id.tv_bug_critical)
        TextView tvBugCritical;
        @BindView(R.id.tv_bug_ordinary)
        TextView tvBugOrdinary;
        @BindView(R.id.tv_bug_minor)
        TextView tvBugMinor;
        @BindView(R.id.tv_bug_repeat)
        TextView tvBugRepeat;
        @BindView(R.id.icon_block)
        ImageView iconBlock;
        @BindView(R.id.icon_critical)
        ImageView iconCritical;
        @BindView(R.id.icon_ordinary)
        ImageView iconOrdinary;
        @BindView(R.id.icon_minor)
        ImageView iconMinor;
        @BindView(R.id.icon_repeat)
        ImageView iconRepeat;
        @BindView(R.id.tv_phone_brand_oppo)
        TextView tvPhoneBrandOppo;
        @BindView(R.id.tv_phone_brand_realme)
        TextView tvPhoneBrandRealme;
        @BindView(R.id.tv_phone_brand_oneplus)
        TextView tvPhoneBrandOnePlus;
        @BindView(R.id.ll_phone_layout)
        LinearLayout phoneLayout;
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.line2)
        View line2;
        @BindView(R.id.enroll_layout)
        LinearLayout enrollLayout;
        @BindView(R.id.join_status)
        ShapeTextView joinStatus;
        @BindView(R.id.ll_task_logo)
        FrameLayout llTaskLogo;

        public TaskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor; unlike task rows there is no
     * join button or bug-count view.
     */
    @SuppressLint("NonConstantResourceId")
    static class QuestionnaireViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img_task)
        ShapeableImageView imgTask;
        @BindView(R.id.tv_task_status)
        TextView tvTaskStatus;
        @BindView(R.id.tv_task_scenario)
        TextView tvTaskScenario;
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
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
        @BindView(R.id.ll_phone_layout)
        LinearLayout phoneLayout;
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.line2)
        View line2;
        @BindView(R.id.ll_task_logo)
        FrameLayout llTaskLogo;

        public QuestionnaireViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /*
        公共点击事件接口
     */
    public interface OnTaskClickListener {
        /**
         * taskNeedUpdate is true only for a join-button tap on a task whose app is installed and
         * needs an update; row taps pass false.
         */
        void onClick(View v, int position, boolean taskNeedUpdate);
    }

    /**
     * Only one listener is held, and clicks are ignored while it is null.
     */
    OnTaskClickListener listener;

    /**
     * The new listener replaces the old one. Click handlers read the field when tapped, so setting
     * it after rows are bound still takes effect, and setting null turns callbacks off.
     */
    public void setOnTaskClickListener(OnTaskClickListener listener) {
        this.listener = listener;
    }
}

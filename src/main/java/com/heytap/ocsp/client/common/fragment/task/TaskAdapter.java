/*
 * Turns a list of TaskInfo records into rows of item_community_task_2 and sends taps to one
 * OnItemClickListener. onBindViewHolder fills a row in a fixed sequence: bindJoinStatus (join
 * button), bindBugReward (reward counts), bindBrands (brand labels and dividers) and bindStatus
 * (name and status colours). After these it sets the icon, name, counts, time label, visibility,
 * opacity and the two click handlers. setTasks stores orderType before it replaces the list, so
 * the rebound rows read the new order type. Rows are recycled, so most branches set a view's
 * visibility or colour both ways rather than relying on the layout default.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.TaskConstants;
import com.heytap.ocsp.client.constants.TaskType;
import com.heytap.ocsp.client.fenum.TaskOrderType;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;

import app.install.ApkInstallHelper;
import app.util.DateUtil;
import app.util.ImageLoadUtils;

import app.adapter.BaseRecyclerAdapter;

import java.util.List;

public class TaskAdapter extends BaseRecyclerAdapter<TaskInfo, TaskAdapter.ViewHolder> {
    /**
     * A null listener makes every tap a no-op, because each click helper checks it first.
     */
    TaskAdapter.OnItemClickListener listener;
    /**
     * Compared only against TaskOrderType.PUBLISH_TIME.value. Any other value, including the
     * default 0 before setTasks, makes the time label show the end time.
     */
    private  int orderType;
    public TaskAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(TaskAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The third argument depends on the caller. A whole-row tap passes false, and a join-button
     * tap passes the flag captured for that row at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position,boolean isInstall);
    }

    @Override
    public TaskAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_task_2, parent, false);
        return new TaskAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TaskAdapter.ViewHolder holder, int position) {
        TaskInfo info = getList().get(position);

        // bindJoinStatus runs first. It returns isInstall && isNeedUpdate, which the join-button
        // handler below captures.
        boolean isInstall =  bindJoinStatus(holder,position,info);

        bindBugReward(holder, info);

        bindBrands(holder, info);

        bindStatus(holder, info);

        ImageLoadUtils.loadImage(info.getAppIconUrl(),holder.imgTask);

        holder.tvTaskName.setText(info.getName());

        holder.tvEnrollNum.setText(String.valueOf(info.getEnrollNum()));

        // Forced visible on every bind, so a recycled row never keeps a hidden label.
        holder.labelTime.setVisibility(View.VISIBLE);
        // With PUBLISH_TIME, the label shows formatCountdownDefault(true, startTime). With any
        // other order type, it shows formatCountdownDefault(false, endTime).
        if (orderType == TaskOrderType.PUBLISH_TIME.value) {
            //发布时间，第一个状态Label显示时间
            holder.labelTime.setText(DateUtil.formatCountdownDefault(true,info.getStartTime()));
        } else {
            //任务结束时间，第一个状态Label显示离结束多久的文字
            holder.labelTime.setText(DateUtil.formatCountdownDefault(false,info.getEndTime()));
        }

        // Trial tasks hide the enroll and scenario views with INVISIBLE, which keeps their space,
        // and remove the phone layout with GONE. Other tasks remove the enroll layout and show the
        // other two.
        if(TaskType.isTrial(info.getType())) {
            holder.enrollLayout.setVisibility(View.INVISIBLE);
            holder.tvTaskScenario.setVisibility(View.INVISIBLE);
            holder.phoneLayout.setVisibility(View.GONE);
        } else {
            holder.enrollLayout.setVisibility(View.GONE);
            holder.tvTaskScenario.setVisibility(View.VISIBLE);
            holder.phoneLayout.setVisibility(View.VISIBLE);
        }

        holder.rankText.setText(info.getRanks());

        // The row is fully opaque only when join access is granted and the status is not 4. For
        // example, access granted with status 4 gives 0.5, and access denied gives 0.5 for any
        // status.
        if (info.isJoinAccess()) {
            if (info.getStatus() == 4) {
                holder.itemView.setAlpha(0.5f);
            } else {
                holder.itemView.setAlpha(1f);
            }
        } else {
            holder.itemView.setAlpha(0.5f);
        }

        // An empty or null limit explanation removes the view. Otherwise the view shows the text.
        if(TextUtils.isEmpty(info.getLimitExplain())){
            holder.limitExplain.setVisibility(View.GONE);
        }else {
            holder.limitExplain.setVisibility(View.VISIBLE);
            holder.limitExplain.setText(info.getLimitExplain());
        }


        // The position is captured when the row is bound, not looked up when it is tapped.
        holder.itemView.setOnClickListener(view -> onItemClick(position,view));

        // This replaces the join-button listener that bindJoinStatus set moments earlier. A join
        // tap therefore reports the value returned by bindJoinStatus (installed and needing an
        // update) through onJoinClick.
        holder.joinStatus.setOnClickListener(view -> onJoinClick(position,isInstall,view));
    }

    /**
     * The status label is set GONE first. Its colours, background and text are still updated from
     * the status: status 4 gets a gray name and background drawable_050c, and every other status
     * gets a black name and drawable_050d.
     */
    private void bindStatus(TaskAdapter.ViewHolder holder, TaskInfo info) {
        holder.tvTaskStatus.setVisibility(View.GONE);
        if(info.getStatus() == 4) {
            holder.tvTaskName.setTextColor(context.getColor(R.color.theme_gray));
            holder.tvTaskStatus.setTextColor(context.getColor(R.color.theme_black));
            holder.tvTaskStatus.setBackgroundResource(R.drawable.drawable_050c);
        } else {
            holder.tvTaskName.setTextColor(context.getColor(R.color.theme_black));
            holder.tvTaskStatus.setTextColor(context.getColor(R.color.theme_yellow));
            holder.tvTaskStatus.setBackgroundResource(R.drawable.drawable_050d);
        }
        // The label text comes from TaskConstants for the raw status code.
        holder.tvTaskStatus.setText(TaskConstants.getTaskStatusString(info.getStatus()));
    }

    /**
     * A whole-row tap always reports false as the third listener argument.
     */
    private void onItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(view,position,false);
        }
    }

    private void onJoinClick(int position, boolean isInstall, View view) {
        if (listener != null) {
            listener.onItemClick(view, position,isInstall);
        }
    }

    /**
     * Shows one label for each of three exact, case-sensitive brand strings found by List.contains
     * in getAllowBrands. A null list hides all three labels and both dividers. The dividers depend
     * on the labels before them, so the brand checks must stay in this order.
     */
    private void bindBrands(ViewHolder holder, TaskInfo info) {
        List<String> allowBrands = info.getAllowBrands();

        if (allowBrands != null && info.getAllowBrands().contains("OPPO")) {
            holder.tvPhoneBrandOppo.setVisibility(View.VISIBLE);
        } else {
            holder.tvPhoneBrandOppo.setVisibility(View.GONE);
        }

        if (info.getAllowBrands() != null && info.getAllowBrands().contains("realme")) {
            holder.tvPhoneBrandRealme.setVisibility(View.VISIBLE);

            // line1 copies the first label's visibility, so it appears only when both the first
            // and second labels show. For example, a list with only the second brand leaves line1
            // GONE.
            holder.line1.setVisibility(holder.tvPhoneBrandOppo.getVisibility());

        } else {
            holder.tvPhoneBrandRealme.setVisibility(View.GONE);
            holder.line1.setVisibility(View.GONE);
        }

        if (info.getAllowBrands() != null && info.getAllowBrands().contains("OnePlus")) {
            holder.tvPhoneBrandOnePlus.setVisibility(View.VISIBLE);

            // line2 shows when the third brand is present and either earlier label is visible. For
            // example, a list of the first and third brands shows line2 while line1 stays hidden.
            holder.line2.setVisibility(holder.tvPhoneBrandOppo.getVisibility() == View.VISIBLE ||   holder.tvPhoneBrandRealme.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

        } else {
            holder.tvPhoneBrandOnePlus.setVisibility(View.GONE);
            holder.line2.setVisibility(View.GONE);
        }
    }

    /**
     * A missing scenario or missing reward sets every count text to "0", sets the scenario text to
     * empty and returns. On that path no icon or count visibility is changed, so those views keep
     * whatever state the recycled row had.
     */
    private void bindBugReward(ViewHolder holder, TaskInfo info) {
        if(info.getTaskScenario() == null || info.getTaskScenario().getBugReward() == null) {
            holder.tvBugBlock.setText(String.valueOf(0));
            holder.tvBugCritical.setText(String.valueOf(0));
            holder.tvBugOrdinary.setText(String.valueOf(0));
            holder.tvBugMinor.setText(String.valueOf(0));
            holder.tvBugRepeat.setText(String.valueOf(0));
            holder.tvTaskScenario.setText(String.valueOf(0));
            holder.tvTaskScenario.setText("");
            return;
        }
        int block = info.getTaskScenario().getBugReward().getBlock();
        int critical = info.getTaskScenario().getBugReward().getCritical();
        int ordinary = info.getTaskScenario().getBugReward().getOrdinary();
        int minor = info.getTaskScenario().getBugReward().getMinor();
        int repeat = info.getTaskScenario().getBugReward().getRepeat();

        // Each severity hides both its icon and its count when its reward is 0, and shows both
        // otherwise. For example, rewards of 5, 0, 2, 0 and 1 leave three icon-and-count pairs
        // visible.
        if(block == 0) {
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

        // The texts are set after the visibility checks, reading each value from the reward again.
        holder.tvBugBlock.setText(String.valueOf(info.getTaskScenario().getBugReward().getBlock()));
        holder.tvBugCritical.setText(String.valueOf(info.getTaskScenario().getBugReward().getCritical()));
        holder.tvBugOrdinary.setText(String.valueOf(info.getTaskScenario().getBugReward().getOrdinary()));
        holder.tvBugMinor.setText(String.valueOf(info.getTaskScenario().getBugReward().getMinor()));
        holder.tvBugRepeat.setText(String.valueOf(info.getTaskScenario().getBugReward().getRepeat()));
        holder.tvTaskScenario.setText(info.getTaskScenario().getName());
    }

    /**
     * Computes two flags from the task's APK list. isNeedUpdate uses hasVersionMismatch for store
     * tasks and needsUpdate for the others, and isInstall uses isInstalled. The button is hidden
     * for status 4 and for trial types. Otherwise its colour and text follow participation:
     * installed and needing an update gives red, installed and current gives yellow, not installed
     * gives green, and not participated gives green with a different string. Every visible branch
     * calls refreshShape after setSolidColor.
     */
    private boolean bindJoinStatus(ViewHolder holder,int position ,TaskInfo info) {
        boolean isNeedUpdate;
        if(info.isFromStore()) {
             isNeedUpdate = ApkInstallHelper.hasVersionMismatch(context, info.getTaskApkVoList());
        }else {
             isNeedUpdate = ApkInstallHelper.needsUpdate(context, info.getTaskApkVoList());
        }
        boolean isInstall = ApkInstallHelper.isInstalled(context, info.getTaskApkVoList());

        if(info.getStatus() == 4 || TaskType.isTrial(info.getType())) {
            holder.joinStatus.setVisibility(View.GONE);
        } else {
            holder.joinStatus.setVisibility(View.VISIBLE);

            //只有参与任务了才显示真实按钮状态
            if (info.isParticipate()) {
                if(isInstall){
                    if(isNeedUpdate){
                        //需要显示更新
                        holder.joinStatus.setSolidColor(context.getColor(R.color.theme_red));
                        holder.joinStatus.setText(R.string.string_0b52);
                    }else {
                        holder.joinStatus.setSolidColor(context.getColor(R.color.theme_yellow));
                        holder.joinStatus.setText(R.string.string_05ec);
                    }
                }else{
                    //需要下载
                    holder.joinStatus.setSolidColor(context.getColor(R.color.theme_green));
                    holder.joinStatus.setText(R.string.string_0a77);
                }
                holder.joinStatus.refreshShape();
            } else {
                //未参与， 显示参与按钮
                holder.joinStatus.setSolidColor(context.getColor(R.color.theme_green));
                holder.joinStatus.setText(R.string.string_0ae8);
                holder.joinStatus.refreshShape();
            }


        }

        // This listener reports !isInstall, but onBindViewHolder replaces it with its own listener
        // as soon as this method returns.
        holder.joinStatus.setOnClickListener(view -> onJoinToggleClick(position,isInstall, view));
        // Returns true only when the APKs are installed and need an update.
        return isInstall && isNeedUpdate;
    }

    private void onJoinToggleClick(int position,boolean isInstall,View view) {
        if (listener != null) {
            listener.onItemClick(view,position,!isInstall);
        }
    }

    /**
     * The order type must be stored before setList, because the time-label branch in
     * onBindViewHolder reads it during the rebind.
     */
    public void setTasks(List<TaskInfo> tasks,int orderType) {
        this.orderType = orderType;
        setList(tasks);
    }

    /**
     * The fields are package-private so that the generated binding class can assign them directly.
     */
    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.serious_number)
        ShapeableImageView imgTask;
        @BindView(R.id.sure)
        ShapeTextView labelTime;
        @BindView(R.id.tv_task_status)
        TextView tvTaskStatus;
        @BindView(R.id.tv_task_scenario)
        TextView tvTaskScenario;
        @BindView(R.id.ll_task_logo)
        FrameLayout llTaskLogo;
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.tv_enroll_num)
        TextView tvEnrollNum;
        @BindView(R.id.rank_icon)
        ImageView rankIcon;
        @BindView(R.id.rank_text)
        TextView rankText;
        @BindView(R.id.enroll_layout)
        LinearLayout enrollLayout;
        @BindView(R.id.tv_phone_brand_oppo)
        TextView tvPhoneBrandOppo;
        @BindView(R.id.tv_phone_brand_realme)
        TextView tvPhoneBrandRealme;
        @BindView(R.id.tv_phone_brand_oneplus)
        TextView tvPhoneBrandOnePlus;
        @BindView(R.id.ll_phone_layout)
        LinearLayout phoneLayout;
        @BindView(R.id.icon_block)
        ImageView iconBlock;
        @BindView(R.id.icon_critical)
        ImageView iconCritical;
        @BindView(R.id.icon_ordinary)
        ImageView iconOrdinary;
        @BindView(R.id.clearHistory)
        ImageView iconMinor;
        @BindView(R.id.icon_repeat)
        ImageView iconRepeat;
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
        @BindView(R.id.join_status)
        ShapeTextView joinStatus;
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.line2)
        View line2;
        @BindView(R.id.id_046f)
        TextView limitExplain;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field from itemView. Each @BindView id must match the lookup
            // in the binding class.
            ButterKnife.bind(this,itemView);
        }
    }
}

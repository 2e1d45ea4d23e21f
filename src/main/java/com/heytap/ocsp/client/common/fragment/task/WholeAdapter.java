/*
 * Feeds a RecyclerView with TaskInfo rows in three layouts: type 5 tasks get the question row,
 * type 100 tasks the inner-test row, and all others the standard row. getItemViewType turns the
 * task type into a view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder dispatches on the holder's class to one bind method. That bind method sets
 * text, images, visibility, colors and dimming. setData stores the sort order that decides which
 * date the countdown label counts from, then replaces the items. Every tap is forwarded to a
 * single OnItemActionListener with the bound position and a flag whose meaning depends on the
 * control tapped.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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

import java.util.List;

import app.adapter.BaseRecyclerAdapter;

/**
 * Row data comes from the inherited getData(), and the context used by the bind methods is also
 * inherited from the base adapter.
 */
public class WholeAdapter extends BaseRecyclerAdapter<TaskInfo, RecyclerView.ViewHolder> {

    /**
     * One callback serves all taps: the whole row, the join button and the install button.
     * isCancel is false for row and install taps. For the join button it carries the value passed
     * by onJoinClick or onJoinToggle.
     */
    interface OnItemActionListener {
        void onItemAction(View view, int position, boolean isCancel);
    }

    /**
     * Null until setOnItemActionListener runs; every click handler checks it first, so taps before
     * then are dropped.
     */
    OnItemActionListener listener;
    /**
     * Stays 0 until setData is called. The countdown label takes the publish-time branch in that
     * state only if that constant's value is 0.
     */
    private int orderType;// one of the TaskOrderType values
    public WholeAdapter(Context context) {
        super(context);
    }

    /**
     * Colors and labels the join button of a standard row from participation and local install
     * state. Returns true only when the task's apps are installed and still need install or
     * update. Example: a participating task whose apps are installed but out of date shows red and
     * returns true.
     */
    private boolean bindJoinStatus(NormalViewHolder viewHolder, int position, TaskInfo task) {
        boolean needInstallOrUpdate;
        // Store tasks are tested for any version mismatch, other tasks only for a needed update;
        // either result feeds both the red branch and the return value.
        if(task.isFromStore()){
            needInstallOrUpdate = ApkInstallHelper.hasVersionMismatch(context, task.getTaskApkVoList());
        }else{
            needInstallOrUpdate = ApkInstallHelper.needsUpdate(context, task.getTaskApkVoList());
        }
        boolean isInstalled = ApkInstallHelper.isInstalled(context, task.getTaskApkVoList());
        // Status 4 and trial tasks hide the button, but the click listener below is still
        // attached.
        if(task.getStatus() == 4 || TaskType.isTrial(task.getType())){
            viewHolder.joinStatus.setVisibility(View.GONE);
        }else{
            viewHolder.joinStatus.setVisibility(View.VISIBLE);
            if(task.isParticipate()){
                // For participating rows: installed and outdated is red, installed and current is
                // yellow, not installed is green.
                if(isInstalled) {
                    if(needInstallOrUpdate){
                        viewHolder.joinStatus.setSolidColor(context.getColor(R.color.theme_red));
                        viewHolder.joinStatus.setText(R.string.string_0b52);
                    }else {
                        viewHolder.joinStatus.setSolidColor(context.getColor(R.color.theme_yellow));
                        viewHolder.joinStatus.setText(R.string.string_05ec);
                    }
                }else {
                    viewHolder.joinStatus.setSolidColor(context.getColor(R.color.theme_green));
                    viewHolder.joinStatus.setText(R.string.string_0a77);
                }
                // refreshShape follows setSolidColor so the new fill color is actually drawn.
                viewHolder.joinStatus.refreshShape();
            }else{
                viewHolder.joinStatus.setSolidColor(context.getColor(R.color.theme_green));
                viewHolder.joinStatus.setText(R.string.string_0ae8);
                viewHolder.joinStatus.refreshShape();
            }
        }
        // onJoinToggle sends !isInstalled as isCancel, so a task whose apps are not installed
        // reports true.
        viewHolder.joinStatus.setOnClickListener(view -> {
            onJoinToggle(position, isInstalled, view);
        });
        // This value becomes showUpdateButton in bindNormalItem, which hands it to onJoinClick.
        return needInstallOrUpdate && isInstalled;
    }

    /**
     * Sets the status badge and the name color for a standard row. The badge is hidden first and
     * nothing here shows it again, though its text, color and background are still set.
     */
    private void bindTaskStatus(NormalViewHolder viewHolder, TaskInfo task) {
        viewHolder.tvTaskStatus.setVisibility(View.GONE);

        // Status 4 grays the name and uses the other badge drawable. Both branches set every
        // property, so a recycled holder carries nothing over from an earlier row.
        if(task.getStatus() == 4){
            viewHolder.tvTaskName.setTextColor(context.getColor(R.color.theme_gray));
            viewHolder.tvTaskStatus.setTextColor(context.getColor(R.color.theme_black));
            viewHolder.tvTaskStatus.setBackgroundResource(R.drawable.drawable_050c);
        }else {
            viewHolder.tvTaskName.setTextColor(context.getColor(R.color.theme_black));
            viewHolder.tvTaskStatus.setTextColor(context.getColor(R.color.theme_yellow));
            viewHolder.tvTaskStatus.setBackgroundResource(R.drawable.drawable_050d);
        }
        viewHolder.tvTaskStatus.setText(TaskConstants.getTaskStatusString(task.getStatus()));
    }

    /**
     * Fills the inner-test row from the task's inner task object. When that object is null, only
     * the install listener is set and every other view keeps what an earlier bind left.
     */
    private void bindInnerTestItem(InnerTestViewHolder viewHolder, TaskInfo task, int position) {
        if (task.getInnerTaskVo()!=null) {
            ImageLoadUtils.loadImage(task.getInnerTaskVo().getBusinessIconUrl(), viewHolder.appImage);
            viewHolder.appName.setText(task.getInnerTaskVo().getBusinessName());

            viewHolder.labelTime.setVisibility(View.VISIBLE);
            // Publish-time order counts from the start date; any other order counts toward the end
            // date.
            if (orderType== TaskOrderType.PUBLISH_TIME.value){//最新发布
                viewHolder.labelTime.setText(DateUtil.formatCountdownDateOnly(true, task.getInnerTaskVo().getTaskStartDate()));
            }else{//即将截止
                viewHolder.labelTime.setText(DateUtil.formatCountdownDateOnly(false, task.getInnerTaskVo().getTaskEndDate()));
            }

            viewHolder.tvTaskScenario.setText(R.string.string_0a80);

            viewHolder.downloadNum.setText(String.valueOf(task.getInnerTaskVo().getTaskDownloadNum()));
            viewHolder.version.setText(task.getInnerTaskVo().getTaskVersion());
            // The format string receives the start date first and the end date second.
            viewHolder.time.setText(String.format(context.getString(R.string.string_0b4a),task.getInnerTaskVo().getTaskStartDate(),task.getInnerTaskVo().getTaskEndDate()));

            // Both branches set the icon so a reused holder never shows another row's collect
            // state.
            if(task.getInnerTaskVo().isCollect()){//是否被收藏
                viewHolder.collectImage.setImageResource(R.drawable.drawable_0566);
            }else {
                viewHolder.collectImage.setImageResource(R.drawable.drawable_0565);
            }

           // getData().get(position) is the same object as task, so this reads task.getStatus().
           // Rows are half transparent without join access or with status 4, and fully opaque
           // otherwise.
           if(task.getInnerTaskVo().isJoinAccess()){
               if(getData().get(position).getStatus()==4){
                   viewHolder.itemView.setAlpha(0.5f);
               }else {
                   viewHolder.itemView.setAlpha(1);
               }
           }else {
               viewHolder.itemView.setAlpha(0.5f);
           }
        }

        // The install button always reports isCancel as false.
        viewHolder.install.setOnClickListener(view -> {
            onInstallClick(position,view);
        });
    }

    /**
     * Fills a standard row by running the four helpers first, then the shared fields. The name
     * color from bindTaskStatus and the scenario text from bindBugReward are not overwritten later
     * in this method.
     */
    private void bindNormalItem(NormalViewHolder viewHolder, TaskInfo task, int position) {

        // Kept for the join-button listener attached at the end of this method.
        boolean showUpdateButton =bindJoinStatus(viewHolder, position, task);
        bindBugReward(viewHolder, task);
        bindBrandLines(viewHolder, task);
        bindTaskStatus(viewHolder, task);

        ImageLoadUtils.loadImage(task.getAppIconUrl(), viewHolder.imgTask);
        viewHolder.tvTaskName.setText(task.getName());
        viewHolder.tvEnrollNum.setText(String.valueOf(task.getEnrollNum()));

        viewHolder.labelTime.setVisibility(View.VISIBLE);
        if (orderType==TaskOrderType.PUBLISH_TIME.value){//最新发布
            // Same date choice as the inner-test row, but formatted with formatCountdownDefault
            // from the task's own start and end times.
            viewHolder.labelTime.setText(DateUtil.formatCountdownDefault(true, task.getStartTime()));
        }else{//即将截止
            viewHolder.labelTime.setText(DateUtil.formatCountdownDefault(false, task.getEndTime()));
        }
        // enrollLayout is hidden in both branches: INVISIBLE keeps its space in trial rows, while
        // GONE collapses it in the others. Trial rows also hide the scenario and remove the brand
        // row.
        if (TaskType.isTrial(task.getType())){//试用
            viewHolder.enrollLayout.setVisibility(View.INVISIBLE);
            viewHolder.tvTaskScenario.setVisibility(View.INVISIBLE);
            viewHolder.phoneLayout.setVisibility(View.GONE);
        }else {//普通
            viewHolder.enrollLayout.setVisibility(View.GONE);
            viewHolder.tvTaskScenario.setVisibility(View.VISIBLE);
            viewHolder.phoneLayout.setVisibility(View.VISIBLE);
        }
        viewHolder.rankText.setText(task.getRanks());

        // Alpha is set in every branch because holders are reused; a row is fully opaque only with
        // join access and a status other than 4.
        if(task.isJoinAccess()){
            if(task.getStatus()==4){
                viewHolder.itemView.setAlpha(0.5f);
            }else {
                viewHolder.itemView.setAlpha(1);
            }
        }else {
            viewHolder.itemView.setAlpha(0.5f);
        }

        // Null or empty limit text removes the view, so it takes no space.
        if (TextUtils.isEmpty(task.getLimitExplain())) {
            viewHolder.limitExplain.setVisibility(View.GONE);
        } else {
            viewHolder.limitExplain.setVisibility(View.VISIBLE);
            viewHolder.limitExplain.setText(task.getLimitExplain());
        }

        // Attached after bindJoinStatus attached its own, so this is the listener the join button
        // keeps. It passes showUpdateButton as isCancel.
        viewHolder.joinStatus.setOnClickListener(view -> {
            onJoinClick(position, showUpdateButton, view);
        });
    }

    /**
     * Fills a question row. Unlike the standard row, it shows the item count, enrollment count and
     * points, and it styles the status badge inline. The badge visibility is never set here.
     */
    private void bindQuestionItem(QuestionViewHolder holder, TaskInfo task, int position) {
        ImageLoadUtils.loadImage(task.getAppIconUrl(), holder.imgTask);
        holder.tvTaskName.setText(task.getName());
        holder.labelTime.setVisibility(View.VISIBLE);
        if (orderType==TaskOrderType.PUBLISH_TIME.value){//最新发布
            holder.labelTime.setText(DateUtil.formatCountdownDefault(true, task.getStartTime()));
        }else{//即将截止
            holder.labelTime.setText(DateUtil.formatCountdownDefault(false, task.getEndTime()));
        }

        holder.itemNumber.setText(String.valueOf(task.getItemNum()));
        holder.personNumber.setText(String.valueOf(task.getEnrollNum()));
        holder.tvTaskPoints.setText(String.valueOf(task.getPoints()));
        holder.rankText.setText(task.getRanks());
        // Colors come from each view's own context here, but the status-4 split matches
        // bindTaskStatus.
        if(task.getStatus()==4){
            holder.tvTaskName.setTextColor(holder.tvTaskName.getContext().getColor(R.color.theme_gray));
            holder.tvTaskStatus.setTextColor(holder.tvTaskStatus.getContext().getColor(R.color.theme_black));
            holder.tvTaskStatus.setBackgroundResource(R.drawable.drawable_050c);
        }else {
            holder.tvTaskName.setTextColor(holder.tvTaskName.getContext().getColor(R.color.theme_black));
            holder.tvTaskStatus.setTextColor(holder.tvTaskStatus.getContext().getColor(R.color.theme_yellow));
            holder.tvTaskStatus.setBackgroundResource(R.drawable.drawable_050d);
        }
        if(task.isJoinAccess()){
            if(task.getStatus()==4){
                holder.itemView.setAlpha(0.5f);
            }else {
                holder.itemView.setAlpha(1);
            }
        }else {
            holder.itemView.setAlpha(0.5f);
        }
        holder.tvTaskStatus.setText(TaskConstants.getTaskStatusString(task.getStatus()));
        // Without a scenario, a fixed string resource is shown instead of a name.
        if (task.getTaskScenario() != null) {
            holder.tvTaskScenario.setText(task.getTaskScenario().getName());
        } else {
            holder.tvTaskScenario.setText(R.string.string_0aa3);
        }

        // Same brand-label and separator rules as bindBrandLines: a separator appears only after a
        // visible label.
        if (task.getAllowBrands()!=null && task.getAllowBrands().contains("OPPO")){
            holder.tvPhoneBrandOppo.setVisibility(View.VISIBLE);
        }else{
            holder.tvPhoneBrandOppo.setVisibility(View.GONE);
        }
        if (task.getAllowBrands()!=null && task.getAllowBrands().contains("realme")){
            holder.tvPhoneBrandRealme.setVisibility(View.VISIBLE);
            holder.line1.setVisibility(holder.tvPhoneBrandOppo.getVisibility());
        }else{
            holder.tvPhoneBrandRealme.setVisibility(View.GONE);
            holder.line1.setVisibility(View.GONE);
        }
        if (task.getAllowBrands()!=null && task.getAllowBrands().contains("OnePlus")){
            holder.tvPhoneBrandOnePlus.setVisibility(View.VISIBLE);
            holder.line2.setVisibility(holder.tvPhoneBrandOppo.getVisibility()==View.VISIBLE||holder.tvPhoneBrandRealme.getVisibility()==View.VISIBLE?View.VISIBLE:View.GONE);
        }else{
            holder.tvPhoneBrandOnePlus.setVisibility(View.GONE);
            holder.line2.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(task.getLimitExplain())) {
            holder.limitExplain.setVisibility(View.GONE);
        } else {
            holder.limitExplain.setVisibility(View.VISIBLE);
            holder.limitExplain.setText(task.getLimitExplain());
        }

    }

    /**
     * Reports an install tap with isCancel set to false.
     */
    private void onInstallClick(int position, View view){
        View target = view;
        int pos = position;
        if (listener != null) {
            listener.onItemAction(target, pos, false);
        }
    }

    /**
     * Passes showUpdate through unchanged as isCancel.
     */
    private void onJoinClick(int position, boolean showUpdate, View view) {
        View target = view;
        int pos = position;
        if (listener != null) {
            listener.onItemAction(target, pos, showUpdate);
        }
    }

    /**
     * Reports a tap on the whole row with isCancel set to false.
     */
    private void onItemClick(int position, View v) {
        View target = v;
        int pos = position;
        if (listener != null) {
            listener.onItemAction(target, pos, false);
        }
    }

    /**
     * Passes the inverse of joined as isCancel, so joined true reports false.
     */
    private void onJoinToggle(int position, boolean joined, View view) {
        if (listener != null) {
            listener.onItemAction(view, position, !joined);
        }
    }

    /**
     * Shows each of the three brand labels whose name the allowed-brands value contains. A
     * separator shows only between visible labels: line1 needs the first and second labels, and
     * line2 needs the third plus either of the first two. Example: first and third only gives
     * line1 gone and line2 visible. A null value hides all labels and separators.
     */
    private void bindBrandLines(NormalViewHolder holder, TaskInfo task) {

        if (task.getAllowBrands()!=null && task.getAllowBrands().contains("OPPO")){
            holder.tvPhoneBrandOppo.setVisibility(View.VISIBLE);
        }else{
            holder.tvPhoneBrandOppo.setVisibility(View.GONE);
        }
        if (task.getAllowBrands()!=null && task.getAllowBrands().contains("realme")){
            holder.tvPhoneBrandRealme.setVisibility(View.VISIBLE);
            // Copies the first label's visibility, so line1 shows only when both of the first two
            // labels show.
            holder.line1.setVisibility(holder.tvPhoneBrandOppo.getVisibility());
        }else{
            holder.tvPhoneBrandRealme.setVisibility(View.GONE);
            holder.line1.setVisibility(View.GONE);
        }
        if (task.getAllowBrands()!=null  && task.getAllowBrands().contains("OnePlus")){
            holder.tvPhoneBrandOnePlus.setVisibility(View.VISIBLE);
            // Reads visibilities set in the two blocks above, so these blocks must keep this
            // order.
            holder.line2.setVisibility(holder.tvPhoneBrandOppo.getVisibility()==View.VISIBLE||holder.tvPhoneBrandRealme.getVisibility()==View.VISIBLE?View.VISIBLE:View.GONE);
        }else{
            holder.tvPhoneBrandOnePlus.setVisibility(View.GONE);
            holder.line2.setVisibility(View.GONE);
        }
    }


    /**
     * Shows each non-zero bug-reward count beside its icon, hides the zero ones, and sets the
     * scenario name.
     */
    private void bindBugReward(NormalViewHolder holder, TaskInfo task) {
        if(task.getTaskScenario()!=null && task.getTaskScenario().getBugReward()!=null){
            int block = task.getTaskScenario().getBugReward().getBlock();
            int critical = task.getTaskScenario().getBugReward().getCritical();
            int ordinary = task.getTaskScenario().getBugReward().getOrdinary();
            int minor = task.getTaskScenario().getBugReward().getMinor();
            int repeat = task.getTaskScenario().getBugReward().getRepeat();
            // Zero hides the icon and the count together. Example: block 0 and critical 3 removes
            // the block pair and shows "3" in the critical pair.
            if(block==0){
                holder.tvBugBlock.setVisibility(View.GONE);
                holder.iconBlock.setVisibility(View.GONE);
            }else{
                holder.tvBugBlock.setVisibility(View.VISIBLE);
                holder.iconBlock.setVisibility(View.VISIBLE);
            }
            if(critical==0){
                holder.tvBugCritical.setVisibility(View.GONE);
                holder.iconCritical.setVisibility(View.GONE);
            }else{
                holder.tvBugCritical.setVisibility(View.VISIBLE);
                holder.iconCritical.setVisibility(View.VISIBLE);
            }
            if(ordinary==0){
                holder.tvBugOrdinary.setVisibility(View.GONE);
                holder.iconOrdinary.setVisibility(View.GONE);
            }else{
                holder.tvBugOrdinary.setVisibility(View.VISIBLE);
                holder.iconOrdinary.setVisibility(View.VISIBLE);
            }
            if(minor==0){
                holder.tvBugMinor.setVisibility(View.GONE);
                holder.iconMinor.setVisibility(View.GONE);
            }else{
                holder.tvBugMinor.setVisibility(View.VISIBLE);
                holder.iconMinor.setVisibility(View.VISIBLE);
            }
            if(repeat==0){
                holder.tvBugRepeat.setVisibility(View.GONE);
                holder.iconRepeat.setVisibility(View.GONE);
            }else{
                holder.tvBugRepeat.setVisibility(View.VISIBLE);
                holder.iconRepeat.setVisibility(View.VISIBLE);
            }
            // Counts are written even when hidden, so a later visibility change shows current
            // values.
            holder.tvBugBlock.setText(String.valueOf(block));
            holder.tvBugCritical.setText(String.valueOf(critical));
            holder.tvBugOrdinary.setText(String.valueOf(ordinary));
            holder.tvBugMinor.setText(String.valueOf(minor));
            holder.tvBugRepeat.setText(String.valueOf(repeat));
            holder.tvTaskScenario.setText(task.getTaskScenario().getName());
        }else{
            holder.tvBugBlock.setText(String.valueOf(0));
            holder.tvBugCritical.setText(String.valueOf(0));
            holder.tvBugOrdinary.setText(String.valueOf(0));
            holder.tvBugMinor.setText(String.valueOf(0));
            holder.tvBugRepeat.setText(String.valueOf(0));
            holder.tvTaskScenario.setText(String.valueOf(0));
            holder.tvTaskScenario.setText("");
        }
    }

    /**
     * orderType is set before setItems so that rows bound after the data change already use the
     * new order.
     */
    public void setData(List<TaskInfo> data,int orderType){
        this.orderType = orderType;
        setItems(data);
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Type 5 maps to view type 4 and type 100 maps to view type 3; onCreateViewHolder turns these
     * into question and inner-test holders.
     */
    @Override
    public int getItemViewType(int position) {
        if(getData().get(position).getType() == 5){// question task layout
            return 4;
        }
        if(getData().get(position).getType() == 100){// inner test task layout
            return 3;
        }
        // Whatever the base class returns goes to the standard row in onCreateViewHolder unless it
        // equals 3 or 4.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskInfo task = getData().get(position);
        if(holder instanceof InnerTestViewHolder){
                bindInnerTestItem((InnerTestViewHolder) holder, task, position);
        }else if(holder instanceof QuestionViewHolder){
            bindQuestionItem((QuestionViewHolder) holder, task, position);
        }else{
            // Every other holder is cast to NormalViewHolder; this holds because
            // onCreateViewHolder only creates these three classes.
            bindNormalItem((NormalViewHolder) holder, task, position);
        }
        // Attached for every layout after the layout-specific bind, so a tap on the whole row
        // always reports isCancel false.
        holder.itemView.setOnClickListener(v -> {
            onItemClick(position,v);
        });
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 3 uses the internal-task layout, 4 the question layout, and any other value
        // the standard layout.
        if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_internal_task, parent, false);
            return new InnerTestViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_task, parent, false);
            return new QuestionViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_task_2, parent, false);
            return new NormalViewHolder(view);
        }

    }

    /**
     * Holder for the standard row; ButterKnife.bind in the constructor fills these annotated
     * fields from the row view.
     */
    @SuppressLint("NonConstantResourceId")
    static class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_task)
        ShapeableImageView imgTask;
        @BindView(R.id.label_time)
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
        @BindView(R.id.phone_layout)
        LinearLayout phoneLayout;
        @BindView(R.id.icon_block)
        ImageView iconBlock;
        @BindView(R.id.tv_bug_block)
        TextView tvBugBlock;
        @BindView(R.id.icon_critical)
        ImageView iconCritical;
        @BindView(R.id.tv_bug_critical)
        TextView tvBugCritical;
        @BindView(R.id.icon_ordinary)
        ImageView iconOrdinary;
        @BindView(R.id.tv_bug_ordinary)
        TextView tvBugOrdinary;
        @BindView(R.id.icon_minor)
        ImageView iconMinor;
        @BindView(R.id.tv_bug_minor)
        TextView tvBugMinor;
        @BindView(R.id.icon_repeat)
        ImageView iconRepeat;
        @BindView(R.id.tv_bug_repeat)
        TextView tvBugRepeat;
        @BindView(R.id.join_status)
        ShapeTextView joinStatus;
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.line2)
        View line2;
        @BindView(R.id.limit_explain)
        TextView limitExplain;

        public NormalViewHolder(View itemView) {
            super(itemView);
            // Must run in the constructor so that every field is set before onBindViewHolder
            // reaches bindNormalItem.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the inner-test row; its ids differ from the other two holders except
     * tv_task_scenario and label_time.
     */
    @SuppressLint("NonConstantResourceId")
    static class InnerTestViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.app_image)
        AppCompatImageView appImage;
        @BindView(R.id.tv_task_scenario)
        AppCompatTextView tvTaskScenario;
        @BindView(R.id.collect_image)
        AppCompatImageView collectImage;
        @BindView(R.id.app_name)
        AppCompatTextView appName;
        @BindView(R.id.label_time)
        ShapeTextView labelTime;
        @BindView(R.id.download_num)
        AppCompatTextView downloadNum;
        @BindView(R.id.version)
        AppCompatTextView version;
        @BindView(R.id.time)
        AppCompatTextView time;
        @BindView(R.id.install)
        ShapeTextView install;

        public InnerTestViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding here means bindInnerTestItem can read the fields on the first bind.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the question row, read only by bindQuestionItem.
     */
    @SuppressLint("NonConstantResourceId")
    static class QuestionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_task)
        ShapeableImageView imgTask;
        @BindView(R.id.ll_task_logo)
        FrameLayout llTaskLogo;
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.tv_task_points)
        TextView tvTaskPoints;
        @BindView(R.id.tv_task_status)
        TextView tvTaskStatus;
        @BindView(R.id.tv_task_scenario)
        TextView tvTaskScenario;
        @BindView(R.id.item_number)
        TextView itemNumber;
        @BindView(R.id.tv_phone_brand_oppo)
        TextView tvPhoneBrandOppo;
        @BindView(R.id.tv_phone_brand_realme)
        TextView tvPhoneBrandRealme;
        @BindView(R.id.tv_phone_brand_oneplus)
        TextView tvPhoneBrandOnePlus;
        @BindView(R.id.personNumber)
        TextView personNumber;
		@BindView(R.id.rank_icon)
        ImageView rankIcon;
        @BindView(R.id.rank_text)
        TextView rankText;
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.line2)
        View line2;
        @BindView(R.id.limit_explain)
        TextView limitExplain;
        @BindView(R.id.label_time)
        ShapeTextView labelTime;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            // Fills the fields before the holder is returned from onCreateViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }

}

/*
 * Renders a mixed list of search results in three row layouts and sends taps to the matching
 * detail screen. getItemViewType classifies each SearchTaskInfo, onCreateViewHolder inflates the
 * layout for that class, and onBindViewHolder picks its branch by the holder's runtime type. These
 * three must stay in step, so a new kind of row needs a type code, a layout, a holder and a bind
 * branch. Inner tasks are drawn from their nested internal-test bean, while the other two kinds
 * read the search item itself. In every row, the whole-item tap and the install button lead to the
 * same destination.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.TaskConstants;
import com.heytap.ocsp.client.constants.TaskType;
import com.heytap.ocsp.client.network.domain.resp.InternalTestTaskBean;
import com.heytap.ocsp.client.network.domain.resp.SearchTaskInfo;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;

import app.util.ActivityNavigator;
import app.util.ImageLoadUtils;
import app.util.JumpRouter;

import app.adapter.BaseRecyclerAdapter;

/**
 * Items are held by the base adapter and read by position through getItems(); context also comes
 * from the base class.
 */
public class TaskSearchAdapter extends BaseRecyclerAdapter<SearchTaskInfo, RecyclerView.ViewHolder> {

    /**
     * 数据Type
     */
    int contentType = 2;
    /**
     * Together with contentType, these codes must stay distinct, because onCreateViewHolder tells
     * the layouts apart only by comparing against them.
     */
    int taskType = 3;
    int questionType = 4;

    public TaskSearchAdapter(Context context) {
        super(context);
    }

    /**
     * Inner tasks take priority over the type field: an item with isInnerTask true becomes
     * contentType whatever its type. Otherwise type 5 gives questionType, and every other value,
     * for example 1 or 7, falls to taskType.
     */
    @Override
    public int getItemViewType(int position) {

        if (getItems().get(position).isInnerTask()) {
            return contentType;
        } else {
            if (getItems().get(position).getType() == 5) {
                return questionType;
            }
            return taskType;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branches by the holder's class rather than by position, so each holder gets only the
        // item kind its layout was inflated for.
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentViewHolder = ((ContentViewHolder) holder);

            // Content rows take all their data from the nested internal-test bean, not from the
            // search item's own fields.
            InternalTestTaskBean internalTestTask = getItems().get(position).getInternalTestTask();

            ImageLoadUtils.loadImage(internalTestTask.getBusinessIconUrl(), contentViewHolder.appImage);
            contentViewHolder.appName.setText(internalTestTask.getBusinessName());
            contentViewHolder.downloadNum.setText(String.valueOf(internalTestTask.getTaskDownloadNum()));
            contentViewHolder.version.setText(internalTestTask.getTaskVersion());
            // The format resource takes two arguments, filled with the task's start date and end
            // date in that order.
            contentViewHolder.time.setText(String.format(context.getString(R.string.string_0b4a), internalTestTask.getTaskStartDate(), internalTestTask.getTaskEndDate()));
            // Here the scenario label is a fixed string, while the other two row kinds read it
            // from the item.
            contentViewHolder.tvTaskScenario.setText(R.string.string_0a80);
            // Listeners are replaced on every bind, so a recycled row always acts on the item it
            // currently shows.
            contentViewHolder.itemView.setOnClickListener(v -> {
                onContentItemClick(internalTestTask, v);
            });
            contentViewHolder.install.setOnClickListener(v -> {
                onContentInstallClick(internalTestTask, v);
            });

        } else if (holder instanceof QuestionViewHolder) {
            QuestionViewHolder questionViewHolder = ((QuestionViewHolder) holder);
            SearchTaskInfo taskInfo = getItems().get(position);

            ImageLoadUtils.loadImage(taskInfo.getAppIconUrl(), questionViewHolder.imgTask);
            questionViewHolder.tvTaskName.setText(taskInfo.getName());

            questionViewHolder.itemNumber.setText(String.valueOf(taskInfo.getItemNum()));
            questionViewHolder.personNumber.setText(String.valueOf(taskInfo.getEnrollNum()));
            questionViewHolder.tvTaskPoints.setText(String.valueOf(taskInfo.getPoints()));
            // Status 4 fades the whole row to 55% opacity and switches to the gray name and the
            // alternate status style. Every other status restores full opacity and the normal
            // colors. Both branches set all four properties, which matters because a recycled row
            // may still carry the other style.
            if (taskInfo.getStatus() == 4) {
                questionViewHolder.itemView.setAlpha(0.55f);
                questionViewHolder.tvTaskName.setTextColor(questionViewHolder.tvTaskName.getContext().getColor(R.color.theme_gray));
                questionViewHolder.tvTaskStatus.setTextColor(questionViewHolder.tvTaskStatus.getContext().getColor(R.color.theme_black));
                questionViewHolder.tvTaskStatus.setBackgroundResource(R.drawable.drawable_050c);
            } else {
                questionViewHolder.itemView.setAlpha(1.0f);
                questionViewHolder.tvTaskName.setTextColor(questionViewHolder.tvTaskName.getContext().getColor(R.color.theme_black));
                questionViewHolder.tvTaskStatus.setTextColor(questionViewHolder.tvTaskStatus.getContext().getColor(R.color.theme_yellow));
                questionViewHolder.tvTaskStatus.setBackgroundResource(R.drawable.drawable_050d);
            }
            // Without a scenario, the label repeats the item's name, whereas task rows fall back
            // to a fixed string.
            if (taskInfo.getTaskScenario() != null) {
                questionViewHolder.tvTaskScenario.setText(taskInfo.getTaskScenario().getName());
            } else {
                questionViewHolder.tvTaskScenario.setText(taskInfo.getName());
            }

            questionViewHolder.tvTaskStatus.setText(TaskConstants.getTaskStatusString(taskInfo.getStatus()));

            // The three brand labels are checked in turn, and later checks read the visibility set
            // by earlier ones, so this order must be kept. A null brand list hides all three
            // labels and both separators.
            if (taskInfo.getAllowBrands() != null && taskInfo.getAllowBrands().contains("OPPO")) {
                questionViewHolder.tvPhoneBrandOppo.setVisibility(View.VISIBLE);
            } else {
                questionViewHolder.tvPhoneBrandOppo.setVisibility(View.GONE);
            }

            if (taskInfo.getAllowBrands() != null && taskInfo.getAllowBrands().contains("realme")) {
                questionViewHolder.tvPhoneBrandRealme.setVisibility(View.VISIBLE);
                // line1 copies the first label's visibility, so it appears only when both the
                // first and second labels are shown.
                questionViewHolder.line1.setVisibility(questionViewHolder.tvPhoneBrandOppo.getVisibility());
            } else {
                questionViewHolder.tvPhoneBrandRealme.setVisibility(View.GONE);
                questionViewHolder.line1.setVisibility(View.GONE);
            }

            if (taskInfo.getAllowBrands() != null && taskInfo.getAllowBrands().contains("OnePlus")) {
                questionViewHolder.tvPhoneBrandOnePlus.setVisibility(View.VISIBLE);
                // line2 appears when the third label shows and at least one earlier label does.
                // Example: a brand list holding only the second and third labels gives first GONE,
                // line1 GONE, second VISIBLE, line2 VISIBLE, so exactly one separator sits between
                // the two shown labels.
                questionViewHolder.line2.setVisibility(questionViewHolder.tvPhoneBrandOppo.getVisibility() == View.VISIBLE || questionViewHolder.tvPhoneBrandRealme.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
            } else {
                questionViewHolder.tvPhoneBrandOnePlus.setVisibility(View.GONE);
                questionViewHolder.line2.setVisibility(View.GONE);
            }

            questionViewHolder.itemView.setOnClickListener(v -> {
                onQuestionItemClick(taskInfo, v);
            });
            questionViewHolder.install.setOnClickListener(v -> {
                onQuestionInstallClick(taskInfo, v);
            });

        } else if (holder instanceof TaskViewHolder) {
            TaskViewHolder taskViewHolder = (TaskViewHolder) holder;


            // The search item is assigned straight to a TaskInfo variable, so SearchTaskInfo is a
            // TaskInfo subtype and the task click helpers accept it.
            TaskInfo taskInfo = getItems().get(position);

            ImageLoadUtils.loadImage(taskInfo.getAppIconUrl(), taskViewHolder.imgTask);
            taskViewHolder.tvTaskName.setText(taskInfo.getName());

            // Trial tasks hide the brand row with INVISIBLE, so it keeps its layout space while
            // hidden.
            if (TaskType.isTrial(taskInfo.getType())) {
                taskViewHolder.phoneLayout.setVisibility(View.INVISIBLE);
            } else {
                taskViewHolder.phoneLayout.setVisibility(View.VISIBLE);
            }

            // Task rows hide the status label on every bind, whatever the status.
            taskViewHolder.tvTaskStatus.setVisibility(View.GONE);

            // Same 55% fade for status 4 as in question rows, but here the colors are read from
            // the adapter's context instead of each view's.
            if (taskInfo.getStatus() == 4) {
                taskViewHolder.itemView.setAlpha(0.55f);
                taskViewHolder.tvTaskName.setTextColor(context.getColor(R.color.theme_gray));
                taskViewHolder.tvTaskStatus.setTextColor(context.getColor(R.color.theme_black));
                taskViewHolder.tvTaskStatus.setBackgroundResource(R.drawable.drawable_050c);
            } else {
                taskViewHolder.itemView.setAlpha(1.0f);
                taskViewHolder.tvTaskName.setTextColor(context.getColor(R.color.theme_black));
                taskViewHolder.tvTaskStatus.setTextColor(context.getColor(R.color.theme_yellow));
                taskViewHolder.tvTaskStatus.setBackgroundResource(R.drawable.drawable_050d);
            }
            // Brand labels and separators follow the same order-dependent rules as in the question
            // branch.
            if (taskInfo.getAllowBrands() != null && taskInfo.getAllowBrands().contains("OPPO")) {
                taskViewHolder.tvPhoneBrandOppo.setVisibility(View.VISIBLE);
            } else {
                taskViewHolder.tvPhoneBrandOppo.setVisibility(View.GONE);
            }

            if (taskInfo.getAllowBrands() != null && taskInfo.getAllowBrands().contains("realme")) {
                taskViewHolder.tvPhoneBrandRealme.setVisibility(View.VISIBLE);
                taskViewHolder.line1.setVisibility(taskViewHolder.tvPhoneBrandOppo.getVisibility());
            } else {
                taskViewHolder.tvPhoneBrandRealme.setVisibility(View.GONE);
                taskViewHolder.line1.setVisibility(View.GONE);
            }

            if (taskInfo.getAllowBrands() != null && taskInfo.getAllowBrands().contains("OnePlus")) {
                taskViewHolder.tvPhoneBrandOnePlus.setVisibility(View.VISIBLE);
                taskViewHolder.line2.setVisibility(taskViewHolder.tvPhoneBrandOppo.getVisibility() == View.VISIBLE || taskViewHolder.tvPhoneBrandRealme.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
            } else {
                taskViewHolder.tvPhoneBrandOnePlus.setVisibility(View.GONE);
                taskViewHolder.line2.setVisibility(View.GONE);
            }

            // A missing scenario shows a fixed string resource instead of the item name.
            if (taskInfo.getTaskScenario() != null) {
                taskViewHolder.tvTaskScenario.setText(taskInfo.getTaskScenario().getName());
            } else {
                taskViewHolder.tvTaskScenario.setText(R.string.string_0aa3);
            }

            taskViewHolder.tvTaskStatus.setText(TaskConstants.getTaskStatusString(taskInfo.getStatus()));

            // Reward counts are read only when both the scenario and its bug-reward object exist.
            // For each of the five levels, a count of 0 hides the icon and its number together,
            // and any other value shows both. The counts are then written as text; for example,
            // block 3 and minor 0 show "3" next to the block icon and hide the minor pair.
            if (taskInfo.getTaskScenario() != null && taskInfo.getTaskScenario().getBugReward() != null) {
                int block = taskInfo.getTaskScenario().getBugReward().getBlock();
                int critical = taskInfo.getTaskScenario().getBugReward().getCritical();
                int ordinary = taskInfo.getTaskScenario().getBugReward().getOrdinary();
                int minor = taskInfo.getTaskScenario().getBugReward().getMinor();
                int repeat = taskInfo.getTaskScenario().getBugReward().getRepeat();

                if (block == 0) {
                    taskViewHolder.tvBugBlock.setVisibility(View.GONE);
                    taskViewHolder.iconBlock.setVisibility(View.GONE);
                } else {
                    taskViewHolder.tvBugBlock.setVisibility(View.VISIBLE);
                    taskViewHolder.iconBlock.setVisibility(View.VISIBLE);
                }
                if (critical == 0) {
                    taskViewHolder.tvBugCritical.setVisibility(View.GONE);
                    taskViewHolder.iconCritical.setVisibility(View.GONE);
                } else {
                    taskViewHolder.tvBugCritical.setVisibility(View.VISIBLE);
                    taskViewHolder.iconCritical.setVisibility(View.VISIBLE);
                }
                if (ordinary == 0) {
                    taskViewHolder.tvBugOrdinary.setVisibility(View.GONE);
                    taskViewHolder.iconOrdinary.setVisibility(View.GONE);
                } else {
                    taskViewHolder.tvBugOrdinary.setVisibility(View.VISIBLE);
                    taskViewHolder.iconOrdinary.setVisibility(View.VISIBLE);
                }
                if (minor == 0) {
                    taskViewHolder.tvBugMinor.setVisibility(View.GONE);
                    taskViewHolder.iconMinor.setVisibility(View.GONE);
                } else {
                    taskViewHolder.tvBugMinor.setVisibility(View.VISIBLE);
                    taskViewHolder.iconMinor.setVisibility(View.VISIBLE);
                }
                if (repeat == 0) {
                    taskViewHolder.tvBugRepeat.setVisibility(View.GONE);
                    taskViewHolder.iconRepeat.setVisibility(View.GONE);
                } else {
                    taskViewHolder.tvBugRepeat.setVisibility(View.VISIBLE);
                    taskViewHolder.iconRepeat.setVisibility(View.VISIBLE);
                }
                taskViewHolder.tvBugBlock.setText(String.valueOf(block));
                taskViewHolder.tvBugCritical.setText(String.valueOf(critical));
                taskViewHolder.tvBugOrdinary.setText(String.valueOf(ordinary));
                taskViewHolder.tvBugMinor.setText(String.valueOf(minor));
                taskViewHolder.tvBugRepeat.setText(String.valueOf(repeat));
            } else {
                // Without reward data, each of the five counts is written as 0.
                taskViewHolder.tvBugBlock.setText(String.valueOf(0));
                taskViewHolder.tvBugCritical.setText(String.valueOf(0));
                taskViewHolder.tvBugOrdinary.setText(String.valueOf(0));
                taskViewHolder.tvBugMinor.setText(String.valueOf(0));
                taskViewHolder.tvBugRepeat.setText(String.valueOf(0));
            }

            taskViewHolder.itemView.setOnClickListener(v -> {
                onTaskItemClick(taskInfo, v);
            });
            taskViewHolder.install.setOnClickListener(v -> {
                onTaskInstallClick(taskInfo, v);
            });
        }
    }


    /**
     * Inflates one of three layouts by view type, passing parent only for layout params with
     * attachToRoot false, as RecyclerView requires. Any code other than contentType and
     * questionType, including taskType, gets the third layout and a TaskViewHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == contentType) {
            View childView = LayoutInflater.from(context).inflate(R.layout.item_task_search, parent, false);
            return new ContentViewHolder(childView);
        } else if (viewType == questionType) {
            View childView = LayoutInflater.from(context).inflate(R.layout.item_task_search_2, parent, false);
            return new QuestionViewHolder(childView);
        } else {
            View childView = LayoutInflater.from(context).inflate(R.layout.item_task_search_3, parent, false);
            return new TaskViewHolder(childView);
        }

    }


    /**
     * Item taps open a detail screen keyed by the inner bean's task id.
     */
    private void onContentItemClick(InternalTestTaskBean internalBean, View v) {
        ActivityNavigator.startInternalTaskDetail(context, internalBean.getTaskId());
    }

    /**
     * Question rows open the questionnaire detail screen using the search item's id.
     */
    private void onQuestionItemClick(SearchTaskInfo questionItem, View v) {
        ActivityNavigator.startQuestionnaireDetail(context, questionItem.getId());
    }

    /**
     * Task rows are routed by their type code and id, with false as the final argument.
     */
    private void onTaskItemClick(TaskInfo taskInfo, View v) {
        JumpRouter.routeByCode(context, taskInfo.getType(), taskInfo.getId(), false);
    }

    /**
     * Install on a content row opens the same detail screen as an item tap rather than starting an
     * install here.
     */
    private void onContentInstallClick(InternalTestTaskBean internalBean, View v) {
        ActivityNavigator.startInternalTaskDetail(context, internalBean.getTaskId());
    }

    private void onQuestionInstallClick(SearchTaskInfo questionItem, View v) {
        //跳入详情页
        ActivityNavigator.startQuestionnaireDetail(context, questionItem.getId());
    }

    private void onTaskInstallClick(TaskInfo taskInfo, View v) {
        //前往任务页面
        JumpRouter.routeByCode(context, taskInfo.getType(), taskInfo.getId(), false);
    }

    /**
     * Holder for question rows; ButterKnife.bind fills the annotated fields from the view in the
     * constructor, so they are set once construction finishes.
     */
    @SuppressLint("NonConstantResourceId")
    static class QuestionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_task)
        ShapeableImageView imgTask;
        @BindView(R.id.tv_task_status)
        TextView tvTaskStatus;
        @BindView(R.id.tv_task_scenario)
        TextView tvTaskScenario;
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.item_number)
        TextView itemNumber;
        @BindView(R.id.tv_task_points)
        TextView tvTaskPoints;
        @BindView(R.id.person_number)
        TextView personNumber;
        @BindView(R.id.tv_phone_brand_oppo)
        TextView tvPhoneBrandOppo;
        @BindView(R.id.tv_phone_brand_realme)
        TextView tvPhoneBrandRealme;
        @BindView(R.id.tv_phone_brand_one_plus)
        TextView tvPhoneBrandOnePlus;
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.line2)
        View line2;
        @BindView(R.id.install)
        ShapeTextView install;

        public QuestionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Holder for task rows, with one icon and count pair per bug-reward level, plus the brand
     * labels, the separators and the phoneLayout container.
     */
    @SuppressLint("NonConstantResourceId")
    static class TaskViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_task)
        ShapeableImageView imgTask;
        @BindView(R.id.tv_task_status)
        TextView tvTaskStatus;
        @BindView(R.id.tv_task_scenario)
        TextView tvTaskScenario;
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.tv_phone_brand_oppo)
        TextView tvPhoneBrandOppo;
        @BindView(R.id.tv_phone_brand_realme)
        TextView tvPhoneBrandRealme;
        @BindView(R.id.tv_phone_brand_one_plus)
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
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.line2)
        View line2;
        @BindView(R.id.install)
        ShapeTextView install;

        public TaskViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Holder for inner-task rows; its fields must match ids present in item_task_search, because
     * every binding is required.
     */
    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.app_image)
        ImageView appImage;
        @BindView(R.id.tv_task_scenario)
        TextView tvTaskScenario;
        @BindView(R.id.app_name)
        AppCompatTextView appName;
        @BindView(R.id.download_num)
        AppCompatTextView downloadNum;
        @BindView(R.id.version)
        AppCompatTextView version;
        @BindView(R.id.time)
        AppCompatTextView time;
        @BindView(R.id.install)
        ShapeTextView install;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

/*
 * Renders each evaluation task as a row with an icon, the task name, remaining-time text and an
 * evaluate button, and reports button taps to the listener held by BaseRecyclerAdapter.
 * onBindViewHolder reads the task at the position from getData(). It chooses the button and time
 * texts from the task's evaluation flag, status and end time, and hides rows whose status is
 * neither 3 nor 4.
 */
package com.heytap.ocsp.client.task.activity.evaluation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.network.domain.resp.MyTaskInfo;

import app.util.FeedbackHelper;
import app.util.ImageLoadUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.adapter.BaseRecyclerAdapter;

public class TaskEvaluationAdapter extends BaseRecyclerAdapter<MyTaskInfo, TaskEvaluationAdapter.ViewHolder> {

  /**
   * One formatter per adapter parses end times written as year-month-day hour:minute:second, using
   * LocalTime.LOCAL_TIME.
   */
  @SuppressLint("SimpleDateFormat")
  private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
      "yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);

  public TaskEvaluationAdapter(Context context) {
    super(context);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_taskevaluation, parent, false);
    return new ViewHolder(view);
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    final MyTaskInfo data = getData().get(position);
    // Only the button forwards clicks, with the position captured at bind time.
    holder.goEvaluation.setOnClickListener(v -> dispatchItemClick(position, v));
    if (data.isEvaluation()) {
      holder.goEvaluation.setText(context.getString(R.string.evaluation));
    } else {
      holder.goEvaluation.setText(context.getString(R.string.goto_evaluation));
    }
    ImageLoadUtils.loadUrl(data.getAppIconUrl(), holder.headIcon);
    holder.title.setText(data.getName());
    String endTime = data.getEndTime();
    // Status 4 always shows the expire text and ignores endTime; for other statuses, a missing
    // endTime shows the not-expire text.
    if (4 == data.getTaskStatus()) {
      holder.time.setText(holder.time.getContext().getString(R.string.taskItem_remainingTime)
          + holder.time.getContext().getString(R.string.expire));
    } else {
      if (endTime != null) {
        try {
          Date date = simpleDateFormat.parse(endTime);
          // A null parse result falls back to the current time before the remaining time is
          // formatted.
          if (date == null) {
            date = new Date();
          }
          holder.time.setText(holder.time.getContext().getString(R.string.taskItem_remainingTime)
              + FeedbackHelper.formatRemainingTime(holder.time.getContext(), date));
        } catch (ParseException e) {
          e.printStackTrace();
        }
      } else {
        holder.time.setText(holder.time.getContext().getString(R.string.taskItem_remainingTime)
            + holder.time.getContext().getString(R.string.evaluation_not_expire));
      }
    }

    // Rows outside statuses 3 and 4 collapse to GONE, matching the filter the activity applies to
    // loaded pages.
    if (4 == data.getTaskStatus()
        || 3 == data.getTaskStatus()) {
      holder.itemRoot.setVisibility(View.VISIBLE);
    } else {
      holder.itemRoot.setVisibility(View.GONE);
    }
  }

  /**
   * Does nothing when no listener is set.
   */
  private void dispatchItemClick(int position, View v) {
    if (onItemClickListener != null) {
      onItemClickListener.onItemClick(v, position);
    }
  }

  @SuppressLint("NonConstantResourceId")
  static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_root)
    LinearLayout itemRoot;
    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(butterknife.R.id.time)
    TextView time;
    @BindView(R.id.go_evaluation)
    ShapeTextView goEvaluation;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}

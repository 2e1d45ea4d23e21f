/*
 * Lists submitted defect reports in a RecyclerView, one row per FeedbackVo. The caller supplies
 * the list through the constructor or setData and may register a click listener. onBindViewHolder
 * turns each record's status, description, icon, creation time and app details into the row's
 * views, and forwards row clicks with the row position. The list is held by reference, so
 * clearData and outside changes affect what the adapter shows.
 */
package com.heytap.ocsp.client.defect.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.domain.vo.FeedbackVo;
import com.heytap.ocsp.client.utils.AppManager;
import com.heytap.ocsp.client.utils.CommonUtil;
import com.heytap.ocsp.client.utils.GlideApp;
import com.heytap.ocsp.client.utils.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SubmittedDefectAdapter extends RecyclerView.Adapter<SubmittedDefectAdapter.ViewHolder> {
    private List<FeedbackVo> defectList;
    private OnItemClickListener onItemClickListener;
    /**
     * Parses getCreatedAt values; the short format below is what rows display. Every bind on this
     * adapter shares both formats.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat shortDateFormat = new SimpleDateFormat("yy/MM/dd");

    /**
     * Looks up the row's six child views once per inflated row, so binding does not repeat the
     * lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtBugTitle;
        TextView txtBugTime;
        ImageView appIcon;
        TextView appName;
        TextView appVersion;
        TextView txtBugStatus;

        public ViewHolder(View view) {
            super(view);
            this.txtBugTitle = view.findViewById(R.id.bug_title);
            this.txtBugTime = view.findViewById(R.id.bug_time);
            this.appIcon = view.findViewById(R.id.img_app_icon);
            this.appName = view.findViewById(R.id.tv_app_name);
            this.appVersion = view.findViewById(R.id.tv_app_version);
            this.txtBugStatus = view.findViewById(R.id.tv_bug_status);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public SubmittedDefectAdapter(List<FeedbackVo> defectList) {
        this.defectList = defectList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the whole list and redraws every row; no per-item change is computed.
     */
    public void setData(List<FeedbackVo> defectList) {
        this.defectList = defectList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ocsp_upload_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FeedbackVo feedbackVo = defectList.get(position);
        // Statuses 2 and 3 each get their own label and colour. Every other value, including
        // unknown ones, shows the to-be-confirmed label in the list_black colour. Colours are read
        // from the resources of the current top activity.
        switch (feedbackVo.getStatus()) {
            case 2:
                holder.txtBugStatus.setText(R.string.sub_effective);
                holder.txtBugStatus.setTextColor(AppManager.getInstance().getTopActivity().getResources().getColor(R.color.colorPrimary, null));
                break;
            case 3:
                holder.txtBugStatus.setText(R.string.sub_no_effective);
                holder.txtBugStatus.setTextColor(AppManager.getInstance().getTopActivity().getResources().getColor(R.color.colorFrontGrey, null));
                break;
            default:
                holder.txtBugStatus.setText(R.string.sub_tobe_confirmed);
                holder.txtBugStatus.setTextColor(AppManager.getInstance().getTopActivity().getResources().getColor(R.color.list_black, null));

        }
        holder.txtBugTitle.setText(feedbackVo.getDes());

        // Icon source order: a non-empty URL is loaded with Glide; otherwise a non-empty Base64
        // icon string is decoded to a bitmap; otherwise the mine_user_head drawable is used.
        if (!StringUtil.isEmpty(feedbackVo.getAppIconUrl())) {
            GlideApp.with(holder.appIcon.getContext()).load(feedbackVo.getAppIconUrl()).into(holder.appIcon);
        } else if (!StringUtil.isEmpty(feedbackVo.getAppIcon())) {
            holder.appIcon.setImageBitmap(CommonUtil.base64String2Bitmap(feedbackVo.getAppIcon()));
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(holder.appIcon.getContext().getResources(), R.drawable.mine_user_head);
            holder.appIcon.setImageBitmap(bitmap);
        }

        // The creation time is parsed with the long pattern and shown as two-digit year, month and
        // day. An empty or unparsable value falls back to the current date, so the view is never
        // left blank.
        if (!TextUtils.isEmpty(feedbackVo.getCreatedAt())) {
            try {
                Date createDate = simpleDateFormat.parse(feedbackVo.getCreatedAt());
                holder.txtBugTime.setText(shortDateFormat.format(createDate));
            } catch (ParseException e) {
                e.printStackTrace();
                holder.txtBugTime.setText(shortDateFormat.format(new Date()));
            }
        } else {
            holder.txtBugTime.setText(shortDateFormat.format(new Date()));
        }


        holder.appName.setText(feedbackVo.getAppName());
        holder.appVersion.setText(feedbackVo.getAppVer());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Passes the clicked row view and the position this row was bound with; clicks
                    // do nothing until a listener is set.
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // defectList must not be null, since its size is read directly.
        return defectList.size();
    }

    /**
     * Empties the held list object itself, the same one given to the constructor or setData, and
     * sends no change notice to the RecyclerView.
     */
    public void clearData() {
        defectList.clear();
    }
}

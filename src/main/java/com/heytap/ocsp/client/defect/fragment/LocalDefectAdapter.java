/*
 * Adapts a list of locally stored BugInfo records to RecyclerView rows that show a title, a short
 * date, and the reporting app's icon, name and version. The adapter holds the caller's list
 * itself, not a copy, so setData and clearData act on that list, and the caller must notify the
 * adapter afterward. Row clicks go to an optional listener with a one-based position.
 */
package com.heytap.ocsp.client.defect.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.dao.entity.BugInfo;
import com.heytap.ocsp.client.utils.CommonUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class LocalDefectAdapter extends RecyclerView.Adapter<LocalDefectAdapter.ViewHolder> {
    private List<BugInfo> defectList;
    /**
     * Holds the five row views, found once per inflated row, so binding needs no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView txtBugTitle;
        TextView txtBugTime;
        ImageView appIcon;
        TextView appName;
        TextView appVersion;

        public ViewHolder(View view) {
            super(view);
            this.txtBugTitle = view.findViewById(R.id.bug_title);
            this.txtBugTime = view.findViewById(R.id.bug_time);
            this.appIcon = view.findViewById(R.id.img_app_icon);
            this.appName = view.findViewById(R.id.tv_app_name);
            this.appVersion = view.findViewById(R.id.tv_app_version);
        }
    }

    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Two-digit year, month and day, used for the row's date.
     */
    private SimpleDateFormat shortDateFormat = new SimpleDateFormat("yy/MM/dd");

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public LocalDefectAdapter(List<BugInfo> defectList) {
        this.defectList = defectList;
    }

    public void setData(List<BugInfo> defectList) {
        this.defectList = defectList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ocsp_upload_list_item,parent,false);
        return new LocalDefectAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BugInfo bugInfo = defectList.get(position);
        holder.txtBugTitle.setText(bugInfo.getBugTitle());
        // The app icon is stored as a Base64 string and decoded to a bitmap on every bind. getApp
        // must not return null here or in the two lines below.
        holder.appIcon.setImageBitmap(CommonUtil.base64String2Bitmap(bugInfo.getApp().getAppIcon()));
        // A missing bug time shows 未知 in place of a date.
        if (bugInfo.getBugTime() != null) {
            holder.txtBugTime.setText(shortDateFormat.format(bugInfo.getBugTime()));
        }else {
            holder.txtBugTime.setText("未知");
        }
        holder.appName.setText(bugInfo.getApp().getAppName());
        holder.appVersion.setText(bugInfo.getApp().getAppVersionName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!= null) {
                    // The position is read when the click happens, not captured at bind time, and
                    // one is added. The first row therefore reports 1, and receivers subtract one,
                    // as LocalDefectFragment does.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition() + 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // defectList must not be null; the count comes straight from whatever list setData last
        // supplied.
        return defectList.size();
    }

    public void clearData() {
        defectList.clear();
    }


}

/*
 * Builds and shows a dialog during construction. The dialog lists the installed apps named in the
 * business package table, puts recently chosen ones first, and has a search box that filters the
 * list. Choosing an app records it in the recent-package table, trims that table, starts the
 * floating bug-collecting service with the task fields given to the constructor, and dismisses the
 * dialog. When no business app is found, InitDbUtil is first asked to fill the package table, and
 * a loading panel stays up until its callback reports success or failure. The context must be an
 * AppCompatActivity, because it is cast to read display metrics and to start the service.
 */
package com.heytap.ocsp.client.defect.activity;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.graphics.Typeface.BOLD;
import static android.graphics.Typeface.defaultFromStyle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog.Builder;
import androidx.appcompat.app.AppCompatActivity;

import com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.base.RecentlyBusinessPackageDao;
import com.heytap.ocsp.client.dao.base.RecentlyBusinessPackageDao.Properties;
import com.heytap.ocsp.client.dao.entity.BusinessPackage;
import com.heytap.ocsp.client.dao.entity.RecentlyBusinessPackage;
import com.heytap.ocsp.client.utils.ActivityUtil;
import com.heytap.ocsp.client.utils.AppArrayAdapter;
import com.heytap.ocsp.client.utils.InitDbUtil;
import com.heytap.ocsp.client.utils.MyLog;
import com.heytap.ocsp.client.utils.callack.CommonCallBack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppChooseDialog {

  private Context context;
  private AlertDialog dialog = null;
  /**
   * With the one-argument constructor the task fields stay zero or null; either way they are
   * passed unchanged to the service when an app is picked.
   */
  private long taskId = 0L;
  private int taskItemId = 0;
  private int taskTypeId = 0;
  private String taskName;
  NearCircleProgressBar loadingView;
  TextView loadText;
  RelativeLayout loadingLayout;
  RecentlyBusinessPackageDao recentlyBusinessPackageDao;

  /**
   * Shows the dialog at once, with no task attached.
   */
  public AppChooseDialog(Context context) {
    this.context = context;
    recentlyBusinessPackageDao = DBManager.getDaoSession().getRecentlyBusinessPackageDao();
    initChooseAppDialog();
  }

  public AppChooseDialog(Context context, long taskId, int taskItemId, String taskName,
      int taskTypeId) {
    this.context = context;
    this.taskId = taskId;
    this.taskItemId = taskItemId;
    this.taskName = taskName;
    this.taskTypeId = taskTypeId;
    recentlyBusinessPackageDao = DBManager.getDaoSession().getRecentlyBusinessPackageDao();
    initChooseAppDialog();
  }

  private void initChooseAppDialog() {
    View view = LayoutInflater.from(context)
        .inflate(R.layout.choose_app_list_dialog, null);
    loadingLayout = view.findViewById(R.id.loadingLayout);
    loadingView = view.findViewById(R.id.loadingView);
    loadText = view.findViewById(R.id.loadText);
    // The loading panel stays visible until the app list is known to be filled, or until loading
    // has failed.
    loadingLayout.setVisibility(View.VISIBLE);
    Builder builder = new Builder(context)
        .setNegativeButton("取消", (DialogInterface dialogInterface, int which) -> dialogInterface.cancel());
    ListView appListView = view.findViewById(R.id.lv_app_list);
    DisplayMetrics dm = new DisplayMetrics();
    ((AppCompatActivity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
    LayoutParams params = appListView.getLayoutParams();
    // The list is capped at half the screen height; for example, a 2160 px tall screen gives a
    // 1080 px list.
    params.height = dm.heightPixels / 2;
    appListView.setLayoutParams(params);
    final AppArrayAdapter adapter = new AppArrayAdapter(context, R.layout.ocsp_app_list_item) {
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        PackageInfo item = this.getItem(position);
        // A new row is inflated on every call and convertView is never reused, which is why the
        // ViewHolder lint warning is suppressed.
        @SuppressLint("ViewHolder") View view = LayoutInflater.from(this.getContext())
            .inflate(R.layout.ocsp_app_list_item, parent, false);
        ImageView app_image = view.findViewById(R.id.app_image);
        TextView app_name = view.findViewById(R.id.app_name);
        TextView app_desc = view.findViewById(R.id.app_desc);
        app_image.setImageDrawable(
            item.applicationInfo.loadIcon(AppChooseDialog.this.context.getPackageManager()));
        app_name
            .setText(item.applicationInfo.loadLabel(AppChooseDialog.this.context.getPackageManager()));
        app_desc.setText(item.versionName);
        return view;
      }
    };
    appListView.setAdapter(adapter);
    appListView.setOnItemClickListener((AdapterView<?> parent, View itemView, int position, long id) -> {
      RecentlyBusinessPackage recentPackage = new RecentlyBusinessPackage();
      recentPackage.setPackageName(adapter.getItem(position).packageName);
      // Any earlier rows for this package are deleted before the insert, so the new row has the
      // highest id and comes first in descending-id order.
      List<RecentlyBusinessPackage> list = recentlyBusinessPackageDao.queryBuilder()
          .where(Properties.PackageName.eq(recentPackage.getPackageName())).list();
      if (list != null) {
        recentlyBusinessPackageDao.deleteInTx(list);
      }
      recentlyBusinessPackageDao.insert(recentPackage);
      // Keeps the ten newest entries: rows past position 10 in descending-id order are deleted, at
      // most five per click. Each click adds one row, so with 11 rows the offset-10 query returns
      // just the oldest one.
      if (recentlyBusinessPackageDao.count() > 10) {
        list = recentlyBusinessPackageDao.queryBuilder()
            .orderDesc(Properties.Id).offset(10).limit(5).list();
        if (list != null) {
          recentlyBusinessPackageDao.deleteInTx(list);
        }
      }
      MyLog.addLoge("应用选择-----" + taskId + "   " + taskItemId + "   " + taskName + "   "
          + taskTypeId);
      // Here the context is cast to Activity to start the service with the chosen PackageInfo.
      ActivityUtil.startFloatingBugCollectingService((Activity) AppChooseDialog.this.context,
          adapter.getItem(position), taskId, taskItemId, taskName, taskTypeId);
      dismissDialog();
    });
    EditText appSearch = view.findViewById(R.id.edit_app_searh);
    appSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke refilters the adapter with the current text.
        adapter.getFilter().filter(s);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    builder.setView(view);
    // When no business app is found, the package table is filled first and the list is queried
    // again in the callback. On failure the spinner is hidden and the panel shows a retry message.
    // Otherwise the list is queried a second time and loaded at once.
    if (getBusinessAppInfoList(context).size() == 0) {
      InitDbUtil.initPackageDb(
          (boolean success) -> {
            if (success) {
              loadingLayout.setVisibility(View.GONE);
              adapter.addAll(getBusinessAppInfoList(context));
            } else {
              loadingView.setVisibility(View.GONE);
              loadText.setText("安装包获取失败,请稍后重试");
            }
          });
    } else {
      loadingLayout.setVisibility(View.GONE);
      adapter.addAll(getBusinessAppInfoList(context));
    }
    // show() must come before getButton and the width change, because AlertDialog creates its
    // buttons and window layout only once it is shown.
    dialog = builder.create();
    TextView titleView = new TextView(context);
    titleView.setText(R.string.defect_choose_app_dialog_title);
    titleView.setPadding(10, 40, 10, 20);
    titleView.setGravity(Gravity.CENTER);
    titleView.setTextSize(20);
    titleView.setTypeface(defaultFromStyle(BOLD));
    dialog.setCustomTitle(titleView);
    dialog.getWindow().setBackgroundDrawableResource(R.drawable.drawable_round_edge);
    dialog.show();
    dialog.getButton(BUTTON_NEGATIVE)
        .setTextColor(context.getResources().getColor(R.color.colorPrimary, null));
    WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
    // The dialog is 90% of the screen width; for example, 1080 px gives 972 px.
    layoutParams.width = (int) (dm.widthPixels * 0.9);
    dialog.getWindow().setAttributes(layoutParams);
  }


  /**
   * Nulling the field after dismiss makes repeated calls do nothing.
   */
  private void dismissDialog() {
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
    }
  }


  /**
   * 获取业务包安装包
   */
  private List<PackageInfo> getBusinessAppInfoList(Context context) {
    // Recent packages are read newest first, by descending id, and this order decides how the top
    // of the returned list is arranged.
    List<RecentlyBusinessPackage> recentlyBusinessPackageList = recentlyBusinessPackageDao
        .queryBuilder().orderDesc(Properties.Id).list();
    List<PackageInfo> businessPackageInfoList = new ArrayList<>();
    List<BusinessPackage> businessPackageList = DBManager.getDaoSession()
        .getBusinessPackageDao()
        .loadAll();
    PackageManager pm = context.getPackageManager();

    for (BusinessPackage bp : businessPackageList) {
      PackageInfo packageInfo = null;
      try {
        // A package the PackageManager does not know throws NameNotFoundException and is skipped,
        // so only resolvable apps appear.
        packageInfo = pm.getPackageInfo(bp.getPackageName(),
            PackageManager.GET_UNINSTALLED_PACKAGES);
        businessPackageInfoList.add(packageInfo);
      } catch (NameNotFoundException e) {
      }
    }
    List<PackageInfo> recentBusinessPackageInfoList = new ArrayList<PackageInfo>();
    // Each business app found in the recent list moves into a separate list, in recent order; for
    // example, recents [B, A] over business apps [A, B, C] give [B, A], which leaves [C].
    for (RecentlyBusinessPackage recentPack : recentlyBusinessPackageList) {
      Iterator<PackageInfo> iterator = businessPackageInfoList.iterator();
      while (iterator.hasNext()) {
        PackageInfo businessPack = iterator.next();
        if (businessPack.packageName.equals(recentPack.getPackageName())) {
          recentBusinessPackageInfoList.add(businessPack);
          iterator.remove();
        }

      }
    }
    // Putting the recent apps in front gives them first, followed by the rest in table order.
    businessPackageInfoList.addAll(0, recentBusinessPackageInfoList);
    return businessPackageInfoList;
  }

}

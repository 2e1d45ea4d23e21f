/*
 * Handles the item actions raised by the version list in AppProcessActivity. Starting a task
 * launches the business package. QR and APK-list requests first load the logo bitmap with Glide
 * and hand it to a target that finishes the UI work. It holds the activity so those targets can
 * reach its views and adapters.
 */
package com.heytap.ocsp.client.common.fragment.organization;

import app.util.AppLauncher;

import com.bumptech.glide.Glide;

import com.heytap.ocsp.client.bean.other.ApkListBean;
import com.heytap.ocsp.client.bean.other.RequireBean;
import com.heytap.ocsp.client.network.domain.resp.BizVersionListResp;

import java.util.ArrayList;
import java.util.List;

class ApkActionCallback implements AppProcessAdapter.OnItemActionListener {

    final AppProcessActivity activity;

    ApkActionCallback(AppProcessActivity activity) {
        this.activity = activity;
    }

    /**
     * Copies each response item field by field into a fresh ApkListBean, keeping the order. An
     * empty input yields an empty list.
     */
    final List<ApkListBean> toApkBeans(List<BizVersionListResp.ApkListBean> data) {
        List<ApkListBean> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ApkListBean bean = new ApkListBean();
            bean.setApkDesc(data.get(i).getApkDesc());
            bean.setApkUrl(data.get(i).getApkUrl());
            bean.setQrcode(data.get(i).getQrcode());
            bean.setApkVersion(data.get(i).getApkVersion());
            bean.setApkFileName(data.get(i).getApkFileName());
            bean.setId(data.get(i).getId());
            bean.setCanInstall(data.get(i).isCanInstall());
            bean.setPackageName(data.get(i).getPackageName());
            bean.setPackageDisplayName(data.get(i).getPackageDisplayName());
            bean.setCreateTime(data.get(i).getCreateTime());
            list.add(bean);
        }
        return list;
    }

    @Override
    public void onStartTask(RequireBean requireBean, String id, String taskItemId, String name, int type, String packageName) {
        // Passes the activity's current businessId and a trailing 0 straight through to
        // AppLauncher.
        AppLauncher.startBusinessPackage(activity, packageName, activity.businessId, requireBean, id, taskItemId, name, type, 0);
    }

    @Override
    public void onApkSelected(String content, String logoUrl) {
        // The logo is requested at 60 by 60 pixels. QrcodeTarget shows the dialog whether the load
        // succeeds or fails.
        Glide.with(activity)
                .asBitmap()
                .load(logoUrl).into(new QrcodeTarget(this, 60, 60, content));
    }

    @Override
    public void onShowApkList(List<BizVersionListResp.ApkListBean> data, String logoUrl) {
        Glide.with(activity)
                .asBitmap()
                .load(logoUrl).into(new ApkListTarget(this, 60, 60, data));
    }

}

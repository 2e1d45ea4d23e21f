/*
 * Static Android helpers for a feedback client: click debouncing, toasts, turning
 * installed-package data into an AppInfo with a Base64 PNG icon, building the semicolon-separated
 * device string handed to CipherUtil, mapping a BugInfo onto a feedback request, and formatting
 * dates and time spans. The image helpers chain into one pipeline: Drawable to Bitmap to PNG bytes
 * to Base64 text, and back the other way. The only shared state is the last accepted click time,
 * which is read and written with no synchronization.
 */
package com.heytap.ocsp.client.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.heytap.ocsp.client.dao.entity.AppInfo;
import com.heytap.ocsp.client.dao.entity.BugInfo;
import com.heytap.ocsp.client.network.domain.req.RaiseFeedbackReqVo;
import com.heytap.ocsp.client.assist.basic.domain.BasicInfo;
import com.orhanobut.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CommonUtil {

    /**
     * Wall-clock millis of the last click that was not treated as a double click; only
     * isFastDoubleClick reads or writes it.
     */
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // The stored time moves only on an accepted click, so taps 100 ms apart stay rejected
        // against the first one. A gap of zero or less, as with two calls in the same millisecond
        // or a clock set back, counts as a new click.
        if (0 < timeD && timeD < 300) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    public static void showToast(Context context, String text) {
        // Toast.makeText throws on a thread with no Looper; the retry posts the same toast to the
        // main thread instead.
        try {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
        }
    }

    public static AppInfo getAppInfoByPackageInfo(Context context, PackageInfo pkg) {
        AppInfo appInfo = new AppInfo();

        appInfo.setPackageName(pkg.packageName);
        appInfo.setAppName(pkg.applicationInfo.loadLabel(context.getPackageManager()).toString());
        appInfo.setAppVersionName(pkg.versionName);
        appInfo.setAppVersionCode(Long.valueOf(pkg.versionCode));
        // The icon goes through drawable2ByteArray, so it is stored as Base64 text of PNG bytes.
        appInfo.setAppIcon(encodeBase64(drawable2ByteArray(pkg.applicationInfo.loadIcon(context.getPackageManager()))));
        appInfo.setPackageTime(pkg.lastUpdateTime);

        StringBuilder sb;
        // The composite version starts from versionName, or from versionCode when the name is
        // empty. Metadata suffixes then join with one underscore each, so name "1.2",
        // versionCommit "abc" and versionDate "_x" give "1.2_abc_x".
        if (TextUtils.isEmpty(pkg.versionName)) {
            sb = new StringBuilder(String.valueOf(pkg.versionCode));
        } else {
            sb = new StringBuilder(pkg.versionName);
        }
        try {
            Bundle bundle = context.getPackageManager().getApplicationInfo(pkg.packageName, PackageManager.GET_META_DATA).metaData;
            String versionCommit = (null == bundle || null == bundle.get("versionCommit") ? null : bundle.get("versionCommit").toString());
            String versionDate = (null == bundle || null == bundle.get("versionDate") ? null : bundle.get("versionDate").toString());

            if (versionCommit != null) {
                if (versionCommit.startsWith("_")) {
                    sb.append(versionCommit);
                } else {
                    sb.append("_" + versionCommit);
                }
            }
            if (versionDate != null) {
                if (versionDate.startsWith("_")) {
                    sb.append(versionDate);
                } else {
                    sb.append("_" + versionDate);
                }
            }
            Logger.d(sb.toString());
            MyLog.addLoge("========8");
            // This replaces the name set earlier only when the metadata lookup succeeds; on
            // NameNotFoundException the plain versionName stays.
            appInfo.setAppVersionName(sb.toString());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            MyLog.addLoge("========9" + e.getMessage());
        }
        return appInfo;
    }


    public static Bitmap drawable2Bitmap(Drawable drawable) {
        // Opaque drawables get RGB_565, which has no alpha and uses half the memory; anything else
        // keeps alpha with ARGB_8888.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        // The drawable needs a positive intrinsic width and height, since createBitmap rejects
        // non-positive sizes.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static byte[] bitmap2ByteArray(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect here.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    public static Bitmap byteArray2Bitmap(byte[] bm) {
        return BitmapFactory.decodeByteArray(bm, 0, bm.length);
    }

    public static byte[] drawable2ByteArray(Drawable drawable) {
        return bitmap2ByteArray(drawable2Bitmap(drawable));
    }

    public static Bitmap base64String2Bitmap(String encodedString) {
        return byteArray2Bitmap(decodeBase64(encodedString));
    }

    public static String encodeBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public static byte[] decodeBase64(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }


    /**
     * Emits "key:value;" pairs in fixed order; null fields print as "null". The %d fields need
     * integer values or String.format throws. The plain string is logged before it goes to
     * CipherUtil.encrypt.
     */
    public static String generateKKUA(BasicInfo info) {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("mnf:%s;", info.getManufactuer()));
        sb.append(String.format("mt:%s;", info.getModel()));
        sb.append(String.format("rl:%s;", info.getResolution()));
        sb.append(String.format("nt:%s;", info.getNetworkType()));
        sb.append(String.format("adv:%s;", info.getAndroidVersion()));
        sb.append(String.format("ot:%s;", info.getOperatorName()));
        sb.append(String.format("imei:%s;", info.getImei()));
        sb.append(String.format("openid:%s;", info.getOaid()));
        sb.append(String.format("brand:%s;", info.getBrand()));
        sb.append(String.format("cpu:%s;", info.getCpu()));
        sb.append(String.format("ip:%s;", info.getIpAddress()));
        sb.append(String.format("mac:%s;", info.getMacAddress()));
        sb.append(String.format("spd:%s;", info.getNetworkSpeed()));
        sb.append(String.format("lng:%s;", info.getLongitude()));
        sb.append(String.format("lat:%s;", info.getLatitude()));
        sb.append(String.format("ov:%s;", info.getOsVersion()));
        sb.append(String.format("ram:%s;", info.getRamSize()));
        sb.append(String.format("rom:%s;", info.getRomSize()));
        sb.append(String.format("root:%d;", info.getIsRoot()));
        sb.append(String.format("rssi:%d;", info.getSimDbm()));
        sb.append(String.format("pacs:%s;", info.getPhoneType()));
        sb.append(String.format("dn:%s;", info.getDeviceName()));

        Logger.d("kkua: " + sb.toString());
        return new CipherUtil().encrypt(sb.toString());
    }

    /**
     * Short form with only three pairs, for example "mnf:A;mt:B;brand:C;", passed to the same
     * encrypt call.
     */
    public static String generateKKUA(String mnf, String mdlName, String brand) {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("mnf:%s;", mnf));
        sb.append(String.format("mt:%s;", mdlName));
        sb.append(String.format("brand:%s;", brand));

        Logger.d("kkua: " + sb.toString());
        return new CipherUtil().encrypt(sb.toString());
    }


    /**
     * bugInfo.getApp() must be non-null, because app fields are read from it without a check.
     */
    public static RaiseFeedbackReqVo convert(BugInfo bugInfo) {
        RaiseFeedbackReqVo vo = new RaiseFeedbackReqVo();
        vo.setFeedbackTypeId(bugInfo.getFeedbackTypeId());
        vo.setType(bugInfo.getBugType());
        vo.setDes(bugInfo.getBugTitle());
        vo.setDetailDes(bugInfo.getBugDesc());

        vo.setAppIcon(bugInfo.getApp().getAppIcon());
        vo.setAppName(bugInfo.getApp().getAppName());
        vo.setContact(bugInfo.getContact());
        vo.setContactType(bugInfo.getContactType());
        vo.setAppVerCode(bugInfo.getApp().getAppVersionCode());
        vo.setVersion(bugInfo.getApp().getAppVersionName());
        vo.setPackageName(bugInfo.getApp().getPackageName());
        vo.setRate(bugInfo.getProbability());

        // Package time is stored as millis and sent as formatted text through getFormatedDate.
        vo.setPackageTime(getFormatedDate(bugInfo.getApp().getPackageTime()));

        vo.setImgKeyList(new ArrayList<>());

        vo.setTaskId(bugInfo.getTaskId());
        vo.setTaskItemId(bugInfo.getTaskItemId());

        vo.setBadcaseQuery(bugInfo.getBadcaseQuery());
        vo.setBadcaseActualResult(bugInfo.getBadcaseActualResult());
        vo.setBadcaseExpectedResult(bugInfo.getBadcaseExpectedResult());
        vo.setBadcasePrecondition(bugInfo.getBadcasePrecondition());
        // A null or empty template is sent as "defect".
        String feedbackTemplate = TextUtils.isEmpty(bugInfo.getFeedbackTemplate()) ? "defect" : bugInfo.getFeedbackTemplate();
        vo.setFeedbackTemplate(feedbackTemplate);

        // 添加严重级别字段
        if (bugInfo.getBugType() == 1) {
            // Severity is copied only when the bug type is 1; for other types the request field
            // stays unset.
            vo.setSeverity(bugInfo.getSeverity());
        }
        vo.setFeedbackCategoryId(bugInfo.getFeedbackCategoryId());

        MyLog.addLoge("当前选中传递的:" + bugInfo.getFeedbackTypeId()
                + "     " + bugInfo.getFeedbackCategoryId());
        return vo;
    }


    public static String getFormatedDate(Long time) {
        // A new SimpleDateFormat per call keeps formatter state out of the shared class. It
        // formats the millis in the default time zone, and a null time throws.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(time);
    }


    public static String getFileName(String filePath) {
        // Returns only the last path segment, so "a/b/c.png" gives "c.png".
        return new File(filePath).getName();
    }

    public static String getAppVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String versionName;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed lookup of its own package gives an empty string rather than null.
            versionName = "";
        }
        return versionName;
    }


    /**
     * @return 计算剩余时间
     */
    public static String getRemainTime(Date before) {
        // The span is in whole seconds from now until the given date, so a past or current date
        // returns the expired text.
        long time = (before.getTime() - new Date().getTime()) / 1000;
        if (time <= 0) return "已过期";
        long days = time / 3600 / 24;
        // Once at least one day remains, only whole days are shown: 90000 s gives "1天".
        if (days >= 1) {
            return days + "天";
        } else {
            long hours = time / 3600;
            if (hours >= 1) {
                // Under a day it shows hours plus leftover minutes: 5400 s gives hours 1 and (5400
                // − 3600) / 60 = 30 minutes, "1小时30分钟". Under an hour it shows minutes alone, so
                // 59 s gives "0分钟".
                return hours + "小时" + (time - hours * 60 * 60) / 60 + "分钟";
            } else {
                return time / 60 + "分钟";
            }
        }
    }

    /**
     * 计算时间差
     *
     * @return 时间差小于零返回空字符串
     */
    public static String getCostTime(String before, String future) {
        SimpleDateFormat def = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String result = "";

        try {
            // Both strings must match "yyyy-MM-dd HH:mm:ss"; a ParseException is swallowed and the
            // empty result is returned.
            Date beforeDate = def.parse(before);
            Date nowDate = def.parse(future);
            long diff = (nowDate.getTime() - beforeDate.getTime()) / 1000;

            //一天等于 60*60*24 = 86400秒
            long day = diff / 86400;
            // Each unit is added only when it is at least 1, and the remainder is carried down.
            // 90061 s becomes "1天1小时1分1秒", while an exact 3600 s becomes just "1小时".
            if (day >= 1) {
                result = result + day + "天";
            }
            diff = diff - day * 60 * 60 * 24;
            //一小时等于 60*60 = 3600秒
            long hour = diff / 3600;
            if (hour >= 1) {
                result = result + hour + "小时";
            }

            diff = diff - hour * 60 * 60;

            //1分钟等于60秒
            long minute = diff / 60;
            if (minute >= 1) {
                result = result + minute + "分";
            }
            diff = diff - minute * 60;

            // Leftover seconds show only when positive. A negative span never reaches 1 in any
            // unit, because Java division truncates toward zero, so it ends with an empty string,
            // as does a zero span.
            if (diff > 0) {
                result = result + diff + "秒";
            }
        } catch (ParseException e) {
        }

        return result;
    }


}

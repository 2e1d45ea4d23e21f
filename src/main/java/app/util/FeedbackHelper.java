/*
 * Collects helpers used when submitting feedback. They convert images between Drawable, Bitmap,
 * PNG bytes and Base64, build the request body from a BugInfo, build device and app descriptors,
 * look up package versions and format times. buildAppInfo stores the app icon as text by running
 * drawableToPng and then base64Encode. decodeBase64Bitmap reverses that path through base64Decode
 * and bytesToBitmap. The only shared state is lastCallTime, which isDuplicateCall reads and
 * updates to filter repeated taps.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.assist.basic.domain.BasicInfo;
import com.heytap.ocsp.client.dao.entity.AppInfo;
import com.heytap.ocsp.client.dao.entity.BugInfo;
import com.heytap.ocsp.client.network.domain.req.RaiseFeedbackReqVo;

import com.orhanobut.logger.Logger;
import codec.Base64Util;
import crypto.CardDataUtils;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @describe：反馈提交用到的一些工具
 */

public class FeedbackHelper {
  /**
   * Time in milliseconds of the last call that isDuplicateCall accepted; 0 means no call has been
   * accepted yet.
   */
  private static long lastCallTime = 0;

  /**
   * Expects Base64 in the platform's DEFAULT alphabet, the same one base64Encode writes. Malformed
   * Base64 makes Base64.decode throw IllegalArgumentException, and bytes that are not an image
   * make BitmapFactory return null.
   */
  public static Bitmap decodeBase64Bitmap(@NonNull String base64Bitmap) {
    return bytesToBitmap(base64Decode(base64Bitmap));
  }

  public static byte[] bitmapToPng(@NonNull Bitmap bitmap) {
    ByteArrayOutputStream bout = new ByteArrayOutputStream();
    // PNG is lossless, so the encoder ignores the quality value 100.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bout);
    return bout.toByteArray();
  }

  public static Bitmap bytesToBitmap(@NonNull byte[] buf) {
    return BitmapFactory.decodeByteArray(buf, 0, buf.length);
  }

  /**
   * Maps a BugInfo onto the request body. getApp() must be non-null because its fields are read
   * without a check, while a missing region simply leaves the region unset.
   */
  public static RaiseFeedbackReqVo buildFeedbackRequest(@NonNull BugInfo bugInfo) {
    RaiseFeedbackReqVo vo = new RaiseFeedbackReqVo();
    vo.setUuid(bugInfo.getUuid());
    vo.setInner(bugInfo.getIsInner());
    vo.setOther(bugInfo.getOther());
    vo.setFrom(bugInfo.getFrom()); // 反馈来源
    vo.setHlink(bugInfo.getHlink());
    vo.setAppName(bugInfo.getApp().getAppName());
    if (null != bugInfo.getRegion()) {
      vo.setRegion(bugInfo.getRegion().getName());
    }
    // An empty contact is sent as an empty string. Otherwise the contact's default-charset bytes
    // go through Base64Util.encode, and any exception there also falls back to an empty string.
    if (TextUtils.isEmpty(bugInfo.getContact())) {
      vo.setContact("");
    } else {
      try {
        vo.setContact(Base64Util.encode(bugInfo.getContact().getBytes()));
      } catch (Exception e) {
        vo.setContact("");
      }
    }
    vo.setContactType(bugInfo.getContactType());
    vo.setAppVerCode(bugInfo.getApp().getAppVersionCode());
    vo.setVersion(bugInfo.getApp().getAppVersionName());
    vo.setPackageName(bugInfo.getApp().getPackageName());

    vo.setRate(bugInfo.getProbability());
    vo.setPackageTime(formatDate(bugInfo.getApp().getPackageTime()));
    vo.setImgAttachmentList(new ArrayList<>());

    vo.setTaskId(bugInfo.getTaskId());
    vo.setTaskItemId(bugInfo.getTaskItemId());

    /*特殊处理*/
    if (bugInfo.getIsInner() || bugInfo.getOther()) {
      vo.setType(0);
      if (bugInfo.getUseTemplate()) {
        vo.setDes(bugInfo.getBugTitle());
      }
      vo.setDetailDes(bugInfo.getBugDesc());

    } else {
      vo.setType(bugInfo.getBugType());
      vo.setDes(bugInfo.getBugTitle());
      vo.setDetailDes(bugInfo.getBugDesc());
      vo.setFeedbackTypeId(bugInfo.getFeedbackTypeId());

      vo.setBadcaseQuery(bugInfo.getBadcaseQuery());
      vo.setFeedbackCategoryId(bugInfo.getFeedbackCategoryId());
      vo.setBadcaseActualResult(bugInfo.getBadcaseActualResult());
      vo.setBadcaseExpectedResult(bugInfo.getBadcaseExpectedResult());
      vo.setBadcasePrecondition(bugInfo.getBadcasePrecondition());
      String feedbackTemplate = bugInfo.getFeedbackTemplate();
      vo.setFeedbackTemplate(
          TextUtils.isEmpty(feedbackTemplate)? "defect": feedbackTemplate
      );
    }

    // 只有在有严重程度的情况下才设置该参数
    if (bugInfo.getBugType() == 1) {
      vo.setSeverity(bugInfo.getSeverity());
    }

    vo.setFeedbackId(bugInfo.getFeedbackId());
    vo.setOlcDuration(bugInfo.getDuration());

    // A log attachment list is added only when a file key exists, and it then holds exactly one
    // entry with channel 1.
    if (!TextUtils.isEmpty(bugInfo.getFileKey())) {
      List<RaiseFeedbackReqVo.LogAttachmentListBean> olcLogAttachmentList = new ArrayList<RaiseFeedbackReqVo.LogAttachmentListBean>();
      RaiseFeedbackReqVo.LogAttachmentListBean attachment = new RaiseFeedbackReqVo.LogAttachmentListBean();
      attachment.setKey(bugInfo.getFileKey());
      attachment.setFileName(bugInfo.getFileName());
      attachment.setChannel(1);
      olcLogAttachmentList.add(attachment);
      vo.setOlcLogAttachmentList(olcLogAttachmentList);
    }
    return vo;
  }

  public static byte[] base64Decode(String src) {
    return Base64.decode(src, Base64.DEFAULT);
  }

  /**
   * Drawable转换为Bitmap
   */
  public static Bitmap drawableToBitmap(Drawable drawable) {

    // Non-opaque drawables get ARGB_8888 so that alpha is kept. Opaque ones use RGB_565, which
    // needs 2 bytes per pixel instead of 4.
    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
        drawable.getOpacity() != PixelFormat.OPAQUE? Bitmap.Config.ARGB_8888
            : Bitmap.Config.RGB_565);

    Log.e("drawable2Bitmap", bitmap.getWidth()+"   "+bitmap.getHeight());

    Canvas canvas = new Canvas(bitmap);

    // A drawable's default bounds are empty, so without this line nothing would be drawn onto the
    // canvas.
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    drawable.draw(canvas);
    return bitmap;
  }


  public static byte[] drawableToPng(Drawable drawable) {
    return bitmapToPng(drawableToBitmap(drawable));
  }

  public static String base64Encode(byte[] source) {
    return Base64.encodeToString(source, Base64.DEFAULT);
  }

  @SuppressLint("DefaultLocale")
  public static String buildDeviceInfo(@NonNull BasicInfo basicInfo) {
    StringBuilder sb = new StringBuilder();
    sb.append(String.format("mnf:%s;", basicInfo.getManufactuer()));
    sb.append(String.format("mt:%s;", basicInfo.getModel()));
    sb.append(String.format("rl:%s;", basicInfo.getResolution()));
    sb.append(String.format("nt:%s;", basicInfo.getNetworkType()));
    sb.append(String.format("adv:%s;", basicInfo.getAndroidVersion()));
    sb.append(String.format("ot:%s;", basicInfo.getOperatorName()));
    sb.append(String.format("imei:%s;", basicInfo.getImei()));
    sb.append(String.format("openid:%s;", basicInfo.getOaid()));
    sb.append(String.format("brand:%s;", basicInfo.getBrand()));
    sb.append(String.format("cpu:%s;", basicInfo.getCpu()));

    sb.append(String.format("ip:%s;", basicInfo.getIpAddress()));
    sb.append(String.format("mac:%s;", basicInfo.getMacAddress()));
    sb.append(String.format("spd:%s;", basicInfo.getNetworkSpeed()));
    sb.append(String.format("lng:%s;", basicInfo.getLongitude()));
    sb.append(String.format("lat:%s;", basicInfo.getLatitude()));
    sb.append(String.format("ov:%s;", basicInfo.getOsVersion()));
    sb.append(String.format("ram:%s;", basicInfo.getRamSize()));
    sb.append(String.format("rom:%s;", basicInfo.getRomSize()));
    sb.append(String.format("root:%d;", basicInfo.getIsRoot()));
    sb.append(String.format("rssi:%d;", basicInfo.getSimDbm()));
    sb.append(String.format("pacs:%s;", basicInfo.getPhoneType()));

    sb.append(String.format("dn:%s;", basicInfo.getDeviceName()));

    Logger.d("kkua: " + sb.length());
    return CardDataUtils.encode(sb.toString());
  }

  @SuppressLint("UseCompatLoadingForDrawables")
  public static AppInfo buildAppInfo(@NonNull Context context, @NonNull PackageInfo packInfo) {
    AppInfo app = new AppInfo();
    app.setPackageName(packInfo.packageName);
    app.setAppName(packInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
    app.setAppVersionName(packInfo.versionName);

    // getLongVersionCode exists from API 28; older devices fall back to the int versionCode field.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      app.setAppVersionCode(packInfo.getLongVersionCode());
    } else {
      app.setAppVersionCode(packInfo.versionCode);
    }
    Drawable drawable = null;
    // If loading the icon throws, the bundled default app icon is used instead.
    try {
      drawable = packInfo.applicationInfo.loadIcon(context.getPackageManager());
    } catch (Exception e) {
      drawable = context.getDrawable(R.mipmap.ic_default_app);
    }
    app.setAppIcon(base64Encode(drawableToPng(drawable)));
    app.setPackageTime(packInfo.lastUpdateTime);




    StringBuilder sb;
    // The base text is the version name, or the version code as text when the name is empty.
    if (TextUtils.isEmpty(packInfo.versionName)){
      sb = new StringBuilder(String.valueOf(packInfo.versionCode));
    } else {
      sb = new StringBuilder(packInfo.versionName);
    }
    try {
      PackageManager pm = context.getPackageManager();
      ApplicationInfo appInfo = pm.getApplicationInfo(packInfo.packageName, PackageManager.GET_META_DATA);
      Bundle metaData = appInfo.metaData;
      // A missing key gives null and that part is skipped. Non-string values are turned into text
      // with toString.
      String versionCommit = metaData.get("versionCommit") == null ? null : metaData.get("versionCommit").toString();
      String versionDate = metaData.get("versionDate") == null ? null : metaData.get("versionDate").toString();



      // Each part is joined with exactly one underscore. For example, name "2.1", commit "abc" and
      // date "_b7" give "2.1_abc_b7".
      if (versionCommit!=null) {
        if (versionCommit.startsWith("_")){
          sb.append(versionCommit);
        } else {
          sb.append("_" + versionCommit);
        }

      }
      if (versionDate!=null) {
        if (versionDate.startsWith("_")){
          sb.append(versionDate);
        } else {
          sb.append("_" + versionDate);
        }
      }

      Logger.d(sb.toString());
      app.setAppVersionName(sb.toString());

      Log.e("versionCommit", "versionCommit="+versionCommit +"  versionDate="+versionDate+"  sb.toString()="+sb.toString());
    } catch (Exception e) {
      e.printStackTrace();
    }

    return app;
  }


  /**
   * 获取应用程序版本名称信息
   */
  public static String getAppVersionName(Context context) {
    String versionName = "";
    PackageManager pm = context.getPackageManager();
    try {
      // ---get the package info---
      PackageInfo pi;

      pi = pm.getPackageInfo(context.getPackageName(), 0);
      versionName = pi.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    String info = "pkgVersionInfo packageName is " + context.getPackageName() + ",versionName is "
        + versionName;
    Logger.d(info);
    return versionName;
  }

  /**
   * Same lookup for any package. An empty or null name returns "" without querying the package
   * manager.
   */
  public static String getPackageVersionName(Context context, String packageName) {
    if (TextUtils.isEmpty(packageName)) {
      return "";
    }
    String versionName = "";
    PackageManager pm = context.getPackageManager();
    try {
      // ---get the package info---
      PackageInfo pi;
      pi = pm.getPackageInfo(packageName, 0);
      versionName = pi.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    String info = "pkgVersionInfo packageName is " + packageName + ",versionName is " + versionName;
    Logger.d(info);
    return versionName;
  }

  /**
   * Returns the legacy int versionCode as text. An empty name or a package that is not found gives
   * "".
   */
  public static String getPackageVersionCode(Context context, String packageName) {
    if (TextUtils.isEmpty(packageName)) {
      return "";
    }
    String versionCode = "";
    PackageManager pm = context.getPackageManager();
    try {
      // ---get the package info---
      PackageInfo pi;
      pi = pm.getPackageInfo(packageName, 0);
      versionCode = String.valueOf(pi.versionCode);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    String info =
        "pkgVersionInfo packageName is " + packageName + ",versionCode is " + versionCode;
    Logger.d(info);
    return versionCode;
  }

  /**
   * A new formatter is built on each call, so no SimpleDateFormat, which is not thread-safe, is
   * shared. A null time makes format throw IllegalArgumentException.
   */
  public static String formatDate(Long packageTime) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    return format.format(packageTime);
  }

  /**
   * Returns a localized label using the coarsest unit that fits. A deadline now or in the past
   * gives the short out-of-date text.
   */
  public static String formatRemainingTime(Context context, Date deadline) {
    long deltaSeconds = (deadline.getTime() - System.currentTimeMillis()) / 1000L;
    if (deltaSeconds <= 0) return context.getString(R.string.taskIM_out_of_date_short);
    long deltaDays = deltaSeconds / (24 * 60 * 60);
    // Days are rounded up: 90,000 s is 1 whole day, so the label reads 2 days.
    if (deltaDays >= 1) return (deltaDays + 1L) + context.getString(R.string.taskIM_days);
    long deltaHours = deltaSeconds / (60 * 60);
    // Between one hour and one day, the whole minutes past the hours are added: 5,400 s gives 1
    // hour and 30 minutes.
    if (deltaHours >= 1) return deltaHours + context.getString(R.string.taskIM_hours) + (deltaSeconds - deltaHours * 60 * 60) / 60 + context.getString(R.string.taskIM_minutes);
    // Under an hour only whole minutes are shown, so 59 s gives 0 minutes.
    return (deltaSeconds / 60) + context.getString(R.string.taskIM_minutes);
  }

  /**
   * Returns true for a call that comes less than 300 ms after the last accepted one. Rejected
   * calls do not move lastCallTime. With calls at 1000, 1200 and 1350 ms, the second is a
   * duplicate and the third is accepted, since it is measured from 1000.
   */
  public static boolean isDuplicateCall() {
    long curTime = System.currentTimeMillis();
    long diff = curTime - lastCallTime;
    // Because the lower bound is 0, a second call in the same millisecond or after the clock moves
    // backwards counts as a new call.
    if (0 < diff && diff < 300) {
      return true;
    }
    lastCallTime = curTime;
    return false;
  }

  /**
   * @param context
   * @param packageName
   * @return 返回包名packageName对应的apk文件是否安装过
   */
  public static boolean isPackageInstalled(Context context, String packageName) {
    // An empty or null name is reported as not installed without any lookup.
    if (TextUtils.isEmpty(packageName)) {
      return false;
    }
    PackageManager pm = context.getPackageManager();
    try {
      // Only whether the lookup succeeds matters; the returned info is discarded.
      pm.getPackageInfo(packageName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
    return true;
  }
}

/*
 * Reads screen dimensions and converts dp to pixels. The two Point methods cast the context to
 * Activity, so they need an Activity context. getScreenHeight reads the resource display metrics
 * instead and accepts any context.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;

import androidx.annotation.NonNull;

public class DisplayUtils {

  public static Display getDefaultDisplay(Activity activity){
    return activity.getWindowManager().getDefaultDisplay();
  }

  /**
   * getRealSize reports the full display without subtracting system decorations, unlike getSize.
   */
  public static Point getRealScreenSize(@NonNull Context context){
    Point point = new Point();
    getDefaultDisplay((Activity) context).getRealSize(point);
    return point;
  }

  public static Point getScreenSize(@NonNull Context context){
    Point point = new Point();
    getDefaultDisplay((Activity) context).getSize(point);
    return point;
  }

  public static int getScreenHeight(@NonNull Context context){
    return context.getResources().getDisplayMetrics().heightPixels;
  }

  public static int dp2px(@NonNull Context context, float dp){
    return DensityUtils.dp2px(context, dp);
  }
}

/*
 * Shortens an activity title to its last slash-separated part, or the part before it when that
 * part is MotionKit. For example, A/B gives B and A/MotionKit gives A.
 */
package com.heytap.ocsp.client.delegate;

import android.app.Activity;

public class TitleDelegate {

  public static void setTitle(Activity activity) {
    CharSequence cs = activity.getTitle();
    activity.setTitle(getTitle(cs.toString()));
  }

  public static String getTitle(String title) {
    String[] titles = title.split("/");
    String temp = titles[titles.length - 1];
    if (temp.equals("MotionKit")) {
      // A title that is just MotionKit has no earlier part, so this index is -1 and throws
      // ArrayIndexOutOfBoundsException.
      temp = titles[titles.length - 2];
    }
    return temp;
  }
}

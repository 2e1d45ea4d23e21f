/*
 * Holds one generated integer string resource id; cannot be instantiated.
 */
package com.heytap.nearx.visulization_assist;

public final class R$string {
  private R$string() {
  }

  public static final int app_name = 2131821165;
}

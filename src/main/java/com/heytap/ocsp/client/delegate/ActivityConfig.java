/*
 * Settings an activity gives to ActivityDelegate. These are a status bar mode, one of three int
 * constants checked by IntDef with immerse as the default, plus title, menu-description and
 * home-as-up flags.
 */
package com.heytap.ocsp.client.delegate;

import androidx.annotation.IntDef;

public interface ActivityConfig {

  int STATUS_DEFAULT = 0;
  int STATUS_IMMERSE = 1;
  int STATUS_TRANSLUCENT = 2;
  int DEFAULT_STATUS_TYPE = STATUS_IMMERSE;

  @IntDef({ActivityConfig.STATUS_TRANSLUCENT, ActivityConfig.STATUS_DEFAULT, ActivityConfig.STATUS_IMMERSE})
  @interface ActivitySystemStatus {
  }

  boolean isTitleNeedUpdate();

  boolean isShowMenuDescription();

  boolean isHomeAsUpEnabled();

  @ActivitySystemStatus int getStatusType();
}

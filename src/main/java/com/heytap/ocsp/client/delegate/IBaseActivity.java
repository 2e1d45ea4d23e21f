/*
 * Lets an activity hand out its ActionBar through onGetActionBar.
 */
package com.heytap.ocsp.client.delegate;

import androidx.appcompat.app.ActionBar;

public interface IBaseActivity {

  ActionBar onGetActionBar();
}

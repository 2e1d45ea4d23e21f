/*
 * Declares an empty holder type that the matching binding class takes as its target.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;

@SuppressLint("NonConstantResourceId")
class CommonVerticalTipsDialog$ViewHolder {}

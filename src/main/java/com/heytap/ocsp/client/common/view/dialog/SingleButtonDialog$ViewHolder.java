/*
 * An empty holder type, with no fields, used as a binding target.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;

@SuppressLint("NonConstantResourceId")
class SingleButtonDialog$ViewHolder {}

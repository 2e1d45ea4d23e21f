/*
 * Declares an empty holder type, which the label binding constructor takes as its holder.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;

@SuppressLint("NonConstantResourceId")
class OlcLabelChooseDialog$ViewHolder
{
}

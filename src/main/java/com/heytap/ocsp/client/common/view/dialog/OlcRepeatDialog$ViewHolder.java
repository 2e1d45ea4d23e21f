package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;

/**
 * Holds no fields; only its binding class uses this type.
 */
@SuppressLint("NonConstantResourceId")
class OlcRepeatDialog$ViewHolder
{
}

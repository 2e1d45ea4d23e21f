/*
 * An empty package-private type that ChooseLogDialog$ViewHolder_ViewBinding takes as its binding
 * target.
 */
package com.heytap.ocsp.client.common.view.dialog;

class ChooseLogDialog$ViewHolder {}

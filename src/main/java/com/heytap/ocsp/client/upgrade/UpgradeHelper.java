/*
 * Static entry points that forward automatic and manual upgrade checks, with their flag, to
 * UpgradeMonitorService.
 */
package com.heytap.ocsp.client.upgrade;

import android.content.Context;

/**
 * 升级模块功能使用
 */
public class UpgradeHelper {
	
	public static void checkUpgradeAuto(Context context, String flag){
		UpgradeMonitorService.startAutoCheck(context, flag);
	}
	
	public static void checkUpgradeManual(Context context, String flag){
		UpgradeMonitorService.startManualCheck(context, flag);
	}
}

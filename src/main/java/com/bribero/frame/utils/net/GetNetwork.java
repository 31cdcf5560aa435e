/*
 * Classifies the active connection as a small integer. No usable connection is checked first, then
 * Wi-Fi, then the mobile generation by subtype.
 */
package com.bribero.frame.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络类型: 0 无网络, 1 2G, 2 3G, 3 4G, 4 WIFI
 */
public class GetNetwork {

	public static int getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A null info means there is no active network; an active but unconnected network also
		// counts as 0.
		if (info == null || !info.isConnected()) {
			return 0;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return 4;
		}
		// Only GPRS, EDGE and CDMA give 1 and only LTE gives 3; every other subtype, unknown
		// included, falls to 2.
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
			return 1;
		case TelephonyManager.NETWORK_TYPE_LTE:
			return 3;
		default:
			return 2;
		}
	}
}

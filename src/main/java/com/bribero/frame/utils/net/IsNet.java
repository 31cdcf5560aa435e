/*
 * Reports whether the device has a connected mobile or Wi-Fi network, checking mobile first; a
 * null context or any other connection type counts as offline.
 */
package com.bribero.frame.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 *	
 *	是否有网络
 */

public class IsNet {

	private Context context ;
	
	public IsNet(Context context) {
		super();
		this.context = context;
	}

	//是否有网络
    public boolean isNetworkAvailable() {
    	if (context==null) {
    		return false ;
		}else {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// getNetworkInfo returns null when the device lacks that network type, so each result
			// is null-checked before its state is read.
			NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (info != null && info.getState() == NetworkInfo.State.CONNECTED) {
			    return true;
			} else {
			    info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			    if (info != null && info.getState() == NetworkInfo.State.CONNECTED) {
			        return true;
			    } else {
			        return false;
			    }
			}
		}
    }
}

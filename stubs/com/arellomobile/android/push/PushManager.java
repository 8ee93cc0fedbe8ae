// Stand-in for the Pushwoosh push SDK, which can't be had here: push is not rebuilt.
package com.arellomobile.android.push;

import android.content.Context;
import android.util.Log;

public class PushManager {
	private final String appId;

	public PushManager(Context context, String appId, String senderId) {
		this.appId = appId;
	}

	/**
	 * Only logs; Pushwoosh's onStartup registers the device for push.
	 */
	public void onStartup(Context context) {
		Log.i("PushManager", "push registration for " + appId + " left out (stand-in)");
	}
}

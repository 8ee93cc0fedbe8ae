// Stand-in for the Millennial Media ad SDK, which can't be had here: ads are not rebuilt.
package com.millennialmedia.android;

import android.content.Context;
import android.util.Log;

public class MMSDK {
	public static void initialize(Context context) {
		// Only logs, while the SDK's initialize prepares its ad library.
		Log.i("MMSDK", "initialized (stand-in, no ad network)");
	}
}

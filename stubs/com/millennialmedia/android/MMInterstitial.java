// Stand-in for the Millennial Media ad SDK: an interstitial whose fetch completes later on the
// main thread, as a network request does, and whose display shows no ad but logs the call.
package com.millennialmedia.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MMInterstitial implements MMAd {
	private RequestListener listener;
	private String apid;

	public MMInterstitial(Context context) {
	}

	public void setMMRequest(MMRequest request) {
	}

	public void setApid(String apid) {
		this.apid = apid;
	}

	public void setListener(RequestListener listener) {
		this.listener = listener;
	}

	public void fetch() {
		// Always completes a looper turn later and never fails; the SDK fetches over the network
		// and can fail.
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) listener.requestCompleted(this);
		});
	}

	public void display() {
		Log.i("MMInterstitial", "display() called for " + apid + ": no ad shown (stand-in)");
	}
}

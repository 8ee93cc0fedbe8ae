// Stand-in for the store's licence client (checker). No licence server can be had here, so every
// check is refused.
package com.android.vending.licensing;

import android.content.Context;

public class h {
	public h(Context context, u policy, String publicKey) {
	}

	public void a(l callback) {
		// Refuses at once; the store's checker normally asks a licence server first.
		callback.a(false);
	}

	public void a() {
	}
}

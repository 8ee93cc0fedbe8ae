// Stand-in for the store's licence client (policy), which can't be had here.
package com.android.vending.licensing;

import android.content.Context;

public class u {
	/**
	 * The arguments are ignored; the store's policy keeps its cached licence data through them.
	 */
	public u(Context context, a_2 obfuscator) {
	}
}

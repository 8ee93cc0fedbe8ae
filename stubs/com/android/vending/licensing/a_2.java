// Stand-in for the store's licence client (obfuscator), which can't be had here.
package com.android.vending.licensing;

public class a_2 {
	/**
	 * The arguments are ignored; the store's library derives an encryption key from them.
	 */
	public a_2(byte[] salt, String packageName, String deviceId) {
	}
}

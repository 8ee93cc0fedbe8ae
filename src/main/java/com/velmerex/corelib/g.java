/*
 * A fixed 20-byte array kept in one public static field, shared by every caller.
 */
package com.velmerex.corelib;

/**
 * Salt handed to the licence obfuscator.
 */
public final class g {
	public static final byte[] a = {
			-46, 65, 30, -128, -103, -57, 74, -64, 51, 88, -95, -45, 77, -117, -36, -113, -11, 32, -64, 89
	};
}

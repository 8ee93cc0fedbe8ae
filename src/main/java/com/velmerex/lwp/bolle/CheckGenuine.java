/*
 * Checks the activation string resource against a code derived from the fixed app name and the
 * running package name, so a different package name yields a different code.
 */
package com.velmerex.lwp.bolle;

import android.content.Context;

public class CheckGenuine {

	public static String cod;
	public static String app, max, id;

	private static String pkg;


	public static Boolean chk(Context ctx) {
		cod = ctx.getString(R.string.activation);
		app = "Bolle Water LWP";
		pkg = ctx.getPackageName().toString();
		max = "15";
		int nm = Integer.parseInt(max);
		if (nm < 1) nm = 1;

		long m = Somma(app);
		String mm = Long.toString(m);

		long p = Somma(pkg);
		m += p;

		// The code is ((sum of app + sum of pkg) * 27 + 38976) * 15 in hex, followed by "-" and
		// the decimal sum of app alone.
		m = (m * 27) + 38976;
		m *= nm;
		String hex = Long.toHexString(m);

		hex += "-"+mm;

		Boolean ret = (cod.equals(hex));

		return ret;

	}

	/**
	 * Adds the UTF-16 char values: "ab" gives 97 + 98 = 195, and an empty string gives 0.
	 */
	public static long Somma(String text) {
		long sum = 0L;

		int length = text.length();

		char[] ss = text.toCharArray();
		for (int i = 0; i < length; i++) {
			sum += (long) ss[i];
		}
		return sum;
	}
}

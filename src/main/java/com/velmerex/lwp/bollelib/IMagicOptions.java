/*
 * Shows the wallpaper options stored in the preferences file the subclass names.
 */
package com.velmerex.lwp.bollelib;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Options screen of the wallpaper; a() names the preferences that the engine reads.
 */
public abstract class IMagicOptions extends PreferenceActivity {
	protected abstract String a();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the xml is added, so the inflated preferences read and write this file.
		getPreferenceManager().setSharedPreferencesName(a());
		addPreferencesFromResource(R.xml.magic_wallpaper_options);
	}
}

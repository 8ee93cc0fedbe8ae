/*
 * Looks through this package's wallpaper services for the one whose wallpaper meta-data holds the
 * resource id given to the constructor. It asks the system to preview that wallpaper and, when no
 * activity takes that request, opens the live-wallpaper chooser instead; either way it finishes at
 * once and never shows a screen.
 */
package com.velmerex.corelib;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;

/**
 * Opens the system's live-wallpaper preview for this package's wallpaper whose settings xml is the
 * one given, or the live-wallpaper chooser where no preview can be opened.
 */
public class LiveWallpaperLauncher extends Activity {
	private final int a;

	public LiveWallpaperLauncher(int settings) {
		a = settings;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		Intent s = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(getPackageName());
		for (ResolveInfo r : getPackageManager().queryIntentServices(s, PackageManager.GET_META_DATA)) {
			// getInt gives 0 where the key is absent. With several matches the last one wins, and
			// with none the intent goes out without the extra.
			if (r.serviceInfo.metaData != null
					&& r.serviceInfo.metaData.getInt(WallpaperService.SERVICE_META_DATA) == a)
				i.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
						new ComponentName(this, r.serviceInfo.name));
		}
		if (i.resolveActivity(getPackageManager()) == null)
			i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		startActivity(i);
		finish();
	}
}

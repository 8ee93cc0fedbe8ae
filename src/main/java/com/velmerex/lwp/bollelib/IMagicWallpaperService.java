/*
 * Holds a licence flag that starts false, is set by a(boolean) and read by b(); until it is set
 * true, the engine draws water without bubbles.
 */
package com.velmerex.lwp.bollelib;

import android.service.wallpaper.WallpaperService;

/**
 * Wallpaper service that holds whether the licence allows the wallpaper to be drawn.
 */
public abstract class IMagicWallpaperService extends WallpaperService {
	private boolean a;

	public void a(boolean allowed) {
		a = allowed;
	}

	public boolean b() {
		return a;
	}
}

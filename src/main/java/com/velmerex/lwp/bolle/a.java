/*
 * Relays each licence answer straight into the given wallpaper service's flag, which the engine d
 * reads before drawing bubbles.
 */
package com.velmerex.lwp.bolle;

import com.android.vending.licensing.l;
import com.android.vending.licensing.u;
import com.velmerex.lwp.bollelib.IMagicWallpaperService;

/**
 * Passes the licence server's answer on to the wallpaper service.
 */
public class a implements l {
	private final IMagicWallpaperService s;

	public a(IMagicWallpaperService s, u p) {
		this.s = s;
	}

	@Override
	public void a(boolean allowed) {
		s.a(allowed);
	}
}

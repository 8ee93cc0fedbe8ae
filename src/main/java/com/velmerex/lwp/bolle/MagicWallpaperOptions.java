/*
 * Returns "magic_wallpaper_preferences" from a(), the same name MagicWallpaperService passes to
 * each engine.
 */
package com.velmerex.lwp.bolle;

import com.velmerex.lwp.bollelib.IMagicOptions;

public class MagicWallpaperOptions extends IMagicOptions 
{
	@Override
    protected final String a() 
	{
		return "magic_wallpaper_preferences";
	}
}

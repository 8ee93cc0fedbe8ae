/*
 * Passes the magic_wallpaper_settings XML resource id to the LiveWallpaperLauncher constructor and
 * adds nothing else.
 */
package com.velmerex.lwp.bolle;

import com.velmerex.corelib.LiveWallpaperLauncher;

public class MagicLauncher extends LiveWallpaperLauncher {

    public MagicLauncher() {
        super(R.xml.magic_wallpaper_settings);
    }
}

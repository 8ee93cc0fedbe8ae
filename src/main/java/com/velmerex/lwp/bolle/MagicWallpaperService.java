/*
 * Wallpaper service whose engines are d instances bound to the "magic_wallpaper_preferences"
 * store. onCreate builds a u from an a_2 made of g.a, the package name and the device's ANDROID_ID
 * setting. It wraps that u in an a and an h, and hands the a to the h. onDestroy calls
 * licenser.a() when licenser was set.
 */
package com.velmerex.lwp.bolle;

import android.provider.Settings;
import android.service.wallpaper.WallpaperService;

import com.android.vending.licensing.a_2;
import com.android.vending.licensing.h;
import com.android.vending.licensing.l;
import com.android.vending.licensing.u;
import com.velmerex.corelib.g;
import com.velmerex.lwp.bollelib.IMagicWallpaperService;
import com.velmerex.lwp.bollelib.d;

public class MagicWallpaperService extends IMagicWallpaperService {

    private h licenser;
    private l checker;

    public MagicWallpaperService() {
    	a(false);
    }
    

    @Override
    public void onCreate() {

        super.onCreate();


        u p= new u(this,

                new a_2(g.a, getPackageName(), Settings.Secure.getString(getContentResolver(),

                        android.provider.Settings.Secure.ANDROID_ID)));


        checker = new a(this, p);

        licenser = new h(this, p, "YOUR_LICENSE_PUBLIC_KEY");

        licenser.a(checker);
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        // Uses the same preferences name MagicWallpaperOptions returns, so the engine and the
        // options screen share one store.
        return new d(this, getApplicationContext(), "magic_wallpaper_preferences");
    }


    @Override

    public void onDestroy()
    {
                super.onDestroy();
        // licenser is assigned only in onCreate, hence the null check.
        if (licenser != null) {

            licenser.a();
        }
    }
}

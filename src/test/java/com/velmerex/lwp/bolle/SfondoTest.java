/*
 * Exercises the wallpaper pieces directly: the launcher's intents against a package manager given
 * a preview activity, the engine drawing into a Bitmap through a proxy surface, and the options
 * screen writing the shared file. Pixel counts measure bubbles, and the main looper's next task
 * time shows the frame loop.
 */
package com.velmerex.lwp.bolle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.preference.ListPreference;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Proxy;
import java.time.Duration;

/** The live wallpaper: launcher, engine, licence and options. */
@RunWith(RobolectricTestRunner.class)
public class SfondoTest {
	private static final int ACQUA = 0xFF0B4F7C;
	private final Context ctx = RuntimeEnvironment.getApplication();
	/**
	 * The file the engine and the options screen share; the tests write the bubble count here.
	 */
	private final SharedPreferences opzioni = ctx.getSharedPreferences("magic_wallpaper_preferences", 0);
	private Bitmap schermo;

	/** Starts the service's engine on a Bitmap-backed surface, visible. */
	private WallpaperService.Engine avvia(MagicWallpaperService s) {
		schermo = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888);
		// The proxy returns a canvas over the bitmap for lockCanvas and null for every other call,
		// so only lockCanvas and void methods can be called on it.
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {SurfaceHolder.class},
				(p, m, a) -> m.getName().equals("lockCanvas") ? new Canvas(schermo) : null);
		WallpaperService.Engine e = s.onCreateEngine();
		e.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 200, 400);
		// Becoming visible draws the first frame at once; later frames wait on the paused main
		// looper.
		e.onVisibilityChanged(true);
		return e;
	}

	/** Pixels that are not water. */
	private int bolle() {
		int[] px = new int[200 * 400];
		schermo.getPixels(px, 0, 200, 0, 0, 200, 400);
		int n = 0;
		for (int c : px) if (c != ACQUA) n++;
		return n;
	}

	private static Duration prossimoFotogramma() {
		// Duration.ZERO when nothing is queued, otherwise the time of the next task, such as the
		// frame posted 40 ms ahead.
		return shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
	}

	@Test
	public void launcherOpensThePreviewOfMagicWallpaperService() throws Exception {
		// With no activity for the preview action yet, the launcher falls back to the chooser
		// action.
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER,
				shadowOf(Robolectric.setupActivity(MagicLauncher.class)).getNextStartedActivity().getAction());
		ShadowPackageManager pm = shadowOf(ctx.getPackageManager());
		ComponentName anteprima = new ComponentName("android.wallpaper", "Anteprima");
		IntentFilter filtro = new IntentFilter(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		// The DEFAULT category is needed for the implicit intent to resolve to this activity.
		filtro.addCategory(Intent.CATEGORY_DEFAULT);
		pm.addActivityIfNotPresent(anteprima);
		pm.addIntentFilterForActivity(anteprima, filtro);
		MagicLauncher launcher = Robolectric.setupActivity(MagicLauncher.class);
		Intent i = shadowOf(launcher).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, i.getAction());
		assertEquals(new ComponentName(ctx, MagicWallpaperService.class),
				i.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertTrue(launcher.isFinishing());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void engineAnimatesBubblesOverWaterAndTheOptionSetsHowMany() {
		// Built without create() and allowed by hand, so the bubbles are drawn.
		MagicWallpaperService s = Robolectric.buildService(MagicWallpaperService.class).get();
		s.a(true);
		opzioni.edit().putString("bolle", "10").commit();
		WallpaperService.Engine e = avvia(s);
		int dieci = bolle();
		assertTrue(dieci > 0);
		// commit runs on the main thread, so the engine's listener fires before it returns and
		// redraws with 40 new bubbles. Overlaps keep the gain below four times, hence the looser
		// check.
		opzioni.edit().putString("bolle", "40").commit();
		assertTrue(bolle() > 2 * dieci);
		assertNotEquals(Duration.ZERO, prossimoFotogramma());
		e.onVisibilityChanged(false);
		// Hiding removed the queued frame, leaving nothing scheduled.
		assertEquals(Duration.ZERO, prossimoFotogramma());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void refusedLicenceShowsWaterOnly() {
		// create() runs the service's onCreate; with the flag left false, the frame is plain
		// water.
		avvia(Robolectric.buildService(MagicWallpaperService.class).create().get());
		assertEquals(0, bolle());
	}

	@Test
	public void optionsStoreTheBubbleCountInTheWallpaperPreferences() {
		MagicWallpaperOptions o = Robolectric.setupActivity(MagicWallpaperOptions.class);
		((ListPreference) o.findPreference("bolle")).setValue("40");
		// setValue persisted the value into the same file the engine reads.
		assertEquals("40", opzioni.getString("bolle", null));
	}
}

/*
 * Every callback ends in run(), which draws one frame and, while v holds, reposts itself every 40
 * ms on the main-thread handler. Size and preference changes drop g, so the next frame rebuilds
 * the bubbles. Hiding the wallpaper, losing the surface and onDestroy all remove the pending
 * frame.
 */
package com.velmerex.lwp.bollelib;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.Random;

/**
 * Wallpaper engine: bubbles of a few sizes rising through water, with a little sideways sway,
 * animated while visible. The number of bubbles is the option "bolle" of the preferences named;
 * while the licence does not allow the wallpaper, only the water is drawn.
 */
public class d extends WallpaperService.Engine
		implements Runnable, SharedPreferences.OnSharedPreferenceChangeListener {
	/**
	 * Radii are picked by index modulo 3: bubbles 0, 1, 2 and 3 get 6, 12, 20 and 6.
	 */
	private static final float[] e = {6, 12, 20};

	private final IMagicWallpaperService a;
	private final SharedPreferences b;
	private final Handler c = new Handler(Looper.getMainLooper());
	private final Paint f = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Random r = new Random();
	/** x, y, radius and sway phase of each bubble; null until the next frame makes them. */
	private float[][] g;
	private SurfaceHolder h;
	private int j, k;
	private boolean v;

	public d(IMagicWallpaperService s, Context ctx, String nome) {
		s.super();
		a = s;
		b = ctx.getSharedPreferences(nome, Context.MODE_PRIVATE);
		b.registerOnSharedPreferenceChangeListener(this);
		f.setColor(0xA0E0F4FF);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences p, String key) {
		g = null;
		if (v) run();
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
		h = holder;
		j = width;
		k = height;
		g = null;
		if (v) run();
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		v = visible;
		if (v) run();
		else c.removeCallbacks(this);
	}

	@Override
	public void onSurfaceDestroyed(SurfaceHolder holder) {
		super.onSurfaceDestroyed(holder);
		v = false;
		h = null;
		c.removeCallbacks(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		c.removeCallbacks(this);
		b.unregisterOnSharedPreferenceChangeListener(this);
	}

	/** Draws one frame and, while visible, schedules the next. */
	@Override
	public void run() {
		// Clears any queued frame first, so a direct call from a callback never leaves two loops
		// running at double speed.
		c.removeCallbacks(this);
		Canvas t = h == null ? null : h.lockCanvas();
		if (t != null) {
			t.drawColor(0xFF0B4F7C);
			if (a.b()) {
				if (g == null) {
					// The option is read as text: 0 gives no bubbles, text that is not a number
					// throws NumberFormatException, and a negative count throws
					// NegativeArraySizeException.
					g = new float[Integer.parseInt(b.getString("bolle", "20"))][];
					for (int n = 0; n < g.length; n++)
						g[n] = new float[] {r.nextFloat() * j, r.nextFloat() * k, e[n % 3], r.nextFloat() * 7};
				}
				for (float[] q : g) {
					// Bigger bubbles rise faster: radius 6 moves 2 px a frame, 12 moves 3, and 20
					// about 4.33.
					q[1] -= 1 + q[2] / 6;
					// Wraps once the bubble is wholly above the top, re-entering just below the
					// bottom at a new random x.
					if (q[1] < -q[2]) {
						q[1] = k + q[2];
						q[0] = r.nextFloat() * j;
					}
					// Sways up to 8 px sideways as y changes; one full sway takes about 188 px of
					// rise (2π × 30).
					t.drawCircle(q[0] + 8 * (float) Math.sin(q[1] / 30 + q[3]), q[1], q[2], f);
				}
			}
			h.unlockCanvasAndPost(t);
		}
		if (v) c.postDelayed(this, 40);
	}
}

/*
 * Drives the app's activities and Servizio under Robolectric and checks what a user or the system
 * would see: views found by their text, started intents, dialogs, notifications and the hovotato
 * flag in the cfg preferences. Robolectric gives each test fresh preferences, so every test begins
 * with no vote stored.
 */
package com.velmerex.lwp.bolle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** Launch flow, main screen, rating prompt and Servizio, behind the activation check. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * The store page every rating path must open; it is compared with the data of the started
	 * intent.
	 */
	private static final Uri STORE = Uri.parse("http://market.android.com/details?id=com.velmerex.lwp.bolle");
	private final Context ctx = RuntimeEnvironment.getApplication();
	/**
	 * Same file name as Servizio's field, so the tests see the vote flag the app reads.
	 */
	private final SharedPreferences cfg = ctx.getSharedPreferences("com.velmerex.lwp.bolle.cfg", 0);

	/**
	 * Returns the first view in the activity's window whose text matches; with none, get(0) throws
	 * and the test fails.
	 */
	private static View vista(Activity act, String testo) {
		ArrayList<View> trovate = new ArrayList<>();
		act.getWindow().getDecorView().findViewsWithText(trovate, testo, View.FIND_VIEWS_WITH_TEXT);
		return trovate.get(0);
	}

	/**
	 * Clicks a button of the latest dialog, then idles the main looper so work posted by the click
	 * runs before the asserts.
	 */
	private static void premi(int bottone) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(bottone).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void activationPlaceholderIsRefusedAndSommaAddsCharCodes() {
		assertFalse(CheckGenuine.chk(ctx));
		// Character codes add up: 'a' is 97 and 'b' is 98, giving 195; the empty string gives 0.
		assertEquals(195, CheckGenuine.Somma("ab"));
		assertEquals(0, CheckGenuine.Somma(""));
	}

	@Test
	public void mainScreenShowsIconNameNoticeAndDisplaysTheAd() {
		ActPrincipale act = Robolectric.setupActivity(ActPrincipale.class);
		View nome = vista(act, "Bolle Water LWP");
		assertNotNull(((ImageView) ((ViewGroup) nome.getParent()).getChildAt(0)).getDrawable());
		assertNotNull(vista(act, "Developer Guidelines"));
		// Runs the fetch completion the ad stub posted; its display writes one log line under that
		// tag.
		ShadowLooper.idleMainLooper();
		assertEquals(1, ShadowLog.getLogsForTag("MMInterstitial").size());
	}

	@Test
	public void buttonsOpenTheStoreThenTheLauncherAndTheRatingPrompt() {
		ActPrincipale act = Robolectric.setupActivity(ActPrincipale.class);
		vista(act, "Support me, rate this app!").performClick();
		assertEquals(STORE, shadowOf(act).getNextStartedActivity().getData());
		// Opening the store from this button stores no vote.
		assertFalse(cfg.contains("hovotato"));
		vista(act, "Open this app!").performClick();
		// The latest start comes first: ApriVoto lands on top of MagicLauncher.
		assertEquals(ApriVoto.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		assertEquals(MagicLauncher.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void ratingYesStoresTheVoteAndOpensTheStore() {
		// A pause and resume, as when the screen locks, keeps a single prompt.
		ApriVoto voto = Robolectric.buildActivity(ApriVoto.class).setup().pause().resume().get();
		// Counts every dialog shown during the activity's life, so a second prompt after resume
		// would make this 2.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		premi(DialogInterface.BUTTON_POSITIVE);
		assertTrue(cfg.getBoolean("hovotato", false));
		assertEquals(STORE, shadowOf(voto).getNextStartedActivity().getData());
		assertTrue(voto.isFinishing());
	}

	@Test
	public void ratingNoStoresNothingAndAStoredVoteFinishesAtOnce() {
		ApriVoto voto = Robolectric.setupActivity(ApriVoto.class);
		premi(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(voto.isFinishing());
		assertFalse(cfg.contains("hovotato"));
		// commit writes at once, so the next activity sees the stored vote.
		cfg.edit().putBoolean("hovotato", true).commit();
		// Clears the dialogs recorded so far, so a null latest dialog proves the second ApriVoto
		// showed none.
		ShadowDialog.reset();
		assertTrue(Robolectric.setupActivity(ApriVoto.class).isFinishing());
		assertEquals(null, ShadowDialog.getLatestDialog());
	}

	@Test
	public void servizioNotifiesOnlyWhileNoVoteIsStored() {
		NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		ServiceController<Servizio> s = Robolectric.buildService(Servizio.class).create().startCommand(0, 1);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("Support me, rate this app!", shadowOf(n).getContentText());
		assertEquals(ApriVoto.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		assertTrue(shadowOf(s.get()).isStoppedBySelf());
		// Clears the first notification so the size check below sees only what the second run
		// posts.
		nm.cancelAll();
		cfg.edit().putBoolean("hovotato", true).commit();
		Robolectric.buildService(Servizio.class).create().startCommand(0, 2);
		assertEquals(0, shadowOf(nm).size());
	}
}

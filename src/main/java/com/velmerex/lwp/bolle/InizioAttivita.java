/*
 * Startup activity. It ends the process if the package name differs from the pkg_name resource or
 * CheckGenuine fails. On the first run it stores the activation timestamp. It then starts the push
 * manager and Servizio, opens ActPrincipale and finishes itself.
 */
package com.velmerex.lwp.bolle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.arellomobile.android.push.PushManager;

import java.util.Date;

public class InizioAttivita extends Activity {
	private Context        ctx;
	private String         configurazione = "com.velmerex.lwp.bolle.cfg";
	private SharedPreferences settings;
	private Long dataatt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ctx = this;

		String pkg = getResources().getString(R.string.pkg_name);

		// System.exit(0) ends the process at once, so none of the later steps run.
		if (!pkg.equals(getApplication().getPackageName()))
			System.exit(0);

		boolean vld = CheckGenuine.chk(this);
		if (!vld) {

			System.exit(0);
		}

		//-------------Imposta data attivazione-------------
		settings = ctx.getSharedPreferences(configurazione, Context.MODE_PRIVATE);
		dataatt = settings.getLong("data", 0);
		// A value of 0 means the timestamp was never stored, so it is written on the first run
		// only and kept after that.
		if (dataatt == 0) {
			Date date = new Date(System.currentTimeMillis());
			settings = ctx.getSharedPreferences(configurazione, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			dataatt = date.getTime();
			editor.putLong("data", dataatt);
			editor.commit();
		}
		//-----------------------------------------------------------
		//----------Avvizio notifica------------


		PushManager pushManager = new PushManager(this, "YOUR_PUSH_APP_ID", "YOUR_SENDER_ID");
		pushManager.onStartup(this);


		// Servizio is started before the switch to the main screen, independent of that screen's
		// lifetime.
		startService(new Intent(ctx, Servizio.class));
		//---passa a attivita creata---
		Class<?> ourClass;

		try {

			ourClass = Class.forName("com.velmerex.lwp.bolle.ActPrincipale");

			Intent ourIntent = new Intent(ctx, ourClass);
			startActivity(ourIntent);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		// Finishing after startActivity keeps this activity off the back stack, so Back from the
		// main screen does not return here.
		finish();
	}
}

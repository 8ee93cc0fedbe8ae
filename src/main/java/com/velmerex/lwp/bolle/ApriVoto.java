/*
 * Shows a rate-this-app dialog over an empty layout and remembers a yes answer in shared
 * preferences. onCreate loads the stored flag and the icon id, then onResume either builds the
 * dialog or finishes. Yes stores the flag, opens the store page and finishes. No only finishes, so
 * the next launch asks again.
 */
package com.velmerex.lwp.bolle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

public class ApriVoto extends Activity {

	private Context        ctx;
	/**
	 * Resource id of the launcher icon used as the dialog icon; it is 0 if the drawable is not
	 * found.
	 */
	private int            drwico;

	private String         configurazione = "com.velmerex.lwp.bolle.cfg";
	private SharedPreferences settings;
	/**
	 * Mirrors the "hovotato" preference: loaded in onCreate and set to true by the positive
	 * button.
	 */
	boolean hovotato ;
	/**
	 * Kept so onResume can tell whether a dialog is already showing and avoid stacking a second
	 * one.
	 */
	private AlertDialog    dialogo;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout lout = new LinearLayout(this);
		lout.setOrientation(LinearLayout.VERTICAL);
		setContentView(lout);
		ctx = this;

		settings = ctx.getSharedPreferences(configurazione, Context.MODE_PRIVATE);
		hovotato = settings.getBoolean("hovotato", false);
		// Resolved in onCreate so it is ready before onResume builds the dialog.
		drwico = getResources()
				.getIdentifier("ic_launcher", "drawable", getApplication().getPackageName());


	}

	@Override
	protected void onResume() {
		super.onResume();

		// The dialog reappears on resume, unless it is still showing, until a vote is stored.
		// After that the activity finishes immediately.
		if (!hovotato && (dialogo == null || !dialogo.isShowing()))

			dialogo = new AlertDialog.Builder(this).setTitle("Rate me !!!")
					.setMessage("Support me ... Rate 5 stars this app ;)")
					.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {

							Toast.makeText(ctx, "Thank you for your vote!", Toast.LENGTH_LONG)
									.show();
							settings = ctx.getSharedPreferences(configurazione, Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = settings.edit();
							hovotato = true;
							editor.putBoolean("hovotato", hovotato);
							// commit writes synchronously, so the flag is saved before the store
							// page opens and the activity finishes.
							editor.commit();


							String url = "http://market.android.com/details?id=com.velmerex.lwp.bolle";
							Uri uriUrl = Uri.parse(url);
							Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
							startActivity(launchBrowser);
							finish();
						}
					}).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							Toast.makeText(ctx, "Oh nooo!", Toast.LENGTH_LONG).show();

							// No flag is written here, so the dialog returns the next time
							// ApriVoto starts.
							finish();

						}
					}).setIcon(drwico).show();
		else if (hovotato) finish();

	}


}

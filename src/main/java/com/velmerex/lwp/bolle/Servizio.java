/*
 * Reads the flag hovotato from the private cfg preferences and, only while it is unset or false,
 * posts notification id 1, which opens ApriVoto and disappears when tapped; either way the service
 * stops itself before returning.
 */
package com.velmerex.lwp.bolle;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

/**
 * Started at launch: while no vote is stored it posts one notification whose tap opens ApriVoto,
 * then it stops itself.
 */
public class Servizio extends Service {

	private String         configurazione = "com.velmerex.lwp.bolle.cfg";

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		SharedPreferences settings = getSharedPreferences(configurazione, MODE_PRIVATE);
		if (!settings.getBoolean("hovotato", false)) {
			PendingIntent voto = PendingIntent.getActivity(this, 0, new Intent(this, ApriVoto.class), 0);
			Notification notifica = new Notification.Builder(this)
					.setSmallIcon(R.drawable.ic_launcher)
					.setContentTitle("Bolle Water LWP")
					.setContentText("Support me, rate this app!")
					.setContentIntent(voto)
					.setAutoCancel(true)
					.build();
			((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(1, notifica);
		}
		stopSelf();
		// Not sticky: if the process is killed the system does not restart the service, so the
		// check runs again only on the next start.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}

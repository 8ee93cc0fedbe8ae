/*
 * Builds the main screen in code: a header with the launcher icon and a yellow title, a fixed
 * notice text, and two buttons, all inside one scroll view. One button shows a thank-you toast and
 * opens the app's store page. The other starts MagicLauncher and then ApriVoto, each looked up by
 * class name. Once the layout is set, it requests an interstitial ad and shows it when the request
 * completes.
 */
package com.velmerex.lwp.bolle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;
import com.millennialmedia.android.RequestListener;

import java.io.InputStream;

public class ActPrincipale extends Activity {
	boolean bypass;

	private Context        ctx;
	private String         varNome;
	/**
	 * Name of the shared preferences file; ApriVoto and InizioAttivita use the same name, so all
	 * three read and write one store.
	 */
	private String         configurazione = "com.velmerex.lwp.bolle.cfg";
	private SharedPreferences settings;
	boolean hovotato = false;
	LinearLayout lout;

	private String testo =
			"This app complies with the Play Store " +
					"Developer Guidelines that Google has revised in " +
					"August 2013. This app not add homescreen shortcuts, browser bookmarks or icons" +
					" on the user's device as a service to third parties " +
					"or for advertising purposes. " +
					"This app not display advertisements through system " +
					"level notifications on the user's device." ;

	InputStream is = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept so the anonymous click listeners can use the activity as the Context for their
		// toasts.
		ctx = this;

		//Millennial Minit(Start)-------------------------------------------------------
		// Initialize the SDK in your Activity's onCreate method.
		MMSDK.initialize(this);

		//--------------------------------------Millennial Minit (End)-------------
		LinearLayout root = new LinearLayout(this);
		// Root holds only the scroll view, so content taller than the screen scrolls instead of
		// being cut off.
		root.setOrientation(LinearLayout.VERTICAL);

		//---------------------------------------------Header------------------
		LinearLayout lo = new LinearLayout(this);
		lo.setOrientation(LinearLayout.VERTICAL);
		LinearLayout lh = new LinearLayout(this);
		lh.setOrientation(LinearLayout.HORIZONTAL);
		lh.setPadding(10, 10, 10, 10);
		lh.setGravity(Gravity.CENTER | Gravity.CENTER_VERTICAL);

		ImageView iv = new ImageView(this);
		iv.setPadding(0, 0, 15, 0);
		// Resolves the icon by name at runtime; getIdentifier returns 0 when no drawable named
		// ic_launcher exists in the package.
		int ids = getResources()
				.getIdentifier("ic_launcher", "drawable", getApplication().getPackageName());

		iv.setImageResource(ids);
		TextView tv = new TextView(this);
		tv.setTextAppearance(this, android.R.style.TextAppearance_Large);
		tv.setTextColor(Color.YELLOW);
		varNome = "Bolle Water LWP";
		tv.setText(varNome);
		lh.addView(iv);
		lh.addView(tv);
		lo.addView(lh);
		//----------------------------------------------------------------

		LinearLayout li = new LinearLayout(this);
		li.setOrientation(LinearLayout.VERTICAL);
		li.setPadding(40, 20, 40, 20);

		TextView tx1 = new TextView(this);
		tx1.setText(testo);
		li.addView(tx1);
		lo.addView(li);
		//-------------------------------Button----------------------------------------
		LinearLayout lb = new LinearLayout(this);
		lb.setOrientation(LinearLayout.VERTICAL);
		lb.setPadding(30, 20, 30, 20);

		settings = ctx.getSharedPreferences(configurazione, Context.MODE_PRIVATE);
		hovotato = settings.getBoolean("hovotato", false);
		Button b2 = new Button(this);
		b2.setText("Support me, rate this app!");

		// Unlike ApriVoto's positive button, this listener does not store the hovotato flag, so
		// the rating dialog there keeps appearing.
		View.OnClickListener clickb2 = new View.OnClickListener() {
			public void onClick(View v) {
				Toast.makeText(ctx, "Thank you for your vote!", Toast.LENGTH_LONG).show();

				String url = "http://market.android.com/details?id=com.velmerex.lwp.bolle";
				Uri uriUrl = Uri.parse(url);
				// ACTION_VIEW on an http URI goes to whatever app handles it; if none does,
				// startActivity throws ActivityNotFoundException.
				Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
				startActivity(launchBrowser);

			}
		};
		b2.setOnClickListener(clickb2);

		lb.addView(b2);

		Button b3 = new Button(this);
		b3.setText("Open this app!");

		// The two lookups are in separate try blocks, so a missing first class does not stop the
		// second launch. ApriVoto starts last and so sits above MagicLauncher on the back stack.
		View.OnClickListener clickb3 = new View.OnClickListener() {
			public void onClick(View v) {

				Class<?> ourClass;

				try {

					ourClass = Class.forName("com.velmerex.lwp.bolle.MagicLauncher");

					Intent ourIntent = new Intent(getApplicationContext(), ourClass);
					startActivity(ourIntent);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();

				}
				try {
					ourClass = Class.forName("com.velmerex.lwp.bolle.ApriVoto");

					Intent ourIntent = new Intent(getApplicationContext(), ourClass);
					startActivity(ourIntent);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}

			}
		};

		b3.setOnClickListener(clickb3);

		lb.addView(b3);


		lo.addView(lb);
		// A ScrollView accepts a single direct child, which is why lo wraps the header, text and
		// buttons.
		ScrollView scroll = new ScrollView(this);
		scroll.addView(lo);
		root.addView(scroll);
		// The content is set before the ad request, so the screen appears whatever the ad outcome.
		setContentView(root);

		// Millennial Ads (Start)-------------------------------------------

		final MMInterstitial interstitial = new MMInterstitial(this);
		MMRequest request = new MMRequest();

		interstitial.setMMRequest(request);
		interstitial.setApid("YOUR_MM_APID");

		interstitial.fetch();

		interstitial.setListener(new RequestListener.RequestListenerImpl() {
			@Override
			public void requestCompleted (MMAd ad) {
				// The interstitial is shown only from requestCompleted, that is, after a fetch has
				// succeeded.
				interstitial.display();
			}
		});

		// Millennial Ads (End)-------------------------------------------

	}

	/**
	 * Returning true marks every touch that no child view handled as consumed by the activity.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent evt) {
		return true;
	}
}

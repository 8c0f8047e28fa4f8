/*
 * Home screen that opens the alphabet lesson, the number screen, or the tracing screen in letter
 * or word mode. It shows an interstitial ad after every sixth menu click and asks for confirmation
 * before leaving on Back. onCreate also records the launch with four prompt helpers, schedules a
 * reminder that targets this activity and shows a promo banner before it wires the menu buttons.
 */
package com.garrelix.androapps.belajarmembacaabcinggris;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity implements View.OnClickListener {

	ImageButton alphabetButton = null;
	ImageButton numberButton = null;
	ImageButton drawLettersButton = null;
	ImageButton drawWordsButton = null;

	private InterstitialAd mInterstitialAd;

	/* Iklan, setiap 6 klik, iklan akan tampil */
	private int adInterval = 6, count = 0;

	/* Iklan, menghitung klik; iklan dimuat lalu ditampilkan pada klik ke-adInterval. */
	private void switchCount() {
		// With adInterval 6, click 5 starts loading the ad and click 6 resets count to 0 and shows
		// it only if loading has finished.
		count++;
		if (count == adInterval - 1) {
			mInterstitialAd.loadAd(new AdRequest.Builder().build());
		}
		if (count == adInterval) {
			count = 0;
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}
		}

	}

	@Override
	public void onClick(View v) {

		switchCount();

		int id = v.getId();
		switch (id) {
		case R.id.button_alphabet:
			startActivity(new Intent(this, AlphabetActivity.class));
			break;
		case R.id.button_number:
			startActivity(new Intent(this, NumberActivity.class));
			break;
		// Both tracing buttons open the same activity; only the "type" extra differs, and
		// DrawingActivity reads it to choose letter or word templates.
		case R.id.button_draw_letters:
			Intent lettersIntent = new Intent(this, DrawingActivity.class);
			lettersIntent.putExtra("type", AlphabetData.TYPE_LETTERS);
			startActivity(lettersIntent);
			break;
		case R.id.button_draw_words:
			Intent wordsIntent = new Intent(this, DrawingActivity.class);
			wordsIntent.putExtra("type", AlphabetData.TYPE_WORDS);
			startActivity(wordsIntent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		RatePrompt.recordLaunch(this);

		MoreAppsPrompt.recordLaunch(this);

		MoreAppsDev2Prompt.recordLaunch(this);

		MoreAppsDev3Prompt.recordLaunch(this);

		new ReminderScheduler().scheduleReminder(getApplicationContext(), MainActivity.class);

		new PromoBanner(this).show();

		// Created without loading; switchCount requests the ad one click before it is due.
		mInterstitialAd = new InterstitialAd(this);

		mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		alphabetButton = findViewById(R.id.button_alphabet);
		numberButton = findViewById(R.id.button_number);
		drawLettersButton = findViewById(R.id.button_draw_letters);
		drawWordsButton = findViewById(R.id.button_draw_words);

		alphabetButton.setOnClickListener(this);
		numberButton.setOnClickListener(this);
		drawLettersButton.setOnClickListener(this);
		drawWordsButton.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is intercepted: "Ya" finishes the activity, while "Tidak" only closes the dialog
		// and leaves the app open.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setMessage("Anda yakin mau keluar dari aplikasi ini?")
					.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							finish();
						}
					}).setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
				}
			});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

			// Returning true consumes the key, so the default Back handling does not also close
			// the activity.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

}

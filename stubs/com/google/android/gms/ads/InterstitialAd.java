// Stand-in for Google Mobile Ads, which is not served here: loadAd makes an ad ready at once,
// isLoaded() says whether one is ready, and show() shows it as a plain dialog.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd {

	private final Context context;
	private boolean loaded = false;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	/**
	 * The ID is ignored here; the real class needs it before loadAd.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		new AlertDialog.Builder(context).setMessage("Iklan").setPositiveButton("Tutup", null).show();
	}
}

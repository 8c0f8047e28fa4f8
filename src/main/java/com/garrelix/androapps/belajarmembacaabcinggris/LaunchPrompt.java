/*
 * Keeps one launch counter per key in the private "peluncuran" preferences and shows a yes/no
 * dialog on one launch only. Each call adds one to the count and saves it. With launch 3 the
 * counts go 1, 2, 3, so only the third call shows the dialog, and the fourth and later calls never
 * match again.
 */
package com.garrelix.androapps.belajarmembacaabcinggris;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts the app's launches under a prompt's own key and shows its dialog once, on the given
 * launch. "Ya" opens the given store page, "Tidak" only closes the dialog.
 */
class LaunchPrompt {

	static void recordLaunch(final Context context, String key, int launch, String message,
			final String url) {
		SharedPreferences prefs = context.getSharedPreferences("peluncuran", Context.MODE_PRIVATE);
		int count = prefs.getInt(key, 0) + 1;
		prefs.edit().putInt(key, count).apply();
		if (count != launch) {
			return;
		}
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					}
				}).setNegativeButton("Tidak", null).show();
	}
}

/*
 * Passes LaunchPrompt the "moreApps" key, launch 5 and a store search, so only the fifth launch
 * offers it.
 */
package com.garrelix.androapps.belajarmembacaabcinggris;

import android.content.Context;

/* Pada peluncuran ke-5, menawarkan aplikasi lain dari pembuat aplikasi ini */
public class MoreAppsPrompt {

	public static void recordLaunch(Context context) {
		LaunchPrompt.recordLaunch(context, "moreApps", 5,
				"Lihat aplikasi belajar lainnya untuk anak?",
				"market://search?q=pub:SAMPLEAPPS.EXAMPLE");
	}
}

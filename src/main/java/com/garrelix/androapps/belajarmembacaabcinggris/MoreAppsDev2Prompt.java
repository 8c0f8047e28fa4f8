/*
 * Passes LaunchPrompt its own "moreAppsDev2" counter and launch 7, so this offer comes on the
 * seventh launch and no other.
 */
package com.garrelix.androapps.belajarmembacaabcinggris;

import android.content.Context;

/* Pada peluncuran ke-7, menawarkan aplikasi lain dari pembuat aplikasi ini */
public class MoreAppsDev2Prompt {

	public static void recordLaunch(Context context) {
		LaunchPrompt.recordLaunch(context, "moreAppsDev2", 7,
				"Lihat aplikasi belajar lainnya untuk anak?",
				"market://search?q=pub:SAMPLEAPPS.EXAMPLE2");
	}
}

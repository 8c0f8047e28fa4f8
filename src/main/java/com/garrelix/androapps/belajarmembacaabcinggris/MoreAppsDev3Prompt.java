/*
 * Passes LaunchPrompt its own "moreAppsDev3" counter and launch 9, so this offer comes on the
 * ninth launch and no other.
 */
package com.garrelix.androapps.belajarmembacaabcinggris;

import android.content.Context;

/* Pada peluncuran ke-9, menawarkan aplikasi lain dari pembuat aplikasi ini */
public class MoreAppsDev3Prompt {

	public static void recordLaunch(Context context) {
		LaunchPrompt.recordLaunch(context, "moreAppsDev3", 9,
				"Lihat aplikasi belajar lainnya untuk anak?",
				"market://search?q=pub:SAMPLEAPPS.EXAMPLE3");
	}
}

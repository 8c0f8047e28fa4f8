/*
 * Uses LaunchPrompt with the "rate" key, so the third launch asks for a rating and "Ya" opens this
 * package's store details page.
 */
package com.garrelix.androapps.belajarmembacaabcinggris;

import android.content.Context;

/* Pada peluncuran ke-3, meminta pengguna memberi nilai aplikasi ini */
public class RatePrompt {

	public static void recordLaunch(Context context) {
		LaunchPrompt.recordLaunch(context, "rate", 3,
				"Suka aplikasi ini? Beri kami nilai di Play Store!",
				"market://details?id=" + context.getPackageName());
	}
}

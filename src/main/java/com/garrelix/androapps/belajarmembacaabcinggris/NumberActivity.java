/*
 * Reuses the alphabet screen for the numbers 1 to 10: it gives alphabetData four new ten-entry
 * arrays, then lets the inherited onCreate run.
 */
package com.garrelix.androapps.belajarmembacaabcinggris;

import android.os.Bundle;

/**
 * The alphabet screen over the numbers 1 to 10: the same paging, sounds, recorder and ads, with
 * the number pages put into alphabetData before the alphabet screen's onCreate reads it.
 */
public class NumberActivity extends AlphabetActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// New arrays are assigned rather than written into, because the default image arrays are
		// the very tracing templates that AlphabetData holds statically. Index i is the number i +
		// 1 in all four arrays, so the arrays must stay the same length.
		alphabetData.letterImages = new int[] { R.drawable.number_1, R.drawable.number_2,
				R.drawable.number_3, R.drawable.number_4, R.drawable.number_5, R.drawable.number_6,
				R.drawable.number_7, R.drawable.number_8, R.drawable.number_9, R.drawable.number_10 };
		alphabetData.wordImages = new int[] { R.drawable.number_word_1, R.drawable.number_word_2,
				R.drawable.number_word_3, R.drawable.number_word_4, R.drawable.number_word_5,
				R.drawable.number_word_6, R.drawable.number_word_7, R.drawable.number_word_8,
				R.drawable.number_word_9, R.drawable.number_word_10 };
		alphabetData.letterSounds = new int[] { R.raw.number_1, R.raw.number_2, R.raw.number_3,
				R.raw.number_4, R.raw.number_5, R.raw.number_6, R.raw.number_7, R.raw.number_8,
				R.raw.number_9, R.raw.number_10 };
		alphabetData.wordSounds = new int[] { R.raw.number_word_1, R.raw.number_word_2,
				R.raw.number_word_3, R.raw.number_word_4, R.raw.number_word_5, R.raw.number_word_6,
				R.raw.number_word_7, R.raw.number_word_8, R.raw.number_word_9, R.raw.number_word_10 };
		super.onCreate(savedInstanceState);
	}
}

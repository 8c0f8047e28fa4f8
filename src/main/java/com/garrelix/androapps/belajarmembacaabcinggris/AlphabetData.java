/*
 * Holds the resource IDs behind the alphabet pages and the tracing screen. Two static arrays of
 * drawables serve as tracing templates, and four instance arrays give the image and sound that the
 * paging screen uses for each index. The two image arrays start out as the very template arrays,
 * not copies of them. So a screen that wants other pages, as the numbers screen does, must assign
 * new arrays rather than write into these.
 */
package com.garrelix.androapps.belajarmembacaabcinggris;

/**
 * Pages of the alphabet A to Z: letter and word images and sounds, aligned by index (word i is
 * the word for letter i), and the tracing templates of the drawing screen.
 */
public class AlphabetData {

	/* Nilai extra "type" untuk layar menulis */
	public static final String TYPE_LETTERS = "letters";
	/**
	 * Both type values travel in the "type" extra that the home screen puts on the drawing
	 * screen's intent; the tests show the words value switching the canvas to the word templates.
	 */
	public static final String TYPE_WORDS = "words";

	/* Templat menulis huruf dan kata */
	static int[] letterTraces = {
			R.drawable.letter_a, R.drawable.letter_b, R.drawable.letter_c, R.drawable.letter_d,
			R.drawable.letter_e, R.drawable.letter_f, R.drawable.letter_g, R.drawable.letter_h,
			R.drawable.letter_i, R.drawable.letter_j, R.drawable.letter_k, R.drawable.letter_l,
			R.drawable.letter_m, R.drawable.letter_n, R.drawable.letter_o, R.drawable.letter_p,
			R.drawable.letter_q, R.drawable.letter_r, R.drawable.letter_s, R.drawable.letter_t,
			R.drawable.letter_u, R.drawable.letter_v, R.drawable.letter_w, R.drawable.letter_x,
			R.drawable.letter_y, R.drawable.letter_z };
	static int[] wordTraces = {
			R.drawable.word_a, R.drawable.word_b, R.drawable.word_c, R.drawable.word_d, R.drawable.word_e,
			R.drawable.word_f, R.drawable.word_g, R.drawable.word_h, R.drawable.word_i, R.drawable.word_j,
			R.drawable.word_k, R.drawable.word_l, R.drawable.word_m, R.drawable.word_n, R.drawable.word_o,
			R.drawable.word_p, R.drawable.word_q, R.drawable.word_r, R.drawable.word_s, R.drawable.word_t,
			R.drawable.word_u, R.drawable.word_v, R.drawable.word_w, R.drawable.word_x, R.drawable.word_y,
			R.drawable.word_z };

	int[] letterImages = letterTraces;
	int[] wordImages = wordTraces;
	/**
	 * Index 0 is A and index 25 is Z. All four instance arrays need the same length, because one
	 * page index is read from each of them.
	 */
	int[] letterSounds = {
			R.raw.letter_a, R.raw.letter_b, R.raw.letter_c, R.raw.letter_d, R.raw.letter_e, R.raw.letter_f,
			R.raw.letter_g, R.raw.letter_h, R.raw.letter_i, R.raw.letter_j, R.raw.letter_k, R.raw.letter_l,
			R.raw.letter_m, R.raw.letter_n, R.raw.letter_o, R.raw.letter_p, R.raw.letter_q, R.raw.letter_r,
			R.raw.letter_s, R.raw.letter_t, R.raw.letter_u, R.raw.letter_v, R.raw.letter_w, R.raw.letter_x,
			R.raw.letter_y, R.raw.letter_z };
	int[] wordSounds = {
			R.raw.word_a, R.raw.word_b, R.raw.word_c, R.raw.word_d, R.raw.word_e, R.raw.word_f,
			R.raw.word_g, R.raw.word_h, R.raw.word_i, R.raw.word_j, R.raw.word_k, R.raw.word_l,
			R.raw.word_m, R.raw.word_n, R.raw.word_o, R.raw.word_p, R.raw.word_q, R.raw.word_r,
			R.raw.word_s, R.raw.word_t, R.raw.word_u, R.raw.word_v, R.raw.word_w, R.raw.word_x,
			R.raw.word_y, R.raw.word_z };
}

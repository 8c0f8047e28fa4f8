/*
 * Robolectric tests that drive the alphabet and numbers screens by clicks and check the results
 * through shadows. They check which drawables the two image views show, which sound each new
 * MediaPlayer plays, and the dimming of back and next. They also cover the recorder buttons and
 * states, the Dexter path to the app settings, and the ad dialogs. A create listener collects
 * every MediaPlayer into players, and the helper assertions take them out one at a time. So every
 * sound the screen starts must be checked or cleared.
 */
package com.garrelix.androapps.belajarmembacaabcinggris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlphabetActivityTest {

	/**
	 * Every MediaPlayer the screen creates, in creation order; onlyNewPlayer removes them from the
	 * front.
	 */
	private final List<MediaPlayer> players = new ArrayList<>();

	@Before
	public void giveMediaInfo() {
		// The host's part: every sound and recording has media to play.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	/**
	 * Requires exactly one player since the last call and that it is playing, then removes it, so
	 * each assertion checks one new sound.
	 */
	private MediaPlayer onlyNewPlayer() {
		assertEquals(1, players.size());
		MediaPlayer player = players.remove(0);
		assertTrue(shadowOf(player).isReallyPlaying());
		return player;
	}

	private void assertPlays(int sound) {
		assertEquals(sound, shadowOf(onlyNewPlayer()).getSourceResId());
	}

	/**
	 * Compares the resource each image view's drawable was created from, so this checks which page
	 * shows, not its pixels.
	 */
	private static void assertPage(Activity screen, int letter, int word) {
		assertEquals(letter, shadowOf(((ImageView) screen.findViewById(R.id.image_view_letter))
				.getDrawable()).getCreatedFromResId());
		assertEquals(word, shadowOf(((ImageView) screen.findViewById(R.id.image_view_word))
				.getDrawable()).getCreatedFromResId());
	}

	/**
	 * Dimmed means alpha exactly 0.5 and not clickable; bright means alpha 1 and clickable.
	 */
	private static void assertDimmed(View button, boolean dimmed) {
		assertEquals(dimmed ? 0.5f : 1f, button.getAlpha(), 0f);
		assertEquals(!dimmed, button.isClickable());
	}

	private static AlphabetActivity start() {
		return Robolectric.buildActivity(AlphabetActivity.class).setup().get();
	}

	/**
	 * Grants both permissions on the application, so in the tests that call this, tapping record
	 * starts recording at once.
	 */
	private static void grantRecording() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
				Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	@Test
	public void pagesThroughTheAlphabetWithSounds() {
		AlphabetActivity screen = start();
		View back = screen.findViewById(R.id.button_back);
		View next = screen.findViewById(R.id.button_next);
		assertPage(screen, R.drawable.letter_a, R.drawable.word_a);
		// Taken before assertPlays removes it, so the test can later show that turning the page
		// ended this player.
		MediaPlayer first = players.get(0);
		assertPlays(R.raw.letter_a);
		assertDimmed(back, true);
		assertDimmed(next, false);

		next.performClick();
		assertPage(screen, R.drawable.letter_b, R.drawable.word_b);
		assertPlays(R.raw.letter_b);
		// END is the state after release, so showing the next page released the previous sound's
		// player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertDimmed(back, false);
		screen.findViewById(R.id.image_view_word).performClick();
		assertPlays(R.raw.word_b);
		screen.findViewById(R.id.image_view_letter).performClick();
		assertPlays(R.raw.letter_b);
		screen.findViewById(R.id.button_replay).performClick();
		assertPlays(R.raw.letter_b);

		back.performClick();
		assertPage(screen, R.drawable.letter_a, R.drawable.word_a);
		assertPlays(R.raw.letter_a);
		assertDimmed(back, true);

		// Starting from A, 25 taps reach index 25, Z, the last page, where next is dimmed.
		for (int i = 0; i < 25; i++) {
			next.performClick();
		}
		assertPage(screen, R.drawable.letter_z, R.drawable.word_z);
		assertDimmed(next, true);
	}

	@Test
	public void numberScreenPagesOneToTen() {
		MainActivity main = MainActivityTest.launch();
		Intent intent = MainActivityTest.click(main, R.id.button_number);
		// Built from the intent that the home screen starts, so the number screen runs as it does
		// when reached from home.
		NumberActivity screen = Robolectric.buildActivity(NumberActivity.class, intent).setup().get();
		View next = screen.findViewById(R.id.button_next);
		assertPage(screen, R.drawable.number_1, R.drawable.number_word_1);
		assertPlays(R.raw.number_1);
		next.performClick();
		assertPage(screen, R.drawable.number_2, R.drawable.number_word_2);
		assertPlays(R.raw.number_2);
		screen.findViewById(R.id.image_view_word).performClick();
		assertPlays(R.raw.number_word_2);
		// Page 2 plus 8 taps is page 10, the last of the ten number pages.
		for (int i = 0; i < 8; i++) {
			next.performClick();
		}
		assertPage(screen, R.drawable.number_10, R.drawable.number_word_10);
		assertDimmed(next, true);
	}

	@Test
	public void recordsStopsAndPlaysWhenPermitted() {
		grantRecording();
		ActivityController<AlphabetActivity> controller =
				Robolectric.buildActivity(AlphabetActivity.class).setup();
		AlphabetActivity screen = controller.get();
		// Drops the player made for the first letter's sound at start, so onlyNewPlayer later sees
		// only the recording's playback.
		players.clear();
		View record = screen.findViewById(R.id.record);
		View stop = screen.findViewById(R.id.stop);
		View play = screen.findViewById(R.id.playRec);
		assertFalse(stop.isEnabled());
		assertFalse(play.isEnabled());

		record.performClick();
		assertFalse(record.isEnabled());
		assertTrue(stop.isEnabled());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.progressBar).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.statusText).getVisibility());

		stop.performClick();
		assertTrue(play.isEnabled());
		assertTrue(record.isEnabled());
		assertFalse(stop.isEnabled());

		play.performClick();
		// The recording file is "rekaman", the screen's timestamp and ".3gp" under external
		// storage, so playback must use exactly that path.
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/rekaman"
				+ screen.timestamp + ".3gp";
		assertEquals(DataSource.toDataSource(path), shadowOf(onlyNewPlayer()).getDataSource());

		// Leaving the screen while recording lets the microphone go.
		record.performClick();
		// The recorder field is private, so it is read by reflection before destroy and its state
		// is checked afterwards.
		MediaRecorder recorder = ReflectionHelpers.getField(screen, "recorder");
		controller.destroy();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
	}

	/** A microphone that another app holds: start fails. */
	@Implements(MediaRecorder.class)
	public static class ShadowBusyRecorder extends ShadowMediaRecorder {
		/**
		 * Keeps the shadow whose start threw, so the test can check that the screen released that
		 * very recorder.
		 */
		static ShadowBusyRecorder last;

		@Implementation
		@Override
		protected void start() {
			last = this;
			throw new IllegalStateException("start failed.");
		}
	}

	@Test
	@Config(shadows = ShadowBusyRecorder.class)
	public void failedRecordingReleasesTheRecorderAndKeepsStopOff() {
		grantRecording();
		AlphabetActivity screen = start();
		View record = screen.findViewById(R.id.record);
		record.performClick();
		// After the failed start the record button stays usable and stop stays off.
		assertTrue(record.isEnabled());
		assertFalse(screen.findViewById(R.id.stop).isEnabled());
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, ShadowBusyRecorder.last.getState());
	}

	@Test
	public void permanentlyDeniedRecordingLeadsToSettings() {
		AlphabetActivity screen = start();
		screen.findViewById(R.id.record).performClick();
		// Without the grant, tapping record makes Dexter start its own activity. The test builds
		// that activity by hand from the started intent, so it can answer its permission request.
		Intent dexterIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, dexterIntent).setup().get();
		ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
		// Two denials, one for each permission in the request.
		dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
				new int[] { PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED });

		assertEquals("Need Permissions", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		MainActivityTest.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		Intent settings = shadowOf(screen).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
		assertEquals("package:" + screen.getPackageName(), settings.getDataString());
	}

	@Test
	public void otherAppsButtonOpensTheStore() {
		AlphabetActivity screen = start();
		screen.findViewById(R.id.other_apps).performClick();
		assertEquals("market://search?q=pub:SAMPLEAPPS.EXAMPLE",
				shadowOf(screen).getNextStartedActivity().getDataString());
	}

	@Test
	public void bannerAndInterstitialOnTheThirtiethClick() {
		grantRecording();
		AlphabetActivity screen = start();
		ViewGroup adLayout = screen.findViewById(R.id.adLayout);
		assertTrue(adLayout.getChildAt(0) instanceof AdView);

		// A finished recording counts one click, then 28 replays make 29.
		screen.findViewById(R.id.record).performClick();
		screen.findViewById(R.id.stop).performClick();
		View replay = screen.findViewById(R.id.button_replay);
		for (int i = 0; i < 28; i++) {
			replay.performClick();
		}
		// Robolectric clears dialogs between tests, so null here means no ad has shown in the
		// first 29 clicks.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		replay.performClick();
		// The message is the one that InterstitialAd.show puts on its dialog.
		assertEquals("Iklan", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}

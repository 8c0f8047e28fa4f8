/*
 * Robolectric tests of the home screen, plus helpers that AlphabetActivityTest reuses. The tests
 * click the home buttons and read the intents they start, and drive the exit dialog with the back
 * key. They count launches for the rate prompt, fire the scheduled reminder alarm by hand, tap the
 * bottom promo strip and count taps up to the interstitial dialog. Robolectric gives each test
 * fresh preferences and dialogs, so launch counts start at zero in each test.
 */
package com.garrelix.androapps.belajarmembacaabcinggris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Takes the next started intent off the shadow's queue, so consecutive calls each see only
	 * their own click's intent.
	 */
	static Intent click(MainActivity main, int id) {
		main.findViewById(id).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	/**
	 * Idles the main looper because dialog buttons deliver their clicks through a posted message;
	 * without this, the listener would not yet have run when the caller checks.
	 */
	static void clickDialogButton(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void buttonsOpenTheirScreens() {
		MainActivity main = launch();
		assertEquals(AlphabetActivity.class.getName(),
				click(main, R.id.button_alphabet).getComponent().getClassName());
		assertEquals(NumberActivity.class.getName(),
				click(main, R.id.button_number).getComponent().getClassName());
		Intent letters = click(main, R.id.button_draw_letters);
		assertEquals(DrawingActivity.class.getName(), letters.getComponent().getClassName());
		assertEquals(AlphabetData.TYPE_LETTERS, letters.getStringExtra("type"));
		Intent words = click(main, R.id.button_draw_words);
		assertEquals(DrawingActivity.class.getName(), words.getComponent().getClassName());
		assertEquals(AlphabetData.TYPE_WORDS, words.getStringExtra("type"));
	}

	@Test
	public void backAsksBeforeLeaving() {
		MainActivity main = launch();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.dispatchKeyEvent(back);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Anda yakin mau keluar dari aplikasi ini?", shadowOf(dialog).getMessage());
		clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(back);
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}

	@Test
	public void ratePromptShowsOnTheThirdLaunch() {
		// Each launch builds a fresh home screen on the same preferences, so the "rate" count goes
		// 1, 2, and the third launch meets RatePrompt's 3.
		launch();
		launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		MainActivity third = launch();
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=" + third.getPackageName(),
				shadowOf(third).getNextStartedActivity().getDataString());
	}

	@Test
	public void reminderNotifiesADayLaterAndOpensHome() throws Exception {
		long now = System.currentTimeMillis();
		MainActivity main = launch();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// now is taken before the launch, so the trigger should be now plus one day; the 60,000 ms
		// delta covers the time the launch takes.
		assertEquals(now + AlarmManager.INTERVAL_DAY, alarm.getTriggerAtMs(), 60000);
		// Fires the alarm's broadcast by hand; idling then lets ReminderScheduler.onReceive post
		// the notification.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager manager = (NotificationManager) main
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		// The tap target is MainActivity, which shows that the home screen schedules the reminder
		// for itself.
		assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent)
				.getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void promoBannerOpensTheMakersApps() {
		MainActivity main = launch();
		ViewGroup content = main.findViewById(android.R.id.content);
		// PromoBanner adds its strip to the content frame after the layout, so the strip is the
		// last child.
		TextView banner = (TextView) content.getChildAt(content.getChildCount() - 1);
		assertEquals("Aplikasi lainnya", banner.getText().toString());
		assertTrue(banner.isShown());
		banner.performClick();
		assertEquals("market://search?q=pub:SAMPLEAPPS.EXAMPLE",
				shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void interstitialShowsOnEverySixthTap() {
		MainActivity main = launch();
		View alphabet = main.findViewById(R.id.button_alphabet);
		// Two rounds show that the count starts over after each ad: taps 1 to 5 show nothing and
		// tap 6 shows the ad, then taps 7 to 11 show nothing and tap 12 shows it again.
		for (int round = 0; round < 2; round++) {
			// Clears the record of round one's ad, so the null check in round two is not fooled by
			// it.
			ShadowAlertDialog.reset();
			for (int i = 0; i < 5; i++) {
				alphabet.performClick();
			}
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			alphabet.performClick();
			assertEquals("Iklan", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		}
	}
}

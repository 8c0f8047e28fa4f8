/*
 * Schedules a one-shot alarm 24 hours ahead and, as the receiver of that alarm, turns it into a
 * notification. scheduleReminder stores the target activity's class name in the broadcast extra
 * "activity". onReceive reads that extra back to build the notification's tap intent, so both
 * methods must agree on the key.
 */
package com.garrelix.androapps.belajarmembacaabcinggris;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Come-back reminder: an alarm one day ahead, replaced on each launch, whose broadcast posts a
 * notification that opens the given activity.
 */
public class ReminderScheduler extends BroadcastReceiver {

	public void scheduleReminder(Context context, Class<?> activityClass) {
		Intent intent = new Intent(context, ReminderScheduler.class);
		intent.putExtra("activity", activityClass.getName());
		// The same component, request code 0 and the update flag give the same PendingIntent on
		// every call. So the alarm set below replaces any earlier one, and the reminder keeps
		// moving to one day after the latest call.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// RTC does not wake the device; INTERVAL_DAY is 86,400,000 ms.
		alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
				pendingIntent);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent open = new Intent().setClassName(context, intent.getStringExtra("activity"));
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open,
				PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// From Android 8 on, a notification needs a channel to be shown, and creating the same
		// channel again only updates it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel("pengingat", "Pengingat",
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, "pengingat");
		} else {
			builder = new Notification.Builder(context);
		}
		builder.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle("Ayo belajar lagi!")
				.setContentText("Yuk, belajar membaca ABC bahasa Inggris hari ini.")
				.setContentIntent(contentIntent).setAutoCancel(true);
		// The fixed ID 1 makes a later reminder replace one that is still showing.
		manager.notify(1, builder.build());
	}
}

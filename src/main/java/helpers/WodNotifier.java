/*
 * Schedules and posts the daily word-of-the-day notification. An instance built with a context
 * sets a repeating alarm aimed back at this receiver. When the alarm fires, onReceive posts only
 * if the preference is on, and the tap opens SplashActivity with fromWOD set.
 */
package helpers;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.seltavik.ld.dict.archit.SplashActivity;

import preferences.PrefsHelper;

import com.seltavik.ld.dict.R;

public class WodNotifier extends BroadcastReceiver {
    private Context context;
    /**
     * The system uses this constructor for alarm deliveries; context stays null, so only the other
     * constructor can schedule.
     */
    public WodNotifier() {
    }
    public WodNotifier(Context context) {
        this.context = context;
    }
    public void schedule() {
        // The same request code and intent yield the same PendingIntent, so calling schedule again
        // replaces the alarm instead of adding one.
        PendingIntent alarm = PendingIntent.getBroadcast(context, 0, new Intent(context, WodNotifier.class),
                PendingIntent.FLAG_IMMUTABLE);
        // First delivery is one day from now; RTC does not wake the device, and inexact repeating
        // lets the system batch deliveries.
        context.getSystemService(AlarmManager.class).setInexactRepeating(AlarmManager.RTC,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, alarm);
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!PrefsHelper.isWodEnabled(context)) {
            return;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        String title = context.getString(R.string.word_of_the_day);
        manager.createNotificationChannel(new NotificationChannel("wod", title, NotificationManager.IMPORTANCE_DEFAULT));
        Intent open = new Intent(context, SplashActivity.class).putExtra("fromWOD", true);
        // Fixed id 1 replaces any earlier word-of-the-day notification.
        manager.notify(1, new Notification.Builder(context, "wod")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
                .build());
    }
}

/*
 * Schedules an exact alarm by passing the type, trigger time and PendingIntent unchanged to
 * AlarmManager.setExact.
 */
package com.drasavik.storydownloader;

import android.app.AlarmManager;
import android.app.PendingIntent;

public abstract class AlarmUtils {
    public static void setExactAlarm(AlarmManager alarmManager, int alarmType,
                                     long triggerAtMillis, PendingIntent pendingIntent) {
        alarmManager.setExact(alarmType, triggerAtMillis, pendingIntent);
    }
}

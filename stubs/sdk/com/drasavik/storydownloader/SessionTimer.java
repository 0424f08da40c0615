package com.drasavik.storydownloader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for a session timer of two SDKs: Firebase Performance's Timer (a parcelable
 * start time, PerformanceSession) and OneSignal's session time tracker (getInstance, the unsent
 * session time, TaskRunnable4). Firebase Performance is not served; served OneSignal 5.1.20 and
 * 4.8.12, tried, hold no class under the obfuscated names called here.
 */
public class SessionTimer implements Parcelable {
    private static final SessionTimer INSTANCE = new SessionTimer();
    public long timeMillis;

    public SessionTimer() {
        this.timeMillis = System.currentTimeMillis();
    }

    public static SessionTimer getInstance() {
        return INSTANCE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timeMillis);
    }

    public static final Creator<SessionTimer> CREATOR = new Creator<SessionTimer>() {
        @Override
        public SessionTimer createFromParcel(Parcel in) {
            SessionTimer timer = new SessionTimer();
            timer.timeMillis = in.readLong();
            return timer;
        }

        @Override
        public SessionTimer[] newArray(int size) {
            return new SessionTimer[size];
        }
    };
}

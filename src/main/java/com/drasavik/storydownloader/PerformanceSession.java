/*
 * Parcelable performance-monitoring session with a random id, a sampled flag and a timer.
 * createSession rolls a random number against a sampling rate. The rate is chosen from local
 * configuration, remote configuration, a device cache or a default, in that order. toProtoArray
 * turns a list of sessions into protos and moves the first sampled session it meets onto index 0.
 */
package com.drasavik.storydownloader;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.UUID;

public final class PerformanceSession implements Parcelable {

    public final String sessionId;
    public boolean sampled = false;
    public final SessionTimer sessionTimer;

    public static final Creator<PerformanceSession> CREATOR = new ParcelableCreatorFactory(20);


    /**
     * Reads the fields in the same order writeToParcel writes them: the id string, the sampled
     * byte, then the timer.
     */
    public PerformanceSession(Parcel in) {
        this.sessionId = in.readString();
        this.sampled = in.readByte() != 0;
        this.sessionTimer = in.readParcelable(SessionTimer.class.getClassLoader());
    }

    /**
     * Returns null for an empty list. Example: [A, B, C sampled, D sampled] becomes [C, B, A, D],
     * because only the first sampled session found from index 1 swaps with the head.
     */
    public static SessionProto[] toProtoArray(List<PerformanceSession> sessions) {
        SessionProto[] proto = null;
        if (!sessions.isEmpty()) {
            proto = new SessionProto[sessions.size()];

            SessionProto firstProto = sessions.get(0).toProto();

            // The first sampled session after the head is swapped to the front
            boolean replaceSession = false;
            for (int i = 1; i < sessions.size(); i++) {

                SessionProto currProto = sessions.get(i).toProto();

                if (!replaceSession && sessions.get(i).sampled) {
                    proto[0] = currProto;
                    proto[i] = firstProto;
                    replaceSession = true;
                } else {
                    proto[i] = currProto;
                }
            }

            if (!replaceSession) {
                proto[0] = firstProto;
            }

        }

        return proto;
    }


    public static PerformanceSession createSession() {
        // Removing the four hyphens from a UUID leaves a 32-character hex id.
        String sessionId = UUID.randomUUID().toString().replace("-", "");

        PerformanceSession perfSession = new PerformanceSession(sessionId, new TimeSource(24));

        boolean shouldCreateSession = false;

        PerfConfig config = PerfConfig.getInstance();

        // With collection disabled the session always stays unsampled.
        if (config.isCollectionEnabled()) {
            double probability = Math.random();
            SessionSamplingRateFlag configurationFlags;
            synchronized (SessionSamplingRateFlag.class) {
                if (SessionSamplingRateFlag.instance == null) {
                    SessionSamplingRateFlag.instance = new SessionSamplingRateFlag();
                }
                configurationFlags = SessionSamplingRateFlag.instance;
            }
            OptionalValue doubleValue = config.getPercentValue(configurationFlags);

            double ratio = 0.01;

            // A local value is a percent, so 5 becomes a ratio of 0.05. Remote and cached values
            // below are already fractions.
            if (doubleValue.isAvailable() && PerfConfig.isValidSamplingRate((Double) doubleValue.get() / 100.00)) {
                ratio = (Double) doubleValue.get() / 100.00;
            } else {
                doubleValue = config.remoteConfig.getDouble("fpr_vc_session_sampling_rate");
                if (doubleValue.isAvailable() && PerfConfig.isValidSamplingRate((Double) doubleValue.get())) {
                    // A valid remote value is stored in the device cache before it is used
                    config.deviceCache.setValue("com.google.firebase.perf.SessionSamplingRate", (Double) doubleValue.get());
                    ratio = (Double) doubleValue.get();
                } else {
                    doubleValue = config.getCachedValue(configurationFlags);
                    if (doubleValue.isAvailable() && PerfConfig.isValidSamplingRate((Double) doubleValue.get())) {
                        ratio = (Double) doubleValue.get();
                    } else {
                        // If no valid value is found and the last remote fetch failed, the ratio
                        // drops to 0.00001. Otherwise it stays at 0.01.
                        if (config.remoteConfig.isLastFetchFailed()) {
                            ratio = (0.01 / 1000.00);
                        }
                    }
                }
            }
            // Math.random gives a value in [0, 1), so a ratio of 0.05 samples about 5 sessions in
            // 100.
            shouldCreateSession = (probability < ratio);
        }


        perfSession.sampled = shouldCreateSession;

        return perfSession;
    }


    public final SessionProto toProto() {

        SessionProtoBuilder protoBuilder = SessionProto.newBuilder();

        // copyOnWrite runs before each mutation of the builder's instance. The sampled mark is
        // added only when the flag is true.
        protoBuilder.copyOnWrite();
        SessionProto.setSessionId((SessionProto) protoBuilder.instance, sessionId);
        if (sampled) {
            protoBuilder.copyOnWrite();
            SessionProto.markSampled((SessionProto) protoBuilder.instance);
        }

        return (SessionProto) protoBuilder.build();
    }

    public PerformanceSession(String sessionId, TimeSource clock) {
        this.sessionId = sessionId;
        this.sessionTimer = new SessionTimer();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(sessionId);
        parcel.writeByte((byte) (sampled ? 1 : 0));
        parcel.writeParcelable(this.sessionTimer, 0);
    }
}

package com.drasavik.storydownloader;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Performance's ConfigResolver (not served): collection is off and no
 * sampling rate is configured (no manifest value, no Remote Config, an empty device cache), so
 * sessions use the default rate.
 */
public final class PerfConfig {
    private static final PerfConfig INSTANCE = new PerfConfig();
    public final RemoteValues remoteConfig = new RemoteValues();
    public final DeviceCache deviceCache = new DeviceCache();

    public static PerfConfig getInstance() {
        return INSTANCE;
    }

    public static boolean isValidSamplingRate(double rate) {
        return 0.0 <= rate && rate <= 1.0;
    }

    public boolean isCollectionEnabled() {
        return false;
    }

    public OptionalValue getPercentValue(ConfigFlag flag) {
        return new OptionalValue(null);
    }

    public OptionalValue getCachedValue(ConfigFlag flag) {
        return new OptionalValue(deviceCache.values.get(flag.getCacheKey()));
    }

    public static final class RemoteValues {
        public OptionalValue getDouble(String key) {
            return new OptionalValue(null);
        }

        public boolean isLastFetchFailed() {
            return true;
        }
    }

    public static final class DeviceCache {
        final Map<String, Object> values = new HashMap<>();

        public void setValue(String key, double value) {
            values.put(key, value);
        }
    }
}

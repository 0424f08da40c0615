/*
 * Stores settings by id in an array, with a bitmask marking which ids were set.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: OkHttp's HTTP/2 Settings: up to ten numbered values, each set or not (id 7 is
 * the initial window size, 65535 when unset).
 */
public class PeerSettings {
    private int set;
    private final int[] values = new int[10];

    public boolean isSet(int id) {
        // A bit is set once set(id, ...) has stored a value; for example, id 7 tests the value
        // 128.
        return ((1 << id) & set) != 0;
    }

    public int get(int id) {
        return values[id];
    }

    public PeerSettings set(int id, int value) {
        // Ids outside 0..9 are ignored silently, while get does no such check and throws for them.
        if (id >= 0 && id < values.length) {
            set |= 1 << id;
            values[id] = value;
        }
        return this;
    }

    public int getInitialWindowSize() {
        return isSet(7) ? values[7] : 65535;
    }
}

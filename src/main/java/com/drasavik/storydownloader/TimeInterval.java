/*
 * Immutable start and end values plus their TimeUnit; the constructor does not check that start
 * comes before end.
 */
package com.drasavik.storydownloader;

import java.util.concurrent.TimeUnit;

public final class TimeInterval {

    public final long start;

    public final long end;

    public final TimeUnit unit;

    public TimeInterval(long start, long end, TimeUnit timeUnit) {
        this.start = start;
        this.end = end;
        this.unit = timeUnit;
    }
}

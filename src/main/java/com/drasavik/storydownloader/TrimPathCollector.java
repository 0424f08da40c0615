/*
 * Cuts a path in place, applying each trim in the list in turn.
 */
package com.drasavik.storydownloader;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.ArrayList;
import java.util.List;

/**
 * Library internal: lottie's CompoundTrimPathContent: the trims applied to a path in turn, each
 * keeping the part of the path between its start and end.
 */
public class TrimPathCollector {
    public final List<TrimPathItem> trimPaths = new ArrayList<>();
    private final int kind;

    public TrimPathCollector(int kind) {
        this.kind = kind;
    }

    public void apply(Path path) {
        // Trims run from the last one added to the first, each on the path left by the one before,
        // so the list's order changes the result.
        for (int i = trimPaths.size() - 1; i >= 0; i--) {
            TrimPathItem trim = trimPaths.get(i);
            PathMeasure measure = new PathMeasure(path, false);
            float length = measure.getLength();
            Path trimmed = new Path();
            // Start and end are percentages of the current length: a 200 px path trimmed from 25
            // to 75 keeps the stretch from 50 to 150. If start is not below end the segment is
            // empty, and the path becomes empty.
            measure.getSegment(length * trim.start / 100.0f, length * trim.end / 100.0f, trimmed, true);
            path.set(trimmed);
        }
    }
}

/*
 * Static drawing helpers that reuse cached scratch objects instead of allocating on each call.
 * trimPath cuts a Path down in place to a fraction of its length, getMatrixScale measures how much
 * a matrix scales, and saveLayerCompat bridges an API difference. trimPath and saveLayerCompat
 * call BaseComponent.endSection once on every exit, so any new return path needs that call too.
 */
package com.drasavik.storydownloader;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Build;

import java.io.Closeable;

public abstract class DrawHelper {

    /**
     * The casts where these are read show what each yields: a PathMeasure, two scratch Paths and a
     * float array of at least four entries.
     */
    public static final PerThreadCache pathMeasureCache = new PerThreadCache(0);
    public static final PerThreadCache scratchPathCache = new PerThreadCache(1);
    public static final PerThreadCache segmentPathCache = new PerThreadCache(2);
    public static final PerThreadCache pointCache = new PerThreadCache(3);
    public static final float HALF_SQRT_TWO = (float) (Math.sqrt(2) / 2);

    // Keeps only the part of the path between start and end (fractions of its length),
    // shifted by offset and wrapped around the path's end.
    public static void trimPath(Path path, float start, float end, float offset) {
        PathMeasure pathMeasure = (PathMeasure) pathMeasureCache.get();
        Path trimmedPath = (Path) scratchPathCache.get();
        Path wrappedSegment = (Path) segmentPathCache.get();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // Start 1 with end 0 leaves the path untouched. So do paths shorter than one unit and
        // trims whose span is within 0.01 of the full length.
        if (start == 1.0f && end == 0.0f) {
            BaseComponent.endSection();
            return;
        }
        if (!(length < 1.0f) && !(Math.abs((end - start) - 1.0f) < 0.01d)) {
            float startDistance = start * length;
            float endDistance = end * length;
            float min = Math.min(startDistance, endDistance);
            float max = Math.max(startDistance, endDistance);
            // With length 100, start 0.2, end 0.5 and offset 0.7, distances 20 and 50 become 90
            // and 120. Since 120 passes the end, segment 90 to 120 (clamped to 100) is joined by 0
            // to 20.
            float segmentStart = min + (offset * length);
            float segmentEnd = max + (offset * length);
            if (segmentStart >= length && segmentEnd >= length) {
                segmentStart = MathHelper.floorMod(segmentStart, length);
                segmentEnd = MathHelper.floorMod(segmentEnd, length);
            }
            if (segmentStart < 0.0f) {
                segmentStart = MathHelper.floorMod(segmentStart, length);
            }
            if (segmentEnd < 0.0f) {
                segmentEnd = MathHelper.floorMod(segmentEnd, length);
            }
            if (segmentStart == segmentEnd) {
                path.reset();
            } else {
                // A start that lands after the end, say 90 and 20, becomes -10 so the kept part
                // crosses the path's start; the branch below then adds 90 to 100.
                if (segmentStart >= segmentEnd) {
                    segmentStart -= length;
                }
                trimmedPath.reset();
                pathMeasure.getSegment(segmentStart, segmentEnd, trimmedPath, true);
                if (segmentEnd > length) {
                    wrappedSegment.reset();
                    pathMeasure.getSegment(0.0f, segmentEnd % length, wrappedSegment, true);
                    trimmedPath.addPath(wrappedSegment);
                } else if (segmentStart < 0.0f) {
                    wrappedSegment.reset();
                    pathMeasure.getSegment(segmentStart + length, length, wrappedSegment, true);
                    trimmedPath.addPath(wrappedSegment);
                }
                path.set(trimmedPath);
            }
            BaseComponent.endSection();
        } else {
            BaseComponent.endSection();
        }
    }

    public static float getDisplayDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static void saveLayerCompat(Canvas canvas, RectF rectF, Paint paint, int flags) {
        // Below API 23 the flags overload is used; on newer versions the flags argument is
        // ignored.
        if (Build.VERSION.SDK_INT < 23) {
            canvas.saveLayer(rectF, paint, flags);
        } else {
            canvas.saveLayer(rectF, paint);
        }
        BaseComponent.endSection();
    }

    // Length that a diagonal unit vector gets after mapping through the matrix.
    public static float getMatrixScale(Matrix matrix) {
        float[] points = (float[]) pointCache.get();
        // Subtracting the mapped origin removes translation. The input vector has length 1, so a
        // uniform scale of 2 returns 2 and a 90-degree rotation returns 1.
        points[0] = 0.0f;
        points[1] = 0.0f;
        float halfSqrtTwo = HALF_SQRT_TWO;
        points[2] = halfSqrtTwo;
        points[3] = halfSqrtTwo;
        matrix.mapPoints(points);
        return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
    }

    /**
     * Null is skipped; runtime exceptions still propagate while checked ones such as IOException
     * are dropped.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }
    }
}

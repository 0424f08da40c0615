/*
 * Interpolates between a keyframe's start and end values for one of three value kinds chosen at
 * construction: gradient colors, points, or x/y scale pairs. Results are written into one reusable
 * object created in the constructor and returned on every call. A caller must therefore copy any
 * value it keeps past the next call. For points and scales, a set callback may supply the value
 * instead; a null answer from it falls back to linear interpolation.
 */
package com.drasavik.storydownloader;

import android.graphics.PointF;

import java.util.List;

public final class KeyframeValueInterpolator extends BaseKeyframeInterpolator {
    /**
     * 1 selects points and 2 scales; getValue treats 0 as gradients, while the constructor builds
     * a gradient holder for any value other than 1 or 2.
     */
    public final int kind;
    public Object reusableValue;

    public KeyframeValueInterpolator(List list, int kind) {
        super(list);
        this.reusableValue = new PointF();
        this.kind = kind;
        // The reusable result must match the kind's value type, because getValue casts it without
        // checking.
        switch (kind) {
            case 1:
                return;
            case 2:
                this.reusableValue = new ScaleXY();
                return;
            default:
                // Gradient arrays are sized from the first keyframe's start value, with zero
                // length if that value is null, so the list needs at least one keyframe.
                int colorCount = 0;
                GradientColor firstColor = (GradientColor) ((Keyframe) list.get(0)).startValue;
                if (firstColor != null) {
                    colorCount = firstColor.colors.length;
                }
                this.reusableValue = new GradientColor(new float[colorCount], new int[colorCount]);
                return;
        }
    }

    /**
     * Interpolates a point with separate x and y fractions; a keyframe missing either end raises
     * IllegalStateException.
     */
    public final PointF interpolatePoint(Keyframe keyframe, float fraction, float xFraction, float yFraction) {
        if (keyframe.startValue != null && keyframe.endValue != null) {
            PointF pointF = (PointF) keyframe.startValue;
            PointF pointF2 = (PointF) keyframe.endValue;
            if (this.callback != null) {
                PointF pointF3 = (PointF) this.callback.evaluate(keyframe.startFrame, keyframe.endFrame, pointF, pointF2, fraction, getProgress(), this.defaultValue);
                if (pointF3 != null) {
                    return pointF3;
                }
            }
            PointF pointF4 = (PointF) this.reusableValue;
            float startX = pointF.x;
            float lerp = OutlinedHelpers.lerp(pointF2.x, startX, xFraction, startX);
            float startY = pointF.y;
            // y = start + (end − start) × yFraction; for example, going from 10 to 20 at 0.25
            // gives 12.5.
            pointF4.set(lerp, ((pointF2.y - startY) * yFraction) + startY);
            return (PointF) this.reusableValue;
        }
        throw new IllegalStateException("Missing values for keyframe.");
    }

    @Override // com.drasavik.storydownloader.BaseKeyframeInterpolator
    public final Object getValue(Keyframe keyframe, float fraction) {
        ScaleXY scaleXY;
        switch (this.kind) {
            case 0:
                GradientColor gradientColor = (GradientColor) keyframe.startValue;
                GradientColor gradientColor2 = (GradientColor) keyframe.endValue;
                GradientColor gradientColor3 = (GradientColor) this.reusableValue;
                // Gradients with different color counts cannot be blended; otherwise each stop
                // position and color is interpolated pairwise into the reused holder.
                if (gradientColor.colors.length != gradientColor2.colors.length) {
                    throw new IllegalArgumentException("Cannot interpolate between gradients. Lengths vary (" + gradientColor.colors.length + " vs " + gradientColor2.colors.length + ")");
                }
                for (int index = 0; index < gradientColor.colors.length; index++) {
                    float startPosition = gradientColor.positions[index];
                    float endPosition = gradientColor2.positions[index];
                    gradientColor3.positions[index] = OutlinedHelpers.lerp(endPosition, startPosition, fraction, startPosition);
                    gradientColor3.colors[index] = ExceptionUtils.evaluateColor(fraction, gradientColor.colors[index], gradientColor2.colors[index]);
                }
                return gradientColor3;
            case 1:
                // A plain point uses the same fraction for both axes.
                return interpolatePoint(keyframe, fraction, fraction, fraction);
            default:
                if (keyframe.startValue != null && keyframe.endValue != null) {
                    ScaleXY scaleXY2 = (ScaleXY) keyframe.startValue;
                    ScaleXY scaleXY3 = (ScaleXY) keyframe.endValue;
                    // A non-null callback result wins over the computed scale; a keyframe missing
                    // either end falls through to IllegalStateException.
                    if (this.callback != null && (scaleXY = (ScaleXY) this.callback.evaluate(keyframe.startFrame, keyframe.endFrame, scaleXY2, scaleXY3, fraction, getProgress(), this.defaultValue)) != null) {
                        return scaleXY;
                    }
                    ScaleXY scaleXY4 = (ScaleXY) this.reusableValue;
                    float startX = scaleXY2.x;
                    float lerp = OutlinedHelpers.lerp(scaleXY3.x, startX, fraction, startX);
                    float startY = scaleXY2.y;
                    float lerp2 = OutlinedHelpers.lerp(scaleXY3.y, startY, fraction, startY);
                    scaleXY4.x = lerp;
                    scaleXY4.y = lerp2;
                    return (ScaleXY) this.reusableValue;
                }
                throw new IllegalStateException("Missing values for keyframe.");
        }
    }

    @Override // com.drasavik.storydownloader.BaseKeyframeInterpolator
    public final Object getValue(Keyframe keyframe, float fraction, float xFraction, float yFraction) {
        switch (this.kind) {
            case 1:
                // Only point interpolators honor separate x and y fractions; other kinds are
                // passed to the base class.
                return interpolatePoint(keyframe, fraction, xFraction, yFraction);
            default:
                super.getValue(keyframe, fraction, xFraction, yFraction);
                throw null;
        }
    }
}

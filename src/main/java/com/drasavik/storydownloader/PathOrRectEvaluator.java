/*
 * Interpolates animation values: Rect bounds when type is 0, path node arrays otherwise. Type 0
 * blends each edge linearly and writes into cachedValue when it holds a Rect, rather than
 * allocating. The other type blends node parameters into a cached copy that is rebuilt when the
 * start path no longer morphs with it. When cachedValue is reused, every call returns the same
 * object, so the next evaluate overwrites an earlier result.
 */
package com.drasavik.storydownloader;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class PathOrRectEvaluator implements TypeEvaluator {
    // Holds a reusable Rect for type 0 and a PathNode[] for the other type.
    public Object cachedValue;

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Rect rect = (Rect) obj;
                Rect rect2 = (Rect) obj2;
                int left = rect.left;
                int leftDelta = (int) (rect2.left - rect.left);
                // Each edge moves by the truncated product of its delta and f. For example, left
                // 10 to 30 at f 0.25 gives delta 20 and offset 5, so newLeft is 15. A product of
                // -1.5 truncates to -1.
                int newLeft = left + ((int) (leftDelta * f));
                int top = rect.top;
                int topOffset = (int) ((rect2.top - rect.top) * f);
                int newTop = top + topOffset;
                int right = rect.right;
                int rightDelta = (int) (rect2.right - rect.right);
                int newRight = right + ((int) (rightDelta * f));
                int bottom = rect.bottom;
                int bottomDelta = (int) (rect2.bottom - rect.bottom);
                Rect rect3 = (Rect) this.cachedValue;
                if (rect3 == null) {
                    return new Rect(newLeft, newTop, newRight, bottom + ((int) (bottomDelta * f)));
                }
                rect3.set(newLeft, newTop, newRight, bottom + ((int) (bottomDelta * f)));
                return (Rect) this.cachedValue;

            default:
                PathNode[] fromNodes = (PathNode[]) obj;
                PathNode[] toNodes = (PathNode[]) obj2;
                if (PathNodeUtils.canMorph(fromNodes, toNodes)) {
                    // The cache is replaced with a deep copy of fromNodes when it cannot morph
                    // with them, so its nodes line up with fromNodes before the writes below.
                    if (!PathNodeUtils.canMorph((PathNode[]) this.cachedValue, fromNodes)) {
                        this.cachedValue = PathNodeUtils.deepCopy(fromNodes);
                    }
                    for (int index = 0; index < fromNodes.length; index++) {
                        PathNode target = ((PathNode[]) this.cachedValue)[index];
                        PathNode from = fromNodes[index];
                        PathNode to = toNodes[index];
                        target.type = from.type;
                        int paramIndex = 0;
                        while (true) {
                            float[] fromParams = from.params;
                            if (paramIndex >= fromParams.length) {
                                break;
                            }
                            // Blends as (1-f)*from + f*to. For example, 2 to 6 at f 0.25 gives 1.5
                            // + 1.5 = 3.
                            target.params[paramIndex] = ((1.0f - f) * fromParams[paramIndex]) + (f * to.params[paramIndex]);
                            paramIndex++;
                        }
                    }
                    return this.cachedValue;
                }
                // Reached when canMorph rejects the two endpoint arrays.
                throw new IllegalArgumentException("Can't interpolate between two incompatible pathData");
        }
    }

    /**
     * Fixed at construction and selects the branch in evaluate.
     */
    public final int type;

    public PathOrRectEvaluator(int type) {
        this.type = type;
    }
}

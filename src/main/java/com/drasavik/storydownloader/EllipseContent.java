/*
 * Builds a closed ellipse Path from animated size and position keyframes and caches it. The
 * constructor registers both animations with the layer and subscribes to their updates. Any such
 * update, or a change in a collected trim path, clears the cache and asks the task target to
 * redraw. getPath rebuilds the path only when the cache flag is false, centres the ellipse on the
 * animated position and then lets the trim collector cut it.
 */
package com.drasavik.storydownloader;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class EllipseContent implements PathProducer, ValueChangeListener, KeyPathTarget {
    public final KeyframeAnimation positionAnimation;
    public final Path path = new Path();
    /**
     * This flag is true while path matches the current animation values. onValueChanged clears it
     * and getPath sets it again.
     */
    public boolean pathCached;
    public final TrimPathCollector pathCollector = new TrimPathCollector(0);
    public final KeyframeAnimation sizeAnimation;
    public final String name;
    public final TaskTarget taskTarget;
    public final EllipseShapeData shapeData;

    public EllipseContent(TaskTarget task, AnimationLayer layer, EllipseShapeData ellipseShape) {
        name = ellipseShape.name;
        sizeAnimation = ellipseShape.size.createAnimation();
        positionAnimation = ellipseShape.position.createAnimation();
        shapeData = ellipseShape;
        taskTarget = task;
        layer.addAnimation(sizeAnimation);
        layer.addAnimation(positionAnimation);
        sizeAnimation.addUpdateListener(this);
        positionAnimation.addUpdateListener(this);
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        // Only TrimPathItems of type 1 in contentsBefore are collected, and contentsAfter is
        // ignored. Each collected trim path is subscribed so that its changes also clear the
        // cached path.
        for (int i = 0; i < contentsBefore.size(); i++) {
            ContentItem item = (ContentItem) contentsBefore.get(i);
            if ((item instanceof TrimPathItem)) {
                TrimPathItem trimPath = (TrimPathItem) item;
                if (trimPath.type == 1) {
                    pathCollector.trimPaths.add(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

    @Override
    public final void resolveKeyPath(ElementPath keyPath, int depth, ArrayList accumulator, ElementPath currentPath) {
        KeyPathUtils.resolve(keyPath, depth, accumulator, currentPath, this);
    }

    @Override
    public final void onValueChanged() {
        pathCached = false;
        taskTarget.invalidateSelf();
    }

    @Override
    public final Path getPath() {
        if (pathCached) {
            return path;
        }
        EllipseShapeData shape = shapeData;
        path.reset();
        // A hidden shape produces an empty, reset path that is still cached, so repeated calls do
        // no work until a value changes.
        if (shape.hidden) {
            pathCached = true;
            return path;
        }
        PointF size = (PointF) sizeAnimation.getValue();
        float halfWidth = size.x / 2.0f;
        float halfHeight = size.y / 2.0f;
        // 0.55228 is the usual cubic Bézier factor for approximating a quarter ellipse. For
        // example, a size of 100×60 gives halfWidth 50, halfHeight 30, controlX 27.614 and
        // controlY 16.568.
        float controlY = 0.55228f * halfHeight;
        path.reset();
        float controlX;
        float firstControlX;
        // Both branches start at the top point (0, -halfHeight). The reversed branch then visits
        // left, bottom and right, and the other visits right, bottom and left, so only the winding
        // direction differs.
        if (shape.reversed) {
            controlX = halfWidth * 0.55228f;
            path.moveTo(0.0f, -halfHeight);
            firstControlX = (0.0f - controlX);
            float topControlY = 0.0f - controlY;
            path.cubicTo(firstControlX, -halfHeight, -halfWidth, topControlY, -halfWidth, 0.0f);
            float bottomControlY = controlY + 0.0f;
            path.cubicTo(-halfWidth, bottomControlY, firstControlX, halfHeight, 0.0f, halfHeight);
            controlX += 0.0f;
            path.cubicTo(controlX, halfHeight, halfWidth, bottomControlY, halfWidth, 0.0f);
            path.cubicTo(halfWidth, topControlY, controlX, -halfHeight, 0.0f, -halfHeight);
        } else {
            controlX = halfWidth * 0.55228f;
            path.moveTo(0.0f, -halfHeight);
            firstControlX = (0.0f + controlX);
            float topControlY = 0.0f - controlY;
            path.cubicTo(firstControlX, -halfHeight, halfWidth, topControlY, halfWidth, 0.0f);
            float bottomControlY = controlY + 0.0f;
            path.cubicTo(halfWidth, bottomControlY, firstControlX, halfHeight, 0.0f, halfHeight);
            controlX = (0.0f - controlX);
            path.cubicTo(controlX, halfHeight, -halfWidth, bottomControlY, -halfWidth, 0.0f);
            path.cubicTo(-halfWidth, topControlY, controlX, -halfHeight, 0.0f, -halfHeight);
        }
        PointF position = (PointF) positionAnimation.getValue();
        // The ellipse is drawn around the origin first and then shifted so that its centre sits at
        // the animated position.
        path.offset(position.x, position.y);
        path.close();
        // Trimming runs after the offset and the close, so it works on the final path.
        pathCollector.apply(path);
        pathCached = true;
        return path;
    }

    @Override
    public final void addValueCallback(PropertyCallback callback, Object property) {
        // Properties other than SIZE and POSITION are ignored, and the match is by reference
        // identity.
        if (property == AnimationProperties.SIZE) {
            sizeAnimation.setValueCallback(callback);
        } else if (property == AnimationProperties.POSITION) {
            positionAnimation.setValueCallback(callback);
        }
    }

    @Override
    public final String getName() {
        return name;
    }
}

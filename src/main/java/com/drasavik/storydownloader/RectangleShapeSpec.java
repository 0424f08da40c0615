/*
 * Immutable shape description with two variants picked by constructor. Kind 0 is a rectangle with
 * a position and a size, and kind 1 carries a second paint and a transform. createRenderer builds
 * the matching renderer from this spec, and only kind 0 has a custom toString.
 */
package com.drasavik.storydownloader;

public final class RectangleShapeSpec implements ShapeContent {
    public final FillPaint fillColor;
    /**
     * Declared as Object because kind 0 stores a Size2 here and kind 1 stores a TransformSpec.
     */
    public final Object size;
    public final Point2 position;
    public final boolean visible;
    public final String name;

    public final int kind;

    public RectangleShapeSpec(String name, Point2 position, Size2 size, FillPaint fillColor, boolean visible) {
        kind = 0;
        this.name = name;
        this.position = position;
        this.size = size;
        this.fillColor = fillColor;
        this.visible = visible;
    }

    public RectangleShapeSpec(String name, FillPaint fillColor, FillPaint position, TransformSpec size, boolean visible) {
        kind = 1;
        this.name = name;
        this.fillColor = fillColor;
        this.position = position;
        this.size = size;
        this.visible = visible;
    }

    @Override
    public final ShapeRenderer createRenderer(TaskTarget target, RenderContext context, RenderOptions options) {
        // Kind 0 yields a RectangleRenderer, and any other kind a RepeaterRenderer.
        switch (kind) {
            case 0:
                return new RectangleRenderer(target, options, this);
            default:
                return new RepeaterRenderer(target, options, this);
        }
    }

    @Override
    public final String toString() {
        // Only kind 0 gets a custom description; kind 1 falls back to Object's default toString.
        switch (kind) {
            case 0:
                return "RectangleShape{" +
                        "position=" + position +
                        ", size=" + ((Point2) size) +
                        "}";
            default:
                return super.toString();
        }
    }
}

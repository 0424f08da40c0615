/*
 * Holds one ellipse's name, its animatable size and position, and its hidden and reversed flags.
 * All five are set once in the constructor and read directly.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: lottie's CircleShape model: name, size, position, and whether it is hidden or
 * drawn reversed.
 */
public class EllipseShapeData {
    public final String name;
    public final AnimatableValue size;
    public final AnimatableValue position;
    public final boolean hidden;
    public final boolean reversed;

    public EllipseShapeData(String name, AnimatableValue size, AnimatableValue position, boolean hidden, boolean reversed) {
        this.name = name;
        this.size = size;
        this.position = position;
        this.hidden = hidden;
        this.reversed = reversed;
    }
}

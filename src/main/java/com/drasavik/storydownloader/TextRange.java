/*
 * Immutable pair of a start position and a length; EMPTY is position 0 with length 0, and toString
 * names both values.
 */
package com.drasavik.storydownloader;

public final class TextRange {
    public static final TextRange EMPTY = new TextRange(0, 0);
    public final int _length;
    public final int position;

    public TextRange(int position, int length) {
        this.position = position;
        this._length = length;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(TextRange.class.getSimpleName());
        sb.append("[position = ");
        sb.append(this.position);
        sb.append(", length = ");
        return OutlinedHelpers.appendAndBuild(sb, this._length, "]");
    }
}

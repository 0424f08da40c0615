/*
 * Immutable pair of an int index and a String label, both set once in the constructor.
 */
package com.drasavik.storydownloader;

public final class IndexedLabel {

    public final int index;

    public final String label;

    public IndexedLabel(int index, String label) {
        this.index = index;
        this.label = label;
    }
}

/*
 * A named trim whose start, end and offset are public, mutable fields that TrimPathCollector
 * reads. Listeners are kept in the order they were added.
 */
package com.drasavik.storydownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * Library internal: lottie's TrimPathContent: a trim (type 1 = trims each shape on its own) with
 * start, end and offset in percent.
 */
public class TrimPathItem implements ContentItem {
    public final String name;
    public final int type;
    public float start;
    /**
     * The defaults, start 0 and end 100, keep the whole path when TrimPathCollector applies this
     * trim.
     */
    public float end = 100.0f;
    public float offset;
    private final List<ValueChangeListener> listeners = new ArrayList<>();

    public TrimPathItem(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public void addListener(ValueChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
    }

    @Override
    public String getName() {
        return name;
    }
}

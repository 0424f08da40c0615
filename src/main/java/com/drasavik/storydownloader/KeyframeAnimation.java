/*
 * Holds one value and tells every listener when setValue or setValueCallback is called. getValue
 * returns the stored value or, when a callback is set, what the callback makes of it.
 */
package com.drasavik.storydownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * Library internal: lottie's BaseKeyframeAnimation: a value that listeners hear change, and that a
 * value callback can override.
 */
public class KeyframeAnimation {
    private final List<ValueChangeListener> listeners = new ArrayList<>();
    private Object value;
    private PropertyCallback valueCallback;

    public KeyframeAnimation(Object initialValue) {
        this.value = initialValue;
    }

    public void addUpdateListener(ValueChangeListener listener) {
        listeners.add(listener);
    }

    public Object getValue() {
        // The stored value is never changed here; the callback only alters what readers see, and
        // setting it to null restores the plain value.
        return valueCallback == null ? value : valueCallback.getValue(value);
    }

    public void setValue(Object value) {
        this.value = value;
        notifyListeners();
    }

    public void setValueCallback(PropertyCallback callback) {
        this.valueCallback = callback;
        notifyListeners();
    }

    private void notifyListeners() {
        // Listeners run in the order they were added; one that adds a listener during this loop
        // makes the iterator throw ConcurrentModificationException.
        for (ValueChangeListener listener : listeners) {
            listener.onValueChanged();
        }
    }
}

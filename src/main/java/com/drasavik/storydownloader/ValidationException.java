/*
 * NamedValue subtype whose constructor only passes its name to the parent.
 */
package com.drasavik.storydownloader;

public final class ValidationException extends NamedValue {
    public ValidationException(String name) {
        super(name);
    }
}

/*
 * Lists field value kinds, each paired with a default: zero, false, the empty string or empty
 * ByteString, and null for ENUM and MESSAGE.
 */
package com.drasavik.storydownloader;

import okio.ByteString;

import java.io.Serializable;

public enum ProtoFieldType {
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ByteString.EMPTY),
    ENUM((Serializable) null),
    MESSAGE((Serializable) null);
    
    private final Object defaultDefault;

    private ProtoFieldType(Serializable defaultDefault) {
        this.defaultDefault = defaultDefault;
    }
}

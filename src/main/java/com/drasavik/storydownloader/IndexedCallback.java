/*
 * Holds one integer kind, fixed at construction and exposed as a public final field.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: one of R8's merged library lambdas, chosen by kind (ConstantsHolder keeps kind
 * 18); the code calls none of its members.
 */
public class IndexedCallback {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }
}

/*
 * Pairs a success flag with an optional failure. The shared TRUE and FALSE instances are created
 * only when BuildFlags.generateCauses is false; otherwise both constants stay null.
 */
package com.drasavik.storydownloader;

public final class CompletionState {
    public final Throwable failure;
    public final boolean success;
    public static CompletionState FALSE = null;
    public static CompletionState TRUE = null;

    static {
        if (!BuildFlags.generateCauses) {
            TRUE = new CompletionState(true, null);
            FALSE = new CompletionState(false, null);
        }
    }

    public CompletionState(boolean success, Throwable failure) {
        this.success = success;
        this.failure = failure;
    }
}

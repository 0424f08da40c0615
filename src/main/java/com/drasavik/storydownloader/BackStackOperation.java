/*
 * The caller owns both lists, passes them in to be appended to and reads them after the call.
 * Implementations add entries rather than replace the lists.
 */
package com.drasavik.storydownloader;

import java.util.ArrayList;

/**
 * Library internal: FragmentManager's OpGenerator, an operation that adds back-stack records to
 * run (and whether each pops); false when it did nothing.
 */
public interface BackStackOperation {
    boolean popTransaction(ArrayList records, ArrayList isPop);
}

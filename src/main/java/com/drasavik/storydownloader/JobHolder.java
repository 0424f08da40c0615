/*
 * Contract for an object that exposes a node list and reports whether it is still active.
 */
package com.drasavik.storydownloader;

public interface JobHolder {
    NodeList getNodes();

    boolean isActive();
}

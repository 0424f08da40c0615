/*
 * Abstract base that only marks subclasses as Cloneable, adding no members.
 */
package com.drasavik.storydownloader;

public abstract class CloneableObject implements Cloneable {
    public CloneableObject() {
    }
}

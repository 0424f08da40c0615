/*
 * Interface adding no members to those it inherits from Callback2.
 */
package com.drasavik.storydownloader;

public interface Observer  extends Callback2 {
}

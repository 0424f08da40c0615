/*
 * Lists four priority levels, and their declaration order fixes ordinals 0 to 3.
 */
package com.drasavik.storydownloader;

public enum LocationPriority {
  PRIORITY_NO_POWER,

  PRIORITY_LOW_POWER,

  PRIORITY_BALANCED_POWER_ACCURACY,

  PRIORITY_HIGH_ACCURACY
}

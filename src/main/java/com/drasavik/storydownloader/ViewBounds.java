package com.drasavik.storydownloader;

/**
 * Library internal: androidx.transition ChangeBounds' ViewBounds, kept alive by
 * ViewBoundsListener while its animation runs.
 */
public class ViewBounds {
}

package com.drasavik.storydownloader;

/**
 * Library internal: androidx.transition's ViewUtilsApi22 (bounds as in ViewBoundsImpl).
 */
public class ViewBoundsImplApi22 extends ViewBoundsImpl {
}

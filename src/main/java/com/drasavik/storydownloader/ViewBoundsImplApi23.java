package com.drasavik.storydownloader;

/**
 * Library internal: androidx.transition's ViewUtilsApi23 (bounds as in ViewBoundsImplApi22).
 */
public class ViewBoundsImplApi23 extends ViewBoundsImplApi22 {
}

/*
 * Enumerates four placements: top and bottom banners, a centered modal, and full screen.
 */
package com.drasavik.storydownloader;

public enum BannerPosition {
    TOP_BANNER,
    BOTTOM_BANNER,
    CENTER_MODAL,
    FULL_SCREEN
}

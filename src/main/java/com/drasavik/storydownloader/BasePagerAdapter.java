package com.drasavik.storydownloader;

/**
 * Base of the app's image pagers (ImagePagerAdapter, WallpaperPagerAdapter, WallpaperPagerAdapter2).
 */
public abstract class BasePagerAdapter extends ImageAdapter {
}

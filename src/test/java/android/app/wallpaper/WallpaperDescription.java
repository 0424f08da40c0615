/*
 * An empty class with a private constructor that is never instantiated; it exists only so the
 * shadow's method signature resolves.
 */
package android.app.wallpaper;

/**
 * Test-only: Robolectric 4.18.1's ShadowWallpaperManager declares a method that takes this API 36
 * class, which SDK 35's android-all lacks; without it the shadow cannot load and any
 * WallpaperManager call fails with NoClassDefFoundError. Nothing uses it.
 */
public final class WallpaperDescription {
    private WallpaperDescription() {
    }
}

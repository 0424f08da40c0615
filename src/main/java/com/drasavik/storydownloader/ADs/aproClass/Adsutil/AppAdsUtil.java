/*
 * Holds shared static ad state: a dev-variant flag and a revenue total.
 */
package com.drasavik.storydownloader.ADs.aproClass.Adsutil;

public class AppAdsUtil {
    public static Boolean VARIANT_DEV = true;

    public static float currentTotalRevenue001Ad = 0f;

    public AppAdsUtil() {
    }


}

/*
 * Immutable holder of the ad start-up settings; both values are fixed in the constructor and only
 * read back through the getters.
 */
package com.drasavik.storydownloader.ADs.aproClass.Adsutil;

import java.util.List;

/**
 * What AperoMainAdClass.init is set up with: the dev-variant flag and the test devices.
 */
public class AperoMainAdConfig {
    /**
     * A Boolean rather than a boolean, so it may hold null.
     */
    private final Boolean variantDev;
    private final List<String> listDeviceTest;

    public AperoMainAdConfig(Boolean variantDev, List<String> listDeviceTest) {
        this.variantDev = variantDev;
        this.listDeviceTest = listDeviceTest;
    }

    public Boolean isVariantDev() {
        return variantDev;
    }

    public List<String> getListDeviceTest() {
        return listDeviceTest;
    }
}

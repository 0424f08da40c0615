/*
 * One static list. WsImageFragment assigns a fresh list each time its view is created and shares
 * that same list with its adapter.
 */
package com.drasavik.storydownloader;

import com.drasavik.storydownloader.model.ImageModel;

import java.util.ArrayList;

/**
 * The status images listed by WsImageFragment, which WpImageDisplayActivity pages through.
 */
public final class WpImageStore {
    public static ArrayList<ImageModel> data = new ArrayList<>();
}

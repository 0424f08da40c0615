/*
 * Chains the two wallpaper requests: the token response starts the page request with a new
 * callback of type 1. Only the end of the chain clears the activity's requesting flag.
 */
package com.drasavik.storydownloader;

import com.drasavik.storydownloader.activityy.WallpaperImageActivity;
import com.drasavik.storydownloader.retrifit.Token;
import com.drasavik.storydownloader.retrifit.WallpaperList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * WallpaperImageActivity's requests, as WallpaperCallback does them for the grid: 0 the token,
 * then the first page of the activity's category; otherwise that page, kept in pageItems
 * (replacing them when replace is true) and loadedWallpapers.
 */
public final class ApiCallback2<T> implements Callback<T> {
    public final WallpaperImageActivity activity;
    public final boolean replace;
    public final int callbackType;

    public ApiCallback2(WallpaperImageActivity activity, boolean replace, int callbackType) {
        this.activity = activity;
        this.replace = replace;
        this.callbackType = callbackType;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (callbackType == 0) {
            Token token = (Token) response.body();
            // Only a 200 response with a parsed token continues the chain. Any other answer falls
            // through and clears the requesting flag.
            if (response.code() == 200 && token != null) {
                activity.apiInterface.getImagelist("Bearer " + token.token, activity.getCategoryId(), "0")
                        .enqueue(new ApiCallback2<WallpaperList>(activity, replace, 1));
                // Returning here keeps the flag set until the page callback finishes.
                return;
            }
        } else {
            WallpaperList page = (WallpaperList) response.body();
            if (page != null && page.data != null) {
                // replace clears only pageItems; loadedWallpapers keeps growing across calls.
                if (replace) {
                    activity.getPageItems().clear();
                }
                activity.getPageItems().addAll(page.data);
                activity.getLoadedWallpapers().addAll(page.data);
            }
        }
        activity.setRequesting(false);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A network failure at either step also clears the flag.
        activity.setRequesting(false);
    }
}

/*
 * Handles the token request's reply as a Retrofit callback. Only HTTP 200 with a parsed body goes
 * on to the category request.
 */
package com.drasavik.storydownloader;

import android.view.View;

import com.drasavik.storydownloader.activityy.WallpaperActivity;
import com.drasavik.storydownloader.retrifit.Token;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * WallpaperActivity's token answer: with the token the categories are asked for
 * (WallpaperCategoryCallback); without one the retry views are shown.
 */
public final class TokenCallback implements Callback<Token> {
    public final WallpaperActivity activity;

    public TokenCallback(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Token> call, Response<Token> response) {
        Token token = response.body();
        if (response.code() == 200 && token != null) {
            // The token is sent as a bearer authorization value, and the category reply is handled
            // by WallpaperCategoryCallback.
            activity.apiInterface.getCategories("Bearer " + token.token)
                    .enqueue(new WallpaperCategoryCallback(activity));
        } else {
            showRetry();
        }
    }

    @Override
    public void onFailure(Call<Token> call, Throwable t) {
        showRetry();
    }

    /**
     * Any other status, an empty body or a transport failure ends here. The spinner is hidden and
     * the no-internet layout and reload button are shown; Retrofit on Android delivers callbacks
     * on the main thread, so the views can be changed here.
     */
    private void showRetry() {
        activity.progressBar.setVisibility(View.GONE);
        activity.noInternetLayout.setVisibility(View.VISIBLE);
        activity.reloadButton.setVisibility(View.VISIBLE);
    }
}

/*
 * Builds a fresh Retrofit from a system property on every call, with Gson converting the JSON
 * answers into the response classes.
 */
package com.drasavik.storydownloader.retrifit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit of the wallpaper API. The base URL is the setting storydownloader.wallpaper_api (the
 * app names no host of its own). Answers come on the main thread, where the callbacks touch the
 * screens.
 */
public class APIClient {

    public static Retrofit getClient_Wallpaper() {
        String baseUrl = System.getProperty("storydownloader.wallpaper_api", "http://127.0.0.1/");
        // Retrofit rejects a base URL whose path lacks a trailing slash, so one is added: a base
        // ending in ":8080" becomes one ending in ":8080/".
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build();
    }
}

/*
 * Retrofit turns each method into a GET relative to APIClient's base URL; only the token call is
 * sent without an Authorization header.
 */
package com.drasavik.storydownloader.retrifit;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The wallpaper API: a token first, then with "Bearer <token>" the categories and the pages of
 * wallpapers of one category ("0" is every category).
 */
public interface APIInterface {

    @GET("token")
    Call<Token> gettoken();

    @GET("categories")
    Call<Categorymodel> getCategories(@Header("Authorization") String authHeader);

    /**
     * Category and page go as text query parameters, for example category=0 and page=1.
     */
    @GET("wallpapers")
    Call<WallpaperList> getImagelist(@Header("Authorization") String authHeader,
                                     @Query("category") String category,
                                     @Query("page") String page);
}

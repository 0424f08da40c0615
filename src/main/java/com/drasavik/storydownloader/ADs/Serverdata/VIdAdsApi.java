package com.drasavik.storydownloader.ADs.Serverdata;

import com.drasavik.storydownloader.RequestBodies;
import com.drasavik.storydownloader.ServerAppListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit resolves "get.php" against the base URL of the Retrofit instance that creates this
 * interface.
 */
public interface VIdAdsApi {

    // Server Ads Logic

    @POST("get.php")
    Call<ServerAppListResponse> GetServerAppList(@Body RequestBodies mRequest);

}

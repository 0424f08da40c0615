/*
 * Declares a single Retrofit POST to get.php that sends a caller-built request body and returns
 * the raw, unparsed response body.
 */
package com.drasavik.storydownloader.ADs.Serverdata;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VIdAdsApi {

    // Server Ads Logic

    @POST("get.php")
    Call<ResponseBody> GetServerAppList(@Body RequestBody mRequest);

}

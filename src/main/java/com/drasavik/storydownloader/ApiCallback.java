/*
 * Callback interface that receives either an IOException or a Response2 for an HttpCall.
 */
package com.drasavik.storydownloader;

import java.io.IOException;

public interface ApiCallback
{
    void onFailure(HttpCall call, IOException ioException);
    
    void onResponse(HttpCall call, Response2 response);
}

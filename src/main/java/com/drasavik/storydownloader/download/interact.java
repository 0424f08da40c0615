/*
 * Callback interface that takes the WebView on start, then pairs of URL strings through three
 * intercept methods.
 */
package com.drasavik.storydownloader.download;

import android.webkit.WebView;

public  interface interact
    {
        public  void OnStart(WebView webView);
        public  void onVideoSrcItercept(String url, String url2);
        public  void onVideoSourcesItercept(String url, String url2);
        public  void onAudioSourcesItercept(String url, String url2);


    }

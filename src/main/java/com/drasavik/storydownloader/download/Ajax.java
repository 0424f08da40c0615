/*
 * SCRIPT walks the page's video and audio elements and calls the bridge methods. The title arrives
 * first and is kept in the static title. Each source call pairs its address with that title before
 * posting it to the listener.
 */
package com.drasavik.storydownloader.download;

import android.webkit.JavascriptInterface;

import com.drasavik.storydownloader.activityy.MainActivity;

/**
 * The page's JavaScript bridge, added to each tab's WebView as "MyBridg". SCRIPT, run by the
 * WebView client when a page has loaded, calls it back with the page title and the sources of
 * the page's video and audio elements; each is handed to the listener on the UI thread.
 */
public class Ajax {
    /**
     * Static, so it is shared by every bridge and tab; the last page to report its title wins.
     */
    public static String title = "";

    /**
     * For each video it reports currentSrc, else src, then all its source children as one JSON
     * array string. An element with neither and no source children reports nothing.
     */
    public static final String SCRIPT = "(function(){var b=window.MyBridg;if(!b)return;"
            + "b.getTitle(document.title);"
            + "var v=document.getElementsByTagName('video');"
            + "for(var i=0;i<v.length;i++){var s=v[i].currentSrc||v[i].src;if(s)b.getVideoSrc(s);"
            + "var o=v[i].getElementsByTagName('source'),l=[];"
            + "for(var j=0;j<o.length;j++)l.push(o[j].src);if(l.length)b.getVideoSources(JSON.stringify(l));}"
            + "var a=document.getElementsByTagName('audio');"
            + "for(var k=0;k<a.length;k++){var t=a[k].currentSrc||a[k].src;if(t)b.getAudioSrc(t);}})()";

    private final MainActivity activity;
    private final interact listener;

    public Ajax(MainActivity activity, interact listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @JavascriptInterface
    public void getTitle(String pageTitle) {
        title = pageTitle;
    }

    @JavascriptInterface
    public void getVideoSrc(String src) {
        // Copies the title now, on the bridge thread, so a later page's title cannot change what
        // this post carries.
        String pageTitle = title;
        activity.runOnUiThread(() -> listener.onVideoSrcItercept(src, pageTitle));
    }

    @JavascriptInterface
    public void getVideoSources(String sources) {
        String pageTitle = title;
        activity.runOnUiThread(() -> listener.onVideoSourcesItercept(sources, pageTitle));
    }

    @JavascriptInterface
    public void getAudioSrc(String src) {
        String pageTitle = title;
        activity.runOnUiThread(() -> listener.onAudioSourcesItercept(src, pageTitle));
    }
}

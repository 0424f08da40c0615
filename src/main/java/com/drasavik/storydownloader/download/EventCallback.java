/*
 * Listener contract through which a running task reports log and progress text, errors, fatal
 * errors with a URL, progress counts and a page title.
 */
package com.drasavik.storydownloader.download;

public interface EventCallback {

    void onLogMessage(String message);

    void onProgressMessage(String message);

    void onError(String message);

    void onError(Throwable throwable);

    void onFatalError(Throwable throwable, String url);

    void onProgressChanged(int numVideos, int videoIndex, boolean startTitle);

    void onPageTitleAvailable(String title);

}

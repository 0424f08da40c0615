// Stand-in (see DownloadManager): the process-wide singleton the wallpaper download clicks hand
// their URL to before the download manager downloads it; nothing reads what it is handed.
package com.drasavik.storydownloader;

import android.content.Context;

public class DownloadSingleton {
    public static DownloadSingleton instance;

    public DownloadSingleton(Context context) {
    }

    public static DownloadSingleton getInstance() {
        return instance;
    }

    public static void setInstance(DownloadSingleton singleton) {
        instance = singleton;
    }

    public void register(String url) {
    }

    public void download(String url) {
    }
}

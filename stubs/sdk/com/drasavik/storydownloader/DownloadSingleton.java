// Stand-in (see DownloadManager): the process-wide record of the URLs handed to the download
// manager.
package com.drasavik.storydownloader;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class DownloadSingleton {
    public static DownloadSingleton instance;

    public final Context context;
    public final Set<String> urls = Collections.synchronizedSet(new LinkedHashSet<>());

    public DownloadSingleton(Context context) {
        this.context = context;
    }

    public static DownloadSingleton getInstance() {
        return instance;
    }

    public static void setInstance(DownloadSingleton singleton) {
        instance = singleton;
    }

    public void register(String url) {
        urls.add(url);
    }

    public void download(String url) {
        register(url);
    }
}

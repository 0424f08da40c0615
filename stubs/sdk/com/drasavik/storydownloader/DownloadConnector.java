// Stand-in (see DownloadManager): the downloader under the name the grid's download click gives it.
package com.drasavik.storydownloader;

import okhttp3.OkHttpClient;

public class DownloadConnector extends OkHttpDownloader {
    public DownloadConnector(OkHttpClient client) {
        super(client);
    }
}

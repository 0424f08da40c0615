// Stand-in (see DownloadManager): the wallpaper download manager under the name the grid's
// download click gives it.
package com.drasavik.storydownloader;

public class FileDownloadManager extends DownloadManager {
    public FileDownloadManager(DownloadRequestBuilder builder) {
        super(builder);
    }
}

/*
 * Adds only a reference to the VimeoInfoTask it is built with; Download and cancel behave exactly
 * as in DownloadDialogClickListener.
 */
package com.drasavik.storydownloader;

/**
 * The download dialog's buttons for a Vimeo video (see DownloadDialogClickListener).
 */
public class DownloadClickListener extends DownloadDialogClickListener {
    public final VimeoInfoTask task;

    public DownloadClickListener(VimeoInfoTask vimeoInfoTask) {
        this.task = vimeoInfoTask;
    }
}

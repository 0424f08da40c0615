package com.drasavik.storydownloader;

/**
 * The download dialog's buttons for the Dailymotion page (see DownloadDialogClickListener).
 */
public class DialogClickListener extends DownloadDialogClickListener {
}

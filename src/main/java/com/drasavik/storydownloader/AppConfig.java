package com.drasavik.storydownloader;

import java.io.File;

/**
 * SaveImageTask's names for the AppSettings it uses: where a status image is saved, the folder
 * relative to the storage root and the share subject.
 */
public final class AppConfig {
    public static File downloadDir = AppSettings.wpImageDirectory;
    public static String downloadRelativePath = AppSettings.wpImageRelativePath;
    public static String shareSubject = AppSettings.appName;
}

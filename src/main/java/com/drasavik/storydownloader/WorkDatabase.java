package com.drasavik.storydownloader;

/**
 * Library internal: WorkManager's Room database (androidx.work is not in the build); the code
 * reads none of its members.
 */
public abstract class WorkDatabase {
}

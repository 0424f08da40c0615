package com.drasavik.storydownloader;

/**
 * Library internal: the Room database a shared statement compiles against; it carries nothing the
 * project reads.
 */
public class RoomDatabaseHolder {
}

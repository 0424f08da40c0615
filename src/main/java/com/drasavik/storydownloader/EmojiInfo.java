/*
 * Ties one index to its repo and a FlatTable. The table is private and reachable only through
 * getTable, while fontRepo and index are public final fields.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: emoji2's EmojiMetadata: one emoji's index in its repo and its metadata table.
 */
public class EmojiInfo {
    public final EmojiFontRepo fontRepo;
    public final int index;
    private final FlatTable table;

    public EmojiInfo(EmojiFontRepo fontRepo, int index, FlatTable table) {
        this.fontRepo = fontRepo;
        this.index = index;
        this.table = table;
    }

    public FlatTable getTable() {
        return table;
    }
}

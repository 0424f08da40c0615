/*
 * Holds an int array that encodes a trie; this class reads nothing from it itself.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: okio's Options: the trie that selectPrefix walks.
 */
public final class Options {
    public final int[] trie;

    public Options(int[] trie) {
        this.trie = trie;
    }
}

package com.drasavik.storydownloader;

/**
 * Library internal: okio's Options under its obfuscated member names: the trie (d) that
 * selectPrefix walks.
 */
public final class Options {
    public final int[] d;

    public Options(int[] trie) {
        this.d = trie;
    }
}

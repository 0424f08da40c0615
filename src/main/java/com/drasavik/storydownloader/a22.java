package com.drasavik.storydownloader;

/**
 * Library internal: kotlinx.coroutines' Symbol (obfuscated as a22), a named marker object.
 */
public final class a22 {
    public final String symbol;

    public a22(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}

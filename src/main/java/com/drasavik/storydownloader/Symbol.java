/*
 * A named marker. Equality is plain object identity because equals is not overridden, and toString
 * wraps the name, so "done" prints as <done>.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: kotlinx.coroutines' Symbol, a named marker object.
 */
public final class Symbol {
    public final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}

/*
 * Stores headers as one flat array of alternating names and values, and looks up a header by name.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: OkHttp's Headers as the project's copies use it, names and values interleaved
 * (HeadersBuilder.build makes one).
 */
public final class HeaderList {
    public final String[] namesAndValues;

    public HeaderList(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    /** The last value of name (case-insensitive), or null. */
    public String get(String name) {
        // Scans pairs from the last one backwards, so a repeated name returns its later value; for
        // example, [A,1,a,2] gives get("A") = "2".
        for (int i = namesAndValues.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) {
                return namesAndValues[i + 1];
            }
        }
        return null;
    }
}

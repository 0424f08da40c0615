/*
 * Holds the matching step shared by content that resolves a key path.
 */
package com.drasavik.storydownloader;

import java.util.ArrayList;

/**
 * Library internal: lottie MiscUtils.resolveKeyPath: adds the content to the results when the key
 * path fully resolves to its name.
 */
public final class KeyPathUtils {
    public static void resolve(ElementPath keyPath, int depth, ArrayList accumulator, ElementPath currentPath, PathProducer content) {
        // On no match the accumulator is left unchanged. On a match, the path extended by the
        // content's name carries the content as resolvedElement, so the caller can reach it.
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            ElementPath resolved = currentPath.addKey(content.getName());
            resolved.resolvedElement = content;
            accumulator.add(resolved);
        }
    }
}

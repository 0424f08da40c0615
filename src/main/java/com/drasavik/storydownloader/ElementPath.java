/*
 * A path of names in which addKey copies the keys and appends one, leaving the original path
 * unchanged. matches checks a single depth against the exact name or either wildcard, * or **.
 * fullyResolvesTo also requires that depth to be the last one.
 */
package com.drasavik.storydownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * Library internal: lottie's KeyPath: the names from a layer down to a content element.
 */
public class ElementPath {
    public final List<String> keys = new ArrayList<>();
    public Object resolvedElement;

    public ElementPath addKey(String key) {
        ElementPath path = new ElementPath();
        path.keys.addAll(keys);
        path.keys.add(key);
        return path;
    }

    public boolean matches(String key, int depth) {
        // For example, with keys [a, *], matches("x", 1) is true through the wildcard, and
        // matches("a", 2) is false because depth 2 is past the end.
        return depth < keys.size() && (keys.get(depth).equals(key) || keys.get(depth).equals("*") || keys.get(depth).equals("**"));
    }

    public boolean fullyResolvesTo(String key, int depth) {
        return depth == keys.size() - 1 && matches(key, depth);
    }
}

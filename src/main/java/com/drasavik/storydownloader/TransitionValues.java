/*
 * Pairs a view with a map of captured values and a separate list, transitionList. Equality and
 * hashing depend only on the view's identity and the map's contents, and toString prints the view
 * followed by each map entry.
 */
package com.drasavik.storydownloader;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {

    public final HashMap values = new HashMap();

    public View view;

    public final ArrayList transitionList = new ArrayList();

    public TransitionValues(View view) {

        this.view = view;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof TransitionValues) {
            View view = this.view;
            TransitionValues v = (TransitionValues) object;
            // Views are compared by reference, maps by content; transitionList plays no part.
            if ((view == v.view && values.equals(v.values))) {
                return true;
            }

        }
        return false;
    }


    @Override
    public final int hashCode() {

        // Combines the same two parts that equals compares, so equal instances hash alike; view
        // must not be null here.
        return 31 * view.hashCode() + this.values.hashCode();
    }

    @Override
    public final String toString() {
        String str2 = Helpers.concatStrings(Helpers.newBuilderFromStrings("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n", "    view = ").append(this.view)
                       .append("\n").toString(), "    values:");

        HashMap hashMap = this.values;

        // Each entry adds a line of the form "    key: value" ending in a newline.
        for (String str : (Set<String>) hashMap.keySet()) {
            str2 = str2 + "    " + str + ": " + hashMap.get(str) + "\n";
        }

        return str2;
    }
}

/*
 * Merges two contexts into one, with the second winning on shared keys.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: kotlin's CoroutineContext.plus: the elements of context folded onto base, each
 * replacing an element of base under the same key.
 */
public final class KotlinHelpers {
    public static Chainable plusContext(Chainable base, Chainable context) {
        // An empty context skips the fold and returns base itself.
        if (context == EmptyContext.INSTANCE) {
            return base;
        }
        return (Chainable) context.applyWith(base, (accumulated, element) -> {
            Result item = (Result) element;
            Chainable removed = ((Chainable) accumulated).map(item.key);
            // For example, base {A, B} plus {B2}: removing B's key leaves {A}, so the result
            // combines B2 with {A}. If nothing remains, item stands alone.
            return removed == EmptyContext.INSTANCE ? item : new CombinedContext(item, removed);
        });
    }
}

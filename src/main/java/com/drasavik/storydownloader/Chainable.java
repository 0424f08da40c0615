/*
 * Contract for composable steps that chain, map and apply values with a transform.
 */
package com.drasavik.storydownloader;

public interface Chainable {
    Chainable andThen(Chainable chainable);

    Object applyWith(Object obj, Transform transform);

    Result mapTo(ValueWrapper valueMapper);

    Chainable map(ValueWrapper valueMapper);
}

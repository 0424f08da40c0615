package com.drasavik.storydownloader;

public interface Chainable {
    /**
     * J (plus) returns a Chainable, so calls can be chained one after another.
     */
    Chainable J(Chainable chainable);

    Object B(Object obj, Transform transform);

    Result O(ValueWrapper valueMapper);

    Chainable j(ValueWrapper valueMapper);
}

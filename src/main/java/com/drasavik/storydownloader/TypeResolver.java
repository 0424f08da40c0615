/*
 * Delegates to gson's $Gson$Types.resolve, which substitutes the context's type variables. For
 * example, a field of type List<T> declared in Box<T> resolves to List<String> when the context is
 * Box<String>.
 */
package com.drasavik.storydownloader;

import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Library internal: gson's $Gson$Types.resolve: a field's type resolved in its declaring context.
 */
public final class TypeResolver {
    public static Type resolve(Type context, Class contextRawType, Type toResolve, Collection visitedTypeVariables) {
        return com.google.gson.internal.$Gson$Types.resolve(context, contextRawType, toResolve);
    }
}

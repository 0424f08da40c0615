/*
 * Lookup contract keyed by a Class or a BindingKey, returning objects, sets, ValueSupplier
 * providers or a DeferredHandle.
 */
package com.drasavik.storydownloader;

import java.util.Set;

public interface ServiceLocator {
    Object getService(Class cls);

    Set getSetBindings(BindingKey bindingKey);

    ValueSupplier getProvider(BindingKey bindingKey);

    ValueSupplier getProviderForClass(Class cls);

    Object getInstance(BindingKey bindingKey);

    DeferredHandle getMembersInjector(BindingKey bindingKey);
}

/*
 * Class loading fills the shared empty ProtoRegistry once. It calls getEmptyRegistry through
 * reflection on the full registry class when that class exists, and falls back to the default
 * registry otherwise.
 */
package com.drasavik.storydownloader;

public final class RegistryInitializer implements ProtoComponent {
    static {
        // Resolve the shared empty registry once, preferring the full registry class when it is present
        if (ProtoRegistry.emptyRegistry == null) {
            synchronized (ProtoRegistry.class) {
                // Checked again inside the lock so that concurrent loaders assign the registry
                // only once.
                if (ProtoRegistry.emptyRegistry == null) {
                    Class registryClass = RegistryClassHolder.fullRegistryClass;
                    ProtoRegistry registry = null;
                    if (registryClass != null) {
                        try {
                            registry = (ProtoRegistry) registryClass.getDeclaredMethod("getEmptyRegistry").invoke(null);
                        } catch (Exception e) {}
                    }
                    // A missing class, any reflection failure or a null result all leave the
                    // default registry in place.
                    ProtoRegistry.emptyRegistry = registry == null ? ProtoRegistry.defaultRegistry : registry;
                }
            }
        }
    }
}

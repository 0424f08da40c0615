/*
 * defaultRegistry is created at class load, while emptyRegistry starts null and is volatile so a
 * written value is seen by every thread.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: protobuf's ExtensionRegistryLite: the shared empty registry, found once.
 */
public class ProtoRegistry {
    public static final ProtoRegistry defaultRegistry = new ProtoRegistry();
    public static volatile ProtoRegistry emptyRegistry;
}

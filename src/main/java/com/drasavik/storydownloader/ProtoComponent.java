package com.drasavik.storydownloader;

/**
 * Library internal: a protobuf-lite component that needs the extension registry set up first.
 */
public interface ProtoComponent {
}

package com.drasavik.storydownloader;

import com.google.firebase.components.ComponentContainer;

/**
 * Maps a work spec to a result object of unspecified type.
 */
public interface ResultResolver {
    Object resolve(ComponentContainer workSpec);
}

package com.drasavik.storydownloader;

/**
 * Maps a work spec to a result object of unspecified type.
 */
public interface ResultResolver {
    Object resolve(WorkSpec2 workSpec);
}

/*
 * Any content item that can hand out its outline as an android Path.
 */
package com.drasavik.storydownloader;

import android.graphics.Path;

/**
 * Library internal: lottie's PathContent, content that gives a path.
 */
public interface PathProducer extends ContentItem {
    Path getPath();
}

/*
 * Declares how a drawn item learns its neighbouring contents and reports its name.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: lottie's Content, one drawn item of a layer.
 */
public interface ContentItem {
    void setContents(java.util.List contentsBefore, java.util.List contentsAfter);

    String getName();
}

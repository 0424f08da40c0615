/*
 * Receives the URL slot of the tapped shortcut, where codes and web addresses share one string.
 */
package com.drasavik.storydownloader;

/**
 * A click on a shortcut of the browser home's grid, with the shortcut's URL slot (a web address,
 * or the code "VS", "WA" or "Add More").
 */
public interface IconClickListener {
    void onIconClick(String url);
}

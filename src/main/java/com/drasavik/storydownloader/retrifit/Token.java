/*
 * Gson sets the single public field from the JSON key token.
 */
package com.drasavik.storydownloader.retrifit;

/**
 * The wallpaper API's token answer: {"token": "..."}.
 */
public class Token {
    public String token;
}

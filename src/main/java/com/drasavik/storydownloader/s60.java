package com.drasavik.storydownloader;

/**
 * OkHttp's Exchange under its obfuscated name (s60), as Response2 keeps it.
 */
public class s60 {
}

package com.drasavik.storydownloader;

/**
 * JsonParser under the name the wallpaper grid's open click uses.
 */
public class JsonConverter extends JsonParser {
}

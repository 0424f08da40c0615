package com.drasavik.storydownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.emoji2's EmojiCompat (emoji2 is not served): with no emoji font to load
 * its state stays LOAD_STATE_DEFAULT (3) and processing leaves the text as it is; callbacks wait
 * for a load that never comes.
 */
public class EmojiManager {
    public static volatile EmojiManager instance;
    private final List<EditTextInitCallback> callbacks = new ArrayList<>();

    public static EmojiManager getInstance() {
        if (instance == null) {
            synchronized (EmojiManager.class) {
                if (instance == null) {
                    instance = new EmojiManager();
                }
            }
        }
        return instance;
    }

    public int getLoadState() {
        return 3;
    }

    public CharSequence process(int start, int end, CharSequence text) {
        return text;
    }

    public synchronized void registerInitCallback(EditTextInitCallback callback) {
        callbacks.add(callback);
    }
}

package com.drasavik.storydownloader;

import android.widget.EditText;

/**
 * Stand-in for androidx.emoji2's EmojiTextWatcher.InitCallbackImpl (emoji2 is not served): once
 * emoji loading is done it reprocesses the edit text's content.
 */
public class EditTextInitCallback {
    private final java.lang.ref.WeakReference<EditText> editText;

    public EditTextInitCallback(EditText editText) {
        this.editText = new java.lang.ref.WeakReference<>(editText);
    }

    public void onInitialized() {
        EditText text = editText.get();
        if (text != null && text.isAttachedToWindow()) {
            EmojiManager.getInstance().process(0, text.length(), text.getEditableText());
        }
    }
}

package com.drasavik.storydownloader;

import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Stand-in for androidx.emoji2's EmojiTextWatcher.InitCallbackImpl, which the served emoji2 1.0.0
 * keeps private: once emoji loading is done it reprocesses the edit text's content.
 */
public class EditTextInitCallback extends EmojiCompat.InitCallback {
    private final java.lang.ref.WeakReference<EditText> editText;

    public EditTextInitCallback(EditText editText) {
        this.editText = new java.lang.ref.WeakReference<>(editText);
    }

    @Override
    public void onInitialized() {
        EditText text = editText.get();
        if (text != null && text.isAttachedToWindow()) {
            // Selection is not restored after processing, unlike emoji2's callback.
            EmojiCompat.get().process(text.getEditableText(), 0, text.length());
        }
    }
}

/*
 * Runs EmojiCompat emoji processing over text typed into an EditText. When the emoji data has
 * loaded, onTextChanged processes only the newly inserted range. While loading is still pending,
 * it registers one lazily created init callback instead. processEditText reprocesses the whole
 * text and puts the selection back.
 */
package com.drasavik.storydownloader;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public final boolean ignoreSpans;

    /**
     * The callback is created on first need and then reused, so later edits during loading pass
     * the same object.
     */
    public EditTextInitCallback initCallback;
    public boolean checkRequired;

    public static void processEditText(final EditText editText, int loadState) {
        // Nothing happens unless loading succeeded and the view is attached, and a null editText
        // is rejected before any call on it.
        if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED && editText != null && editText.isAttachedToWindow()) {
            final Editable editable = editText.getEditableText();
            // The selection is read before processing and set again afterwards. Selection returns
            // -1 when there is none, so only non-negative ends are restored, and the result
            // collapses to a cursor when just one end is valid.
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);

            EmojiCompat.get().process(editable, 0, editable == null ? 0 : editable.length());
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editable, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(editable, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(editable, selectionEnd);
            }
        }
    }


    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (editText.isInEditMode()) {
            return;
        }

        // The constructor sets checkRequired to true and ignoreSpans to false, so in practice this
        // depends on EmojiCompat.isConfigured().
        boolean initialized = checkRequired && (ignoreSpans || EmojiCompat.isConfigured());
        // there is nothing to do if processing is off or not configured
        if (!initialized) {
            return;
        }
        // skip when more characters were removed than inserted
        if (before > count) {
            return;
        }
        // only Spannable text can carry emoji spans
        if (!(charSequence instanceof Spannable)) {
            return;
        }

        final int loadState = EmojiCompat.get().getLoadState();
        switch (loadState) {
            case EmojiCompat.LOAD_STATE_SUCCEEDED:
                // Only the inserted range is scanned. For example, typing "ab" at offset 5 gives
                // count 2, so offsets 5 to 7 are processed.
                EmojiCompat.get().process((Spannable) charSequence,
                        start, start + count);
                break;
            case EmojiCompat.LOAD_STATE_LOADING:
            case EmojiCompat.LOAD_STATE_DEFAULT:
                EmojiCompat.get().registerInitCallback(
                        initCallback != null ? initCallback : (initCallback = new EditTextInitCallback(editText)));
                break;
            // In a failed or any other state, the text is left as typed.
            default:
                break;
        }
    }

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.ignoreSpans = false;
        this.checkRequired = true;
    }

}

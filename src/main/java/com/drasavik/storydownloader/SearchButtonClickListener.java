/*
 * Makes the search button act like GO on the keyboard: it builds a SearchEditorActionListener for
 * the fragment and calls its editor action with the URL field and a null key event.
 */
package com.drasavik.storydownloader;

import android.view.View;
import android.view.inputmethod.EditorInfo;

/** The URL bar's search button: the same as the keyboard's GO (SearchEditorActionListener). */
public final class SearchButtonClickListener implements View.OnClickListener {
    public final BrowserFragment fragment;
    public final View root;

    public SearchButtonClickListener(BrowserFragment fragment, View root) {
        this.fragment = fragment;
        this.root = root;
    }

    @Override
    public final void onClick(View view) {
        new SearchEditorActionListener(this.fragment).onEditorAction(this.fragment.urlInput, EditorInfo.IME_ACTION_GO, null);
    }
}

/*
 * Looks up each row's views once, when the holder is made, so binding a reused row only sets
 * values.
 */
package com.drasavik.storydownloader;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the language list (item_language_select).
 */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final ImageView languageImage;
    public final TextView languageName;
    public final TextView transText;
    public final CompoundButton radioSelected;

    public LanguageViewHolder(View view) {
        super(view);
        // container stays a plain View while the others are cast. If a view with that id has
        // another type, the cast throws ClassCastException here; a missing id leaves the field
        // null.
        this.container = view.findViewById(R.id.rel_language);
        this.languageImage = (ImageView) view.findViewById(R.id.imgLanguage);
        this.languageName = (TextView) view.findViewById(R.id.txtLanguageName);
        this.transText = (TextView) view.findViewById(R.id.txt_trans);
        this.radioSelected = (CompoundButton) view.findViewById(R.id.radioSelected_light);
    }
}

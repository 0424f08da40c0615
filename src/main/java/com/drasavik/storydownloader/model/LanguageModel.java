/*
 * Holds one language row: four fields are fixed at construction, and only the selection flag can
 * change afterwards.
 */
package com.drasavik.storydownloader.model;

/**
 * One row of the language picker: flag image, name in the app's language, language code, name in
 * the language itself, and whether the row is the chosen one.
 */
public class LanguageModel {
    private final int languageResourceId;
    private final String languageName;
    private final String languageCode;
    private final String lang_trans;
    /**
     * False until setSelected is called, because the constructor never sets it and a Java boolean
     * field starts out false.
     */
    private boolean selected;

    public LanguageModel(int languageResourceId, String languageName, String languageCode, String lang_trans) {
        this.languageResourceId = languageResourceId;
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.lang_trans = lang_trans;
    }

    public int getLanguageResourceId() {
        return languageResourceId;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLang_trans() {
        return lang_trans;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

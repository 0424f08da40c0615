/*
 * Only the enum of token kinds is declared here, and its declaration order fixes each kind's
 * ordinal.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: jsoup's Token (package-private in jsoup), only its token kinds, which
 * TokenTypeSwitchMap numbers.
 */
public abstract class Token {
    public enum TokenType {
        Doctype, StartTag, EndTag, Comment, Character, EOF
    }
}

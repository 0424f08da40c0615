package com.drasavik.storydownloader;

/**
 * Library internal: kotlin's KDeclarationContainer, what declares a callable (a class or a
 * package).
 */
public interface DeclarationContainer {
}

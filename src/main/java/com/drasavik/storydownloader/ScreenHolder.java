/*
 * Plain holder of a mutable Controller, null until assigned; update is the one callback a
 * Controller exposes.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: a holder whose controller AccessibilityCollectionWrapper.refresh updates.
 */
public class ScreenHolder {
    public interface Controller {
        void update();
    }

    public Controller controller;
}

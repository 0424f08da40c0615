package com.drasavik.storydownloader;

/**
 * kotlin's Lambda under its obfuscated name (cw0).
 */
public abstract class cw0 extends ArityLambda {
    public cw0(int arity) {
        super(arity);
    }
}

/*
 * Abstract controller base whose subclasses implement attach, detach and state creation; the
 * no-argument constructor passes a new ControllerState to the one-argument constructor.
 */
package com.drasavik.storydownloader;

public abstract class BaseController {
    public BaseController() {
        this(new ControllerState());
    }

    public BaseController(ControllerState state) {
    }

    public abstract void onAttach(ControllerTarget view);

    public abstract void onDetach(ControllerTarget view);

    public final void start() {
    }

    public abstract ControllerState createState();
}

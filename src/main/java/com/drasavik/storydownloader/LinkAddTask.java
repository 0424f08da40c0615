/*
 * Carries the session to the kind 22 target.
 */
package com.drasavik.storydownloader;

/**
 * The target of DispatchRunnable kind 22: a link was added in the session's screen (a
 * BaseActivity), which then opens a new browser.
 */
public final class LinkAddTask {
    public final Session session;

    public LinkAddTask(Session session) {
        this.session = session;
    }

    public static final class Session {
        /**
         * A boxed Boolean starting at FALSE, so unlike a boolean it can also be set to null.
         */
        public Boolean linkAdded = Boolean.FALSE;
        public Object context;

        public Session(Object context) {
            this.context = context;
        }
    }
}

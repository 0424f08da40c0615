/*
 * Responds to a Boolean by asking the host to refresh its back-invoked callback state, but only
 * when PlatformChecks.isSupported returns true. The value of the Boolean does not affect the
 * outcome.
 */
package com.drasavik.storydownloader;

public final class ToggleConsumer implements ValueConsumer {
    public final BackCallbackHost host;

    public ToggleConsumer(BackCallbackHost backCallbackHost) {
        this.host = backCallbackHost;
    }

    @Override
    public final void accept(Object obj) {
        Boolean value = (Boolean) obj;
        BackCallbackHost host = this.host;
        // getClass throws NullPointerException early if host is null.
        host.getClass();
        if (PlatformChecks.isSupported()) {
            host.updateBackInvokedCallbackState();
        }
    }
}

package com.drasavik.storydownloader;

/**
 * Stand-in for the protobuf-lite builder of SessionProto (not served): writes go to instance,
 * copied first so a built message is never changed.
 */
public final class SessionProtoBuilder {
    public SessionProto instance = new SessionProto();
    private boolean built;

    public void copyOnWrite() {
        if (built) {
            SessionProto copy = new SessionProto();
            copy.sessionId = instance.sessionId;
            copy.sampled = instance.sampled;
            instance = copy;
            built = false;
        }
    }

    public SessionProto build() {
        built = true;
        return instance;
    }
}

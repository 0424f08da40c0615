package com.drasavik.storydownloader;

/**
 * Stand-in for Firebase Performance's PerfSession proto (not served): a session id and whether the
 * session is sampled (verbosity GAUGES_AND_SYSTEM_EVENTS).
 */
public final class SessionProto {
    public String sessionId = "";
    public boolean sampled;

    public static SessionProtoBuilder newBuilder() {
        return new SessionProtoBuilder();
    }

    public static void setSessionId(SessionProto proto, String sessionId) {
        proto.sessionId = sessionId;
    }

    public static void markSampled(SessionProto proto) {
        proto.sampled = true;
    }
}

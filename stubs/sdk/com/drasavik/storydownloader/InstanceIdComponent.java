package com.drasavik.storydownloader;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Stand-in for the firebase-iid component a registrar builds around FirebaseInstanceId (Firebase is
 * not served).
 */
public class InstanceIdComponent {
    public final FirebaseInstanceId instanceId;
    public final int kind;

    public InstanceIdComponent(FirebaseInstanceId instanceId, int kind) {
        this.instanceId = instanceId;
        this.kind = kind;
    }
}

package com.drasavik.storydownloader;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Stand-in for the firebase-iid component a registrar builds around FirebaseInstanceId: served
 * firebase-iid 20.0.1 keeps it package-private (Registrar.zza).
 */
public class InstanceIdComponent {
    public InstanceIdComponent(FirebaseInstanceId instanceId, int kind) {
    }
}

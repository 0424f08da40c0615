package com.google.firebase.iid;

/**
 * Stand-in for Firebase Instance ID (not served): only the type the project's component factory
 * resolves.
 */
public class FirebaseInstanceId {
}

package com.google.firebase.auth;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Firebase Auth (not served): only its list of id-token listeners (obfuscated as d),
 * which the project's library code walks.
 */
public class FirebaseAuth {
    public final List d = new CopyOnWriteArrayList();
}

package com.google.android.datatransport.runtime;

/**
 * Stand-in for Google's datatransport TransportContext: the backend events go to.
 * Served transport-runtime 2.1.0, tried, keeps Uploader's and WorkInitializer's called members
 * package-private (lambda$upload$0 and the like), and its own classes clash with these.
 */
public class TransportContext {
}

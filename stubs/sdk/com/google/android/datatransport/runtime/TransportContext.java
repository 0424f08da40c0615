package com.google.android.datatransport.runtime;

/**
 * Stand-in for Google's datatransport TransportContext (not served): the backend events go to.
 */
public class TransportContext {
}

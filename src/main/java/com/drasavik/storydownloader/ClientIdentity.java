package com.drasavik.storydownloader;

/**
 * Library internal: the identity of a client that RemoteStatusService registers.
 */
public class ClientIdentity {
}

/*
 * Implementations receive the exchange, which of its request and response sides just finished and
 * any failure, and return an IOException for the caller.
 */
package com.drasavik.storydownloader;

import java.io.IOException;

/**
 * Library internal: OkHttp's RealCall as an exchange reports to it: a message of the exchange is
 * done (request and/or response), possibly with a failure.
 */
public interface Call {
    IOException messageDone(Exchange exchange, boolean requestDone, boolean responseDone, IOException e);
}

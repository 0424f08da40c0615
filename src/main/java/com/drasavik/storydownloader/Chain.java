/*
 * Carries the exchange and the request that the final interceptor of an HTTP call works with.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: OkHttp's RealInterceptorChain as the last interceptor reads it: the exchange
 * and the request.
 */
public class Chain {
    public final Exchange exchange;
    public final Request request;

    public Chain(Exchange exchange, Request request) {
        this.exchange = exchange;
        this.request = request;
    }
}

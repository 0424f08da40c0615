/*
 * Immutable record of one HTTP response, with request, protocol, status line, handshake, headers,
 * body, linked network, cache and prior responses, send and receive times, and the exchange.
 * Success is worked out once from the status code at construction. Closing the response closes
 * only its body.
 */
package com.drasavik.storydownloader;

import java.io.Closeable;

import okhttp3.Protocol;

public final class Response2 implements Closeable {
    public final Request request;
    public final Protocol protocol;
    public final String message;
    public final int code;
    public final Handshake handshake;
    public final HeaderList headers;
    public final ServerAppListResponse body;
    public final Response2 networkResponse;
    public final Response2 cacheResponse;
    public final Response2 priorResponse;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;
    public final Exchange exchange;
    /**
     * Fixed at construction from code, so it never changes.
     */
    public final boolean isSuccessful;

    public static String header(Response2 response, String name) {
        // Delegates to the header list's lookup by name.
        return response.headers.get(name);
    }

    public Response2(Request request, Protocol protocol, String message, int code, Handshake handshake, HeaderList headers, ServerAppListResponse body, Response2 networkResponse, Response2 cacheResponse, Response2 priorResponse, long sentRequestAtMillis, long receivedResponseAtMillis, Exchange exchange) {
        i90.h(body, "body");
        this.request = request;
        this.protocol = protocol;
        this.message = message;
        this.code = code;
        this.handshake = handshake;
        this.headers = headers;
        this.body = body;
        this.networkResponse = networkResponse;
        this.cacheResponse = cacheResponse;
        this.priorResponse = priorResponse;
        this.sentRequestAtMillis = sentRequestAtMillis;
        this.receivedResponseAtMillis = receivedResponseAtMillis;
        this.exchange = exchange;
        // Range is 200 inclusive to 300 exclusive: 204 gives true, while 199 and 300 give false.
        this.isSuccessful = 200 <= code && code < 300;
    }

    @Override
    public final void close() {
        // Closes only this body; networkResponse, cacheResponse and priorResponse are not closed
        // here.
        this.body.close();
    }

    @Override
    public final String toString() {
        // Shows protocol, code, message and request URL; headers and body are left out.
        return "Response{protocol=" + this.protocol + ", code=" + this.code + ", message=" + this.message + ", url=" + this.request.url + '}';
    }
}

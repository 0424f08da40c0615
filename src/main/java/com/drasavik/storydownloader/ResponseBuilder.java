/*
 * Mutable builder for Response2: fields are assigned directly, starting either from defaults or
 * from a copy of an existing response. build checks the status code before it creates the
 * response.
 */
package com.drasavik.storydownloader;

import okhttp3.Protocol;

/**
 * Library internal: OkHttp's Response.Builder as CallServerInterceptor fills it.
 */
public class ResponseBuilder {
    public Request request;
    public Protocol protocol;
    /**
     * code starts at -1, so build fails unless a status code is set; message, headers and body
     * start as empty values rather than null.
     */
    public int code = -1;
    public String message = "";
    public Handshake handshake;
    public HeaderList headers = new HeaderList(new String[0]);
    public ServerAppListResponse body = new ServerAppListResponse(null);
    public long sentRequestAtMillis;
    public long receivedResponseAtMillis;
    public Exchange exchange;

    public ResponseBuilder() {
    }

    /**
     * Copies every field of response, so an unchanged builder rebuilds the same values apart from
     * the three arguments build always passes as null.
     */
    public ResponseBuilder(Response2 response) {
        this.request = response.request;
        this.protocol = response.protocol;
        this.code = response.code;
        this.message = response.message;
        this.handshake = response.handshake;
        this.headers = response.headers;
        this.body = response.body;
        this.sentRequestAtMillis = response.sentRequestAtMillis;
        this.receivedResponseAtMillis = response.receivedResponseAtMillis;
        this.exchange = response.exchange;
    }

    public Response2 build() {
        // Any negative code, including the untouched -1, throws IllegalStateException; 0 is
        // accepted.
        if (code < 0) {
            throw new IllegalStateException("code < 0: " + code);
        }
        // The three nulls fill constructor parameters this builder does not track, so every built
        // response gets null there.
        return new Response2(request, protocol, message, code, handshake, headers, body, null, null, null,
                sentRequestAtMillis, receivedResponseAtMillis, exchange);
    }
}

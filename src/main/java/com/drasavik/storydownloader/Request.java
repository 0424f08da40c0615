/*
 * Immutable value holding one HTTP request's url, method, headers and body; the constructor checks
 * nothing, so any of them may be null.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: OkHttp's Request: the url, method, headers and body.
 */
public class Request {
    /**
     * url is typed Object, so readers must know the concrete type that was put in.
     */
    public final Object url;
    public final String method;
    public final HeaderList headers;
    public final RequestBodies body;

    public Request(Object url, String method, HeaderList headers, RequestBodies body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }
}

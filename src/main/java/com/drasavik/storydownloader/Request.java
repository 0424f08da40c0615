package com.drasavik.storydownloader;

/**
 * OkHttp's Request (up1) under the name CallServerInterceptor uses.
 */
public class Request extends up1 {
    public Request(Object url, String method, HeaderList headers, RequestBodies body) {
        super(url, method, headers, body);
    }
}

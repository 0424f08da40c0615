package com.drasavik.storydownloader;

/**
 * Library internal: OkHttp's Request under its obfuscated name (up1): the url (a), method, headers
 * and body.
 */
public class up1 {
    public final Object a;
    public final String method;
    public final HeaderList headers;
    public final RequestBodies body;

    public up1(Object url, String method, HeaderList headers, RequestBodies body) {
        this.a = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }
}

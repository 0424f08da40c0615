/*
 * Represents one HTTP exchange. It holds the call, the event listener and the codec, and gets its
 * connection from the codec. Subclasses handle tracking failures, creating the request body,
 * reading response headers and opening the response body. The public canRetry flag starts false,
 * and nothing here changes it.
 */
package com.drasavik.storydownloader;

import java.io.IOException;

/**
 * Library internal: OkHttp's Exchange: one request and response over a codec, for a call.
 */
public abstract class Exchange {
    public final Call call;
    public final ActivityViewHelper eventListener;
    public final ExchangeCodec codec;
    public boolean canRetry;

    public Exchange(Call call, ActivityViewHelper eventListener, ExchangeCodec codec) {
        this.call = call;
        this.eventListener = eventListener;
        this.codec = codec;
    }

    public RealConnection connection() {
        return codec.connection();
    }

    public abstract void trackFailure(IOException e);

    public abstract DataSink createRequestBody(Request request, boolean duplex) throws IOException;

    public abstract ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException;

    public abstract ServerAppListResponse openResponseBody(Response2 response) throws IOException;
}

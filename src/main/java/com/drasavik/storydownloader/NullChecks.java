/*
 * Adds to the inherited null checks one helper that rebuilds an HTTP response with its body
 * replaced.
 */
package com.drasavik.storydownloader;

/** Kotlin's null checks under another name: see {@link Intrinsics}. */
public class NullChecks extends Intrinsics {

    /** OkHttp's stripBody (library code: CallServerInterceptor): the response with an empty body. */
    public static Response2 stripBody(Response2 response) {
        // The builder starts from the given response; only its body is set afterwards, to a
        // ServerAppListResponse holding null.
        ResponseBuilder builder = new ResponseBuilder(response);
        builder.body = new ServerAppListResponse(null);
        return builder.build();
    }
}

/*
 * It has one method, so an interceptor can be written as a lambda from chain to response.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: OkHttp's Interceptor: the response for a chain's request.
 */
public interface Interceptor {
    Response2 intercept(Chain chain);
}

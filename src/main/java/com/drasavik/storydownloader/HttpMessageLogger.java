/*
 * A sink for log lines, where each call passes one complete message.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: OkHttp logging-interceptor's Logger, where one log message goes.
 */
public interface HttpMessageLogger {
    void logInfo(String message);
}

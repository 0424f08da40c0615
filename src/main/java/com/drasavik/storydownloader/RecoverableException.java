package com.drasavik.storydownloader;

import java.io.IOException;

/**
 * Library internal: OkHttp's ConnectionShutdownException, a failure the call retries elsewhere.
 */
public class RecoverableException extends IOException {
}

package com.drasavik.storydownloader;

/**
 * kotlin's Function0 under the name PingTask and SettingsUpdateAction implement.
 */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}

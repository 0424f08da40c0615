package com.yandex.metrica.rtm.client;

/**
 * Stand-in for Yandex Metrica RTM's CrashesDirectoryProvider (not served): only the type the
 * project implements.
 */
public interface CrashesDirectoryProvider {
}

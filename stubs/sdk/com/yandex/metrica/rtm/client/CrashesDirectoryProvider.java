package com.yandex.metrica.rtm.client;

/**
 * Stand-in for Yandex Metrica RTM's CrashesDirectoryProvider: only the type the project
 * implements. Its rtm library is not served, and served mobmetricalib 3.16.2 does not hold it.
 */
public interface CrashesDirectoryProvider {
}

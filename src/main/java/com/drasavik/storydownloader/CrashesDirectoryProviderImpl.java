/*
 * Declares CrashesDirectoryProvider support without overriding any of its methods.
 */
package com.drasavik.storydownloader;

import com.yandex.metrica.rtm.client.CrashesDirectoryProvider;

public final class CrashesDirectoryProviderImpl implements CrashesDirectoryProvider {
}

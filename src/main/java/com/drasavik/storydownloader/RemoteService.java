package com.drasavik.storydownloader;

import android.os.IInterface;

/**
 * Library internal: an AIDL service interface whose proxy is BinderWrapper.
 */
public interface RemoteService extends IInterface {
}

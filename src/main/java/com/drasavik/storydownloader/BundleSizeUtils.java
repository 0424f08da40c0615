package com.drasavik.storydownloader;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

public abstract class BundleSizeUtils {

    /**
     * Only bundle and key are checked, so the stored value may be null. Bundle.putSize and
     * putSizeF need API 21.
     */
    public static final void putSize(Bundle bundle, String key, Size value) {
        NullChecks.checkParameterNotNull(bundle, "bundle");
        NullChecks.checkParameterNotNull(key, "key");
        bundle.putSize(key, value);
    }

    public static final void putSizeF(Bundle bundle, String key, SizeF value) {
        NullChecks.checkParameterNotNull(bundle, "bundle");
        NullChecks.checkParameterNotNull(key, "key");
        bundle.putSizeF(key, value);
    }
}

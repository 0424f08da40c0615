/*
 * Callback contract that receives a Context together with the InitConfig it should apply.
 */
package com.drasavik.storydownloader;

import android.content.Context;

public interface ContextListener {
    void onContextReady(Context context, InitConfig config);
}

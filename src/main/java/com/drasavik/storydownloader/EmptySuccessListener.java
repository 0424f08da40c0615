/*
 * Implements a task success listener whose onSuccess ignores its result.
 */
package com.drasavik.storydownloader;

import com.huawei.hmf.tasks.OnSuccessListener;

public final class EmptySuccessListener implements OnSuccessListener {
    public void onSuccess(Object obj) {
    }
}

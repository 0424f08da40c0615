package com.drasavik.storydownloader;

import com.drasavik.storydownloader.activityy.EnterPasswordActivity;

/**
 * PassClickListener under the name EnterPasswordActivity uses.
 */
public final class PasswordClickListener extends PassClickListener {
    public PasswordClickListener(EnterPasswordActivity activity, int type) {
        super(activity, type);
    }
}

/*
 * Completes a Play services TaskCompletionSource with the value of a result whose state is
 * UNREGISTERED, REGISTERED or REGISTER_ERROR, and returns true. Any other state returns false and
 * leaves the task pending. trySetResult does not overwrite a task that has already completed.
 * Errors return false and never fail the task.
 */
package com.drasavik.storydownloader;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegistrationResultListener implements RegistrationCallback {
    public final TaskCompletionSource taskSource;

    public RegistrationResultListener(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final boolean onRegistrationResult(RegistrationResult registrationResult) {
        if (!(registrationResult.state == RegistrationState.UNREGISTERED) && !(registrationResult.state == RegistrationState.REGISTERED) && !(registrationResult.state == RegistrationState.REGISTER_ERROR)) {
            return false;
        }
        this.taskSource.trySetResult(registrationResult.value);
        return true;
    }

    @Override
    public final boolean onRegistrationError(Exception exc) {
        return false;
    }
}

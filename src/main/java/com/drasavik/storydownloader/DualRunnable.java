/*
 * Runs one of two actions on a TaskTarget, picked by the kind fixed at construction. Kind 0 calls
 * start, and any other value, such as 1 or -1, calls finish.
 */
package com.drasavik.storydownloader;

public final class DualRunnable implements RunnableTask {
    public final int kind;
    public final TaskTarget target;

    public DualRunnable(TaskTarget taskTarget, int kind) {
        this.kind = kind;
        this.target = taskTarget;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        TaskTarget taskTarget = this.target;
        switch (kind) {
            case 0:
                taskTarget.start();
                break;
            default:
                taskTarget.finish();
                break;
        }
    }
}

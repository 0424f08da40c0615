/*
 * Under the coordinator's lock, picks one task from the primary queue by index and the latest task
 * from the secondary queue. It waits for both to finish, whether they succeed or fail, and then
 * hands them with the stored timestamp to a CompletionCallback on the coordinator's executor.
 */
package com.drasavik.storydownloader;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TaskCompletionRunner implements Runnable {

    public final int index;

    public final TaskCoordinator owner;

    public final long timestamp;

    public TaskCompletionRunner(TaskCoordinator owner, int index, long timestamp) {
        this.owner = owner;
        this.index = index;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        TaskCoordinator coordinator = owner;

        int current = index;
        long targetTimestamp = timestamp;
        synchronized(coordinator) {
            // The slot counts down as the index rises: index 1 reads slot 3, and index 2 reads
            // slot 2.
            final int previous = current - 1;
            Task primaryTask = coordinator.primaryQueue.getTask(3 - previous);
            Task secondaryTask = coordinator.secondaryQueue.getLatest();

            Tasks.whenAllComplete(primaryTask, secondaryTask)
                    .continueWithTask(
                            coordinator.executor,
                            new CompletionCallback(coordinator, primaryTask, secondaryTask, targetTimestamp, previous));
        }
    }
}

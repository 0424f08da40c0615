/*
 * Start, pause and clear a task, query its state, and test whether another controller can merge
 * with it.
 */
package com.drasavik.storydownloader;

public interface TaskController {
    void start();

    void pause();

    void clear();

    boolean isCancelled();

    boolean isComplete();

    boolean isReady();

    boolean isRunning();

    boolean canMerge(TaskController controller);
}

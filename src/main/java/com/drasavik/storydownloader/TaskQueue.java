/*
 * Records tasks in the order they were started. Every method holds the object's lock, so several
 * threads can add and read.
 */
package com.drasavik.storydownloader;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

/**
 * Library internal: the tasks a Remote Config fetcher has started, newest last.
 */
public class TaskQueue {
    private final ArrayList<Task> tasks = new ArrayList<>();

    public synchronized void add(Task task) {
        tasks.add(task);
    }

    /**
     * Any out-of-range index, including a negative one, returns an already completed task with a
     * null result instead of throwing.
     */
    public synchronized Task getTask(int index) {
        return index >= 0 && index < tasks.size() ? tasks.get(index) : Tasks.forResult(null);
    }

    /**
     * An empty list also returns a completed null task, so callers always get a non-null task to
     * chain on.
     */
    public synchronized Task getLatest() {
        return tasks.isEmpty() ? Tasks.forResult(null) : tasks.get(tasks.size() - 1);
    }
}

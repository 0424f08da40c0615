/*
 * Provides a base for event loops. It queues DispatchedTask objects in a lazily created
 * power-of-two ring buffer, and runNextTask runs them one per call on the calling thread. Delayed
 * tasks are passed to SharedExecutor. Subclasses supply the event thread and shutdown. The
 * shutdown is triggered through the use counter that incrementUseCount and decrementUseCount
 * maintain.
 */
package com.drasavik.storydownloader

abstract class TaskEventLoop : DispatcherBase() {
    // flagged uses are counted in the upper 32 bits, the others in the lower bits
    @JvmField
    var useCount: Long = 0L

    @JvmField
    var nonUnconfinedUsed: Boolean = false

    @JvmField
    var taskQueue: TaskRingBuffer? = null

    abstract fun getEventThread(): Thread

    abstract fun shutdown()

    open fun scheduleDelayedTask(timeMillis: Long, task: DelayedTask) {
        SharedExecutor.instance.schedule(timeMillis, task)
    }

    /**
     * Pops the head entry and runs it. It returns false when no queue exists or the queue is
     * empty.
     */
    fun runNextTask(): Boolean {
        val queue = taskQueue
        var ran = false
        if (queue != null) {
            val head = queue.head
            val tail = queue.tail
            var next: Any? = null
            if (head != tail) {
                val elements = queue.elements as Array<Any?>
                next = elements[head]
                elements[head] = null
                // Wrapping with a mask needs the array size to be a power of two. The size starts
                // at 2 and only doubles.
                queue.head = (head + 1) and (elements.size - 1)
                if (next == null) {
                    throw NullPointerException("null cannot be cast to non-null type T of kotlinx.coroutines.internal.ArrayQueue")
                }
            }
            val task = next as DispatchedTask?
            if (task != null) {
                task.run()
                ran = true
            }
        }
        return ran
    }

    /**
     * The task is stored at tail before tail advances. When tail reaches head the buffer grows at
     * once, so one slot always stays free. For example, with size 2 and head 0, the second enqueue
     * makes tail 0, which equals head, so the array grows to 4 with head 0 and tail 2.
     */
    fun enqueueTask(task: DispatchedTask) {
        var queue = taskQueue
        if (queue == null) {
            queue = TaskRingBuffer(2)
            taskQueue = queue
        }
        val elements = queue.elements as Array<Any?>
        val tail = queue.tail
        elements[tail] = task
        val nextTail = (elements.size - 1) and (tail + 1)
        queue.tail = nextTail
        val head = queue.head
        if (nextTail == head) {
            // ring buffer is full: double it and lay the entries out from index 0
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            ArrayHelper.copyRange(elements, grown, 0, head, 0, 10)
            val current = queue.elements as Array<Any?>
            val currentSize = current.size
            val currentHead = queue.head
            ArrayHelper.copyRange(current, grown, currentSize - currentHead, 0, currentHead, 4)
            queue.elements = grown
            queue.head = 0
            queue.tail = size
        }
    }

    fun incrementUseCount(unconfined: Boolean) {
        // An unconfined use adds 2^32, one unit in the upper half. Any other use adds 1.
        useCount = (if (unconfined) 4294967296L else 1L) + useCount
        if (!unconfined) {
            nonUnconfinedUsed = true
        }
    }

    fun decrementUseCount() {
        // The upper unit is always subtracted. For example, one unconfined use gives 2^32 - 2^32 =
        // 0, but because nonUnconfinedUsed is still false, shutdown is not called.
        useCount -= 4294967296L
        if (useCount <= 0L && nonUnconfinedUsed) {
            shutdown()
        }
    }
}

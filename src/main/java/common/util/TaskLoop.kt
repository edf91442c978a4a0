/*
 * A CoroutineDispatcher base that queues Runnable tasks in a growable ring buffer and runs one per
 * runNextTask or nextTime call. A single Long counts uses, weighting unconfined ones at 2^32 and
 * others at 1; shutdown runs when the count drops to zero or below after a confined use was
 * registered. limitedParallelism returns the dispatcher itself.
 */
package common.util

import kotlinx.coroutines.CoroutineDispatcher

public abstract class TaskLoop : CoroutineDispatcher() {
    private var queue: p6.c_2<Any>? = null

    public fun enqueue(task: Runnable) {
        val taskQueue = queue ?: p6.c_2<Any>().also { queue = it }
        // Ring buffer: a is the head index, b the tail index, c the power-of-two sized storage
        val elements = taskQueue.c
        val tail = taskQueue.b
        elements[tail] = task
        taskQueue.b = (tail + 1) and (elements.size - 1)
        val head = taskQueue.a
        // Tail meeting head means every slot is used, so growth follows the insert that filled the
        // buffer.
        if (taskQueue.b == head) {
            // Buffer is full: double it and move the head to index 0
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            // With size 4 and head 2, slots 2..3 move to 0..1 and slots 0..1 to 2..3, leaving head
            // 0 and tail 4.
            elements.copyInto(grown, startIndex = head)
            elements.copyInto(grown, size - head, endIndex = head)
            taskQueue.c = grown
            taskQueue.a = 0
            taskQueue.b = size
        }
    }
    public open fun shutdown() {}

    public fun isActive(): Boolean {
        // Compares the count against one unconfined unit, 2^32.
        return useCount >= delta(true)
    }
    public fun decrementUseCount(unconfined: Boolean) {
        useCount -= delta(unconfined)
        if (useCount > 0) return
        if (shutdownRequested) shutdown()
    }
    public fun incrementUseCount(unconfined: Boolean) {
        useCount += delta(unconfined)
        if (!unconfined) shutdownRequested = true
    }
    final override fun limitedParallelism(parallelism: Int, name: String?): CoroutineDispatcher {
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
        return this
    }
    private var useCount = 0L
    private var shutdownRequested = false
    public fun delta(unconfined: Boolean): Long {
        return if (unconfined) (1L shl 32) else 1
    }
    public fun runNextTask(): Boolean {
        val taskQueue = queue ?: return false
        val head = taskQueue.a
        var next: Any? = null
        if (head != taskQueue.b) {
            val elements = taskQueue.c
            next = elements[head]
            elements[head] = null
            taskQueue.a = (head + 1) and (elements.size - 1)
        }
        // A missing or empty queue gives false, which nextTime turns into Long.MAX_VALUE.
        val nextTask = next as Runnable? ?: return false
        nextTask.run()
        return true
    }
    public open fun nextTime(): Long {
        return if (runNextTask()) {
            0L
        } else {
            Long.MAX_VALUE
        }
    }

    public companion object {
        public const val DEFAULT_COUNT = 0
    }
}

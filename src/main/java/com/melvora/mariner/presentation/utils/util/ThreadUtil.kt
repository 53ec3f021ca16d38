/*
 * Provides a lazily created, process-wide thread pool sized from the CPU count. Callers get it
 * with getInstance, submit work with execute, and may tear it down with destroy, after which
 * getInstance builds a fresh pool.
 */
package com.melvora.mariner.presentation.utils.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ThreadUtil private constructor() {
    private val taskQueue = LinkedBlockingQueue<Runnable>()
    private var executorService: ExecutorService? = null

    init {
        val cpuCount = Runtime.getRuntime().availableProcessors()
        // The core size is the CPU count, idle threads above it expire after one second, and the
        // queue has no capacity limit; AbortPolicy makes a rejected task throw
        // RejectedExecutionException.
        executorService = ThreadPoolExecutor(cpuCount,
                cpuCount * 2,
                1,
                TimeUnit.SECONDS,
                taskQueue,
                ThreadPoolExecutor.AbortPolicy())
    }

    fun execute(command: Runnable) {
        // Does nothing once executorService has been set to null.
        executorService?.execute(command)
    }

    companion object {
        @Volatile
        private var instance: ThreadUtil? = null

        fun getInstance(): ThreadUtil? {
            // Double-checked locking: the volatile field lets the unlocked first check see a fully
            // built instance, and the second check stops two threads that both passed the first
            // from each creating one.
            if (instance == null) {
                synchronized(ThreadUtil::class.java) {
                    if (instance == null) {
                        instance = ThreadUtil()
                    }
                }
            }
            return instance
        }

        fun destroy() {
            if (instance != null) {
                // shutdownNow interrupts running tasks and discards queued ones; references
                // already held still point at the old object, whose execute then does nothing.
                instance!!.executorService!!.shutdownNow()
                instance!!.executorService = null
                instance = null
            }
        }
    }
}

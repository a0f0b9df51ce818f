package com.dorrafen.api;

import com.dorrafen.log.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the tasks that are running, one queue per task priority.
 */
public class TaskManager {

    private static final TaskManager INSTANCE = new TaskManager();

    private final Map<Integer, TaskQueue> queues = new HashMap<>();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public synchronized TaskQueue queueOf(TaskCallback<?> task) {
        TaskQueue queue = queues.get(task.getPriority());
        if (queue == null) {
            queue = new TaskQueue();
            queues.put(task.getPriority(), queue);
        }
        return queue;
    }

    public static class TaskQueue {
        private final List<TaskCallback<?>> running = new ArrayList<>();

        public synchronized void add(TaskCallback<?> task) {
            running.add(task);
        }

        public synchronized void remove(TaskCallback<?> task) {
            running.remove(task);
        }

        /**
         * A failed task leaves the queue; its error is logged.
         */
        public synchronized void fail(TaskCallback<?> task, ApiError error) {
            running.remove(task);
            AppLogger.log("TaskManager", "task failed: " + error.getMessage(), error);
        }
    }
}

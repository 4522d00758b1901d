// Stand-in for Play services' TaskCompletionSource: the producer side of a Task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {

    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    /** Completes the task with result unless it is already complete. */
    public boolean trySetResult(T result) {
        synchronized (task) {
            if (task.complete) {
                return false;
            }
            task.result = result;
            task.complete = true;
            return true;
        }
    }

    public void setException(Exception exception) {
        // Unlike Play services, a null exception is not rejected.
        synchronized (task) {
            if (task.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            task.exception = exception;
            task.complete = true;
        }
    }
}

// Stand-in for Play services' Task: the outcome of an asynchronous call, completed by a
// TaskCompletionSource.
package com.google.android.gms.tasks;

public class Task<T> {

    boolean complete;
    T result;
    Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Unlike Play services, this never throws when the task is incomplete or failed.
     */
    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}

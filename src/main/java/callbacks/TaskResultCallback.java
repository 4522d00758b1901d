package callbacks;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes a request's task with the service's answer, or fails it with the service's error.
 */
public final class TaskResultCallback {

    private final TaskCompletionSource<Object> taskSource;

    public TaskResultCallback(TaskCompletionSource<Object> taskSource) {
        this.taskSource = taskSource;
    }

    public void onResult(Exception error, Object answer) {
        // A non-null error fails the task and the answer is ignored.
        if (error != null) {
            taskSource.setException(error);
        } else {
            // trySetResult leaves an already finished task as is.
            taskSource.trySetResult(answer);
        }
    }
}

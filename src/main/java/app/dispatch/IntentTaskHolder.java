/*
 * Pairs an Intent with a TaskCompletionSource that the dispatcher's kind-0 completion branch
 * resolves with null.
 */
package app.dispatch;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntentTaskHolder {

    public final TaskCompletionSource completionSource = new TaskCompletionSource<>();
    public final Intent intent;

    public IntentTaskHolder(Intent intent) {
        this.intent = intent;
    }
}

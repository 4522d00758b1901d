/*
 * Tests credential and fragment callbacks dispatched by kind: completing an intent task,
 * cancelling a scheduled future, mapping failures to AuthError, passing credential results
 * through, failing a credential request that gets no answer, routing intent-sender results to
 * launched fragments in launch order, and placing a fragment's view into its dialog.
 */
package app.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager.LaunchedFragmentInfo;
import androidx.fragment.app.FragmentManagerImpl;
import app.dispatch.CallbackDispatcher;
import app.dispatch.IntentTaskHolder;
import auth.AuthCallback;
import auth.AuthError;
import auth.AuthErrorCode;
import callbacks.CredentialClient;
import callbacks.TaskResultCallback;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import credentials.CredentialContinuation;
import credentials.CredentialRequest;
import credentials.SuccessCallback;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import result.ActivityOutcome;

@RunWith(RobolectricTestRunner.class)
public class CredentialsFragmentsTest {

    @Test
    public void completesIntentTaskAndCancelsFuture() {
        IntentTaskHolder holder = new IntentTaskHolder(new Intent());
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        failed.setException(new Exception("x"));
        // Kind 0 completes the holder's task successfully with a null result even though the
        // incoming task failed.
        new CallbackDispatcher(holder, 0).onComplete(failed.getTask());
        assertTrue(holder.completionSource.getTask().isSuccessful());
        assertNull(holder.completionSource.getTask().getResult());
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture<?> future = executor.schedule(() -> {}, 1, TimeUnit.HOURS);
        // Kind 1 cancels the held future regardless of the task it gets, here null; the executor
        // is shut down afterwards so its thread does not outlive the test.
        new CallbackDispatcher(future, 1).onComplete(null);
        assertTrue(future.isCancelled());
        executor.shutdown();
    }

    @Test
    public void reportsAuthorizationFailure() {
        AuthError[] seen = new AuthError[1];
        // Kind 6 turns the exception into an AuthError with code AUTHORIZE_FAILURE and the
        // exception's message.
        new CallbackDispatcher((AuthCallback) e -> seen[0] = e, 6).onFailure(new Exception("denied"));
        assertEquals(AuthErrorCode.AUTHORIZE_FAILURE, seen[0].code);
        assertEquals("denied", seen[0].message);
    }

    @Test
    public void handsCredentialResultsOn() {
        List<Object> seen = new ArrayList<>();
        // Kind 15 on a continuation and kinds 16 to 19 on success callbacks each pass the result
        // object through unchanged, in call order.
        new CallbackDispatcher((CredentialContinuation) seen::add, 15).onSuccess("r15");
        for (int kind = 16; kind <= 19; kind++) {
            new CallbackDispatcher((SuccessCallback) seen::add, kind).onSuccess("r" + kind);
        }
        assertEquals(List.of("r15", "r16", "r17", "r18", "r19"), seen);
    }

    @Test
    public void credentialRequestIsAnsweredThroughTheTask() {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // No credential arrives, so the task fails with the message below; a TaskResultCallback,
        // by contrast, sets its task result from the second onResult argument.
        new MultiHandler(new CredentialClient(), new CredentialRequest()).accept(new zzp(), source);
        Task<Object> task = source.getTask();
        assertFalse(task.isSuccessful());
        assertEquals("No credential available", task.getException().getMessage());
        TaskCompletionSource<Object> answered = new TaskCompletionSource<>();
        new TaskResultCallback(answered).onResult(null, "credential");
        assertEquals("credential", answered.getTask().getResult());
    }

    @Test
    public void deliversIntentSenderResultsOldestFirst() {
        Object[] got = new Object[3];
        FragmentManagerImpl manager = new FragmentManagerImpl();
        manager.mFragmentStore.active.put("known", new Fragment() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                got[0] = requestCode;
                got[1] = resultCode;
                got[2] = data;
            }
        });
        // Launched entries are consumed oldest first: the first result takes "unknown", which
        // matches no active fragment and reaches nobody; the second takes "known" and reaches its
        // fragment with request code 7.
        manager.mLaunchedFragments.add(new LaunchedFragmentInfo("unknown", 5));
        manager.mLaunchedFragments.add(new LaunchedFragmentInfo("known", 7));
        Intent data = new Intent();
        MultiHandler handler = new MultiHandler(manager, 0);
        handler.onIntentSenderResult(new ActivityOutcome(-1, data));
        assertNull(got[0]);
        handler.onIntentSenderResult(new ActivityOutcome(-1, data));
        assertArrayEquals(new Object[] {7, -1, data}, got);
        // With no launched entries left, a further result is expected to pass without throwing.
        handler.onIntentSenderResult(new ActivityOutcome(0, null));
    }

    @Test
    public void setsDialogContentOnlyForUnparentedView() {
        Context context = RuntimeEnvironment.getApplication();
        Object owner = new Object();
        // A fragment that is not showing a dialog ignores the change.
        new MultiHandler(new DialogFragment(), 0).onChanged(null);
        DialogFragment fragment = new DialogFragment();
        fragment.mShowsDialog = true;
        fragment.mDialog = new Dialog(context);
        fragment.view = new View(context);
        MultiHandler handler = new MultiHandler(fragment, 0);
        // A non-null owner, a dialog and an unparented view put the view under the dialog's
        // content frame.
        handler.onChanged(owner);
        assertSame(fragment.mDialog.findViewById(android.R.id.content), fragment.view.getParent());
        // Once the view has a parent, a repeated change throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> handler.onChanged(owner));
    }
}

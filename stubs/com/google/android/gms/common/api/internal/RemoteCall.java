// Stand-in for Play services' RemoteCall: a call run against a connected client.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public interface RemoteCall<A, R> {
    void accept(A client, TaskCompletionSource<R> taskSource);
}

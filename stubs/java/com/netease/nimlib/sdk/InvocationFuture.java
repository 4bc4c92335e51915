/* Stand-in for the NIM instant-messaging SDK (com.netease.nimlib), which no registry serves at a version with these calls: only the members com.sellelor.sdk.messenger calls. */
package com.netease.nimlib.sdk;

/** The result of a call, handed to its callback on the main thread. */
public final class InvocationFuture<T> {
    private final T result;
    private final int failCode;

    InvocationFuture(T result, int failCode) {
        this.result = result;
        this.failCode = failCode;
    }

    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) return;
        NIMClient.post(() -> {
            if (failCode == 200) callback.onSuccess(result);
            else callback.onFailed(failCode);
        });
    }
}

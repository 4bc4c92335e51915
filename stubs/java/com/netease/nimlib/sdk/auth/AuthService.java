/* Stand-in for the NIM instant-messaging SDK (com.netease.nimlib), which no registry serves at a version with these calls: only the members com.sellelor.sdk.messenger calls. */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    InvocationFuture<LoginInfo> login(LoginInfo info);

    void logout();

    InvocationFuture<Void> kickOtherClient(OnlineClient client);
}

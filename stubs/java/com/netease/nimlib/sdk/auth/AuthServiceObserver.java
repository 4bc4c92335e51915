/* Stand-in for the NIM instant-messaging SDK (com.netease.nimlib), which no registry serves at a version with these calls: only the members com.sellelor.sdk.messenger calls. */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.List;

public interface AuthServiceObserver {
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);

    void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register);
}

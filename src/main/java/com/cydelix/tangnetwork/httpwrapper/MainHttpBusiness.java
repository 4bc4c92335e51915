/*
 * Process-wide singleton that owns one MainHttp client and also acts as the broadcast manager for
 * IHttpsBroadcastListener subscribers. init passes the client a context together with this object
 * as its broadcast manager.
 */
package com.cydelix.tangnetwork.httpwrapper;

import android.content.Context;

import com.cydelix.tangnetwork.broadcast.BroadcastManager;
import com.cydelix.tangnetwork.broadcast.IHttpsBroadcastListener;
import com.cydelix.tangnetwork.http.MainHttp;

public class MainHttpBusiness extends BroadcastManager<IHttpsBroadcastListener> {

    private MainHttp mServerRequest = new MainHttp();

    private static volatile MainHttpBusiness instance;

    private MainHttpBusiness(){

    }

    public static MainHttpBusiness getInstance(){
        // Double-checked locking: the volatile field makes the constructed instance visible to
        // other threads, and the second null check inside the lock stops two racing threads from
        // each creating one.
        if (instance == null){
            synchronized (MainHttpBusiness.class){
                if (instance == null){
                    instance = new MainHttpBusiness();
                }
            }
        }
        return instance;
    }

    public MainHttp getHttp(){
        return mServerRequest;
    }

    public void init(Context context){
        getHttp().init(context,this,false);
    }

    public BroadcastManager<IHttpsBroadcastListener> getBroadManagerHttps() {
        return this;
    }
}

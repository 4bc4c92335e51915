/*
 * Delivers a named callback to registered observers by reflection: each broadcast looks up, on
 * every sink, a public method with the given name that takes the parameter's class, and invokes it
 * with the parameter. A single optional pre-sink is called before the others. Calls run on the
 * Android main thread, directly when the caller is already there, and otherwise (or when delayed)
 * through a lazily created main-looper Handler. A failure in one sink is logged and does not stop
 * delivery to the rest.
 */
package com.cydelix.tangnetwork.broadcast;

import android.os.Handler;
import android.os.Looper;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BroadcastManager<T> implements IBroadcastManager<T> {

    public static final String tag = "BroadcastManager";

    /**
     * Used as a set, with each sink as its own key and value, so an equal sink added twice is
     * called once per broadcast. The concurrent map tolerates adds and removes made while a
     * broadcast is iterating.
     */
    private ConcurrentHashMap<T, T> sinkMap = new ConcurrentHashMap<T, T>();
    private T preSink; // 首先接受回调的对象

    /**
     * Replaces any earlier pre-sink, and passing null clears it the same way removePreSink does.
     */
    public void addPreSink(T sink) {
        this.preSink = sink;
    }

    @Override
    public void addSink(T sink) {
        if(sink!=null) {
            sinkMap.put(sink, sink);
        } else {
            CLogCatAdapter.warn(tag, ("sink==null"));

        }
    }

    @Override
    public void removeSink(T sink) {
        if(sink!=null && sinkMap.containsKey(sink)) {
            sinkMap.remove(sink);
        } else {
            CLogCatAdapter.warn(tag, ("sink==null or not in map"));
        }
    }

    @Override
    public void broadcast(String methodName, Object param) {
        broadcast(methodName, param, null);
    }

    public void removePreSink() {
        this.preSink = null;
    }

    private void callback(T sink, String methodName, Object param) {
        callback(sink, methodName, param, null);
    }

    /**
     * getMethod matches the exact parameter type, so a param whose class is a subclass of the
     * handler's declared type needs that declared type passed as paramClass. A null param skips
     * every sink silently. A missing method, or an exception thrown inside the handler, is only
     * logged, so the loop moves on to the next sink.
     */
    private void callback(T sink, String methodName, final Object param, Class<?> paramClass) {
        if (param == null) {
            return;
        }
        try{
            Class<?> clazz = null;
            if (paramClass == null) {
                clazz = param.getClass();
            } else {
                clazz = paramClass;
            }
            java.lang.reflect.Method method = sink.getClass().getMethod(methodName, clazz);
            // Sinks are often private or anonymous classes; their public handler is still called.
            method.setAccessible(true);
            method.invoke(sink, param);

        }catch (NoSuchMethodException e) {
            e.printStackTrace();
            CLogCatAdapter.error(tag,"callback,NoSuchMethodException: methodName="+methodName+ ",param.getClass()="+ param.getClass()+","+ CLogCatAdapter.getStackTraceString(e).toString());
            CLogCatAdapter.error(tag,"sink="+sink.toString());
        }catch (InvocationTargetException e) {
            e.printStackTrace();
            CLogCatAdapter.error(tag,"callback,InvocationTargetException: methodName="+methodName+ ",param.getClass()="+ param.getClass()+","+ CLogCatAdapter.getStackTraceString(e).toString());
            CLogCatAdapter.error(tag,"sink="+sink.toString());
            CLogCatAdapter.error(tag,"  target: message="+ e.getTargetException().getMessage() +","+ CLogCatAdapter.getStackTraceString(e.getTargetException()));
        }catch (IllegalAccessException e) {
            e.printStackTrace();
            CLogCatAdapter.error(tag,"callback,IllegalAccessException: methodName="+methodName+ ",param.getClass()="+ param.getClass()+","+ CLogCatAdapter.getStackTraceString(e).toString());
            CLogCatAdapter.error(tag,"sink="+sink.toString());
        }
    }

    public void broadcast(final String methodName, final Object param, final Class<?> paramClass) {
        // On the main thread every handler runs before broadcast returns; from any other thread it
        // returns at once and the calls run later.
        if (isInMainThread()) {
            if (preSink != null) {
                callback(preSink, methodName, param, paramClass);
            }
            for (Map.Entry<T, T> entry : sinkMap.entrySet()) {
                callback(entry.getKey(), methodName, param, paramClass);
            }
        } else {
            // preSink and sinkMap are read when the Runnable runs, not when it is posted, so
            // changes made in between take effect.
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (preSink != null) {
                        callback(preSink, methodName, param, paramClass);
                    }
                    for (Map.Entry<T, T> entry : sinkMap.entrySet()) {
                        callback(entry.getKey(), methodName, param, paramClass);
                    }
                }
            });
        }
    }

    public void broadcast(long delayTime, String methodName, Object param){
        broadcast(delayTime,methodName,param,null);
    }

    /**
     * Always posts, even from the main thread; for example, a delayTime of 500 delivers no sooner
     * than 500 ms later.
     */
    public void broadcast(long delayTime, final String methodName, final Object param, final Class<?> paramClass) {
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (preSink != null) {
                    callback(preSink, methodName, param, paramClass);
                }
                for (Map.Entry<T, T> entry : sinkMap.entrySet()) {
                    callback(entry.getKey(), methodName, param, paramClass);
                }
            }
        }, delayTime);
    }

    /**
     * 是否在主线程
     */
    public boolean isInMainThread() {
        // Looper.myLooper() is null on a thread without a looper, which gives false.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return true;
        }
        return false;
    }

    private Handler mHandler = null;
    public Handler getHandler() {
        if(mHandler==null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

}

/*
 * Contract for registering, removing and notifying observers of type T by method name.
 */
package com.cydelix.tangnetwork.broadcast;

public interface IBroadcastManager<T> {

    /**
     * 添加观察者
     */
    void addSink(T o);

    /**
     * 广播
     */
    void broadcast(String method, Object param);

    /**
     * 移除观察者
     */
    void removeSink(T o);
}

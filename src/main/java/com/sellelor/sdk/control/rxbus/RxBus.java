/*
 * Process-wide event bus that groups RxJava PublishSubjects by tag. Each register call adds a new
 * subject under its tag. post sends a value to every subject registered under that tag. unregister
 * removes one subject and drops the tag once its list is empty. All map access is synchronized on
 * the bus instance.
 */
package com.sellelor.sdk.control.rxbus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class RxBus {

    /**
     * volatile makes the double-checked locking in get() publish a fully built instance.
     */
    private static volatile RxBus instance;

    private HashMap<Object, List<Subject>> maps;

    private RxBus() {
        maps = new HashMap<>();
    }

    public static RxBus get() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object o) {
        // The tag is the simple class name. For example, posting a UserIconChangeEvent reaches
        // subscribers registered with the string "UserIconChangeEvent".
        post(o.getClass().getSimpleName(), o);
    }

    public synchronized <T> Observable<T> register(Object tag, Class<T> clazz) {
        List<Subject> subjects = maps.get(tag);
        if (subjects == null) {
            subjects = new ArrayList<>();
            maps.put(tag, subjects);
        }
        // Every call makes a fresh subject, so two registrations under one tag each receive every
        // post.
        Subject<T, T> subject = PublishSubject.create();
        subjects.add(subject);
        return subject;
    }

    public synchronized void unregister(Object tag, Observable observable) {
        List<Subject> subjects = maps.get(tag);
        if (subjects != null) {
            // Removing an observable not in the list changes nothing.
            subjects.remove((Subject) observable);
            if (subjects.isEmpty()) {
                maps.remove(tag);
            }
        }
    }


    public void post(Object content, Object o) {
        List<Subject> subjects;
        synchronized (this) {
            List<Subject> current = maps.get(content);
            // The subject list is copied under the lock and emitted outside it. Subscribers may
            // therefore register or unregister during delivery without changing the list being
            // iterated.
            subjects = current == null ? null : new ArrayList<>(current);
        }
        if (subjects != null && !subjects.isEmpty()) {
            for (Subject s : subjects) {
                s.onNext(o);
            }
        }
    }
}

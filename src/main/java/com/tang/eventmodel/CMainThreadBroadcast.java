/*
 * Delivers named events to abstract onEvent handlers that subclasses implement, making sure they
 * run on the Android main thread. Each broadcast method checks the calling thread: on the main
 * thread it calls onEvent at once, and on any other thread it posts a Runnable to a Handler bound
 * to the main looper. The Delayed forms behave the same for a delay of zero or less, and otherwise
 * always use postDelayed, even from the main thread. A true result means the event was handled or
 * queued, not that any listener received it.
 */
package com.tang.eventmodel;

import android.os.Handler;
import android.os.Looper;

public abstract class CMainThreadBroadcast {
    
    /**
     * Bound to the main looper when the object is built, so posted Runnables run on the main
     * thread no matter which thread created the object. Every broadcast method returns false only
     * if a subclass has set this field to null.
     */
    protected Handler m_clHandler = new Handler(Looper.getMainLooper());
    
    /**
     * The four onEvent overloads match four argument shapes: name only, one untyped object, one
     * object with its declared class, and two objects with their classes.
     */
    protected abstract void onEvent(String clEventName);
    
    protected abstract void onEvent(String clEventName, Object clParam);
    
    protected abstract <ParamType> void onEvent(String clEventName, ParamType objParam, Class<ParamType> clazzParam);
    
    protected abstract <Param1Type, Param2Type> void onEvent(String clEventName, Param1Type objParam1, Class<Param1Type> clazzParam1, Param2Type objParam2, Class<Param2Type> clasParam2);
    
    /**
     * Called on the main thread, the handlers finish before this returns. From any other thread it
     * returns at once and the handlers run later on the main thread.
     */
    public boolean broadcastEvent(final String clEventName) {
        if (m_clHandler != null) {
            // Looper.myLooper() is null on a thread without a looper, which compares unequal here
            // and so takes the posting path.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onEvent(clEventName);
            } else {
                m_clHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        onEvent(clEventName);
                    }
                });
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * A delayMillis of 0 or below behaves like broadcastEvent. A positive value such as 500 always
     * posts the event to run about 500 ms later, even from the main thread, so the caller carries
     * on before any handler runs.
     */
    public boolean broadcastEventDelayed(final String clEventName, long delayMillis) {
        if (m_clHandler != null) {
            if (delayMillis <= 0) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                	onEvent(clEventName);
                } else {
                    m_clHandler.post(new Runnable() {

                        @Override
                        public void run() {
                        	onEvent(clEventName);
                        }
                    });
                }
            } else {
                m_clHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                    	onEvent(clEventName);
                    }
                }, delayMillis);
            }
            
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * The parameter is captured by reference. If the caller changes the object after a posted
     * broadcast, handlers see its state when they run, not when it was broadcast.
     */
    public boolean broadcastEvent(final String clEventName, final Object clParam) {
        if (m_clHandler != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onEvent(clEventName, clParam);
            } else {
                m_clHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        onEvent(clEventName, clParam);
                    }
                });
            }
            
            return true;
        } else {
            return false;
        }
    }
    
    public boolean broadcastEventDelayed(final String clEventName, final Object clParam, long delayMillis) {
        if (m_clHandler != null) {
            if (delayMillis <= 0) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    onEvent(clEventName, clParam);
                } else {
                    m_clHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            onEvent(clEventName, clParam);
                        }
                    });
                }
            } else {
                m_clHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        onEvent(clEventName, clParam);
                    }
                }, delayMillis);
            }
            
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Passing the declared class lets handlers be looked up by a type other than the argument's
     * runtime class, such as an interface or a primitive.
     */
    public <ParamType> boolean broadcastEvent(final String clEventName, final ParamType objParam, final Class<ParamType> clazzParam) {
        if (m_clHandler != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onEvent(clEventName, objParam, clazzParam);
            } else {
                m_clHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        onEvent(clEventName, objParam, clazzParam);
                    }
                });
            }
            
            return true;
        } else {
            return false;
        }
    }
    
    public <ParamType> boolean broadcastEventDelayed(final String clEventName, final ParamType objParam, final Class<ParamType> clazzParam, long delayMillis) {
        if (m_clHandler != null) {
            if (delayMillis <= 0) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    onEvent(clEventName, objParam, clazzParam);
                } else {
                    m_clHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            onEvent(clEventName, objParam, clazzParam);
                        }
                    });
                }
            } else {
                m_clHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        onEvent(clEventName, objParam, clazzParam);
                    }
                }, delayMillis);
            }
            
            return true;
        } else {
            return false;
        }
    }
    
    public <Param1Type, Param2Type> boolean broadcastEvent(final String clEventName, final Param1Type objParam1, final Class<Param1Type> clazzParam1, final Param2Type objParam2, final Class<Param2Type> clasParam2) {
        if (m_clHandler != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onEvent(clEventName, objParam1, clazzParam1, objParam2, clasParam2);
            } else {
                m_clHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        onEvent(clEventName, objParam1, clazzParam1, objParam2, clasParam2);
                    }
                });
            }
            
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Despite its name this is the delayed form for two parameters; the trailing delayMillis
     * selects it, and a delay of zero or below runs like the overload above.
     */
    public <Param1Type, Param2Type> boolean broadcastEvent(final String clEventName, final Param1Type objParam1, final Class<Param1Type> clazzParam1, final Param2Type objParam2, final Class<Param2Type> clasParam2, long delayMillis) {
        if (m_clHandler != null) {
            if (delayMillis <= 0) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    onEvent(clEventName, objParam1, clazzParam1, objParam2, clasParam2);
                } else {
                    m_clHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            onEvent(clEventName, objParam1, clazzParam1, objParam2, clasParam2);
                        }
                    });
                }
            } else {
                m_clHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        onEvent(clEventName, objParam1, clazzParam1, objParam2, clasParam2);
                    }
                }, delayMillis);
            }
            
            return true;
        } else {
            return false;
        }
    }
}

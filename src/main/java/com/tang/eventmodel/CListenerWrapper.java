/*
 * Keeps a concurrent set of listeners and calls a listener method chosen by name through
 * reflection, with zero, one or two arguments. Each traverseListeners overload walks the map,
 * looks up the named method declared on each listener's runtime class and invokes it. A lookup or
 * invocation failure is logged for that listener and the loop moves on to the next one.
 * ConcurrentHashMap iterators are weakly consistent, so listeners may register or unregister
 * during a traversal without an exception, though that pass may or may not see the change.
 */
package com.tang.eventmodel;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class CListenerWrapper<IListerner> {
    private static final String TAG = "CListenerWrapper";

    /**
     * Each listener is both key and value, so the map acts as a set by equals/hashCode.
     * Registering an equal listener twice keeps one entry, which is called once per traversal.
     */
    protected ConcurrentHashMap<IListerner, IListerner> m_clListenerMap = new ConcurrentHashMap<IListerner, IListerner>();


    public boolean hasListener() {
        return (m_clListenerMap.size() != 0);
    }

    public void registerListener(IListerner clListener) {
        // Null is skipped because ConcurrentHashMap throws on a null key.
        if (clListener != null) {
            m_clListenerMap.put(clListener, clListener);
        }
    }

    /**
     * getDeclaredMethod finds only methods declared in the listener's own runtime class. A
     * listener that inherits onHeadsetPlugin from a superclass without redeclaring it gets a
     * logged NoSuchMethodException instead of the call. Calls follow map iteration order, not
     * registration order.
     */
    public void traverseListeners(String clMethod) {
        Iterator<?> it = m_clListenerMap.entrySet().iterator();
        while (it.hasNext()) {
            @SuppressWarnings("unchecked")
            Map.Entry<IListerner, IListerner> entry = (Map.Entry<IListerner, IListerner>) it.next();
            IListerner clListenser = entry.getValue();
            if (clListenser != null) {
                try {
                    Method method = clListenser.getClass().getDeclaredMethod(clMethod);
                    if (method != null){
                        method.invoke(clListenser, new Object[0]);
                    }
                } catch (NoSuchMethodException e) {
                    Log.e(TAG, "traverseListeners(NoParam) exception : MethodName = " + clMethod + " NoSuchMethodException = " + e.getMessage());
                } catch (IllegalAccessException e) {
                    Log.e(TAG, "traverseListeners(NoParam) exception : MethodName = " + clMethod + " IllegalAccessException = " + e.getMessage());
                } catch (InvocationTargetException e) {
                    // The listener's own exception is unwrapped only for logging and is never
                    // rethrown, so the remaining listeners still run and the caller never sees the
                    // failure.
                    Throwable target = e.getTargetException();
                    Log.e(TAG,"traverseListeners(NoParam) exception : MethodName = " + clMethod + " targetException = " + target.getMessage());
                } catch (Exception e) {
                    Log.e(TAG, "traverseListeners(NoParam) exception : MethodName = " + clMethod + " Exception = " + e.getMessage());
                }
            }
        }
    }

    public void unRegisterAllListener() {
        m_clListenerMap.clear();
    }

    public void unRegisterListener(IListerner clListener) {
        // Removing an unknown or null listener has no effect.
        if (clListener != null && m_clListenerMap.containsKey(clListener)) {
            m_clListenerMap.remove(clListener);
        }
    }

    /**
     * Lookup uses the argument's exact runtime class as the parameter type. Passing a String finds
     * onX(String) but not onX(Object) or onX(CharSequence), and an Integer finds onX(Integer) but
     * not onX(int). A null argument gives no class, so an error is logged once per listener and
     * nobody is called.
     */
    public void traverseListeners(String clMethod, Object clObject) {
        Iterator<?> it = m_clListenerMap.entrySet().iterator();
        while (it.hasNext()) {
            @SuppressWarnings("unchecked")
            Map.Entry<IListerner, IListerner> entry = (Map.Entry<IListerner, IListerner>) it.next();
            IListerner clListenser = entry.getValue();
            if (clListenser != null) {
                try {
                    if (clObject != null) {
                        Method method = clListenser.getClass().getDeclaredMethod(clMethod, clObject.getClass());
                        if (method != null){
                            method.invoke(clListenser, clObject);
                        }
                    } else {
                        Log.e(TAG, "traverseListeners(Object) Error : MethodName = " + clMethod + " Param is null");
                    }
                } catch (NoSuchMethodException e) {
                    Log.e(TAG,"traverseListeners(Object) exception : MethodName = " + clMethod + " NoSuchMethodException = " + e.getMessage());
                } catch (IllegalAccessException e) {
                    Log.e(TAG, "traverseListeners(Object) exception : MethodName = " + clMethod + " IllegalAccessException = " + e.getMessage());
                } catch (InvocationTargetException e) {
                    Throwable target = e.getTargetException();
                    Log.e(TAG,"traverseListeners(Object) exception : MethodName = " + clMethod + " targetException = " + target.getMessage());
                } catch (Exception e) {
                    Log.e(TAG, "traverseListeners(Object) exception : MethodName = " + clMethod + " ParamClass = " + clObject.getClass().getName() + " Exception = " + e.getMessage());
                }
            }
        }
    }

    /**
     * The caller names the parameter type, so lookup does not depend on the argument's runtime
     * class. Passing 5 with int.class finds onX(int) and invoke unboxes the value. A null argument
     * works for a reference type, but fails inside invoke for int.class and is then logged.
     */
    public <ParamType> void traverseListeners(String clMethod, ParamType objParam, Class<ParamType> clazzParam) {
        Iterator<?> it = m_clListenerMap.entrySet().iterator();
        while (it.hasNext()) {
            
            @SuppressWarnings("unchecked")
            Map.Entry<IListerner, IListerner> entry = (Map.Entry<IListerner, IListerner>) it.next();
            IListerner clListenser = entry.getValue();
            if (clListenser != null) {
                try {
                    Method method = clListenser.getClass().getDeclaredMethod(clMethod, clazzParam);
                    if (method != null){
                        method.invoke(clListenser, objParam);
                    }
                } catch (NoSuchMethodException e) {
                    Log.e(TAG, "traverseListeners(ParamType) exception : MethodName = " + clMethod + " NoSuchMethodException = " + e.getMessage());
                } catch (IllegalAccessException e) {
                    Log.e(TAG, "traverseListeners(ParamType) exception : MethodName = " + clMethod + " IllegalAccessException = " + e.getMessage());
                } catch (InvocationTargetException e) {
                    Throwable target = e.getTargetException();
                    Log.e(TAG, "traverseListeners(ParamType) exception : MethodName = " + clMethod + " targetException = " + target.getMessage());
                } catch (Exception e) {
                    Log.e(TAG, "traverseListeners(ParamType) exception : MethodName = " + clMethod + " ParamClass = " + clazzParam.getName()  + " class = " + clListenser + " Exception = " + e.getMessage());
                }
            }
        }
    }

    /**
     * Both Class arguments must match the declared parameters in order: (String.class, int.class)
     * finds onX(String, int) but not onX(int, String).
     */
    public <Param1Type, Param2Type> void traverseListeners(String clMethod, Param1Type objParam1, Class<Param1Type> clazzParam1, 
    		Param2Type objParam2, Class<Param2Type> clasParam2) {
        Iterator<?> it = m_clListenerMap.entrySet().iterator();
        while (it.hasNext()) {
            @SuppressWarnings("unchecked")
            Map.Entry<IListerner, IListerner> entry = (Map.Entry<IListerner, IListerner>) it.next();
            IListerner clListenser = entry.getValue();
            if (clListenser != null) {
                try {
                    Method method = clListenser.getClass().getDeclaredMethod(clMethod, clazzParam1, clasParam2);
                    if (method != null){
                        method.invoke(clListenser, objParam1, objParam2);
                    }
                } catch (NoSuchMethodException e) {
                    Log.e(TAG, "traverseListeners(Param1Type, Param2Type) exception : MethodName = " + clMethod + " NoSuchMethodException = " + e.getMessage());
                } catch (IllegalAccessException e) {
                    Log.e(TAG,"traverseListeners(Param1Type, Param2Type) exception : MethodName = " + clMethod + " IllegalAccessException = " + e.getMessage());
                } catch (InvocationTargetException e) {
                    Throwable target = e.getTargetException();
                    Log.e(TAG,"traverseListeners(Param1Type, Param2Type) exception : MethodName = " + clMethod + " targetException = " + target.getMessage());
                } catch (Exception e) {
                    Log.e(TAG, "traverseListeners(Param1Type, Param2Type) exception : MethodName = " + clMethod + " Exception = " + e.getMessage());
                }
            }
        }
    }
}

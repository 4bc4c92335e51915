/*
 * Keeps a set of listener objects and calls a named method on each of them by reflection, so one
 * wrapper can fire any handler name without a shared interface. Listeners are added and removed
 * through the register methods and stored in a concurrent map keyed by the listener itself. The
 * four traverseListeners overloads walk that map and differ only in how many arguments they pass
 * and how the handler's parameter types are found. Each listener is called inside its own try
 * block, so a missing handler or one that throws is logged and the walk goes on to the next
 * listener.
 */
package com.FenteFen.QSShareDefinition.CommonBase;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Subclasses fix the listener type through IListerner; nothing requires it to be an interface,
 * because handlers are found by name on each object's runtime class.
 */
public abstract class CListenerWrapper<IListerner> {

    private static final String TAG = "CListenerWrapper";

    public  CListenerWrapper()
    {
        // A ConcurrentHashMap lets listeners be registered or removed from other threads, or from
        // inside a handler, while a traversal runs, since its iterators are weakly consistent and
        // do not throw ConcurrentModificationException.
        m_clListenerMap = new ConcurrentHashMap<IListerner, IListerner>();
    }

    public void registerListener(IListerner clListenerImplement)
    {
        // ConcurrentHashMap rejects null keys with a NullPointerException, so null is dropped
        // silently here; registering the same or an equal object again just replaces its entry, so
        // it is called once per traversal.
        if(null != clListenerImplement)
            m_clListenerMap.put(clListenerImplement, clListenerImplement);
    }

    public void unRegisterListener(IListerner clListenerImplement) {
        // The null check keeps remove away from a null key, which ConcurrentHashMap would reject;
        // removing a listener that was never registered does nothing.
        if(null != clListenerImplement && m_clListenerMap.containsKey(clListenerImplement))
        {
            m_clListenerMap.remove(clListenerImplement);
        }
    }

    public void unRegisterAllListener() {
        m_clListenerMap.clear();
    }

    public void traverseListeners(String clStrMethodName)
    {
        Set<Map.Entry<IListerner, IListerner>> clEntries = m_clListenerMap.entrySet();
        // Listeners are called in the map's hash order, not in registration order.
        for(Map.Entry<IListerner, IListerner> clEntry : clEntries)
        {
            IListerner listenerImplement = clEntry.getValue();
            try
            {
                if(listenerImplement != null)
                {
                    // getDeclaredMethod looks only at methods declared on the listener's own
                    // runtime class, private ones included, and not at inherited ones, so a
                    // handler inherited from a superclass gives NoSuchMethodException and is only
                    // logged; here the handler must take no parameters.
                    Method method = listenerImplement.getClass().getDeclaredMethod(clStrMethodName);
                    if(method != null)
                    {
                        // listeners are often anonymous classes; their public handlers are still called
                        method.setAccessible(true);
                        method.invoke(listenerImplement);
                    }
                }
            }
            catch (NoSuchMethodException e)
            {
                CLogCatAdapter.error(TAG, "traverseListeners(NoParam) exception : MethodName = " + clStrMethodName + " NoSuchMethodException = " + e.getMessage());
            }
            catch (IllegalAccessException e)
            {
                CLogCatAdapter.error(TAG, "traverseListeners(NoParam) exception : MethodName = " + clStrMethodName + " IllegalAccessException = " + e.getMessage());
            }
            catch (InvocationTargetException e)
            {
                // getTargetException is the exception the handler itself threw, so its message is
                // the one logged.
                CLogCatAdapter.error(TAG, "traverseListeners(NoParam) exception : MethodName = " + clStrMethodName + " targetException = " + e.getTargetException().getMessage());
            }
            catch (Exception e) {
                CLogCatAdapter.error(TAG, "traverseListeners(NoParam) exception : MethodName = " + clStrMethodName + " Exception = " + e.getMessage());
            }
        }
    }


    public void traverseListeners(String clStrMethodName, Object clValue)
    {
        Set<Map.Entry<IListerner, IListerner>> clEntries = m_clListenerMap.entrySet();
        for(Map.Entry<IListerner, IListerner> clEntry : clEntries)
        {
            IListerner listenerImplement = clEntry.getValue();
            try
            {
                if(listenerImplement != null)
                {
                    // A null value cannot be passed, because the handler's parameter type is taken
                    // from the value's runtime class; each listener then just logs the error.
                    if(clValue != null)
                    {
                        // The lookup needs the declared parameter type to equal the value's
                        // runtime class exactly: an ArrayList value finds handler(ArrayList) but
                        // not handler(List) or handler(Object), and a boxed Integer does not find
                        // handler(int); the overload taking a Class covers those cases.
                        Method method = listenerImplement.getClass().getDeclaredMethod(clStrMethodName, clValue.getClass());
                        if(method != null)
                        {
                            method.setAccessible(true);
                            method.invoke(listenerImplement, clValue);
                        }
                    }
                    else
                    {
                        CLogCatAdapter.error(TAG, "traverseListeners(Object) Error : MethodName = " + clStrMethodName + " Param is null");
                    }
                }
            }
            catch (NoSuchMethodException e)
            {
                CLogCatAdapter.error(TAG, "traverseListeners(Object) exception : MethodName = " + clStrMethodName + " NoSuchMethodException = " + e.getMessage());
            }
            catch (IllegalAccessException e)
            {
                CLogCatAdapter.error(TAG, "traverseListeners(Object) exception : MethodName = " + clStrMethodName + " IllegalAccessException = " + e.getMessage());
            }
            catch (InvocationTargetException e)
            {
                CLogCatAdapter.error(TAG, "traverseListeners(Object) exception : MethodName = " + clStrMethodName + " targetException = " + e.getTargetException().getMessage());
            }
            catch (Exception e) {
                CLogCatAdapter.error(TAG, "traverseListeners(Object) exception : MethodName = " + clStrMethodName + " ParamClass = " + clValue.getClass().getName() + " Exception = " + e.getMessage());
            }
        }
    }

    /**
     * The caller names the parameter type, so it may differ from the value's class:
     * traverseListeners("onSize", 5, int.class) finds onSize(int) and invoke unboxes 5 into it,
     * and a null value can be passed to a reference parameter.
     */
    public <ParamType> void traverseListeners(String clStrMethodName, ParamType clValue, Class<ParamType> clValueType)
    {
        Set<Map.Entry<IListerner, IListerner>> clEntries = m_clListenerMap.entrySet();
        for(Map.Entry<IListerner, IListerner> clEntry : clEntries)
        {
            IListerner listenerImplement = clEntry.getValue();
            try
            {
                if(listenerImplement != null)
                {
                    Method method = listenerImplement.getClass().getDeclaredMethod(clStrMethodName, clValueType);
                    if(method != null)
                    {
                        method.setAccessible(true);
                        method.invoke(listenerImplement, clValue);
                    }
                }
            }
            catch (NoSuchMethodException e)
            {
                CLogCatAdapter.error(TAG, "traverseListeners(ParamType) exception : MethodName = " + clStrMethodName + " NoSuchMethodException = " + e.getMessage());
            }
            catch (IllegalAccessException e)
            {
                CLogCatAdapter.error(TAG, "traverseListeners(ParamType) exception : MethodName = " + clStrMethodName + " IllegalAccessException = " + e.getMessage());
            }
            catch (InvocationTargetException e)
            {
                CLogCatAdapter.error(TAG, "traverseListeners(ParamType) exception : MethodName = " + clStrMethodName + " targetException = " + e.getTargetException().getMessage());
            }
            catch (Exception e) {
                // The listener is added through its toString so the log shows which one failed.
                CLogCatAdapter.error(TAG, "traverseListeners(ParamType) exception : MethodName = " + clStrMethodName + " ParamClass = " + clValueType.getName() + " class = " + listenerImplement + " Exception = " + e.getMessage());
            }
        }
    }

    /**
     * Two-argument form of the typed lookup; both Class objects must match the handler's declared
     * parameters, in order.
     */
    public <Param1Type, Param2Type> void traverseListeners(String clStrMethodName, Param1Type clParam1, Class<Param1Type> clParam1Type,
                                                           Param2Type clParam2, Class<Param2Type> clParam2Type)
    {
        Set<Map.Entry<IListerner, IListerner>> clEntries = m_clListenerMap.entrySet();
        for(Map.Entry<IListerner, IListerner> clEntry : clEntries)
        {
            IListerner listenerImplement = clEntry.getValue();
            try
            {
                if(listenerImplement != null)
                {
                    Method method = listenerImplement.getClass().getDeclaredMethod(clStrMethodName, clParam1Type, clParam2Type);
                    if(method != null)
                    {
                        method.setAccessible(true);
                        method.invoke(listenerImplement, clParam1, clParam2);
                    }
                }
            }
            catch (NoSuchMethodException e)
            {
                CLogCatAdapter.error(TAG, "traverseListeners(Param1Type, Param2Type) exception : MethodName = " + clStrMethodName + " NoSuchMethodException = " + e.getMessage());
            }
            catch (IllegalAccessException e)
            {
                CLogCatAdapter.error(TAG, "traverseListeners(Param1Type, Param2Type) exception : MethodName = " + clStrMethodName + " IllegalAccessException = " + e.getMessage());
            }
            catch (InvocationTargetException e)
            {
                CLogCatAdapter.error(TAG, "traverseListeners(Param1Type, Param2Type) exception : MethodName = " + clStrMethodName + " targetException = " + e.getTargetException().getMessage());
            }
            catch (Exception e) {
                CLogCatAdapter.error(TAG, "traverseListeners(Param1Type, Param2Type) exception : MethodName = " + clStrMethodName + " Exception = " + e.getMessage());
            }
        }
    }

    /**
     * Protected so subclasses can read or change the set directly; each key maps to itself, so
     * keys and values are the same listener objects.
     */
    protected ConcurrentHashMap<IListerner, IListerner> m_clListenerMap;
}

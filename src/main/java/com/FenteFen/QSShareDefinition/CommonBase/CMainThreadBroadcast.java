/*
 * Delivers named events, with zero, one or two arguments, to abstract onEvent hooks that a
 * subclass implements, and runs them on the Android main thread. Each broadcast checks the handler
 * bound to the main looper: a caller already on the main thread has onEvent run at once, before
 * the broadcast returns, while any other thread has it posted to the main queue and returns
 * straight away. The delayed forms use postDelayed when the delay is positive and otherwise act
 * like the plain forms. The typed overloads carry Class objects beside their values, matching the
 * shape of CListenerWrapper's typed traverseListeners.
 */
package com.FenteFen.QSShareDefinition.CommonBase;

import android.os.Handler;
import android.os.Looper;

public abstract class CMainThreadBroadcast {
    /**
     * Returns false only when m_clHandler is null; true means onEvent has already run or has been
     * queued, not that the subclass acted on the event.
     */
    public boolean broadcastEvent(final String clEventName)
    {
        if(null != m_clHandler)
        {
            // Looper.myLooper() is null on a thread without a looper, which also fails this test
            // and so posts; on the main thread the direct call keeps the event in step with the
            // caller instead of waiting behind queued messages.
            if(Looper.myLooper() == Looper.getMainLooper())
            {
                onEvent(clEventName);
            }
            else
            {
                // The Runnable captures the final parameters, so the main thread sees the values
                // passed at the call.
                m_clHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onEvent(clEventName);
                    }
                });
            }
        }
        else
            return false;
        return true;
    }

    public boolean broadcastEventDelayed(final String clEventName, long nDelayTime)
    {
        if(null != m_clHandler)
        {
            // A zero or negative delay counts as immediate and may run synchronously; a positive
            // delay always goes through postDelayed, even on the main thread, so for 500 onEvent
            // runs no sooner than about 500 ms after the call.
            if(nDelayTime <= 0)
            {
                if(Looper.myLooper() == Looper.getMainLooper())
                {
                    onEvent(clEventName);
                }
                else
                {
                    m_clHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onEvent(clEventName);
                        }
                    });
                }
            }
            else
            {
                m_clHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onEvent(clEventName);
                    }
                }, nDelayTime);
            }
        }
        else
            return false;
        return true;
    }

    /**
     * Subclass hook for events with no argument, run on the thread of the looper that m_clHandler
     * is bound to, or directly when the caller is on the main thread.
     */
    protected abstract void onEvent(String clEventName);

    public boolean broadcastEvent(final String clEventName, final Object clParam)
    {
        if(null != m_clHandler)
        {
            if(Looper.myLooper() == Looper.getMainLooper())
            {
                onEvent(clEventName, clParam);
            }
            else
            {
                m_clHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onEvent(clEventName, clParam);
                    }
                });
            }
        }
        else
            return false;
        return true;
    }

    public boolean broadcastEventDelayed(final String clEventName, final Object clParam, long nDelayTime)
    {
        if(null != m_clHandler)
        {
            if(nDelayTime <= 0)
            {
                if(Looper.myLooper() == Looper.getMainLooper())
                {
                    onEvent(clEventName, clParam);
                }
                else
                {
                    m_clHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onEvent(clEventName, clParam);
                        }
                    });
                }
            }
            else
            {
                m_clHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onEvent(clEventName, clParam);
                    }
                }, nDelayTime);
            }
        }
        else
            return false;
        return true;
    }

    protected abstract void onEvent(String clEventName, Object clParam);

    /**
     * The Class argument travels with the value to onEvent, so a subclass can pass a declared type
     * such as int.class on to a lookup that needs it instead of relying on the value's runtime
     * class.
     */
    public <ParamType> boolean broadcastEvent(final String clEventName, final ParamType objParam, final Class<ParamType> clazzParam)
    {
        if(null != m_clHandler)
        {
            if(Looper.myLooper() == Looper.getMainLooper())
            {
                onEvent(clEventName, objParam, clazzParam);
            }
            else
            {
                m_clHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onEvent(clEventName, objParam, clazzParam);
                    }
                });
            }
        }
        else
            return false;
        return true;
    }

    public <ParamType> boolean broadcastEventDelayed(final String clEventName, final ParamType objParam, final Class<ParamType> clazzParam, long nDelayTime)
    {
        if(null != m_clHandler)
        {
            if(nDelayTime <= 0)
            {
                if(Looper.myLooper() == Looper.getMainLooper())
                {
                    onEvent(clEventName, objParam, clazzParam);
                }
                else
                {
                    m_clHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onEvent(clEventName, objParam, clazzParam);
                        }
                    });
                }
            }
            else
            {
                m_clHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onEvent(clEventName, objParam, clazzParam);
                    }
                }, nDelayTime);
            }
        }
        else
            return false;
        return true;
    }

    /**
     * Subclass hook for the typed one-argument broadcasts; clazzParam arrives unchanged.
     */
    protected abstract  <ParamType> void onEvent(String clEventName, ParamType objParam, Class<ParamType> clazzParam);

    /**
     * Broadcast two param
     */
    public  <Param1Type, Param2Type> boolean broadcastEvent(final String clEventName, final Param1Type objParam1, final Class<Param1Type> clazzParam1, final Param2Type objParam2, final Class<Param2Type> clazzParam2)
    {
        if(null != m_clHandler)
        {
            if(Looper.myLooper() == Looper.getMainLooper())
            {
                onEvent(clEventName, objParam1, clazzParam1, objParam2, clazzParam2);
            }
            else
            {
                m_clHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onEvent(clEventName, objParam1, clazzParam1, objParam2, clazzParam2);
                    }
                });
            }
        }
        else
            return false;
        return true;
    }

    /**
     * Broadcast two param, delayed by nDelayTime milliseconds
     */
    public  <Param1Type, Param2Type> boolean broadcastEvent(final String clEventName,
                                                            final Param1Type objParam1,
                                                            final Class<Param1Type> clazzParam1,
                                                            final Param2Type objParam2,
                                                            final Class<Param2Type> clazzParam2, long nDelayTime)
    {
        // This delayed two-argument form is an overload of broadcastEvent, told apart from the
        // plain one only by the trailing long, not a broadcastEventDelayed method.
        if(null != m_clHandler)
        {
            if(nDelayTime <= 0)
            {
                if(Looper.myLooper() == Looper.getMainLooper())
                {
                    onEvent(clEventName, objParam1, clazzParam1, objParam2, clazzParam2);
                }
                else
                {
                    m_clHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onEvent(clEventName, objParam1, clazzParam1, objParam2, clazzParam2);
                        }
                    });
                }
            }
            else
            {
                m_clHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onEvent(clEventName, objParam1, clazzParam1, objParam2, clazzParam2);
                    }
                }, nDelayTime);
            }
        }
        else
            return false;
        return true;
    }

    protected abstract  <Param1Type, Param2Type> void onEvent(String clEventName,
                                                              Param1Type objParam1,
                                                              Class<Param1Type> clazzParam1,
                                                              Param2Type objParam2,
                                                              Class<Param2Type> clazzParam2);

    /**
     * Bound to the main looper whichever thread builds the object; protected, so a subclass may
     * replace it, and setting it to null makes every broadcast return false without running
     * onEvent.
     */
    protected Handler m_clHandler = new Handler(Looper.getMainLooper());
}

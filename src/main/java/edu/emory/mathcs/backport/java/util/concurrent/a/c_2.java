/*
 * Hands back the sun.misc.Perf instance from run, so a caller can fetch it inside
 * AccessController.doPrivileged; the owner passed in is only stored.
 */
package edu.emory.mathcs.backport.java.util.concurrent.a;

import java.security.PrivilegedAction;

import sun.misc.Perf;

/**
 * A PrivilegedAction to call sun.misc.Perf.getPerf
 */
class c_2 implements PrivilegedAction {
    
    private final d_2.b_2 a;
    
    c_2(d_2.b_2 owner) {
        this.a = owner;
    }

    @Override
    public Object run() {
        return Perf.getPerf();
    }
}

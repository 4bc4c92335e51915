package edu.emory.mathcs.backport.java.util.concurrent.a;

import java.lang.reflect.Array;
import java.security.AccessController;
import java.util.Collection;
import java.util.Iterator;

import sun.misc.Perf;

/**
 * Utility holding the nanotime provider strategy and helpers for copying collections into arrays.
 * 
 * The provider class may be named by a system property. If it is not set or cannot be loaded,
 * the sun.misc.Perf based provider is tried, and if that fails too, a fallback is used.
 */
public final class d_2 {
    
    /**
     * Set once in the static block and never null afterwards, because the fallback a_2 is used
     * when nothing else loads.
     */
    private static final edu.emory.mathcs.backport.java.util.concurrent.a.a_2 a;
    
    static {
        edu.emory.mathcs.backport.java.util.concurrent.a.a_2 defaultProvider = null;
        try {
            /*
             * Attempt to load using a user-provided value
             */
            String propertyClass = (String) AccessController.doPrivileged(
                    new edu.emory.mathcs.backport.java.util.concurrent.a.b_2());
            if (propertyClass != null) {
                // The named class needs an accessible no-argument constructor and must implement
                // a_2. Otherwise the cast or load fails and is caught below.
                defaultProvider = (edu.emory.mathcs.backport.java.util.concurrent.a.a_2) Class.forName(propertyClass).newInstance();
            }
        } catch (Exception e) {
            /* If we fail to load using the property, just warn and fall through
             * to calling the constructor of the default implementation.
             */
            System.err.println("WARNING: unable to load " +
                    "the system-property-defined nanotime provider; " +
                    "switching to the default");
            e.printStackTrace();
        }
        
        // Reached both when the property is unset and when loading the named class failed.
        if (defaultProvider == null) {
            /*
             * Attempt to get the default one
             */
            try {
                // Catches Throwable because a missing or inaccessible sun.misc.Perf shows up as an
                // Error, not an Exception.
                defaultProvider = new b_2();
            } catch (Throwable t) {
                // Swallow any failure here - the fallback below is used instead
            }
        }
        
        /*
         * If we still don't have a defaultProvider, use the fallback,
         * and store a pointer to the provider strategy.
         */
        a = defaultProvider == null ? new a_2() : defaultProvider;
    }
    
    /**
     * Fallback provider, used when no other one could be created.
     */
    private static final class a_2 implements edu.emory.mathcs.backport.java.util.concurrent.a.a_2 {

        a_2() {
        }
        
    }

    /**
     * Use sun.misc.Perf to implement.
     */
    @SuppressWarnings("restriction")
    static final class b_2 implements edu.emory.mathcs.backport.java.util.concurrent.a.a_2 {
        
        /**
         * Field initialisers run before the constructor body, so the frequency can be read from
         * the Perf instance there.
         */
        final Perf a = (Perf) AccessController.doPrivileged(new c_2(this));
        final long b;
        final long c;
                
        b_2() {
            /*
             * Calculate scaling factors to go from a high resolution frequency timer to nanos.
             */
            long freq = a.highResFrequency();
            long nanoGranularity = 1000000000L;
            // Both rates are divided by their GCD. For example, freq 3,000,000 gives adj
            // 1,000,000, b = 1000 and c = 3, so nanos = ticks * 1000 / 3.
            long adj = d_2.b(nanoGranularity, freq);
            b = nanoGranularity / adj;
            c = freq / adj;
        }

    }
    
    /**
     * Greatest common divisor of the two values.
     */
    private static long b(long m, long n) {
        // Euclid's algorithm. When n <= 0 the loop is skipped and m is returned unchanged.
        while (n > 0) {
            long rem = m % n;
            m = n;
            n = rem;
        }
        return m;
    }
    
    /**
     * Copies the collection into a new Object[] sized to the number of elements the iterator
     * actually returned, even if size() was wrong.
     */
    public static Object[] a(Collection c) {
        int alen = c.size();
        Object[] a = new Object[alen];
        int i = 0;
        Iterator it = c.iterator();
        while (true) {
            while (i < alen && it.hasNext()) a[i++] = it.next();
            if (!it.hasNext()) {
                if (i == alen) {
                    return a;
                }
                // The iterator returned fewer elements than size() reported, so the array is
                // reduced to the i elements read.
                return d.a.a.a.a.a.d_2.a(a, i, Object[].class);
            }
            // c.size() seems to have lied about the number of elements.
            // Grow the array and keep fetching the remaining ones.
            alen = (a.length/2 + 1) * 3;
            // Growth is about 1.5x: length 10 becomes (5 + 1) * 3 = 18. A result smaller than the
            // current length means the int overflowed, so it is capped at Integer.MAX_VALUE.
            if (alen < a.length) {
                // assume that array.length() == Integer.MAX_VALUE:
                if (a.length >= Integer.MAX_VALUE)
                    throw new OutOfMemoryError
                    ("required array size too large");
                alen = Integer.MAX_VALUE;
            }
            a = d.a.a.a.a.a.d_2.a(a, alen, Object[].class);
        }
    }

    /**
     * Like the one-argument form, but fills the given array when it is large enough. Otherwise it
     * builds a new array of the same component type.
     */
    public static Object[] a(Collection c, Object[] a) {
        Class arrayClass = a.getClass();
        Object[] result;
        int alen = c.size();
        if (a.length >= alen) {
            result = a;
        } else {
            // Keeps the caller's component type so the result can be cast to the caller's array
            // type.
            result = (Object[])Array.newInstance(arrayClass.getComponentType(), alen);
        }
        int i = 0;
        Iterator it = c.iterator();
        while (true) {
            while (i < alen && it.hasNext()) result[i++] = it.next();
            if (!it.hasNext()) {
                // The caller's array had room. The slot after the last element is set to null
                // when the array is longer than the elements.
                if (result == a) {
                    if (i < a.length) a[i] = null;
                    return a;
                }
                if (i == alen) {
                    return result;
                }
                return d.a.a.a.a.a.d_2.a(result, i, arrayClass);
            }
            // c.size() seems to have lied about the number of elements.
            // Grow the array and keep fetching the remaining ones.
            alen = (result.length/2 + 1) * 3;
            // Same overflow guard as the one-argument form.
            if (alen < result.length) {
                // assume that array.length() == Integer.MAX_VALUE:
                if (result.length >= Integer.MAX_VALUE)
                    throw new OutOfMemoryError
                    ("required array size too large");
                alen = Integer.MAX_VALUE;
            }
            result = d.a.a.a.a.a.d_2.a(result, alen, arrayClass);
        }
    }

}

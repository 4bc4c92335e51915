/*
 * Interface declaring two no-argument void methods for implementers to supply.
 */
package com.tang.meetingsdk.res;

public interface IResource {
     void releaseOnIdle();
    
     void rebuildIfNeed();
}

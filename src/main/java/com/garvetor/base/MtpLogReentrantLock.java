/*
 * Wraps one ReentrantLock and adds lock and unlock variants that print to standard output around
 * each call when logFlag is set; a Begin line with no matching End line shows a thread still
 * blocked.
 */
package com.garvetor.base;

import java.util.concurrent.locks.ReentrantLock;

public class MtpLogReentrantLock {
	private final ReentrantLock locker=new ReentrantLock();
	
	public ReentrantLock getLock(){
		return locker;
	}
	
	public void lock(){
		locker.lock();
	}
	
	public void unlock(){
		locker.unlock();
	}
	
	public void lock(boolean logFlag, String methodName) {
    	if (logFlag) {
    		System.out.println(methodName + " Begin Entry Lock.");
    	}
        locker.lock();
    	if (logFlag) {
    		System.out.println(methodName + " End Entry Lock.");
    	}
    }

    public void unlock(boolean logFlag, String methodName) {
    	if (logFlag) {
    		System.out.println(methodName + " Begin Leave Lock.");
    	}
    	// Unlocking from a thread that does not hold the lock throws IllegalMonitorStateException
    	// before the End message prints.
    	locker.unlock();
    	if (logFlag) {
    		System.out.println(methodName + " End Leave Lock.");
    	}
    }
}

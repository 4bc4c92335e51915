/*
 * Runnable whose run method returns at once without doing any work.
 */
package com.sellelor.uc.biz.contact;

class ContacterRunnable implements Runnable{

    @Override
    public void run() {
    }
}

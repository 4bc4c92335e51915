/*
 * Runnable that calls syncDiscussionMembers on the given DiscussionManager when run.
 */
package com.sellelor.uc.biz.contact;

class ContacterRefreshTask implements Runnable {
    final DiscussionManager owner;

    ContacterRefreshTask(DiscussionManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.syncDiscussionMembers();
    }
}

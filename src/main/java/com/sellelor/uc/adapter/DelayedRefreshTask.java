package com.sellelor.uc.adapter;

/**
 * When run, asks the owning calendar adapter to show its current outside days.
 */
class DelayedRefreshTask implements Runnable {

    /**
     * The owning object.
     */
    final CalendarPagerAdapter owner;

    /**
     * Constructor of the object.
     * 
     * @param owner the owning object
     */
    DelayedRefreshTask(final CalendarPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.showCurrentOutsideDays();
    }
}

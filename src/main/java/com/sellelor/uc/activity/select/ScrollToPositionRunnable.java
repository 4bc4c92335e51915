/*
 * Runnable that smoothly scrolls the fragment's slide pick bar horizontally to an x of screenWidth
 * pixels, keeping the vertical offset at zero.
 */
package com.sellelor.uc.activity.select;

class ScrollToPositionRunnable implements Runnable {
    final DepartmentTagFragment outer;

    ScrollToPositionRunnable(DepartmentTagFragment outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.slidePickBar.smoothScrollTo(outer.screenWidth, 0);
    }
}

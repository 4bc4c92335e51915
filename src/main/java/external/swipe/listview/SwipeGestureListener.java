/*
 * Sets isFling on the owning SwipeMenuLayout when a leftward fling passes its thresholds, and
 * clears it at the start of every gesture.
 */
package external.swipe.listview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final SwipeMenuLayout layout;

    SwipeGestureListener(SwipeMenuLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Resetting here on each new gesture keeps a fling from the previous touch from carrying
        // over.
        layout.isFling = false;
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // This is the leftward distance: a drag from x=300 to x=100 gives 200, and that must
        // exceed MIN_FLING.
        if ((e1.getX() - e2.getX()) > layout.MIN_FLING && velocityX < layout.MAX_VELOCITYX) {
            layout.isFling = true;
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}

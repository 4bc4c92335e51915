package com.sellelor.uc.base.util;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The queue of image loads waiting for a thread of the image loader, in the order they were asked for.
 */
class TaskQueue extends LinkedBlockingQueue<Runnable> {

    TaskQueue(int capacity) {
        super(capacity);
    }
}

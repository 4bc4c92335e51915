/*
 * A LinkedList that keeps at most maxSize distinct elements by dropping the oldest one on add.
 */
package com.sellelor.uc.base.util;

import java.util.LinkedList;

/**
 * 限制大小的队列
 *
 */
public class LimitQueue<E> extends LinkedList<E> {
    private int maxSize;

    public LimitQueue(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * 入队列
     */
    @Override
    public boolean add(E object) {
        // A duplicate returns false. With maxSize 3, adding d to [a, b, c] gives [b, c, d].
        if (contains(object)) {
            return false;
        }
        super.add(object);
        if (size() > maxSize) {
            super.remove();
        }
        return true;
    }


}

package com.sellelor.uc.base.widget;

/**
 * Marks a screen that lists sessions and keeps the list in step with the sessions' changes itself.
 */
public interface SessionListListener {
}

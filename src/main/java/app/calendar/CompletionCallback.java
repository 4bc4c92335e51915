/*
 * Single-method callback stored and returned by CalendarManager's setCallback and getCallback.
 */
package app.calendar;

public interface CompletionCallback {

    void updateSession();
}

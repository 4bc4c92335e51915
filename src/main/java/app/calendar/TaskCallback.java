/*
 * Result callback passed to syncSettings and uploadLog; onFail receives the task's error code.
 */
package app.calendar;

public interface TaskCallback {

    void onFail(int errCode);

    void onSuccess();

    void onProcess();
}

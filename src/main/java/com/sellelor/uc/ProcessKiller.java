/*
 * A Runnable that kills the current process when it runs; exit posts it after a 2-second delay.
 */
package com.sellelor.uc;

// 回收进程
class ProcessKiller implements Runnable {
    final MyApplication app;

    ProcessKiller(MyApplication app) {
        this.app = app;
    }

    @Override
    public void run() {
        // 完成最后的退出动作，并杀死进程。
        int currentPgid = android.os.Process.myPid();
        android.os.Process.killProcess(currentPgid);
    }
}

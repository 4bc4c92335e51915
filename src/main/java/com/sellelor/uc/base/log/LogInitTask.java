/*
 * Background start-up for LogService: it creates the log files, which also sets the log directory,
 * then purges expired logs from that directory.
 */
package com.sellelor.uc.base.log;

class LogInitTask implements Runnable {

    final LogService service;

    LogInitTask(LogService service) {
        this.service = service;
    }

    @Override
    public void run() {
        LogService.initLogFiles();
        service.cleanExpiredLogs();
    }
}

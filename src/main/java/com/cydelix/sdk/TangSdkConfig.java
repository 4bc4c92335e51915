/*
 * Mutable set of four feature flags. Crash handler, customer service and meeting-service
 * notification default to on, and account apply defaults to off; the three enable setters that
 * take a boolean return this so they can be chained.
 */
package com.cydelix.sdk;

public class TangSdkConfig {
    private boolean enableCrashHandler = true;
    private boolean enableCustomerService = true;
    private boolean enableMeetingServiceNotification = true;
    private boolean enableAccountApply = false;

    /**
     * Returns void, unlike the other setters, so it cannot sit inside a chain.
     */
    public void enableAccountApply(boolean enableAccountApply) {
        this.enableAccountApply = enableAccountApply;
    }

    public TangSdkConfig enableCrashHandler(boolean enable) {
        this.enableCrashHandler = enable;
        return this;
    }

    public TangSdkConfig enableCustomerService(boolean enable) {
        this.enableCustomerService = enable;
        return this;
    }

    public TangSdkConfig enableMeetingServiceNotification(boolean enable) {
        this.enableMeetingServiceNotification = enable;
        return this;
    }

    public boolean isCustomerServiceEnabled() {
        return enableCustomerService;
    }

    public boolean isEnableAccountApply() {
        return enableAccountApply;
    }

    public boolean isEnableMeetingServiceNotification() {
        return enableMeetingServiceNotification;
    }

    /**
     * The no-argument overload returns the crash-handler flag; the boolean overload sets it.
     */
    public boolean enableCrashHandler() {
        return enableCrashHandler;
    }
}

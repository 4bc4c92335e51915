package com.cydelix.sdk.constants;

import com.cydelix.sdk.config.MeetingConfig;

final public class Configuration {

    public final static int enableCrashHandler = 10000;
    public final static int enableCustomerService = 60000;
    public final static int enableMeetingServiceNotification = 60001;
    public final static int enableAccountApply = 60002;
    public final static int showConfInfo = 60003;

    //default configuraiton
    static {
        // Runs once, when Configuration is first initialized. Reading its constants alone does not
        // trigger this, because they are compile-time constants; MeetingConfig loads it.
        MeetingConfig.enableConfig(10000, true);
        MeetingConfig.enableConfig(enableCustomerService, true);
        MeetingConfig.enableConfig(enableMeetingServiceNotification, true);
        // Account apply is the only switch that defaults to off.
        MeetingConfig.enableConfig(enableAccountApply, false);
        MeetingConfig.enableConfig(showConfInfo, true);
    }
}

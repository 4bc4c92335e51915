package com.sellelor.uc;

import com.sellelor.common.baselib_tmp.util.SensorsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's usage events (sign-in, joining a meeting), handed to the analytics SDK through SensorsManager.
 */
public class StatisticsUtil {

    /** The user tapped the sign-in button. */
    public static void recordLoginClick() {
        SensorsManager.INSTANCE.track("LoginClick");
    }

    /** A company-account sign-in was sent. */
    public static void trackLogin() {
        SensorsManager.INSTANCE.track("Login");
    }

    /** Properties sent with every later event (for example whether an account is signed in). */
    public static void registerSuperProperties(JSONObject properties) {
        SensorsManager.INSTANCE.registerSuperProperties(properties);
    }

    /** How the user joined a meeting (joinType, e.g. "phonejoin") and in which role. */
    public static void trackJoinType(int confId, String role, String joinType) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("conf_id", confId).put("role", role).put("join_type", joinType);
        } catch (JSONException e) {
            // the keys are fixed and the values plain, so put does not fail here
        }
        SensorsManager.INSTANCE.track("JoinMeeting", properties);
    }
}

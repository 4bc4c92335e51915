/*
 * Sets up the Sensors Analytics SDK and offers static calls for events, timers and login state.
 * init configures the shared SensorsDataAPI. The track, timer, login and logout methods wrap each
 * call in a Runnable and queue it on the single-worker AnalyticsExecutor, so the calls leave the
 * caller's thread and run one after another in call order. The view id, view property and super
 * property helpers instead call the SDK directly on the caller's thread.
 */
package com.sellelor.calenderapp.analytics;

import android.content.Context;
import android.view.View;

import com.sellelor.calendar.R;
import com.sellelor.common.baselib_tmp.util.LogBaseUtil;
import com.sellelor.uc.base.common.SessionManager3;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SensorsAnalytics {

    public static void init(Context context) {
        try {
            // 初始化 SDK
            String serverUrl =
                "https://analytics.example/sa?project=production";
            // A true app_domain_switch resource swaps in the second endpoint before the SDK is
            // created, and the endpoint in use is logged either way.
            if (context.getResources().getBoolean(R.bool.app_domain_switch)) {
                serverUrl = "https://analytics.example/sa?project=default";
                LogBaseUtil.INSTANCE.i("app_domain_switch = true, serverUrl = "+serverUrl);
            }else {
                LogBaseUtil.INSTANCE.i("app_domain_switch = false, serverUrl = "+serverUrl);

            }

            SAConfigOptions saConfigOptions = new SAConfigOptions(serverUrl);
            // Created first, because every later step reaches the SDK through sharedInstance().
            SensorsDataAPI.sharedInstance(context, saConfigOptions);

            // 设置通用属性
            JSONObject properties = new JSONObject();
            properties.put("app_name", "workspace");
            properties.put("platform_type", "android");
            // Read once at init. login() and logout() below do not change the registered label.
            properties.put("account_is_login", SessionManager3.getInstance().isLoggedIn()? "已登录" : "未登录" );
            SensorsDataAPI.sharedInstance().registerSuperProperties(
                properties);
            // 打开自动埋点
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK);
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);

            SensorsDataAPI.sharedInstance().enableLog(false); // 关闭 SDK 日志

            SensorsDataAPI.sharedInstance().trackAppCrash();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackTimerStart(String eventName) {
        // Queued, not run inline. Since one worker runs tasks in order, trackTimerStart followed
        // by trackTimerEnd for the same event reach the SDK in that order.
        AnalyticsExecutor.getExecutor().execute(new TimerStartTask(eventName));
    }

    public static void track(String eventName) {
        AnalyticsExecutor.getExecutor().execute(new TrackTask(eventName));
    }

    public static void trackTimerEnd(String eventName, JSONObject properties) {
        AnalyticsExecutor.getExecutor().execute(new TimerEndTask(eventName, properties));
    }

    public static void login(String userId) {
        AnalyticsExecutor.getExecutor().execute(new LoginTask(userId));
    }

    public static void logout() {
        AnalyticsExecutor.getExecutor().execute(new LogoutTask());
    }

    public static void trackWithProperties(String eventName, JSONObject properties) {
        AnalyticsExecutor.getExecutor().execute(new TrackWithPropertiesTask(eventName, properties));
    }

    /**
     * SDK 提供 setViewID(view, id)，可以给 View 设置唯一 id，之后获取的元素信息里面含有此 id 信息。
     *
     * @param viewId view id
     */
    public static void setViewId(View view, String viewId){
        // Runs on the caller's thread, so it can reach the SDK before tracking calls that were
        // queued earlier.
        SensorsDataAPI.sharedInstance().setViewID(view, viewId);
    }

    /**
     * 给元素添加埋点属性
     *
     * 使用 setViewProperties(view, properties) 方式来给 View 添加自定义属性，之后在 $AppClick 事件发生时会包含添加的属性信息。
     *
     * @param properties view properties
     */
    public static void setViewProperties2(Context context, View view, JSONObject properties){
        SensorsDataAPI.sharedInstance(context).setViewProperties(view, properties);
    }

    /**
     * 注册事件公共属性 - registerSuperProperties
     */
    public static void registerSuperProperties2(JSONObject properties) {
       // Also direct rather than queued, so it is applied outside the order of the queued tracking
       // calls.
       SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
    }
}

/*
 * Collects the constants an integrator of the remote-control SDK compares against: leave reasons
 * as long values, log-upload statuses as int values, and two enums that pick the interface
 * language and the runtime environment.
 */
package com.sellelor.sdk.control.sdk;

/**
 *
 * 远程控制SDK常量定义
 *
 */
public class QSRemoteControlSDKConstants {

    /* 
     * 开发者需要关注的退出会议原因
     */
    /**
     * 无错误
     */
    public static final long LEAVE_REASON_NONE_ERROR = 0;
    /**
     * 自主退出
     */
    public static final long LEAVE_REASON_CANCEL = 1001;
    /**
     * 盒子已被占用
     */
    public static final long LEAVE_REASON_BOX_ALREADY_OCCUPIED = 1002;
    /**
     * 控制端被踢出
     */
    public static final long LEAVE_REASON_CONTROL_KICK_OUTED = 1003;
    /**
     * 获取服务器列表失败
     */
    public static final long LEAVE_REASON_GET_SERVER_LIST_FAILED = 1000;
    /**
     * 主持人结束会议
     */
    public static final long LEAVE_REASON_HOSTENDMEETING = 4000;
    /**
     * 主持人把当前与会方踢会
     */
    public static final long LEAVE_REASON_HOSTKICKOUT = 4001;
    /**
     * 服务被停止
     */
    public static final long LEAVE_REASON_SERVERSTOPPED = 4002;
    /**
     * 网络断开
     */
    public static final long LEAVE_REASON_NETWORKDISCONNECT = 4003;

    /* 
     * 开发者需要关注的发送日志请求状态参数：
     */
    /**
     * 日志上传成功
     */
    public static final int LOG_UPLOAD_SUCCESS = 0;
    /**
     * 上传状态：参数无效
     */
    public static final int LOG_UPLOAD_FAILED_INVLIAD_PARAMS = 1;
    /**
     * 上传状态：网络不可用
     */
    public static final int LOG_UPLOAD_FAILED_NETWORK_NOT_AVAILABLE = 2;
    /**
     * 上传状态：SDK内部异常
     */
    public static final int LOG_UPLOAD_INTERNAL_ERROR = 4;
    /**
     * 上传状态：日志文件过大
     */
    public static final int LOG_UPLOAD_FILE_TOO_LARGE = 7;
    /**
     * 上传状态：日志文件上传发生未知错误
     */
    public static final int LOAD_UPLOAD_FAILED_UNKNOWN = 5;
    /**
     * 上传状态：日志文件上传发生网络异常错误
     */
    public static final int LOAD_UPLOAD_HTTP_ERROR = 6;
    
    /**
     * 语言设置
     *
     */
    public enum Language {
        /**
         * QSRemoteControlSDKImpl.setLanguage maps ENGLISH to the English locale and every other
         * value, CHINESE included, to the Chinese locale.
         */
        CHINESE, ENGLISH
    }
    
    /**
     * SDK运行环境
     *
     */
    public enum Environment {
        /**
         * Each constant carries a string that initSdk, initSdkEx and initSdkForPrivate in
         * QSRemoteControlSDKImpl pass on through getName as the controller's environment argument;
         * initSdkExForPrivate does not pass it.
         */
        ENV_ONLINE("e"), ENV_OFFLINE("  e"), ENV_BETA("env_beta");

        private final String name;

        private Environment(String name) {
            this.name = name;
        }

        /**
         * Returns the string given to the constructor, not the constant's enum name.
         */
        public String getName() {
            return name;
        }
    }
}

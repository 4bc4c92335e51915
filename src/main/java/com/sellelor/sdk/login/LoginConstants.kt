/*
 * Top-level compile-time constants shared by the login code: storage key strings, login and logout
 * type tags, and integer flags for clearing data and for logout notification.
 */
package com.sellelor.sdk.login

const val SP_KEY_ACCOUNT = "sp_key_account"

const val SP_KEY_IS_LOGINED = "sp_key_is_logined"

const val SP_KEY_UMS_TOKEN = "sp_key_ums_token"

const val SP_KEY_LAST_LOGIN_ACCOUNT = "sp_key_last_login_account"

const val SP_KEY_ACCOUNT_VERSION = "sp_key_account_version"

/**
 * The three clearing modes are the distinct ints 0, 1 and 2, so callers tell them apart by value.
 */
const val CLEAN_NO_CHECK = 0    // 清空数据不需要检查登录状态

const val CLEAN_CHECK_LOGIN = 1 // 清空数据需要检查登录状态

const val CLEAN_FORCE_LOGIN = 2 // 强制清空

const val NOTIFY_DISABLED = 0   // 不通知登出状态

const val NOTIFY_ENABLED = 1    // 通知登出状态

const val LOGIN_TYPE_SDK = "authkey"   // 授权登录

const val LOGIN_TYPE_COMMON = "common"

const val LOGOUT_TYPE_SESSION = "session"

const val CLIENT_TYPE = 2

const val PRODUCT_TYPE = "meeting"

const val SP_KEY_USER_INFO = "sp_key_user_info"

const val SP_KEY_CLIENT_ID = "sp_key_client_id"

/**
 * Both server base URLs end with a slash, so a relative path can be appended directly.
 */
const val CAS_SERVER_URL_ONLINE = "https://cas.vendor.example/"

const val CAS_SERVER_URL_OFFLINE = "http://testcloud.vendor.example/"

const val SP_KEY_DEFAULT_ENV = "sp_key_default_env"

const val SP_KEY_UC_CLUSTER_URL = "sp_key_uc_cluster_url"

/*
 * Declares an empty class whose instances carry no data.
 */
package com.sellelor.sdk.bean

class LogoutParam

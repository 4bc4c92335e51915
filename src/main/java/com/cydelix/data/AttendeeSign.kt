/*
 * Holds an attendee's temporary user ID, email and mobile, each nullable.
 */
package com.cydelix.data

class AttendeeSign(var tempUserId: String?, var email: String?, var mobile: String?)

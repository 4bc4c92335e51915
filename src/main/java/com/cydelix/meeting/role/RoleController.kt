/*
 * Base class for the role tables: subclasses fill roleMap and resolve ids from it.
 */
package com.cydelix.meeting.role

import com.cydelix.meeting.bean.UserRole
import java.util.HashMap

abstract class RoleController {

    protected val roleMap = HashMap<Int, UserRole>()

    abstract fun getRoleById(id: Int): UserRole?
}

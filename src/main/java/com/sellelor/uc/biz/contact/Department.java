/*
 * Holds one organization department's id, name, parent link, sort value and head counts, with
 * equality and hashing on deptId alone.
 */
package com.sellelor.uc.biz.contact;

import java.io.Serializable;

public class Department implements Serializable {
    /**
     * Explicit Serial Version UID
     */
    private static final long serialVersionUID = -2390679588086111681L;

    /**
     * 部门ID
     */
    public long deptId;

    /**
     * 部门名称
     */
    public String deptName;

    /**
     * 父部门ID
     */
    public long parentId;

    /**
     * 部门排序值
     */
    public long sortOrder;

    /**
     * 部门总人数
     */
    public int totalNum;

    /**
     * 部门人数
     */
    public int staffNum;

    /**
     * 部门在线人数
     */
    public int onlineNum;

    /**
     * 是否为自己部门
     */
    public boolean myDept;

    /**
     * 是否为Boss
     */
    public boolean boss;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // An exact class check, so a subclass instance never equals a Department, even with the
        // same deptId.
        if (Department.class != o.getClass()) {
            return false;
        }

        Department other = (Department) o;
        if (deptId != other.deptId) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The int cast keeps the low 32 bits of 31 + deptId, and equal ids still give equal
        // hashes; for example, deptId 10 gives 41.
        return (int) (31 + deptId);
    }

    @Override
    public String toString() {
        return "Department{" + "deptID=" + deptId + ", deptName='" + deptName + '\'' + ", parentID=" + parentId
            + ", totalNum=" + totalNum + ", staffNum=" + staffNum + ", onlineNum=" + onlineNum + ", isMyDept="
            + myDept + ", isBoss=" + boss + '}';
    }
}

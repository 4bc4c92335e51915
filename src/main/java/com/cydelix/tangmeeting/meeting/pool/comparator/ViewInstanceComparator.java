/*
 * Orders view instances by their priority records. It compares type first, then role index, VIP
 * index and sequence, all ascending, and each later key is consulted only when every earlier key
 * ties.
 */
package com.cydelix.tangmeeting.meeting.pool.comparator;

import com.cydelix.tangmeeting.meeting.pool.ViewInstance;
import com.cydelix.tangmeeting.meeting.pool.ViewInstancePriority;

import java.util.Comparator;

public class ViewInstanceComparator implements Comparator<ViewInstance> {

    @Override
    public int compare(ViewInstance o1, ViewInstance o2) {
        return compareInstance(o1, o2);
    }

    /**
     * Static, so it can be used without creating a comparator. Both instances must return a
     * non-null priority.
     */
    public static int compareInstance(ViewInstance o1, ViewInstance o2) {
        ViewInstancePriority priority1 = o1.getPriority();
        ViewInstancePriority priority2 = o2.getPriority();

        //优先级1：类型，共享排在视频前面
        if (priority1.getType() == priority2.getType()) {
            //优先级2：角色序号，越小越靠前
            if (priority1.getRoleIndex() == priority2.getRoleIndex()) {
                //优先级3：VIP序号，越小越靠前
                if (priority1.getVipIndex() == priority2.getVipIndex()) {
                    //优先级4：序号，越小越靠前
                    return priority1.getSequence() - priority2.getSequence();
                } else {
                    return priority1.getVipIndex() - priority2.getVipIndex();
                }
            } else {
                return priority1.getRoleIndex() - priority2.getRoleIndex();
            }
        } else {
            // The difference itself is the result, so only its sign matters; a type of 0 against 1
            // gives -1 and puts the share first.
            return priority1.getType() - priority2.getType();
        }
    }
}

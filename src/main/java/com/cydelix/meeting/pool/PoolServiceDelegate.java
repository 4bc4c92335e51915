/*
 * Abstract service base whose subclasses react to changes in the pool's status.
 */
package com.cydelix.meeting.pool;

import com.cydelix.service.base.BaseService;

public abstract class PoolServiceDelegate extends BaseService {

    /**
     * 用于调度当前主服务的变化
     */
    public abstract void onPoolStatusChanged();

}

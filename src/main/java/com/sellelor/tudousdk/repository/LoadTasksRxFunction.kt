package com.sellelor.tudousdk.repository

import com.sellelor.tudousdk.api.BaseResponse
import com.sellelor.tudousdk.api.TaskBean
import io.reactivex.functions.Function

// Unwraps the response data, failing with ModelException on a non-zero code
internal object LoadTasksRxFunction : Function<BaseResponse<List<TaskBean>>, List<TaskBean>> {
    /**
     * Code 0 is success. Throwing here makes the Rx stream emit onError instead of data.
     */
    override fun apply(it: BaseResponse<List<TaskBean>>): List<TaskBean> {
        if (it.code != 0) {
            throw ModelException(code = it.code)
        }
        return it.data
    }
}

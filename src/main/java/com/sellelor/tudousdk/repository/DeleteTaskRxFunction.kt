/*
 * Maps a task commit response to its status code for an RxJava chain and turns any non-zero code
 * into a ModelException, so a returned value is always 0.
 */
package com.sellelor.tudousdk.repository

import com.sellelor.tudousdk.api.BaseResponse
import com.sellelor.tudousdk.api.TaskCommitResponse

import io.reactivex.functions.Function

/**
 * 删除任务.
 */
internal object DeleteTaskRxFunction : Function<BaseResponse<TaskCommitResponse>, Int> {
    override fun apply(it: BaseResponse<TaskCommitResponse>): Int {
        if (it.code != 0) {
            throw ModelException(code = it.code)
        }
        return it.code
    }
}

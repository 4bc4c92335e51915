/*
 * Maps a task commit response to its code for RxJava chains, throwing ModelException for any
 * nonzero code so the chain errors.
 */
package com.sellelor.tudousdk.repository

import com.sellelor.tudousdk.api.BaseResponse
import com.sellelor.tudousdk.api.TaskCommitResponse
import io.reactivex.functions.Function

internal object TaskCommitCodeMapper : Function<BaseResponse<TaskCommitResponse>, Int> {
    override fun apply(it: BaseResponse<TaskCommitResponse>): Int {
        if (it.code != 0) {
            throw ModelException(code = it.code)
        } else {
            return it.code
        }
    }
}

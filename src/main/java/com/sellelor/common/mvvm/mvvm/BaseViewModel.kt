package com.sellelor.common.mvvm.mvvm

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sellelor.common.mvvm.GnetTool
import com.sellelor.common.mvvm.bean.SharedData
import com.sellelor.common.mvvm.bean.SharedType
import com.sellelor.common.mvvm.mvvm.actuator.RequestActuator
import com.sellelor.common.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * View model base: coroutines that end with the view model, and quickLaunch for one request.
 */
open class BaseViewModel : ViewModel() {
    val viewModelCoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Messages for the screens that observe this model (toast, error, loading); see SharedType. */
    val sharedData = MutableLiveData<SharedData>()

    private val mainHandler = Handler(Looper.getMainLooper())

    private fun sendShared(data: SharedData) {
        if (Looper.myLooper() == Looper.getMainLooper()) sharedData.value = data
        else mainHandler.post { sharedData.value = data }
    }

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelCoroutineScope.launch(block = block)

    fun <T> quickLaunch(block: RequestActuator<T>.() -> Unit): Job {
        val actuator = RequestActuator<T>().apply(block)
        return viewModelCoroutineScope.launch {
            actuator.startBlock?.invoke()
            try {
                val response = actuator.requestBlock?.invoke() ?: return@launch
                // every answer reaches onSuccessRsp: its callers read kCode there (the meeting's wrong-code error)
                actuator.successRspBlock?.invoke(response)
                if (response.isSuccess) {
                    actuator.successBlock?.invoke(response.kData)
                } else {
                    actuator.failureBlock?.invoke(response.kMessage)
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Throwable) {
                LogUtil.e("BaseViewModel", "request failed", e)
                actuator.exceptionBlock?.invoke(e)
            }
        }
    }

    /** Tells the screens that observe sharedData to show their loading indicator. */
    open fun showLoading() {
        sendShared(SharedData(type = SharedType.SHOW_LOADING))
    }

    open fun hideLoading() {
        sendShared(SharedData(type = SharedType.HIDE_LOADING))
    }

    /** The message of a string resource, read from the application GnetTool holds. */
    fun showToast(resId: Int) = showToast(GnetTool.application.getString(resId))

    /** Posted to sharedData; shown as a toast here only while no screen observes it. */
    open fun showToast(msg: String) {
        sendShared(SharedData(msg = msg, type = SharedType.TOAST))
        if (sharedData.hasObservers()) return
        Toast.makeText(GnetTool.application, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onCleared() {
        super.onCleared()
        viewModelCoroutineScope.cancel()
    }
}

package com.sellelor.tudousdk.ui.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.sellelor.tudousdk.vo.Resource
import com.sellelor.tudousdk.vo.Status

/**
 * Follows one next-page load at a time: hasMore turns false once a page came back empty, loadMoreState tells a list
 * whether a load runs or failed. A null result (nothing loaded yet to page on) resets it.
 */
abstract class NextPageHandler : Observer<Resource<Boolean>?> {
    private var nextPageLiveData: LiveData<Resource<Boolean>>? = null
    val loadMoreState = MutableLiveData<LoadMoreState>()
    private var _hasMore: Boolean = true
    val hasMore get() = _hasMore

    init {
        reset()
    }

    /** Starts a load unless one is running. */
    protected fun load(start: () -> LiveData<Resource<Boolean>>) {
        if (nextPageLiveData != null) return
        loadMoreState.value = LoadMoreState(true, null)
        nextPageLiveData = start().also { it.observeForever(this) }
    }

    override fun onChanged(result: Resource<Boolean>?) {
        if (result == null) {
            reset()
        } else {
            when (result.status) {
                Status.SUCCESS -> {
                    _hasMore = result.data == true
                    unregister()
                    loadMoreState.setValue(LoadMoreState(false, null))
                }
                Status.ERROR -> {
                    _hasMore = true
                    unregister()
                    loadMoreState.setValue(LoadMoreState(false, result.message))
                }
                Status.LOADING -> {
                }
            }
        }
    }

    private fun unregister() {
        nextPageLiveData?.removeObserver(this)
        nextPageLiveData = null
    }

    fun reset() {
        unregister()
        _hasMore = true
        loadMoreState.value = LoadMoreState(false, null)
    }
}

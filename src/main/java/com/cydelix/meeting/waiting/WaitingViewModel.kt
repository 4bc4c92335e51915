/*
 * Holds the waiting-room user list as LiveData, created lazily on first access; onCleared only
 * calls the base class.
 */
package com.cydelix.meeting.waiting

import androidx.lifecycle.MutableLiveData

import com.sellelor.common.mvvm.mvvm.BaseViewModel

class WaitingViewModel : BaseViewModel() {
    //等候室用户列表
    val waitingListData by lazy {
        MutableLiveData<List<WaitingData>>()
    }

    override fun onCleared() {
        super.onCleared()
    }
}

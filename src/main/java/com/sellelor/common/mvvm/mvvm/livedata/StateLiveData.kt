package com.sellelor.common.mvvm.mvvm.livedata

import androidx.lifecycle.MutableLiveData

/**
 * @Description : 该[postValue]是从子线程进行触发，
 * 该[setValue]是从主线程进行触发
 */
class StateLiveData<T> : MutableLiveData<T>()

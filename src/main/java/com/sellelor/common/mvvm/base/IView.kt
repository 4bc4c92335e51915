/*
 * Contract for screens: getLayoutId is required, while the four setup hooks default to doing
 * nothing.
 */
package com.sellelor.common.mvvm.base

interface IView {

    /**
     * 获取布局的id
     */
    fun getLayoutId(): Int

    /**
     * 初始化之前
     */
    fun initBefore() {

    }

    /**
     * 初始化视图
     */
    fun initView() {

    }

    /**
     * 初始化数据监听
     */
    fun initListener() {

    }

    /**
     * 初始化数据
     */
    fun initData() {

    }
}

/*
 * Declares the ARouter service contract the host app offers to feature modules such as the wiki.
 * It covers the current user's id and feature config, contact lookup, a shared thread pool, and
 * hooks to open host screens such as user selection, file preview, chat rooms, sharing and app
 * upgrade. It also lets modules handle push messages and upload files to cloud storage. It holds
 * no state, and callers reach an implementation through ARouter as an IProvider.
 */
package com.sellelor.workspaceservice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.template.IProvider
import com.sellelor.workspaceservice.bean.Contacter
import com.sellelor.workspaceservice.bean.UserConfig

import java.util.concurrent.Executor

/**
 * The two processExtendPushMsg overloads differ only in the pushType argument; Kotlin picks one at
 * compile time by the arguments given.
 */
interface HostRouter: IProvider {

    /**
     * 返回 UC 用户ID
     */
    fun getAppUserId(): Int

    /**
     * 返回 UC 用户配置
     */
    fun getUserConfig(): UserConfig

    /**
     * 展示发送消息收件人列表
     */
    fun jsSelectUserForWiki(context: Context, accountId: Long, users: ArrayList<Int>?)

    /**
     * 预览文件
     */
    fun jsPreviewFile(context: Context, url:String, position: Long?, filename: String)

    /**
     * 打开Wiki界面
     */
    fun showWikiUI(context: Activity, userId: Long, workspaceId: Long)

    /**
     * 判断当前用户是否包含会议id
     */
    fun confIfContainsMe(encryptConfId: Long):Boolean

    /**
     * 获取线程池
     */
    fun getThreadPool(): Executor

    /**
     * 打开聊天室
     */
    fun openConfChatRoom(context: Context, confId: Long)

    /**
     * 禁用本地推送，直接消费推送数据
     */
    fun processExtendPushMsg(title: String?, text: String?, pushType: Int, intent: Intent?)

    /**
     * 设置头像
     */
    fun setAvatar(imageView: ImageView, avatarURL: String?, textView: TextView?, text: String?)

    /**
     * wiki分享
     */
    fun showShareNoteUI(context: Context, titleTV: Long, noteId: Long)

    /**
     * 分享任务跟踪
     */
    fun showShareTrackUI(context: Context, taskId: Long)

    /**
     * 禁用本地推送
     */
    fun processExtendPushMsg(title: String?, text: String?, intent: Intent?)

    /**
     * 上传文件到云空间
     */
    fun fsUploadForWiki(filePath: String)

    /**
     * 联系人
     */
    fun getContacter(userId: Int): Contacter

    /**
     * 版本更新
     */
    fun upgradeApp(context: Context)
}

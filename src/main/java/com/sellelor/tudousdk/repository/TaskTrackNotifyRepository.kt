package com.sellelor.tudousdk.repository

import android.content.Context
import android.content.Intent

import com.sellelor.common.baselib_tmp.util.LogBaseUtil
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.api.JsonUtil
import com.sellelor.tudousdk.api.TaskTrackReportNotifyBean
import com.sellelor.tudousdk.api.TaskTrackService
import com.sellelor.tudousdk.db.TaskTrackDao
import com.sellelor.tudousdk.db.TaskTrackDb
import com.sellelor.tudousdk.util.BroadcastUtil
import com.sellelor.tudousdk.vo.TaskTrack
import com.sellelor.tudousdk.vo.TaskTrackUnread

/**
 * Applies pushed task-track notifications to the local database; report notifications (709, 710)
 * also broadcast the unread count.
 */
class TaskTrackNotifyRepository(
		private val context: Context,
		private val appExecutors: AppExecutors,
		private val db: TaskTrackDb,
		private val dao: TaskTrackDao,
		private val service: TaskTrackService,
		private val sessionRepository: SessionRepository
	)
{
	companion object
	{
		@Volatile
		private var instance: TaskTrackNotifyRepository? = null

		// Double-checked singleton: the second null check inside synchronized stops two racing
		// threads from each building an instance. Once one exists, later arguments are ignored.
		fun getInstance(
			context: Context,
			appExecutors: AppExecutors,
			db: TaskTrackDb,
			dao: TaskTrackDao,
			service: TaskTrackService,
			sessionRepository: SessionRepository
		) = instance ?: synchronized(this) {
			instance ?: TaskTrackNotifyRepository(
				context,
				appExecutors,
				db,
				dao,
				service,
				sessionRepository
			).also {
				instance = it
			}
		}
	}

	private fun isNotifyFromMe(fromUserResId: Long): Boolean
	{
		return sessionRepository.session.userResId == fromUserResId
	}

	// true: 任务跟踪通知；false: 任务跟踪报告通知；null: 未知协议
	private fun isTrackNotify(protocolId: Int): Boolean?
	{
		return when (protocolId)
		{
			704,
			705,
			706,
			707,
			708 -> true

			709,
			710 -> false

			else -> null
		}
	}

	/**
	 * 704 and 707 insert, 706 and 708 delete, and 705 updates only a track already stored locally.
	 */
	private fun notifyTrackProcessor(protocolId: Int, track: TaskTrack)
	{
		when (protocolId)
		{
			704 ->
			{
				dao.insertTaskTrack(track)
			}

			705 ->
			{
				try
				{
					// The load and the update share one transaction, so the copied unread value
					// cannot change between them.
					db.beginTransaction()
					val taskTrackLocal = dao.loadTaskTrackSync(track.trackId)
					if (taskTrackLocal != null)
					{
						// The local unread value replaces the pushed one, so an edit does not
						// reset read state. Without a local row nothing is written.
						dao.updateTaskTrack(track.copy(unread = taskTrackLocal.unread))
					}
					db.setTransactionSuccessful()
				}
				finally
				{
					db.endTransaction()
				}
			}

			706 ->
			{
				dao.deleteTaskTrack(track)
			}

			707 ->
			{
				dao.insertTaskTrack(track)
			}

			708 ->
			{
				dao.deleteTaskTrack(track)
			}
		}
	}

	private fun notifyTrackReportProcessor(protocolId: Int, bean: TaskTrackReportNotifyBean)
	{
		// Stays 0 for any other protocol, and the broadcast below is still sent.
		var unreadNum = 0
		when (protocolId)
		{
			709 ->
			{
				try
				{
					db.beginTransaction()

					val taskTrackLocal = dao.loadTaskTrackSync(bean.track_id)
					if (taskTrackLocal != null)
					{
						dao.updateTaskTrack(taskTrackLocal.copy(unread = 1))
					}

					// The unread table is written even when the track row is missing locally.
					dao.updateTaskTrackUnread(TaskTrackUnread(bean.track_id, 1))

					// 未读数目
					val unreadList = dao.loadTaskTrackUnreadsSync()
					// Counts tracks with unread > 0 rather than summing; rows 1, 0, 1 give 2. This
					// runs inside the transaction, so it includes the write above.
					unreadNum = unreadList.filter { unreadBean ->
						unreadBean.unread > 0
					}.size
					db.setTransactionSuccessful()
				}
				finally
				{
					db.endTransaction()
				}
			}

			710 ->
			{
				try
				{
					db.beginTransaction()

					val taskTrackLocal = dao.loadTaskTrackSync(bean.track_id)
					if (taskTrackLocal != null)
					{
						dao.updateTaskTrack(taskTrackLocal.copy(unread = 0))
					}

					dao.updateTaskTrackUnread(TaskTrackUnread(bean.track_id, 0))

					// 未读数目
					val unreadList = dao.loadTaskTrackUnreadsSync()
					unreadNum = unreadList.filter { unreadBean ->
						unreadBean.unread > 0
					}.size
					db.setTransactionSuccessful()
				}
				finally
				{
					db.endTransaction()
				}
			}
		}

		// Sent only after the transaction has ended, so receivers that query see the committed
		// state.
		val intent = Intent("com.sellelor.tudousdk.notifyTaskTrackReportChange")
		intent.putExtra("com.sellelor.tudousdk.notifyTaskTrackUnreadNum", unreadNum)
		intent.putExtra("com.sellelor.tudousdk.notifyTaskTrack.taskTrackId", bean.track_id)
		BroadcastUtil.sendBroadcast(context, intent)
	}

	fun processNotify(protocolId: Int, notifyJson: String, fromUserResId: Long)
	{
		// 忽略自己发出的通知
		if (isNotifyFromMe(fromUserResId))
		{
			return
		}

		// The sender check comes first, so an unknown protocol sent by this user is dropped
		// without logging.
		val isTrackNotify = isTrackNotify(protocolId)
		if (isTrackNotify == null)
		{
			LogBaseUtil.e("task track protocolId error: $protocolId")
			return
		}

		if (isTrackNotify)
		{
			val trackNotify = JsonUtil.json2TrackNotify(notifyJson)
			// JSON that fails to parse is dropped silently.
			if (trackNotify != null)
				notifyTrackProcessor(protocolId, trackNotify)
		}
		else
		{
			val trackReportNotify = JsonUtil.json2TrackReportNotify(notifyJson)
			if (trackReportNotify != null)
				notifyTrackReportProcessor(protocolId, trackReportNotify)
		}
	}
}

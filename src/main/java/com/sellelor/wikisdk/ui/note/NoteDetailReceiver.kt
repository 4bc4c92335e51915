/*
 * Handles a set of note-related broadcast actions for an open NoteDetailActivity and applies each
 * to its note, lock state or pending callback. The payload comes from the intent's "extra_data"
 * extra. The note's real id is resolved on a background thread, then the action is handled on the
 * UI thread. The note, lock, move and delete actions act only when the id they carry matches that
 * resolved id. The user-selection and reconnect actions act regardless of the payload's id.
 */
package com.sellelor.wikisdk.ui.note

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.core.NoteManager
import com.sellelor.wikisdk.core.base.ReturnData
import com.sellelor.wikisdk.core.base.isOnline
import com.sellelor.wikisdk.core.base.toErrorJSResp
import com.sellelor.wikisdk.core.base.toJSResp
import com.sellelor.wikisdk.core.local.db.entity.Note
import com.sellelor.wikisdk.core.local.js.IUser
import com.sellelor.wikisdk.core.remote.FolderNoteDeleteIds
import com.sellelor.wikisdk.core.remote.LockInfo
import com.sellelor.wikisdk.core.remote.UnlockInfo
import com.sellelor.wikiservice.bean.UserBean

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class NoteDetailReceiver(private val activity: NoteDetailActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // The payload's type depends on the action, so each branch below casts it with as? and
        // silently returns when the type does not match.
        val obj = intent?.getSerializableExtra("extra_data")
        doAsync {
            // resolved off the main thread, then compared against the ids carried by each event
            val realNoteId = NoteManager.getRealNoteId(activity.note)
            uiThread {
                when (intent?.action) {
                    "com.sellelor.wiki.noteUpdateEvent", "com.sellelor.wiki.noteCreateEvent" -> {
                        val rd = obj as? ReturnData<*> ?: return@uiThread
                        // Only successful results for the note currently shown trigger the save
                        // status and update-time calls.
                        if (rd.isOK() && (rd.data as Note).note_id == realNoteId) {
                            activity.ktFireNoteSaveSuccess(
                                if (isOnline()) "saved_success" else "sync_later"
                            )
                            // A modifiedAt of 0 or less falls back to the current time, so a note
                            // with modifiedAt 0 reports "now" in milliseconds; the value is passed
                            // as a string.
                            activity.ktFireNoteUpdateTime(
                                "${
                                    if ((rd.data as Note).modifiedAt > 0)
                                        (rd.data as Note).modifiedAt
                                    else
                                        System.currentTimeMillis()
                                }"
                            )
                        }
                    }

                    "com.sellelor.wiki.noteMoveEvent" -> {
                        val rd = obj as? ReturnData<*> ?: return@uiThread
                        LogUtil.i(activity.TAG, "onEvent -> noteMoveEvent -> rd = $rd")

                        // Errors go to handleErr before the id check, so an error result is
                        // reported even if it concerns another note.
                        if (rd.isErr()) {
                            activity.handleErr(rd.code)
                            return@uiThread
                        }

                        val note = activity.note
                        if (rd.isOK() && note != null && (rd.data as Note).note_id == realNoteId) {
                            // Only the in-memory folder_id of the activity's note is updated;
                            // nothing else is refreshed here.
                            note.folder_id = (rd.data as Note).folder_id
                        }
                    }

                    "com.sellelor.wiki.folderNoteDeleteEvent" -> {
                        val rd = obj as? ReturnData<*> ?: return@uiThread
                        LogUtil.i(activity.TAG, "onEvent -> folderNoteDeleteEvent -> rd = $rd")

                        if (rd.isErr()) {
                            activity.handleErr(rd.code)
                            return@uiThread
                        }

                        val note = activity.note
                        // A bulk delete carries many note ids, and the screen closes only when the
                        // shown note is among them.
                        if (rd.isOK() && note != null && (rd.data as FolderNoteDeleteIds).noteIds.contains(realNoteId)) {
                            LogUtil.i(
                                activity.TAG,
                                "onEvent -> folderNoteDeleteEvent -> cur note $realNoteId is deleted, finish activity"
                            )
                            activity.finish()
                        }
                    }

                    "com.sellelor.wiki.noteLockEvent" -> {
                        val info = obj as? LockInfo ?: return@uiThread
                        if (info.note_id == realNoteId) {
                            // Skipping when the screen is already in the target lock state avoids
                            // rendering the same UI twice; the unlock branch mirrors this.
                            if (activity.isLocked) {
                                return@uiThread
                            }
                            activity.renderLockedUI()
                        }
                    }

                    "com.sellelor.wiki.noteUnlockEvent" -> {
                        val info = obj as? UnlockInfo ?: return@uiThread
                        if (info.note_id == realNoteId) {
                            if (!activity.isLocked) {
                                return@uiThread
                            }
                            activity.renderUnlockedUI()
                        }
                    }

                    "com.sellelor.wiki.jsSelectUserEvent" -> {
                        val users = obj as? List<UserBean> ?: return@uiThread
                        LogUtil.i(activity.TAG, "onEvent -> jsSelectUserEvent -> user = $users")
                        // An empty selection is reported to the JS side as an error with code -1;
                        // if no callback is pending, both paths do nothing.
                        if (users.isNotEmpty()) {
                            val ius = users.map { IUser(it.id, it.name, it.avatar) }
                            activity.jsOnSelectUsersCallback?.onCallBack(ius.toJSResp())
                        } else {
                            activity.jsOnSelectUsersCallback?.onCallBack((-1).toErrorJSResp())
                        }
                    }

                    "com.sellelor.wiki.ucasReconnect" -> {
                        val note = activity.note
                        // Only editable notes re-query their lock after a reconnect, since
                        // read-only notes have no lock to regain.
                        if (note?.isEditable == true) {
                            LogUtil.i(activity.TAG, "onEvent -> ucas reconnected, request lock status...")
                            activity.reqLockStatus(realNoteId, true)
                        }
                    }
                }
            }
        }
    }
}

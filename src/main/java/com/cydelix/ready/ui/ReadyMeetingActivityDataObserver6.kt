/*
 * Maps each numeric status in an ErrorHandle from an androidx Observer to one reaction on the
 * owning ReadyMeetingActivity: a dialog, a toast, a cancelled join, a result passed to
 * readyViewModel.onJoinMeetingCallBack, or finishing the screen. Many branches treat t.response as
 * a Map. They serialise it with the activity's gson and parse it into a typed class such as
 * Error50711 or Error50738, then read named fields. Other branches treat response as a String or
 * show its toString. All strings, gson, meetingReq and the view model come from the activity, and
 * the observer keeps no state of its own.
 */
package com.cydelix.ready.ui

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.cydelix.TangSdkApp
import com.cydelix.common.bean.ErrorHandle
import com.cydelix.data.StopMeetingRequest
import com.cydelix.ready.data.Error50711
import com.cydelix.ready.data.Error50738
import com.cydelix.ready.data.Error50749
import com.cydelix.ready.data.Error50752
import com.cydelix.ready.data.Error50757
import com.cydelix.ready.data.Error50762
import com.cydelix.ready.data.Error50763
import com.cydelix.ready.data.ErrorCode
import com.cydelix.sdk.MeetingCallBackData
import com.cydelix.tangmeeting.R
import org.json.JSONObject

/**
 * Holds only the activity reference, so each onChanged call is handled on its own, with no memory
 * of earlier values.
 */
class ReadyMeetingActivityDataObserver6(internal val activity: ReadyMeetingActivity) :
    Observer<ErrorHandle?> {

    /**
     * Exactly one branch of the when runs for a non-null value. A status with no branch of its own
     * falls to else, which reports through the view model and finishes.
     */
    override fun onChanged(t: ErrorHandle?) {
        // A null value ends the screen immediately, with no dialog or callback.
        if (t == null) {
            activity.finish()
            return
        }
        when (t.status) {
            50311 -> {
                // Only status 50311 reaches this branch, so the inner when always resolves to
                // R.string.e50311. For example, 50311 skips the 50755 and 50756 arms and matches
                // the third.
                val successMsg: String = when (t.status) {
                    50755 -> activity.getString(R.string.gnet_enter_50755)
                    50756 -> activity.getString(R.string.gnet_enter_50756)
                    50311 -> activity.getString(R.string.e50311)
                    else -> activity.getString(R.string.gnet_enter_50751)
                }
                // The dialog has an empty title. Its first callback finishes the activity and its
                // second does nothing, so the screen stays open on that path.
                activity.showErrorHandleDialog(
                    "",
                    successMsg,
                    activity.getString(R.string.gnet_dialog_cancel),
                    activity.getString(R.string.gnet_alert_dialog_sure),
                    {
                        activity.finish()
                    },
                    { },
                    true
                )
            }
            50705 -> {
                activity.showErrorHandleDialog(
                    activity.getString(R.string.gnet_prompt),
                    activity.getString(R.string.e50705),
                    activity.getString(R.string.gnet_enter_got_it),
                    activity.getString(R.string.gnet_contact_ustomer_service),
                    {
                        activity.finish()
                    },
                    {
                        activity.finish()
                    }
                )
            }
            // These five statuses are matched and then do nothing. They show no UI, make no
            // callback and do not finish, unlike unmatched statuses, which go to else.
            50312, 50314, 50313, 50735, 50736 -> {
            }
            50715 -> activity.showErrorHandleDialog(
                "",
                activity.getString(R.string.e50715),
                activity.getString(R.string.gnet_dialog_cancel),
                activity.getString(R.string.gnet_alert_dialog_sure),
                {
                    activity.finish()
                },
                { },
                true
            )
            50711 -> {
                // The unchecked cast needs response to be a Map for this status. A null or non-Map
                // response throws here.
                val body = t.response as Map<String, Any>
                // An empty map means no details arrived, so the join is cancelled and no dialog is
                // shown.
                if (body.isEmpty()) {
                    activity.cancelJoin()
                    return
                }
                // Round-trips the map through JSON so that Error50711 fields can be read by name.
                // A null parse result ends handling without any UI.
                val gson = activity.gson.toJson(body)
                val data = activity.gson.fromJson(gson, Error50711::class.java) ?: return
                val advanceTime = data.advanceHours
                // When advanceHours is null or empty, nothing is shown and the activity stays
                // open.
                if (!advanceTime.isNullOrEmpty()) {
                    var s =
                        String.format(
                            activity.getString(R.string.gnet_join_conference_before_time),
                            advanceTime
                        )
                    // Only the exact text "1" switches to the second format string. For example,
                    // "1" uses gnet_join_conference_before_time2, while "2" keeps
                    // gnet_join_conference_before_time. Both are filled with the same value.
                    if (TextUtils.equals("1", advanceTime)) {
                        s = String.format(
                            activity.getString(R.string.gnet_join_conference_before_time2),
                            advanceTime
                        )
                    }
                    // The third text argument is empty and the second callback is null. The first
                    // callback finishes the activity.
                    activity.showErrorHandleDialog(
                        activity.getString(R.string.gnet_prompt),
                        s,
                        "",
                        activity.getString(R.string.gnet_enter_got_it),
                        { activity.finish() },
                        null, true
                    )
                }
            }
            50741 -> {
                // The status number itself fills the placeholder, for example 50741. The format
                // string is read from TangSdkApp.appContext rather than from the activity.
                activity.showHandleToast(
                    String.format(
                        TangSdkApp.appContext.getString(R.string.gnet_conference_password_invalid_ask_manager),
                        t.status
                    )
                )
                // The join is cancelled after the toast is requested.
                activity.cancelJoin()
            }
            50731 -> activity.showErrorHandleDialog(
                activity.getString(R.string.gnet_prompt),
                activity.getString(R.string.gnet_enter_50731_msg),
                activity.getString(R.string.gnet_enter_got_it),
                activity.getString(R.string.gnet_enter_50731_positive),
                {
                    activity.finish()
                },
                {
                    activity.finish()
                }
            )
            50732 -> {
                // This status expects response to be a String. A null or non-String value throws
                // on this cast.
                val info = t.response as String
                // the formatted text is not used
                if (info.isNotEmpty()) String.format("(%s)", info)
                // Both dialog callbacks finish the activity, so either choice closes the screen.
                activity.showErrorHandleDialog(
                    "",
                    activity.getString(R.string.gnet_enter_50732_msg),
                    activity.getString(R.string.gnet_enter_got_it),
                    activity.getString(R.string.gnet_enter_50732_positive),
                    {
                        activity.finish()
                    },
                    {
                        activity.finish()
                    }
                )
            }
            50734 -> activity.showErrorHandleDialog(
                activity.getString(R.string.gnet_prompt),
                activity.getString(R.string.gnet_enter_50734_msg),
                activity.getString(R.string.gnet_enter_got_it),
                activity.getString(R.string.gnet_enter_50734_positive),
                {
                    activity.finish()
                },
                {
                    activity.finish()
                }
            )
            50738 -> {
                // The own user id must be non-empty and not "0". A null, empty or "0" id takes the
                // else branch, which shows a toast without parsing the body.
                val selfUserId = activity.meetingReq?.userId
                if (!TextUtils.isEmpty(selfUserId) && !TextUtils.equals(selfUserId, "0")) {
                    val body = t.response as Map<String, Any>
                    if (body.isEmpty()) {
                        activity.cancelJoin()
                        return
                    }
                    val gson = activity.gson.toJson(body)
                    val data = activity.gson.fromJson(gson, Error50738::class.java)
                        ?: return
                    // Both values come from the parsed Error50738. Either may be null when the
                    // field is absent from the map.
                    val tempConferenceId = data.tempConferenceId
                    val userId = data.userId
                    var stopMeetingRequest: StopMeetingRequest? = null
                    // A StopMeetingRequest is built only when both tempConferenceId and userId are
                    // present. pcode goes through toString, so a null meetingReq or pcode becomes
                    // the text "null".
                    if (tempConferenceId != null && userId != null) {
                        stopMeetingRequest = StopMeetingRequest(
                            userId,
                            tempConferenceId,
                            activity.meetingReq?.pcode.toString()
                        )
                    }
                    // Both callbacks finish the activity, whichever button is chosen.
                    activity.showErrorHandleDialog(
                        activity.getString(R.string.gnet_prompt),
                        activity.getString(R.string.gnet_enter_rejoin_50738_msg2),
                        activity.getString(R.string.gnet_enter_rejoin_negative),
                        activity.getString(R.string.gnet_enter_rejoin_positive_new),
                        {
                            activity.finish()
                        },
                        { activity.finish() }
                    )
                } else {
                    // Calls cancelJoin with false instead of the no-argument form used elsewhere,
                    // then shows the e50738 toast.
                    activity.cancelJoin(false)
                    activity.showHandleToast(activity.getString(R.string.e50738))
                }
            }
            50762 -> {
                val selfUserId = activity.meetingReq?.userId
                // Same own-user check as 50738. A missing or "0" id also ends in the e50738 toast.
                if (!TextUtils.isEmpty(selfUserId) && !TextUtils.equals(selfUserId, "0")) {
                    val body = t.response as Map<String, Any>
                    if (body.isEmpty()) {
                        activity.cancelJoin()
                        return
                    }
                    val gson = activity.gson.toJson(body)
                    val data = activity.gson.fromJson(gson, Error50762::class.java)
                        ?: return
                    val meetingName = data.conferenceTitle
                    val tempConferenceId = data.tempConferenceId
                    val userId = data.userId
                    // the own user id is read but not used
                    if (userId == null) activity.meetingReq!!.userId
                    // The message is the conference title formatted into gnet_enter_50762_msg,
                    // plus a second line from gnet_enter_50762_msg_1. A null title is written as
                    // "null" by String.format.
                    var describe =
                        String.format(
                            activity.getString(R.string.gnet_enter_50762_msg),
                            meetingName
                        )
                    describe =
                        describe + "\n" + activity.getString(R.string.gnet_enter_50762_msg_1)
                    var stopMeetingRequest: StopMeetingRequest? = null
                    // Built under the same rule as in 50738: only when both ids from the parsed
                    // body are non-null.
                    if (tempConferenceId != null && userId != null) {
                        stopMeetingRequest = StopMeetingRequest(
                            userId,
                            tempConferenceId,
                            activity.meetingReq?.pcode.toString()
                        )
                    }
                    // Uses showErrorVerHandleDialog rather than showErrorHandleDialog, and both
                    // callbacks finish the activity.
                    activity.showErrorVerHandleDialog(
                        activity.getString(R.string.gnet_enter_50762_title),
                        describe,
                        activity.getString(R.string.gnet_enter_50762_confirm),
                        activity.getString(R.string.gnet_enter_50762_cancel),
                        {
                            activity.finish()
                        },
                        {
                            activity.finish()
                        }
                    )
                } else {
                    activity.cancelJoin(false)
                    activity.showHandleToast(activity.getString(R.string.e50738))
                }
            }
            // Reuses the 50762 title, format and button strings with no own-user check. Only the
            // second message line differs, using gnet_enter_50763_msg_1.
            50763 -> {
                val body = t.response as Map<String, Any>
                // As in the other map branches, an empty body cancels the join before any parsing.
                if (body.isEmpty()) {
                    activity.cancelJoin()
                    return
                }
                val gson =
                    activity.gson.toJson(body)
                val data = activity.gson.fromJson(gson, Error50763::class.java)
                    ?: return
                val meetingName = data.conferenceTitle
                var describe =
                    String.format(
                        TangSdkApp.appContext.getString(R.string.gnet_enter_50762_msg),
                        meetingName
                    )
                describe =
                    describe + "\n" + activity.getString(R.string.gnet_enter_50763_msg_1)
                activity.showErrorVerHandleDialog(
                    activity.getString(R.string.gnet_enter_50762_title),
                    describe,
                    activity.getString(R.string.gnet_enter_50762_confirm),
                    activity.getString(R.string.gnet_enter_50762_cancel),
                    {
                        activity.finish()
                    },
                    {
                        activity.finish()
                    }
                )
            }
            // Both callbacks finish the activity.
            50753 -> activity.showErrorHandleDialog(
                "",
                activity.getString(R.string.gnet_enter_50753),
                activity.getString(R.string.gnet_dialog_cancel),
                activity.getString(R.string.gnet_enter_50753_pos),
                {
                    activity.finish()
                },
                {
                    activity.finish()
                }
            )
            // Reports to the view model instead of showing UI. status and msg are passed through
            // unchanged, and the payload is a JSON string built here.
            50757 -> {
                val status = t.status
                val msg = t.msg
                val body = t.response as Map<String, Any>
                if (body.isEmpty()) {
                    activity.cancelJoin()
                    return
                }
                val result = activity.gson.toJson(body)
                val data = activity.gson.fromJson(result, Error50757::class.java) ?: return
                val confId = data.conferenceId
                activity.readyViewModel.onJoinMeetingCallBack(
                    status,
                    msg,
                    MeetingCallBackData(
                        JSONObject().apply {
                            // JSONObject.put can throw JSONException. meetingReq!! throws
                            // NullPointerException when meetingReq is null, which this catch also
                            // handles, so the payload then keeps only confId. A null confId leaves
                            // that key out.
                            try {
                                put("confId", confId)
                                put(
                                    "remoteVideoConferenceRoomType",
                                    activity.meetingReq!!.remoteVideoConferenceRoomType
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }.toString()
                    )
                )
                // Finishes right after the hand-off, so the result travels only through the
                // callback.
                activity.finish()
            }
            // The whole response map is forwarded as raw JSON with a fixed upgrade message. An
            // empty map is not special-cased here and becomes "{}".
            52229 -> {
                val body = t.response as Map<String, Any>
                val result = activity.gson.toJson(body)
                val callBackData = MeetingCallBackData(result)
                activity.readyViewModel.onJoinMeetingCallBack(
                    t.status,
                    activity.getString(R.string.gnet_sdk_force_upgrade_toast),
                    callBackData
                )
                activity.finish()
            }
            // The message is always gnet_enter_50752. The payload stays null unless the body
            // parses and isMyHostPCode equals 1. For example, any other value gives a null
            // payload.
            50752 -> {
                val errorString = activity.getString(R.string.gnet_enter_50752)
                var callbackData: MeetingCallBackData? = null
                val body = t.response as Map<String, Any>
                if (body.isNotEmpty()) {
                    val result = activity.gson.toJson(body)
                    val data = activity.gson.fromJson(result, Error50752::class.java)
                    if (data != null && data.isMyHostPCode == 1) {
                        callbackData =
                            MeetingCallBackData(TangSdkApp.appContext.getString(R.string.gnet_enter_50752_host_pcode))
                    }
                }
                // Reports and finishes even when the body is empty, unlike the branches that call
                // cancelJoin on an empty map.
                activity.readyViewModel.onJoinMeetingCallBack(
                    t.status,
                    errorString,
                    callbackData
                )
                activity.finish()
            }
            50749 -> {
                // An empty body cancels the join. A non-empty one is parsed into Error50749 to
                // read accessNumber.
                val body = t.response as Map<String, Any>
                if (body.isEmpty()) {
                    activity.cancelJoin()
                    return
                }
                val gson = activity.gson.toJson(body)
                val data = activity.gson.fromJson(gson, Error50749::class.java)
                val accessNumber =
                    data.accessNumber
                // No dialog appears when accessNumber is null or empty, and the activity then
                // stays open.
                if (!accessNumber.isNullOrEmpty()) {
                    activity.showErrorHandleDialog(
                        activity.getString(R.string.gnet_prompt),
                        String.format(
                            TangSdkApp.appContext.getString(R.string.gnet_space_account_disable_join),
                            accessNumber
                        ),
                        activity.getString(R.string.gnet_enter_got_it),
                        activity.getString(R.string.gnet_space_account_disable_join_dial),
                        {
                            // ACTION_DIAL only opens the dialer with the number filled in as a
                            // tel: URI, so it needs no call permission. The activity finishes
                            // after starting it.
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse("tel:$accessNumber")
                            activity.startActivity(intent)
                            activity.finish()
                        },
                        {
                            activity.finish()
                        }
                    )
                }
            }
            -1300 -> {
                // The response is shown as text in a toast, then the join is cancelled.
                activity.showHandleToast(t.response.toString())
                activity.cancelJoin()
            }
            50755, 50751, 50756 -> {
                // Here status is 50755, 50751 or 50756, so the 50311 arm never matches. For
                // example, 50751 falls to else and uses gnet_enter_50751.
                val responseErr: String = when (t.status) {
                    50755 -> activity.getString(R.string.gnet_enter_50755)
                    50756 -> activity.getString(R.string.gnet_enter_50756)
                    50311 -> activity.getString(R.string.e50311)
                    else -> activity.getString(R.string.gnet_enter_50751)
                }
                // Same dialog shape as the 50311 branch: the first callback finishes the activity
                // and the second does nothing.
                activity.showErrorHandleDialog(
                    "",
                    responseErr,
                    activity.getString(R.string.gnet_dialog_cancel),
                    activity.getString(R.string.gnet_alert_dialog_sure),
                    {
                        activity.finish()
                    },
                    { },
                    true
                )
            }
            // The response text becomes the dialog message. The only callback is empty, so the
            // activity stays open after confirming.
            53040 -> activity.showErrorHandleDialog(
                activity.getString(R.string.gnet_prompt),
                t.response.toString(),
                "",
                activity.getString(R.string.gnet_sure),
                { },
                null, true
            )
            else -> {
                // Any status not listed above takes this call form: false, the status, and a
                // message looked up by ErrorCode.getCodeMessage. The activity then finishes.
                activity.readyViewModel.onJoinMeetingCallBack(
                    false,
                    t.status, ErrorCode.getCodeMessage(
                        t.status
                    )
                )
                activity.finish()
            }
        }
    }
}

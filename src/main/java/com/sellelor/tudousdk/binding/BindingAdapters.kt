/*
 * Data binding adapters that turn task, folder and track values into text, colors, icons and
 * visibility on TextView and ImageView. The binding layer calls each adapter with the attribute
 * values named in its annotation. No adapter keeps state, so each call sets again the view
 * properties it writes. DateUtil formats dates and its overdue checks choose the deadline styling.
 * The push description for a track is built from resource strings, chosen by push type, track type
 * and the weekday or month number.
 */
package com.sellelor.tudousdk.binding

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.sellelor.common.baselib_tmp.util.LanguageUtil
import com.sellelor.common.baselib_tmp.util.LogBaseUtil
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.ui.taskCreate.Folders
import com.sellelor.tudousdk.util.DateUtil
import com.sellelor.tudousdk.util.EditTextUtils
import com.sellelor.tudousdk.vo.FolderType
import com.sellelor.tudousdk.vo.Task
import com.sellelor.tudousdk.vo.TaskTrack
import com.sellelor.tudousdk.vo.TaskTrackReport.ReportExecutor.ReportTask.TaskStatusType
import com.sellelor.tudousdk.vo.TaskTrackReport.ReportExecutor.ReportTask.TaskStatusType.COMPLETE
import com.sellelor.tudousdk.vo.TaskTrackReport.ReportExecutor.ReportTask.TaskStatusType.GOING
import com.sellelor.tudousdk.vo.TaskTrackReport.ReportExecutor.ReportTask.TaskStatusType.OVERDUE
import com.sellelor.tudousdk.vo.TaskTrackReport.ReportExecutor.ReportTask.TaskStatusType.OVERDUE_COMPLETE

object BindingAdapters {

    @JvmStatic
    @BindingAdapter("showNum")
    fun showExecutorNum(textView: TextView, num: Int) {
        // num is the single format argument of td_task_executor_more.
        textView.text = textView.context.getString(R.string.td_task_executor_more, num)
        // The underline flag is added to the paint flags already set.
        textView.paint.flags = textView.paint.flags or Paint.UNDERLINE_TEXT_FLAG
    }

    @JvmStatic
    @BindingAdapter("isTrackShare")
    fun isTrackShare(textView: TextView, isShare: Boolean) {
        textView.text = textView.context.getString(if (isShare) R.string.td_share else R.string.td_create)
    }

    @JvmStatic
    @BindingAdapter("showDetailTime")
    fun showTaskDetailTime(textView: TextView, task: Task?) {
        // With a null task both times are null, so a missing task falls into the no-deadline
        // branch.
        val endTime = task?.endTime
        val completeTime = task?.completeTime
        if (endTime == null || endTime == 0L) {
            // The default-deadline text needs isCompleted and isFromWiki both known to be false;
            // with a null task each comparison is null == false, which is false, so the
            // empty-deadline text is shown.
            textView.text = textView.context.getString(
                    if (task?.isCompleted == false && task?.isFromWiki == false) R.string.td_task_deadline_default
                    else R.string.td_task_deadline_emppty)
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.td_black_30))
            textView.setBackgroundResource(R.color.td_white)
        } else {
            textView.text = DateUtil.millis2Date(endTime)
            // With no completion time, overdue is judged by isOverdue(endTime) alone.
            if (completeTime == null || completeTime == 0L) {
                // The same check runs for both color and background, so white text always comes
                // with the deadline shape, and black_88 text with a white background.
                textView.setTextColor(ContextCompat.getColor(textView.context,
                        if (DateUtil.isOverdue(endTime)) R.color.td_white else R.color.td_black_88))
                textView.setBackgroundResource(if (DateUtil.isOverdue(endTime)) R.drawable.td_deadline_bg_shape else R.color.td_white)
            } else {
                // Once a completion time exists, isOverTaskdue(endTime, completeTime) decides the
                // styling instead of isOverdue.
                textView.setTextColor(ContextCompat.getColor(textView.context,
                        if (DateUtil.isOverTaskdue(endTime, completeTime)) R.color.td_white else R.color.td_black_88))
                textView.setBackgroundResource(if (DateUtil.isOverTaskdue(endTime, completeTime)) R.drawable.td_deadline_bg_shape else R.color.td_white)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("unreadIcon")
    fun showUnread(imageView: ImageView, unread: Int) {
        // Only exactly 1 shows the icon; 0, 2 or any other value hides it with GONE, which also
        // removes its layout space.
        if (unread == 1) {
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("show")
    fun showHide(view: View, show: Boolean?) {
        // A null show hides the view, the same as false.
        view.visibility = if (show == true) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("taskCompleteIcon")
    fun taskCompleteIcon(imageView: ImageView, isComplete: Boolean?) {
        // Null is treated as not complete.
        if (isComplete == true) {
            imageView.setImageResource(R.drawable.tu_biao_cao_zuo_tu_dou_ren_wu_yi_wan_cheng_pu_tong_zhuang_tai_24)
        } else {
            imageView.setImageResource(R.drawable.tu_biao_cao_zuo_tu_dou_ren_wu_wei_wan_cheng_pu_tong_zhuang_tai_24)
        }
    }

    @JvmStatic
    @BindingAdapter("taskCompleteSmallIcon")
    fun taskCompleteSmallIcon(imageView: ImageView, isComplete: Boolean?) {
        // Null is treated as not complete, as in taskCompleteIcon.
        if (isComplete == true) {
            imageView.setImageResource(R.drawable.biao_shi_biao_ge_nei_shi_yong_yi_wan_cheng_jin_yong_16)
        } else {
            imageView.setImageResource(R.drawable.biao_shi_biao_ge_nei_shi_yong_wei_wan_cheng_jin_yong_16)
        }
    }

    @JvmStatic
    @BindingAdapter("detailCompleteIcon", "showBtn")
    fun taskDetailCompleteIcon(imageView: ImageView, isComplete: Boolean?, showCompleteBtn: Boolean?) {
        // A null showBtn counts as true and picks the first icon pair; only an explicit false
        // switches to the same pair that taskCompleteIcon uses.
        if (showCompleteBtn ?: true) {
            if (isComplete == true) {
                imageView.setImageResource(R.drawable.tu_biao_cao_zuo_ren_wu_wan_cheng_zhuang_tai_yi_wan_cheng_bu_ke_yong_zhuang_tai_24)
            } else {
                imageView.setImageResource(R.drawable.tu_biao_cao_zuo_ren_wu_wan_cheng_zhuang_tai_wei_wan_cheng_bu_ke_yong_zhuang_tai_24)
            }
        } else {
            if (isComplete == true) {
                imageView.setImageResource(R.drawable.tu_biao_cao_zuo_tu_dou_ren_wu_yi_wan_cheng_pu_tong_zhuang_tai_24)
            } else {
                imageView.setImageResource(R.drawable.tu_biao_cao_zuo_tu_dou_ren_wu_wei_wan_cheng_pu_tong_zhuang_tai_24)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("folderColor")
    fun folderColor(textView: TextView, type: FolderType?) {
        if (type == FolderType.EXPIRE) {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.td_strawberry))
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.td_black_30))
        }
    }

    @JvmStatic
    @BindingAdapter("folderIcon", "selected", requireAll = false)
    fun folderIcon(imageView: ImageView, type: FolderType?, selected: Boolean?) {
        // selected matters only for EXPIRE, where a null selected counts as not selected; a null
        // type sets no image and leaves whatever the view already shows.
        when (type) {
            FolderType.EXPIRE -> {
                if (selected == true) imageView.setImageResource(R.drawable.tu_biao_biao_shi_ji_jiang_dao_qi_hui_se_24)
                else imageView.setImageResource(R.drawable.tu_biao_biao_shi_ji_jiang_dao_qi_zhu_se_24)
            }
            FolderType.NORMAL -> {
                imageView.setImageResource(R.drawable.tu_biao_biao_shi_ren_wu_fen_zu_hui_24)
            }
            null -> {
            }
            FolderType.TODO -> {
                imageView.setImageResource(R.drawable.tu_biao_biao_shi_dai_ban_hui_24)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("showFolderName", "folders", requireAll = false)
    fun showFolderNameById(textView: TextView, id: Long?, folderList: Folders?) {
        // Shows the name of the folder whose id matches. If the list is missing, nothing matches,
        // or the match has a null name, the id itself is shown. A null id matches nothing and
        // prints as the text "null".
        textView.text = folderList?.folders?.firstOrNull { id != null && it.id == id }?.name ?: id.toString()
    }

    @JvmStatic
    @BindingAdapter("count")
    fun folderCount(textView: TextView, count: Int?) {
        // Plain string concatenation: 5 gives "(5)" and a null count gives "(null)".
        textView.text = "(" + count + ")"
    }


    @JvmStatic
    @BindingAdapter("showTaskTime")
    fun taskTime(textView: TextView, time: Long?) {
        // Null and zero both mean no time and hide the view; the else branch makes it visible
        // again because an earlier bind may have hidden it.
        if (time == null || time == 0L) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = DateUtil.millis2Date(time)
        }
    }

    /**
     * Same Kotlin name as the four-argument overload below; the binding layer matches adapters by
     * attribute name, not method name.
     */
    @JvmStatic
    @BindingAdapter("showTaskTrackTime")
    fun showTaskTrackTime(textView: TextView, time: Long) {
        textView.text = DateUtil.millis2StringYearPlusTime(time)
    }

    @JvmStatic
    @BindingAdapter("periodStartTime", "periodEndTime")
    fun taskTrackPeriodTime(textView: TextView, startTime: Long, endTime: Long) {
        // Both ends are formatted with millis2StringYear and joined by a bare hyphen.
        textView.text = "${DateUtil.millis2StringYear(startTime)}-${DateUtil.millis2StringYear(endTime)}"
    }

    @JvmStatic
    @BindingAdapter(value = ["taskStatus"])
    fun showTaskStatuse(textView: TextView, taskStatus: TaskStatusType) {
        // Each of the three whens is exhaustive over the four TaskStatusType values, so a new
        // value must be added to all three or compilation fails.
        textView.text = textView.context.run {
            when (taskStatus) {
                OVERDUE_COMPLETE -> getString(R.string.td_status_overdue_complete)
                OVERDUE -> getString(R.string.td_status_overdue)
                GOING -> getString(R.string.td_status_going)
                COMPLETE -> getString(R.string.td_status_complete)
            }
        }
        textView.setBackgroundResource(when (taskStatus) {
            // OVERDUE_COMPLETE shares COMPLETE's background and color, so only its text tells them
            // apart.
            OVERDUE_COMPLETE -> R.drawable.td_status_complete_bg_shape
            OVERDUE -> R.drawable.td_status_overdue_bg_shape
            GOING -> R.drawable.td_status_going_bg_shape
            COMPLETE -> R.drawable.td_status_complete_bg_shape
        })
        textView.setTextColor(ContextCompat.getColor(textView.context, when (taskStatus) {
            OVERDUE_COMPLETE -> R.color.td_black_54
            OVERDUE -> R.color.td_light_red
            GOING -> R.color.td_clear_blue
            COMPLETE -> R.color.td_black_54
        }))
    }

    /** Describes when a track pushes, by track type and push type (day, week or month). */
    @JvmStatic
    @BindingAdapter(value = ["trackType", "pushType", "pushWeek", "pushMonth"])
    fun showTaskTrackTime(textView: TextView, trackType: Int, pushType: Int, pushWeek: Int, pushMonth: Int) {
        // Despite its name this holds the Context, used both for getString and for the language
        // check.
        val resources = textView.context
        // Stays empty when pushType is none of WEEK, MONTH or DAY, which clears the text.
        var innerRes = ""
        if (pushType == TaskTrack.PushType.WEEK.value) {
            // pushWeek 1 to 7 maps Monday through Sunday; any other value is logged and falls back
            // to Monday.
            val weekdayStr = when(pushWeek) {
                1 -> resources.getString(R.string.td_monday)
                2 -> resources.getString(R.string.td_tuesday)
                3 -> resources.getString(R.string.td_wednesday)
                4 -> resources.getString(R.string.td_thursday)
                5 -> resources.getString(R.string.td_friday)
                6 -> resources.getString(R.string.td_saturday)
                7 -> resources.getString(R.string.td_sunday)
                else -> {
                    LogBaseUtil.e("push week value error: $pushWeek")
                    resources.getString(R.string.td_monday)
                }
            }
            // An unsupported trackType leaves innerRes empty.
            innerRes = when(trackType) {
                TaskTrack.TrackType.TIME.value -> resources.getString(R.string.td_week_push, weekdayStr)
                TaskTrack.TrackType.EVENT.value -> resources.getString(R.string.td_week_push_event, weekdayStr)
                else -> {
                    LogBaseUtil.e("not support track type: $trackType")
                    innerRes
                }
            }
        } else if(pushType == TaskTrack.PushType.MONTH.value) {
            when(trackType) {
                TaskTrack.TrackType.TIME.value -> {
                    innerRes = when(pushMonth) {
                        // A month value of 1 is the only one whose arguments include 31 and the
                        // "last" wording. English formats (1, 31, last, 1) through
                        // td_month_push_en, and other languages format (1, 1, "", 31) through
                        // td_month_push.
                        1 -> if (LanguageUtil.isEn(resources)) {
                            resources.getString(R.string.td_month_push_en, pushMonth,31,
                                    resources.getString(R.string.td_month_push_last_en), pushMonth)
                        } else {
                            resources.getString(R.string.td_month_push, pushMonth, pushMonth, "", 31)
                        }
                        in 2..31 -> if (LanguageUtil.isEn(resources)) {
                            // For 2..31 the last argument is one day earlier: pushMonth 15 formats
                            // (15, 15, this-wording, 14), in both the English and the other
                            // layout.
                            resources.getString(R.string.td_month_push_en, pushMonth, pushMonth,
                                    resources.getString(R.string.td_month_push_this_en), pushMonth - 1)
                        } else {
                            resources.getString(R.string.td_month_push, pushMonth, pushMonth,
                                    resources.getString(R.string.td_month_push_this), pushMonth - 1)
                        }
                        else -> {
                            // Values below 1 or above 31 are logged and give empty text.
                            LogBaseUtil.e("push month value error: $pushMonth")
                            ""
                        }
                    }
                }
                TaskTrack.TrackType.EVENT.value -> {
                    // The event form uses pushMonth unchecked, with no 1..31 range test.
                    innerRes = resources.getString(R.string.td_month_push_event, pushMonth)
                }
                else -> {
                    // innerRes stays empty here.
                    LogBaseUtil.e("not support track type: $trackType")
                }
            }
        } else if (pushType == TaskTrack.PushType.DAY.value) {
            // Daily push uses one fixed string; trackType, pushWeek and pushMonth are ignored.
            innerRes = resources.getString(R.string.td_day_push_event)
        }
        textView.text = innerRes
    }

    @JvmStatic
    @BindingAdapter(value = ["showTaskTagTag"])
    fun showTaskTagName(textView: TextView, text: String?) {
        // A null text becomes an empty string before highlighting, so getTagHighLightSpan never
        // receives null.
        textView.text = EditTextUtils.getTagHighLightSpan(textView.context, text
                ?: "")
    }
}

/*
 * Builds the bottom-navigation tab descriptors from one shared template, so all five tabs use the
 * same two color resources and the same zero values, and differ only in label and icons. Each call
 * returns a new copy, so a caller can change one tab without touching the others.
 */
package com.sellelor.uc.activity

import com.sellelor.uc.R
import com.sellelor.uc.view.MainTabView

object MainTabFactory {

    /**
     * Tab must stay a data class, because every factory method depends on copy; the named
     * arguments in those calls replace only text and both icons.
     */
    private val defaultTab = MainTabView.Tab(0, R.color.ws_greyish_brown, R.color.ws_orange_yellow, 0, 0)

    /**
     * Each method sets one tab's label string, its normal icon, and its checked-state icon.
     */
    fun messageTab(): MainTabView.Tab {
        return defaultTab.copy(
            text = R.string.home_conf_message_label,
            drawable = R.drawable.ws_main_tab_msg_ic_normal,
            CheckedDrawable = R.drawable.ws_main_tab_msg_ic_selected
        )
    }

    fun wikiTab(): MainTabView.Tab {
        return defaultTab.copy(
            text = R.string.home_wiki_label,
            drawable = R.drawable.ws_main_tab_wiki_ic_normal,
            CheckedDrawable = R.drawable.ws_main_tab_wiki_ic_selected
        )
    }

    fun conferenceTab(): MainTabView.Tab {
        return defaultTab.copy(
            text = R.string.home_conference_label,
            drawable = R.drawable.ws_main_tab_conf_ic_normal,
            CheckedDrawable = R.drawable.ws_main_tab_conf_ic_selected
        )
    }

    fun taskTab(): MainTabView.Tab {
        return defaultTab.copy(
            text = R.string.uc_app_tudou_title,
            drawable = R.drawable.ws_main_tab_task_ic_normal,
            CheckedDrawable = R.drawable.ws_main_tab_task_ic_selected
        )
    }

    fun moreTab(): MainTabView.Tab {
        return defaultTab.copy(
            text = R.string.home_more_label,
            drawable = R.drawable.zi_ding_yi_dao_hang_tu_biao_geng_duo_pu_tong_zhuang_tai,
            CheckedDrawable = R.drawable.zi_ding_yi_dao_hang_tu_biao_geng_duo_xuan_zhong_zhuang_tai
        )
    }

}

/*
 * Dismiss callback for the calendar's share popup. When the popup closes, it plays the
 * share_iv_down animation on the outer activity's share icon, using the fill-after helper so the
 * icon stays where the animation ends.
 */
package com.sellelor.uc.activity.conf;

import android.widget.PopupWindow;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.AnimationHelper;

class CalendarPopupDismissListener implements PopupWindow.OnDismissListener {

  final ConferenceCalendarActivity.ConferenceTask holder;

  CalendarPopupDismissListener(ConferenceCalendarActivity.ConferenceTask holder)
  {
    this.holder = holder;
  }

  public void onDismiss()
  {
    AnimationHelper.startAnimationFillAfter(holder.outer.context, holder.outer.shareConfIv, R.anim.share_iv_down);
  }
}

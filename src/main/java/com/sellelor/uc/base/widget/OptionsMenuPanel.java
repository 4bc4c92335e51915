/*
 * Shows an options menu as a full-window PopupWindow over an Activity. The constructor inflates
 * the panel and hides the title and all five menu buttons, leaving only cancel visible. Callers
 * reveal buttons through setMenuBtn1 and setMenuBtn2 and a title through setTitle, then call show.
 * show hands the display to a task posted on the activity's decor view. close and dismiss do the
 * same thing.
 */
package com.sellelor.uc.base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sellelor.uc.R;

public class OptionsMenuPanel {

	private Activity activity;
	View panelView;
	PopupWindow popupWindow;
	private TextView titleTv;
	private Button menuBtn1, menuBtn2, menuBtn3, menuBtn4, menuBtn5;
	private Button cancelBtn;

	public OptionsMenuPanel(Activity act) {
		this.activity = act;
		initViews();
	}

	private void initViews() {
		final LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent ignores the layout root's own size attributes; the
		// PopupWindow below decides the size instead.
		panelView = inflater.inflate(R.layout.msg_optionsmenu_panel, null);
		titleTv = (TextView) panelView.findViewById(R.id.common_menu_title_tv);
		cancelBtn = (Button) panelView.findViewById(R.id.common_cancel_btn);
		menuBtn1 = (Button) panelView.findViewById(R.id.common_menu_btn1);
		menuBtn2 = (Button) panelView.findViewById(R.id.common_menu_btn2);
		menuBtn3 = (Button) panelView.findViewById(R.id.common_menu_btn3);
		menuBtn4 = (Button) panelView.findViewById(R.id.common_menu_btn4);
		menuBtn5 = (Button) panelView.findViewById(R.id.common_menu_btn5);

		menuBtn1.setVisibility(View.GONE);
		menuBtn2.setVisibility(View.GONE);
		menuBtn3.setVisibility(View.GONE);
		menuBtn4.setVisibility(View.GONE);
		menuBtn5.setVisibility(View.GONE);
		titleTv.setVisibility(View.GONE);
		cancelBtn.setVisibility(View.VISIBLE);
		cancelBtn.setOnClickListener(new MenuCancelListener(this));

		// The popup is focusable and fills the window, so it takes key events such as Back while
		// it is open.
		popupWindow = new PopupWindow(panelView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		panelView.setOnTouchListener(new MenuTouchListener(this));

		// 点击其他地方消失
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(new MenuDismissListener(this));
	}

	/**
	 * 显示菜单
	 */
	public void show() {
		// Returns without showing when the activity is finishing or, on API 17 and above where
		// isDestroyed exists, destroyed, because a popup needs a live window to attach to.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed() || activity.isFinishing()) {
			return;
		}

		final View root = activity.getWindow().getDecorView();
		// Posting to the decor view defers the display until that view is attached and the current
		// UI work has finished; update is applied to the popup right away.
		root.post(new MenuShowTask(this,root));
		popupWindow.update();
	}

	/**
	 * 设置第一个按钮显示文字和点击事件
	 *
	 * @param text 显示文字
	 * @param listener 点击回调
	 */
	public void setMenuBtn1(String text, View.OnClickListener listener) {
		// The first call makes the button visible; later calls replace its text and listener.
		this.menuBtn1.setVisibility(View.VISIBLE);
		this.menuBtn1.setText(text);
		this.menuBtn1.setOnClickListener(listener);
	}

	/**
	 * 设置第二个按钮显示文字和点击事件
	 *
	 * @param text 显示文字
	 * @param listener 点击回调
	 */
	public void setMenuBtn2(String text, View.OnClickListener listener) {
		this.menuBtn2.setVisibility(View.VISIBLE);
		this.menuBtn2.setText(text);
		this.menuBtn2.setOnClickListener(listener);
	}
	
	public void setCancelVisible(boolean visible){
		if(visible){
			this.cancelBtn.setVisibility(View.VISIBLE);
		}else{
			this.cancelBtn.setVisibility(View.GONE);
		}
	}
	
	public boolean isShowing(){
		return popupWindow == null ? false : popupWindow.isShowing();
	}

	public void setTitle(String title){
		// A null or empty title is ignored, so the title stays hidden or keeps whatever text it
		// had before.
		if(!TextUtils.isEmpty(title)) {
			titleTv.setVisibility(View.VISIBLE);
			titleTv.setText(String.valueOf(title));
		}
	}
	
	/**窗口视图消失*/
	public void close(){
		dismiss();
	}

	public void dismiss(){
		if(null != popupWindow){
			popupWindow.dismiss();
		}
	}

}

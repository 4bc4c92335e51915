/*
 * Static helpers that put transient UI on screen: toasts, a tip that slides down under an anchor,
 * AlertDialog variants built from inflated layouts or from CustomAlertBuilder, an input popup,
 * progress popups and dialogs, and a bubble that drops a contact, discussion or department card
 * toward a group label. Many methods first check the context with ContextUtil and return null when
 * it is invalid, and the alert builders also return null on an empty message, so callers must
 * handle a null dialog. Several methods call show() first and then set the content view and window
 * attributes on the showing dialog. Widths are capped by a screen width cached under
 * "global_screen_widthpx" in CacheManager. The four bubble methods fill the same bubble_item
 * layout in different ways and then share playBubbleAnimation.
 */
package com.sellelor.uc.base.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.sellelor.uc.AppResources;
import com.sellelor.uc.ColorRes;
import com.sellelor.uc.DimenRes;
import com.sellelor.uc.DrawableRes;
import com.sellelor.uc.IdRes;
import com.sellelor.uc.LayoutRes;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.activity.chat.InputCallback;
import com.sellelor.uc.activity.chat.MenuItemListener;
import com.sellelor.uc.adapter.MsgMenuAdapter;
import com.sellelor.uc.base.common.AppStateManager;
import com.sellelor.uc.base.common.CacheManager;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.widget.CircleImageView;
import com.sellelor.uc.base.widget.CommonAlertDialog;
import com.sellelor.uc.base.widget.CommonAlertFrom;
import com.sellelor.uc.base.widget.CustomAlertDialog.CustomAlertBuilder;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Department;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.PhoneContacter;
import com.sellelor.uc.biz.settings.SettingsManager;

import java.util.List;

public class PromptUtil {
	/**
	 * Log tag passed to every LogUtil call in this class.
	 */
	private static final String TAG = PromptUtil.class.getSimpleName();
	
	/**
	 * Uses the application context, so no Activity is needed; longToast picks LENGTH_LONG and
	 * otherwise LENGTH_SHORT. Toast.makeText needs a thread with a Looper, so call this from the
	 * main thread.
	 */
	public static void showToast(String msg, boolean longToast){
		Application app = MyApplication.getAppContext();
		Toast.makeText(app, msg, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shows the toast through the application context, with the same duration choice as showToast.
	 */
	public static void showToastWithContext(String msg, Context context, boolean longToast) {
		Toast.makeText(MyApplication.getAppContext(), msg, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/**
	 * Passing 0 as the drawable id fails the drawableId > 0 check in showPopupTip, so the tip has
	 * text and no icon.
	 */
	public static void showTip(View anchor, CharSequence tips) {
		showPopupTip(anchor, tips, 0);
	}
	
	/**
	 * The popup_tip layout must have a RelativeLayout root whose first child is a TextView;
	 * otherwise the casts below throw. The tip slides down 35 dp over 500 ms, stays for 3000 ms,
	 * then slides back up over 500 ms and dismisses itself, about 4 seconds in all.
	 */
	public static void showPopupTip(View anchor, CharSequence tips, int drawableId) {
		View contentView = LayoutInflater.from(anchor.getContext()).inflate(LayoutRes.popup_tip, null);
		TextView tipsTv = (TextView) (((RelativeLayout) contentView).getChildAt(0));
		tipsTv.setText(tips);
		// A positive resource id puts the drawable at the start of the text; 0 or a negative id
		// leaves the text without one.
		if(drawableId > 0) {
			tipsTv.setCompoundDrawablesWithIntrinsicBounds(anchor.getContext().getResources().getDrawable(drawableId), null, null, null);
		}
		// The text stays hidden until the popup is placed, so it is first drawn at the start of
		// the slide-in and not at its resting spot.
		tipsTv.setVisibility(View.GONE);
		
		final PopupWindow popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setTouchable(true);
		// Style 0 turns off the window's own enter and exit animation, so the only motion seen is
		// the TranslateAnimation on the text.
		popupWindow.setAnimationStyle(0);
		// A non-null background is set because older PopupWindow versions need one to react to
		// outside touches and the back key.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Any exception thrown while showing or animating is printed and the tip is dropped; no
		// exception reaches the caller.
		try {
			popupWindow.showAsDropDown(anchor);
			final int offset = DensityUtil.dpToPx(35);
			popupWindow.update();
			// Starts offset pixels above the resting position and ends at 0. For example, if 35 dp
			// converts to 105 px, the text moves from -105 to 0.
			TranslateAnimation translate = new TranslateAnimation(0, 0, -offset,0);
			translate.setDuration(500);
			tipsTv.setVisibility(View.VISIBLE);
			tipsTv.startAnimation(translate);
			// Posted on the text view, so the slide-out runs on that view's UI thread 3000 ms
			// after the slide-in starts.
			tipsTv.postDelayed(new Runnable() {
				@Override
				public void run() {
					TranslateAnimation translate = new TranslateAnimation(0, 0, 0, -offset);
					translate.setDuration(500);
					translate.setAnimationListener(new Animation.AnimationListener() {
						public void onAnimationStart(Animation animation) {}
						public void onAnimationRepeat(Animation animation) {}
						public void onAnimationEnd(Animation animation) {
							// The popup may already be closed by the time the slide-out ends, so
							// dismiss is called only while it is still showing.
							if (popupWindow != null && popupWindow.isShowing()) {
								popupWindow.dismiss();
							}
						}
					});
					tipsTv.startAnimation(translate);
				}
			},3000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the dialog from a builder, shows it, then replaces its content with closeable_dialog.
	 * The btn_close button in that layout dismisses it. The dialog is returned already showing.
	 */
	public static Dialog showCloseableDialog(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(LayoutRes.closeable_dialog, null);
		final Dialog dialog = builder.create();
		Button button = (Button) v.findViewById(IdRes.btn_close);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		builder.setCancelable(true);
		dialog.show();
		// The content view is applied after show(), so the inflated layout takes the place of the
		// builder's default AlertDialog content.
		dialog.setContentView(v);
		
		return dialog;
	}
	
	/**
	 * Same flow as showCloseableDialog, using the dimmed_dialog layout. After show, the window is
	 * set to dim what lies behind it by half and its background is filled with the
	 * dialog_background color.
	 */
	public static Dialog showDimmedDialog(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(LayoutRes.dimmed_dialog, null);
		final Dialog dialog = builder.create();
		Button button = (Button) v.findViewById(IdRes.btn_close);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		builder.setCancelable(true);
		dialog.show();
		dialog.setContentView(v);
		// Window settings go on after show() and setContentView, on the window of the dialog that
		// is already showing.
		dialog.getWindow().setDimAmount(0.5f);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(ColorRes.dialog_background)));
		return dialog;
	}

	/**
	 * Returns the dialog without showing it. It cannot be cancelled by the user, and its progress
	 * range is 0 to 100, so the caller shows it, updates it and dismisses it.
	 */
	public static ProgressDialog createProgressDialog(Context context) {
		ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setCancelable(false);
		progressDialog.setMax(100);
		
		return progressDialog;
	}

	/**
	 * Shows a picture dialog with a close button. The cover is made square to its laid-out width,
	 * and the image at coverImgUrl is then loaded with Glide.
	 */
	public static Dialog showAdHint(final Context context, final String coverImgUrl, final String hint) {
		LogUtil.i(TAG, "showADHint -> executed.");
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(LayoutRes.ad_hint_dialog, null);
		final Dialog dialog = builder.create();
		final ImageView iv_cover = (ImageView) v.findViewById(IdRes.iv_cover);
		final View closeBtn = (View) v.findViewById(IdRes.btn_close_ad);
		// The close button stays hidden until the cover has been resized, so it appears together
		// with the final square image.
		closeBtn.setVisibility(View.GONE);
		// Deferred with post so getWidth is read once the view is attached and measured, not the 0
		// that an unmeasured view reports. For example, a width of 600 px gives 600 by 600 layout
		// params.
		iv_cover.post(new Runnable() {
			@Override
			public void run() {
				int imgSize = iv_cover.getWidth();
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imgSize, imgSize);
				iv_cover.setLayoutParams(params);
				closeBtn.setVisibility(View.VISIBLE);
				try {
					// Glide is given the application context, so the load is not bound to the
					// lifecycle of the passed context. A failure to start the load is logged and
					// the dialog stays open.
					Glide.with(context.getApplicationContext())
							.load(coverImgUrl)
							.into(iv_cover);
				} catch (Exception ex) {
					LogUtil.e(TAG, "showADHint -> load img by glide failed", ex);
				}
			}
		});

		closeBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
		dialog.setContentView(v);
		// Touches outside the dialog do not close it, which leaves the close button as the
		// on-screen way to dismiss it.
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	/**
	 * Delegates to showCustomAlertMessageAsync with default button names. The dialog it returns is
	 * therefore not yet showing, and it is null when the context is invalid or the message is
	 * empty.
	 */
	public static Dialog showAlertDialog(String title, String message, Context context, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener cancelListener, boolean cancelable) {
		return showCustomAlertMessageAsync(title, message, null, null, context, positiveListener, cancelListener, cancelable);
	}

	/**
	 * Passes no listeners and makes the dialog non-cancelable. With a null negative listener, no
	 * negative buttons are set.
	 */
	public static void showSimpleAlert(String title, String message, Context context) {
		showAlertDialog(title, message, context, null, null, false);
	}

	/**
	 * Inflates bubble_item with the dialog view's context and fills in the real name and avatar;
	 * the nickname is filled only when isShowNickName is set. The panel is added to parent at (x,
	 * y) before the shared animation moves it toward dstY.
	 */
	public static void showContacterBubble(ViewGroup parent, final View dialog, TextView tvGroupName, final String groupName, Contacter contacter, boolean isShowNickName, int x, int y, int dstY) {
		LayoutInflater inflater = LayoutInflater.from(dialog.getContext());
		final ViewGroup bubblePanel = (ViewGroup) inflater.inflate(LayoutRes.bubble_item, null);
		CircleImageView civHead = (CircleImageView) bubblePanel.findViewById(IdRes.civ_head);
		TextView tvName = (TextView) bubblePanel.findViewById(IdRes.tv_name);
		if (isShowNickName){
			TextView tv_nickname = (TextView) bubblePanel.findViewById(IdRes.tv_nickname);
			tv_nickname.setText(contacter.nickName);
		}
		tvName.setText(contacter.realName);
		AvatarUtil.loadAvatar(civHead, null, contacter.avatarUrl);
		
		parent.addView(bubblePanel);
		bubblePanel.setX(x);
		bubblePanel.setY(y);
		
		playBubbleAnimation(parent, dialog, tvGroupName, bubblePanel, groupName, x, y, dstY);
	}

	/**
	 * Phone contacts show no photo. The initials of the display name are shown over a head filled
	 * with a color derived from the contact's color key.
	 */
	public static void showPhoneContacterBubble(ViewGroup parent, final View dialog, TextView tvGroupName, final String groupName, PhoneContacter contacter, int x, int y, int dstY) {
		LayoutInflater inflater = LayoutInflater.from(dialog.getContext());
		final ViewGroup bubblePanel = (ViewGroup) inflater.inflate(LayoutRes.bubble_item, null);
		CircleImageView civHead = (CircleImageView) bubblePanel.findViewById(IdRes.civ_head);

		TextView tvName = (TextView) bubblePanel.findViewById(IdRes.tv_name);
		tvName.setText(contacter.getDisplayName());

		TextView nameView = (TextView) bubblePanel.findViewById(IdRes.tv_name_initials);
		nameView.setVisibility(View.VISIBLE);
		nameView.setText(AvatarUtil.getNameAbbreviation(contacter.getDisplayName()));
		civHead.setImageDrawable(new ColorDrawable(AvatarUtil.getAvatarBackgroundColor(contacter.getColorKey())));

		parent.addView(bubblePanel);
		bubblePanel.setX(x);
		bubblePanel.setY(y);

		playBubbleAnimation(parent, dialog, tvGroupName, bubblePanel, groupName, x, y, dstY);
	}

	/**
	 * Chooses the head from the discussion. A positive groupType shows the two-head group layout
	 * with a member count. A special group gets the special avatar. Otherwise the members string
	 * decides: null keeps the default head, a value with no comma shows one member avatar, and a
	 * value such as "a,b,c" switches to the group_heads pair.
	 */
	public static void showDiscussionBubble(ViewGroup parent, final View dialog, TextView tvGroupName, final String groupName, Discussion discussion, int x, int y, int dstY) {
		LayoutInflater inflater = LayoutInflater.from(dialog.getContext());
		final ViewGroup bubblePanel = (ViewGroup) inflater.inflate(LayoutRes.bubble_item, null);

		ImageView civHead = (CircleImageView) bubblePanel.findViewById(IdRes.civ_head);
		TextView tvName = (TextView) bubblePanel.findViewById(IdRes.tv_name);

		if (discussion.groupType > 0) {
			civHead.setVisibility(View.GONE);
			ViewGroup groupHeadLayout = (ViewGroup) bubblePanel.findViewById(IdRes.group_head_layout);
			groupHeadLayout.setVisibility(View.VISIBLE);

			ImageView civHead1 = (ImageView) bubblePanel.findViewById(IdRes.civ_head1);
			ImageView civHead2 = (ImageView) bubblePanel.findViewById(IdRes.civ_head2);
			TextView memberSize = (TextView) bubblePanel.findViewById(IdRes.tv_member_size);
			AvatarUtil.setGroupHeads(discussion.members, civHead1, civHead2, memberSize, tvName);
		} else if (discussion.isSpecialGroup()){
			AvatarUtil.setSpecialGroupAvatar(civHead, discussion.members);
		} else {
			String member = discussion.members;
			if (member != null) {
				if(!member.contains(",")) {
					AvatarUtil.setMemberAvatar(civHead, discussion.members);
				} else {
					civHead.setVisibility(View.GONE);
					ViewGroup groupHeads = (ViewGroup) bubblePanel.findViewById(IdRes.group_heads);
					groupHeads.setVisibility(View.VISIBLE);

					// Uses the first two children of group_heads plus the hidden single head view,
					// together with the discussion id.
					AvatarUtil.setMemberAvatars((ImageView)groupHeads.getChildAt(0), (ImageView)groupHeads.getChildAt(1), civHead, discussion.members, discussion.id);
				}
			}
		}
		
		tvName.setText(discussion.name);
		
		parent.addView(bubblePanel);
		bubblePanel.setX(x);
		bubblePanel.setY(y);
		
		playBubbleAnimation(parent, dialog, tvGroupName, bubblePanel, groupName, x, y, dstY);
	}

	/**
	 * Departments get no head image, only the name, and then share the same animation.
	 */
	public static void showDepartmentBubble(ViewGroup parent, final View dialog, TextView tvGroupName, final String groupName, Department department, int x, int y, int dstY) {
		LayoutInflater inflater = LayoutInflater.from(dialog.getContext());
		final ViewGroup bubblePanel = (ViewGroup) inflater.inflate(LayoutRes.bubble_item, null);

		CircleImageView civHead = (CircleImageView) bubblePanel.findViewById(IdRes.civ_head);
		civHead.setVisibility(View.GONE);

		TextView tvName = (TextView) bubblePanel.findViewById(IdRes.tv_name);
		tvName.setText(department.name);

		parent.addView(bubblePanel);
		bubblePanel.setX(x);
		bubblePanel.setY(y);

		playBubbleAnimation(parent, dialog, tvGroupName, bubblePanel, groupName, x, y, dstY);
	}
	
	/**
	 * Moves the panel with ValueAnimators that write translationX and translationY. These values
	 * line up with the earlier setX and setY only when the panel is laid out at the parent's
	 * origin. dstY must be at least y minus offset; otherwise the computed duration is negative,
	 * and ValueAnimator.setDuration rejects a negative duration.
	 */
	private static void playBubbleAnimation(ViewGroup parent, final View dialog, final TextView tvGroupName, final ViewGroup bubblePanel, final String groupName, int x, int y, int dstY) {
		int offset = DensityUtil.dpToPx(30);
		// First phase, 150 ms: the panel rises by offset pixels while rightAnim shifts it
		// sideways.
		ValueAnimator downAnim = ValueAnimator.ofFloat(y, y-offset);
		downAnim.setTarget(bubblePanel);
		downAnim.setDuration(150);
		downAnim.setInterpolator(new LinearInterpolator());
		downAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
		    @Override
		    public void onAnimationUpdate(ValueAnimator animation) {
		    	float f = (Float)animation.getAnimatedValue();
				bubblePanel.setTranslationY(f);
		    }
				    
		});
		
		// Shifts the panel left by two thirds of offset using integer math. For example, an offset
		// of 90 px gives 60 px, so x goes to x - 60.
		ValueAnimator rightAnim = ValueAnimator.ofFloat(x, x-(offset*2/3));
		rightAnim.setTarget(bubblePanel);
		rightAnim.setDuration(150);
		rightAnim.setInterpolator(new LinearInterpolator());
		rightAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
		    @Override
		    public void onAnimationUpdate(ValueAnimator animation) {
		    	float f = (Float)animation.getAnimatedValue();
		    	bubblePanel.setTranslationX(f);
		    }
		});
		
		// The fall runs at about 3 px per millisecond. For example, with y = 500, offset = 90 and
		// dstY = 1100, the duration is (1100 - 410) / 3 = 230 ms.
		int duration = (dstY-(y-offset))/3;
		ValueAnimator downAnim2 = ValueAnimator.ofFloat((float)(y-offset), (float)dstY);
		downAnim2.setTarget(bubblePanel);
		downAnim2.setDuration(duration);
		downAnim2.setInterpolator(new LinearInterpolator());
		downAnim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
		    @Override
		    public void onAnimationUpdate(ValueAnimator animation) {
		    	float f = (Float)animation.getAnimatedValue();
		    	bubblePanel.setTranslationY(f);
		    }
		    
		});
		downAnim2.addListener(new Animator.AnimatorListener() {
			public void onAnimationStart(Animator animation) {}
			public void onAnimationRepeat(Animator animation) {}
			public void onAnimationEnd(Animator animation) {
				// The panel is removed from parent when the fall ends, so a finished run leaves no
				// view behind.
				parent.removeView(bubblePanel);
			}
			public void onAnimationCancel(Animator animation) {}
		});
		
		// A 30 ms fade from opaque to clear, timed near the end of the fall.
		ValueAnimator alphaAnim = ValueAnimator.ofFloat(1.0f, 0.0f);
		alphaAnim.setTarget(bubblePanel);
		alphaAnim.setDuration(30);
		alphaAnim.setInterpolator(new LinearInterpolator());
		alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
		    @Override
		    public void onAnimationUpdate(ValueAnimator animation) {
		    	float f = (Float)animation.getAnimatedValue();
		    	bubblePanel.setAlpha(f);
		    }
		});
		
		// Pulses the group label from scale 1 to 1.5 and back over 300 ms. Its start listener sets
		// the text to groupName in parentheses.
		ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.0f, 1.5f, 1.0f);
		scaleAnimator.setTarget(tvGroupName);
		scaleAnimator.setDuration(300);
		scaleAnimator.setInterpolator(new LinearInterpolator());
		scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
		    @Override
		    public void onAnimationUpdate(ValueAnimator animation) {
				float f = (Float) animation.getAnimatedValue();
				tvGroupName.setScaleX(f);
				tvGroupName.setScaleY(f);
		    }
		});
		scaleAnimator.addListener(new Animator.AnimatorListener() {
			public void onAnimationStart(Animator animation) {
				tvGroupName.setText("("+groupName+")");
			}
			public void onAnimationRepeat(Animator animation) {}
			public void onAnimationEnd(Animator animation) {}
			public void onAnimationCancel(Animator animation) {}
		});
		
		
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(downAnim).with(rightAnim);
		// The fall waits for both the end of rightAnim and a 150 ms delay from the start, so it
		// begins at 150 ms.
		animatorSet.play(downAnim2).after(rightAnim).after(150);
		// The fade and the label pulse begin at 70 + duration ms. In the example above, that is
		// 300 ms: the fade runs until 330 ms, the fall ends at 380 ms and the pulse ends at 600
		// ms.
		animatorSet.play(alphaAnim).after(rightAnim).after(70+duration);
		animatorSet.play(scaleAnimator).after(rightAnim).after(70+duration);
		animatorSet.start();
	}

	/**
	 * Shows a top-gravity dialog offset by x and y, with three avatar option buttons. Returns null
	 * when the context is invalid.
	 */
	public static Dialog showChooseAvatarDialog(int x, int y, Context context, View.OnClickListener listener) {
		if (context == null || ContextUtil.isContextInvalid(context)) {
			LogUtil.d(TAG, "showChooseAvatarDialog-> execute error, param of context is null!");
			return null;
		}

		// The dialog is shown before its window attributes are read, so the x and y offsets apply
		// to the live window.
		final AlertDialog avatarDialog = new AlertDialog.Builder(context).create();
		avatarDialog.show();
		WindowManager.LayoutParams lp = avatarDialog.getWindow().getAttributes();
		lp.x = x;
		lp.y = y;
		avatarDialog.getWindow().setAttributes(lp);
		avatarDialog.getWindow().setGravity(Gravity.TOP);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View avatarView = inflater.inflate(LayoutRes.choose_avatar_dialog, null);
		Integer width = CacheManager.getInstance().getCache().getAsInteger("global_screen_widthpx");
		ViewGroup.LayoutParams layoutParams = avatarView.getLayoutParams();
		if (width != null && width > 0 && avatarView.getWidth() > width) {
			layoutParams.width = width;
		}

		View firstOption = avatarView.findViewById(IdRes.btn_avatar_option1);
		View secondOption = avatarView.findViewById(IdRes.btn_avatar_option2);
		View thirdOption = avatarView.findViewById(IdRes.btn_avatar_option3);
		// All three options share one listener, so the listener has to tell them apart by view. A
		// null listener leaves the options without click handling.
		if (listener != null) {
			firstOption.setOnClickListener(listener);
			secondOption.setOnClickListener(listener);
			thirdOption.setOnClickListener(listener);
		}
		// The content fills the window width and wraps its height.
		avatarDialog.setContentView(avatarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return avatarDialog;
	}

	/**
	 * Asks for confirmation; on confirm, it clears the named account and toasts a success message.
	 * The cancelable flag is true.
	 */
	public static void showConfirmAndClear(Context context, String title, String msg, final String accountName) {
		showAlertDialog(title, msg, context, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				DeviceUtil.clearAccount(accountName);
				Application app = MyApplication.getAppContext();
				showToastWithContext(app.getString(AppResources.clear_success), app, false);
			}
		}, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		}, true);
	}

	/**
	 * Shows a CommonAlertFrom through AlertDialogHelper using the application context. It is
	 * skipped when CommonAlertDialog is already the top activity, so alerts do not stack, and it
	 * is skipped when the current activity is not logged in.
	 */
	public static void showBackgroundDialog(CommonAlertFrom param) {
		Application application = MyApplication.getAppContext();
		Context activity = AppStateManager.getInstance().getCurrentActivity();
		if (DeviceUtil.isTopActivity(application, CommonAlertDialog.class.getName())) {
			LogUtil.w(TAG, "showBackgroundDialog->alert dialog is already showing");
		} else {
			if (DeviceUtil.isLoggedIn(activity)) {
				AlertDialogHelper.showAlert(application, param);
			} else {
				LogUtil.w(TAG, "showBackgroundDialog->not logined activity: %s", activity);
			}
		}

	}

	/**
	 * The alert's confirm action logs out through SettingsManager. Because it goes through
	 * showBackgroundDialog, nothing is shown when an alert is already on top or no one is logged
	 * in.
	 */
	public static void showQuitDialog(final String message) {
		LogUtil.i(TAG, "showQuitDialog->msg = %s", message);
		CommonAlertFrom alert = new CommonAlertFrom(null, message, null, null, false) {
			@Override
			public void onConfirm() {
				LogUtil.i(TAG, "showQuitDialog->will logout and show login activity");
				SettingsManager.getInstance().logout();
			}
		};
		showBackgroundDialog(alert);
	}

	/**
	 * Variant without titles; the rows come from the icon ids.
	 */
	public static Dialog showMsgMenu(String numberOrEmail, List<Integer> iconIds, Context context, MenuItemListener listener, boolean hasTitle) {
		return showMsgMenuWithTitles(numberOrEmail, iconIds, null, context, listener, hasTitle);
	}

	/**
	 * A missing cached width becomes 0, which showMsgMenuDialog treats as no width cap.
	 */
	public static Dialog showMsgMenuWithTitles(String numberOrEmail, List<Integer> iconIds, List<String> titles,
	                                           Context context, MenuItemListener listener, boolean hasTitle) {
		Integer width = CacheManager.getInstance().getCache().getAsInteger("global_screen_widthpx");
		return showMsgMenuDialog(numberOrEmail, iconIds, titles,
				context, listener, hasTitle, width == null ? 0 : width);
	}

	/**
	 * Builds a list menu dialog whose rows come from MsgMenuAdapter, which is handed the dialog.
	 * Returns null when the context is invalid. At least one of iconIds and titles must be
	 * non-null, because the height is computed from whichever list is used.
	 */
	public static Dialog showMsgMenuDialog(String numberOrEmail, List<Integer> iconIds, List<String> titles, Context context,
	                                       MenuItemListener listener, boolean hasTitle, int screenWidth) {
		if (context == null || ContextUtil.isContextInvalid(context)){
			LogUtil.d(TAG, "showMsgMenu-> execute error, param of context is null!");
			return null;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		final AlertDialog dialog = builder.create();
		builder.setCancelable(true);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popview = inflater.inflate(LayoutRes.msg_menu, null);

		// With hasTitle set, the first child of title_layout shows numberOrEmail, and the title
		// counts as one extra row in the height below.
		if (hasTitle) {
			LinearLayout titleLayout = (LinearLayout) popview.findViewById(IdRes.title_layout);
			titleLayout.setVisibility(View.VISIBLE);
			TextView titleTv = (TextView) (titleLayout.getChildAt(0));
			titleTv.setText(numberOrEmail);
		}

		ViewGroup.LayoutParams layoutParams = popview.getLayoutParams();
		if (screenWidth > 0 && popview.getWidth() > screenWidth) {
			layoutParams.width = screenWidth;
		}

		MsgMenuAdapter mMenuAdapter = new MsgMenuAdapter(dialog, iconIds, titles, listener);
		ListView mMenuListview = (ListView) popview.findViewById(IdRes.menu_listview);
		mMenuListview.setAdapter(mMenuAdapter);
		dialog.show();
		if (iconIds != null) {
			// Height is (rows + title row) × 60 + 10 dp. For example, 3 icons with a title give (3
			// + 1) × 60 + 10 = 250 dp before conversion to pixels. iconIds takes precedence over
			// titles when both are given.
			dialog.setContentView(popview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) DeviceUtil.convertDipToPixel((iconIds.size() + (hasTitle ? 1 : 0)) * 60 + 10)));
		} else {
			dialog.setContentView(popview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) DeviceUtil.convertDipToPixel((titles.size() + (hasTitle ? 1 : 0)) * 60 + 10)));
		}

		return dialog;
	}

	/**
	 * Shows a Holo Light list dialog, adding a title only when it is non-null and non-empty. A tap
	 * on an item is passed to the listener.
	 */
	public static Dialog showItemsDialog(String title, String[] items, Context context, DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
		if (title != null&&!"".equals(title)) {
			builder.setTitle(title);
		}
		builder.setItems(items, listener);
		builder.setCancelable(true);
		final AlertDialog dialog = builder.create();
		dialog.show();
		// Looks up the platform's alertTitle view by name after show(). The result can be null,
		// for example when no title was set, so the recolor is guarded.
		TextView dialogTitle = (TextView) dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/alertTitle", null, null));
		if(dialogTitle!=null) {
			dialogTitle.setTextColor(dialog.getContext().getResources().getColor(ColorRes.dialog_title_text));
		}

		return dialog;
	}	

	/**
	 * Shows an input popup centered in the container's window. It is focusable so the EditText can
	 * take input, and it is not dismissed by outside touches. Neither button dismisses it; both
	 * hand the popup to the callback, which must close it.
	 */
	public static PopupWindow showPopupInput(Context context, View container, String value, final InputCallback<String> callback) {
		View viewContainer = LayoutInflater.from(context).inflate(LayoutRes.popup_input, null);
		final PopupWindow popWindow = new PopupWindow(viewContainer, ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
		popWindow.setFocusable(true);
		popWindow.setOutsideTouchable(false);

		View btnCancel = viewContainer.findViewById(IdRes.btn_cancel);
		View btnConfirm = viewContainer.findViewById(IdRes.btn_confirm);

		final EditText etInput = (EditText) viewContainer.findViewById(IdRes.et_input);
		final TextView tvHint = (TextView) viewContainer.findViewById(IdRes.tv_hint);

		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(callback != null){
					callback.onCancel(popWindow);
				}
			}
		});
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(callback != null){
					// Confirm passes the text with leading and trailing spaces trimmed, so input
					// made only of spaces arrives as an empty string.
					callback.onConfirm(popWindow, etInput.getText().toString().trim());
				}
			}
		});

		// The given value fills the hint text view, not the EditText.
		if(value != null){
			tvHint.setText(value);
		}

		popWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
		return popWindow;
	}

	/**
	 * Wraps a caller-supplied view in an AlertDialog. Confirm calls the listener; Cancel has no
	 * listener, and AlertDialog buttons close the dialog when tapped. The dialog is returned
	 * already showing.
	 */
	public static Dialog showInputDialog(String title, View view, Context context, DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		if (title != null && !"".equals(title)) {
			builder.setTitle(title);
		}
		builder.setView(view);
        builder.setPositiveButton(AppResources.common_confirm, listener);
        builder.setNegativeButton(AppResources.common_cancel, null);
        builder.setCancelable(true);
		final AlertDialog dialog = builder.create();
		dialog.show();

        return dialog;
    }

    /**
     * Returns null for an invalid context or an empty message. An empty positive name falls back
     * to the default confirm button without an icon or color.
     */
    public static Dialog showCustomAlertWithIcons(String title, String message, String positiveBtnName, String negativeBtnName, int positiveBtnIcon, int negativeBtnIcon, int positiveBtnColor, int negativeBtnColor, Context context, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, boolean isCancelable) {
        if (context == null || ContextUtil.isContextInvalid(context)) {
            LogUtil.d(TAG, "showCustomAlertMessage-> param of context is null!");
            return null;
        }
        if (TextUtils.isEmpty(message)) {
            LogUtil.d(TAG, "showCustomAlertMessage-> param of message is null!");
            return null;
        }
        CustomAlertBuilder builder = new CustomAlertBuilder(context);
        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);
        builder.setMessage(message);

        if (TextUtils.isEmpty(positiveBtnName)) {
            builder.setPositiveButton(AppResources.common_confirm, positiveListener);
        } else {
            builder.setPositiveButtonWithIconAndColor(positiveBtnName, positiveBtnIcon, positiveBtnColor, positiveListener);
        }
        // A negative button is added only when negativeListener is non-null, with the default
        // cancel text when no name is given. The icon array stays null unless the icon id is
        // positive, while the color is always passed.
        if (negativeListener != null) {
            int[] singnal1 = null;
            if (negativeBtnIcon > 0) {
                singnal1 = new int[]{negativeBtnIcon};
            }
            int[] singnal2 = new int[]{negativeBtnColor};
            builder.setNegativeButtonsWithIconsAndColors(TextUtils.isEmpty(negativeBtnName) ? new String[]{context.getString(AppResources.common_cancel)} : new String[]{negativeBtnName}, singnal1, singnal2, new DialogInterface.OnClickListener[]{negativeListener});
        } else {
            // With no negative listener, null button arrays are passed, so the alert gets no
            // negative buttons.
            builder.setNegativeButtons(null, null);
        }
        builder.setCancelable(isCancelable);
        Dialog dialog = builder.create();
        dialog.show();

        return dialog;
    }

	/**
	 * Same flow as showCustomAlertWithIcons without icons. Here the negative color array is passed
	 * only for a color greater than 0; otherwise it stays null.
	 */
	public static Dialog showCustomAlertMessage(String title, String message, String positiveBtnName, String negativeBtnName, int positiveBtnColor, int negativeBtnColor, Context context, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, boolean isCancelable) {
		if (context == null || ContextUtil.isContextInvalid(context)) {
			LogUtil.d(TAG, "showCustomAlertMessage-> param of context is null!");
			return null;
		}
        if (TextUtils.isEmpty(message)) {
            LogUtil.d(TAG, "showCustomAlertMessage-> param of message is null!");
            return null;
        }
        CustomAlertBuilder builder = new CustomAlertBuilder(context);
        if(!TextUtils.isEmpty(title))
        	builder.setTitle(title);
        builder.setMessage(message);

        if (TextUtils.isEmpty(positiveBtnName)) {
            builder.setPositiveButton(AppResources.common_confirm, positiveListener);
        } else {
            builder.setPositiveButtonWithColor(positiveBtnName,positiveBtnColor, positiveListener);
        }
        if(negativeListener != null){
        	int[] singnal = null;
        	if(negativeBtnColor > 0) {
        		singnal = new int[]{negativeBtnColor};
        	}
            builder.setNegativeButtonsWithColors(TextUtils.isEmpty(negativeBtnName) ? new String[]{context.getString(AppResources.common_cancel)} : new String[]{negativeBtnName} ,singnal, new DialogInterface.OnClickListener[]{negativeListener});
        }else {
        	builder.setNegativeButtons(null, null);
        }
        builder.setCancelable(isCancelable);
        Dialog dialog = builder.create();
        dialog.show();

		return dialog;
	}

	/**
	 * Builds the alert on the calling thread but posts show() to the main looper. The returned
	 * dialog is therefore not yet showing, and a caller that checks isShowing right away sees
	 * false.
	 */
	public static Dialog showCustomAlertMessageAsync(final String title, String message, String positiveBtnName, String negativeBtnName,
	                                                 final Context context, DialogInterface.OnClickListener positiveListener,
	                                                 DialogInterface.OnClickListener negativeListener, boolean isCancelable) {
		if (context == null || ContextUtil.isContextInvalid(context)) {
			LogUtil.d(TAG, "showCustomAlertMessage-> param of context is null!");
			return null;
		}
		if (TextUtils.isEmpty(message)) {
			LogUtil.d(TAG, "showCustomAlertMessage-> param of message is null!");
			return null;
		}
		CustomAlertBuilder builder = new CustomAlertBuilder(context);
		if (!TextUtils.isEmpty(title))
			builder.setTitle(title);
		builder.setMessage(message);
		if (TextUtils.isEmpty(positiveBtnName)) {
			builder.setPositiveButton(AppResources.common_confirm, positiveListener);
		} else {
			// A named positive button is given color 0 here, unlike the color argument accepted by
			// showCustomAlertMessage.
			builder.setPositiveButtonWithColor(positiveBtnName, 0, positiveListener);
		}
		if (negativeListener != null) {
			builder.setNegativeButtons(TextUtils.isEmpty(negativeBtnName) ? new String[]{context.getString(AppResources.common_cancel)} : new String[]{negativeBtnName},
					new DialogInterface.OnClickListener[]{negativeListener});
		} else {
			builder.setNegativeButtons(null, null);
		}
		builder.setCancelable(isCancelable);
		final Dialog dialog = builder.create();
		// The try only covers posting the Runnable. An exception thrown later by show() on the
		// main thread is not caught here.
		try {
			new Handler(Looper.getMainLooper()).post(dialog::show);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.d(TAG, "showCustomAlertMessage->exception: %s", e.getMessage());
		}

		return dialog;
    }

    /**
     * The middle and negative buttons are passed together as the two negative buttons, in that
     * order, each with its own listener. Any exception from show() is logged, and the dialog is
     * returned anyway.
     */
    public static Dialog showThreeButtonAlert(String title, String message, String positiveBtnName, String middleBtnName, String negativeBtnName,
		    Context context, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener middleListener,
		    DialogInterface.OnClickListener negativeListener, boolean isCancelable) {
    	if (context == null || ContextUtil.isContextInvalid(context)) {
    		LogUtil.d(TAG, "showCustomAlertMessage-> param of context is null!");
    		return null;
    	}
    	if (TextUtils.isEmpty(message)) {
    		LogUtil.d(TAG, "showCustomAlertMessage-> param of message is null!");
    		return null;
    	}
	    CustomAlertBuilder builder = new CustomAlertBuilder(context);
	    if(!TextUtils.isEmpty(title)) {
		    builder.setTitle(title);
	    }
    	builder.setMessage(message);
    	if (TextUtils.isEmpty(positiveBtnName)) {
    	    builder.setPositiveButton(AppResources.common_confirm, positiveListener);
        } else {
    	    builder.setPositiveButtonWithColor(positiveBtnName,0, positiveListener);
        }
	    builder.setNegativeButtons(new String[]{middleBtnName, negativeBtnName}, new DialogInterface.OnClickListener[]{middleListener, negativeListener});
    	builder.setCancelable(isCancelable);
    	Dialog dialog = builder.create();
	    try {
		    dialog.show();
	    } catch (Exception e) {
		    e.printStackTrace();
		    LogUtil.d(TAG, "showCustomAlertMessage->exception: %s", e.getMessage());
	    }
	    return dialog;
    }


    /**
     * Shows a translucent result dialog that closes itself after a delay. A result of 0 shows the
     * success image for 500 ms; any other value, including -1, shows the failure image for 2000
     * ms.
     */
    public static void showProgressResult(Context context, String message, int result, DialogInterface.OnDismissListener dismissListener) {
		if (context == null || ContextUtil.isContextInvalid(context)) {
			LogUtil.d(TAG, "showProgressResult->param of context is null");
			return;
		}
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mSendResultLayout = inflater.inflate(LayoutRes.progress_result, null);
		ImageView imageIv = (ImageView) mSendResultLayout.findViewById(IdRes.iv_result);
		TextView msgTv = (TextView) mSendResultLayout.findViewById(IdRes.tv_result_msg);

        int screenWidth = 0;
		Integer width = CacheManager.getInstance().getCache().getAsInteger("global_screen_widthpx");
		ViewGroup.LayoutParams layoutParams = mSendResultLayout.getLayoutParams();
		if (width != null && width > 0){
			screenWidth = width;
			if (mSendResultLayout.getWidth() > screenWidth * 0.07) {
				layoutParams.width = (int) (screenWidth * 0.7);
			}
		}

        int duration = 2000;
        // Tracing the branches: for result -1, the first block sets the failure image and the
        // second block is skipped. For result 3, both blocks set the failure image. For result 0,
        // both set the success image.
        if (result == 0) {
            duration = 500;
            imageIv.setBackgroundResource(DrawableRes.ic_result_success);
        } else {
            imageIv.setBackgroundResource(DrawableRes.ic_result_failure);
        }
        if (result != -1) {
            if (result != 0) {
                imageIv.setBackgroundResource(DrawableRes.ic_result_failure);
            } else {
                imageIv.setBackgroundResource(DrawableRes.ic_result_success);
            }
        }

        msgTv.setText(message);
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		final AlertDialog dialog = alertDialog;
		try {
			// If the first show() throws, the method returns before any content, sizing, timer or
			// dismiss listener is set.
			alertDialog.show();
		} catch (Exception e) {
			LogUtil.d(TAG, "showProgressResult->exception: %s", e.getMessage());
			return;
		}

		Resources res = context.getResources();
		int layoutWidth = (int) res.getDimension(DimenRes.progress_dialog_width);
		int layoutHeight = (int) res.getDimension(DimenRes.progress_dialog_height);
        alertDialog.getWindow().setLayout(layoutWidth, layoutHeight);

        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        // Window alpha 0.6 makes the whole dialog, content included, 60% opaque.
        lp.alpha = 0.6f;
        alertDialog.getWindow().setAttributes(lp);
        alertDialog.setContentView(mSendResultLayout);

		// The delayed dismissal is posted with the duration chosen above; any exception from
		// dismiss is printed.
		DelayedTaskHelper.postDelayed(new Runnable() {
			public void run() {
				try {
					dialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, duration);
		// The caller's dismiss listener is attached right away, well before the timed dismissal
		// can run.
		if(dismissListener != null) {
			alertDialog.setOnDismissListener(dismissListener);
		}
		
		alertDialog.show();
    }

	/**
	 * Anchors the popup to the activity's decor view, so it is centered on that window.
	 */
	public static PopupWindow showProgressPopup(Activity activity, String message){
		return showProgressPopupAt(activity, activity.getWindow().getDecorView(), message);
	}

	/**
	 * Shows a 120 dp square progress popup at 80% view opacity, centered on the anchor's window.
	 * The iv_progress background must be an AnimationDrawable, or the cast throws.
	 */
	public static PopupWindow showProgressPopupAt(Context context, View anchor, String message){
        View proView = LayoutInflater.from(context).inflate(LayoutRes.progress_message, null);
		proView.setAlpha(0.8f);
		int width = DensityUtil.dpToPx(120);
		PopupWindow popupWindow = new PopupWindow(proView, width, width);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		ImageView proIv = (ImageView) proView.findViewById(IdRes.iv_progress);
		TextView proMsg = (TextView) proView.findViewById(IdRes.tv_progress_msg);
		AnimationDrawable animationProgress = (AnimationDrawable) proIv.getBackground();
		proMsg.setText(message);

		// For an Activity context, the animation starts and the popup shows only when the activity
		// is neither destroyed nor finishing. The popup is returned in every case, so a caller may
		// get one that was never shown.
		if(context instanceof Activity){
			Activity activity = (Activity)context;
			if(!activity.isDestroyed() && !activity.isFinishing()){
				animationProgress.start();
				popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
			}
		} else{
			animationProgress.start();
			popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
		}

		return popupWindow;
	}
	
	 /**
	  * Shows a translucent progress dialog sized from the progress_dialog dimensions. Returns null
	  * when the context is invalid. It never closes itself, so the caller must dismiss the
	  * returned dialog.
	  */
	 public static Dialog showProgressMessage(String message, Context context, DialogInterface.OnCancelListener onCancelListener) {
		 if (context == null || ContextUtil.isContextInvalid(context)) {
			 LogUtil.d(TAG, "showProgressMessage-> execute error, param of context is null!");
			 return null;
		 }

		 final AlertDialog progressDialog = new AlertDialog.Builder(context).create();
		 progressDialog.show();
        Resources res = context.getResources();
        int layoutWidth = (int) res.getDimension(DimenRes.progress_dialog_width);
        int layoutHeight = (int) res.getDimension(DimenRes.progress_dialog_height);
        progressDialog.getWindow().setLayout(layoutWidth, layoutHeight);

        WindowManager.LayoutParams lp = progressDialog.getWindow().getAttributes();
        lp.alpha = 0.6f;
        progressDialog.getWindow().setAttributes(lp);
        
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View proView = inflater.inflate(LayoutRes.progress_message, null);
		
		ImageView proIv = (ImageView) proView.findViewById(IdRes.iv_progress);
		TextView proMsg = (TextView) proView.findViewById(IdRes.tv_progress_msg);
		AnimationDrawable animationProgress = (AnimationDrawable) proIv.getBackground();
		
		Integer width = CacheManager.getInstance().getCache().getAsInteger("global_screen_widthpx");
		ViewGroup.LayoutParams layoutParams = proView.getLayoutParams();
		if (width != null && width > 0){
			int screenWidth = width;
		    double temp = 0.7;
		    if (proView.getWidth() > screenWidth * temp) {
		        layoutParams.width = (int) (screenWidth * temp);
		    }
		}
		
		proMsg.setText(message);
		// The content view is set after show(), on the window that was already sized and made
		// translucent.
		progressDialog.setContentView(proView);
		progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				LogUtil.v(TAG, "onDismiss-> progress dialog dismiss");
			}
		});
		// With a cancel listener, the back key can cancel the dialog and that listener runs.
		// Without one, the dialog cannot be cancelled by the user.
		if(onCancelListener != null) {
			progressDialog.setCancelable(true);
			progressDialog.setOnCancelListener(onCancelListener);
		} else {
			progressDialog.setCancelable(false);
		}
		
		// The frame animation starts once the content view is in the dialog and runs until the
		// view goes away.
		animationProgress.start();
		
        return progressDialog;
    }

}

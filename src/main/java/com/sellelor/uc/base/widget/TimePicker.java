package com.sellelor.uc.base.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelor.uc.R;

import java.util.Locale;

/**
 * A view for selecting the time of day, in either 24 hour or AM/PM mode, with
 * vertical spinners for the hour, the minute and AM/PM.
 */
public class TimePicker extends FrameLayout {

	private final static String LOG_TAG = "TimePicker";

	private static final boolean DEFAULT_ENABLED_STATE = true;
	private static final boolean DEFAULT_CALENDAR_VIEW_SHOWN = true;
	private static final boolean DEFAULT_SPINNERS_SHOWN = true;
	private Locale mCurrentLocale;

	// state
	private boolean mIsEnabled = DEFAULT_ENABLED_STATE;

	// ui components
	private final LinearLayout mSpinners;
	final NumberPicker mHourSpinner;
	final NumberPicker mMinuteSpinner;
	final NumberPicker mAmpmSpinner;
	private final EditText mHourSpinnerInput;
	private final EditText mMinuteSpinnerInput;
	private final EditText mAmpmSpinnerInput;
	/**
	 * Twelve alternating labels, one per value of the AM/PM spinner (0..11). Even indexes read AM
	 * and odd ones read PM, the same parity rule notifyDateChanged uses. Keep the length equal to
	 * that spinner's range.
	 */
	private String[] mShortAmpms = new String[] {"AM", "PM",
			"AM", "PM",
			"AM", "PM",
			"AM", "PM",
			"AM", "PM",
			"AM", "PM",};

	// callbacks
	private OnTimeChangedListener mOnTimeChangedListener;

	private boolean ampmViewShown = false;
	/**
	 * Index of the AM/PM spinner, 0..11, not a plain 0/1 flag. Only its parity means AM or PM.
	 */
	int mAmpm = 0;
	int mHour = 0;
	int mMinute = 0;

	/**
	 * The callback interface used to indicate the user is adjusting the time picker.
	 */
	public interface OnTimeChangedListener {

		/**
		 * @param view The view associated with this listener.
		 * @param hourOfDay The current hour that was set.
		 * @param minute The current minute that was set.
		 * @param ampm "AM" or "PM" in 12-hour mode, empty in 24-hour mode.
		 */
		void onTimeChanged(TimePicker view, int hourOfDay, int minute, String ampm);
	}
	
	public TimePicker(Context context) {
		this(context, null);
	}
	
	public TimePicker(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.timePickerStyle);
	}

	public TimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// initialization based on locale
		setCurrentLocale(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault());

		// process style attributes
		TypedArray attributesArray = context.obtainStyledAttributes(attrs, R.styleable.TimePicker, 
				defStyleAttr, 0);
		boolean mSpinnersShown = attributesArray.getBoolean(
				R.styleable.TimePicker_tp_spinnersShown,
				DEFAULT_SPINNERS_SHOWN);
		// This flag, read from tp_ampmViewShown, selects the 12-hour layout: hours 0..11 with the
		// AM/PM spinner visible. When false, hours run 0..23 and the AM/PM spinner is gone.
		boolean mCalendarViewShown = attributesArray.getBoolean(
				R.styleable.TimePicker_tp_ampmViewShown,
				DEFAULT_CALENDAR_VIEW_SHOWN);
		int layoutResourceId = attributesArray.getResourceId(
				R.styleable.TimePicker_tp_internalLayout, R.layout.time_picker_holo);

		attributesArray.recycle();

		// set the content view
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(layoutResourceId, this, true);


		TimePickerChangeListener onChangeListener = new TimePickerChangeListener(this);

		mSpinners = (LinearLayout) findViewById(R.id.pickers);

		// hour
		mHourSpinner = (NumberPicker) findViewById(R.id.hour);
		mHourSpinner.setMinValue(0);
		mHourSpinner.setMaxValue(mCalendarViewShown ? 11 : 23);
		mHourSpinner.setFormatter(NumberPicker.getTwoDigitFormatter());
		mHourSpinner.setOnLongPressUpdateInterval(100);
		mHourSpinner.setOnValueChangedListener(onChangeListener);
		mHourSpinnerInput = (EditText) mHourSpinner.findViewById(R.id.np__numberpicker_input);

		// minute
		mMinuteSpinner = (NumberPicker) findViewById(R.id.minute);
		mMinuteSpinner.setMinValue(0);
		mMinuteSpinner.setMaxValue(59);
		mMinuteSpinner.setFormatter(NumberPicker.getTwoDigitFormatter());
		mMinuteSpinner.setOnLongPressUpdateInterval(200);
		mMinuteSpinner.setOnValueChangedListener(onChangeListener);
		mMinuteSpinnerInput = (EditText) mMinuteSpinner.findViewById(R.id.np__numberpicker_input);

		// ampm
		mAmpmSpinner = (NumberPicker) findViewById(R.id.amPm);
		mAmpmSpinner.setMinValue(0);
		// Twelve values, 0..11, matching the twelve entries of mShortAmpms.
		mAmpmSpinner.setMaxValue(11);
		mAmpmSpinner.setDisplayedValues(mShortAmpms);
		mAmpmSpinner.setOnLongPressUpdateInterval(100);
		mAmpmSpinner.setOnValueChangedListener(onChangeListener);
		mAmpmSpinnerInput = (EditText) mAmpmSpinner.findViewById(R.id.np__numberpicker_input);

		if (!mSpinnersShown) {
			setSpinnersShown(true);
		} else {
			setSpinnersShown(mSpinnersShown);
		}

		if (!mCalendarViewShown) {
			mAmpmSpinner.setVisibility(View.GONE);
		}
	}

	private void setCurrentLocale(Locale locale) {
		if (locale.equals(mCurrentLocale)) {
			return;
		}
		mCurrentLocale = locale;
	}

	/**
	 * Sets "next" as IME action for every spinner but the last one, which gets "done".
	 */
	private void setImeOptions(NumberPicker spinner, int spinnerCount, int spinnerIndex) {
		final int imeOptions;
		if (spinnerIndex < spinnerCount - 1) {
			imeOptions = EditorInfo.IME_ACTION_NEXT;
		} else {
			imeOptions = EditorInfo.IME_ACTION_DONE;
		}
		TextView input = (TextView) spinner.findViewById(R.id.np__numberpicker_input);
		input.setImeOptions(imeOptions);
	}

	@Override
	public boolean isEnabled() {
		return mIsEnabled;
	}

	/**
	 * Returns early when the state is unchanged. The state is kept in mIsEnabled, which isEnabled
	 * reports, and is pushed to all three spinners.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		if (mIsEnabled == enabled) {
			return;
		}
		super.setEnabled(enabled);
			mHourSpinner.setEnabled(enabled);
			mMinuteSpinner.setEnabled(enabled);
			mAmpmSpinner.setEnabled(enabled);
		mIsEnabled = enabled;
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		setCurrentLocale(newConfig.locale);
	}

	/**
	 * Used to save / restore state of time picker
	 */
	static class SavedState extends BaseSavedState {
		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

		private final int hour;
		private final int minute;
		private final int ampm;

		private SavedState(Parcelable superState, int hour, int minute, int ampm) {
			super(superState);
			this.hour = hour;
			this.minute = minute;
			this.ampm = ampm;
		}

		SavedState(Parcel in) {
			super(in);
			hour = in.readInt();
			minute = in.readInt();
			ampm = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeInt(hour);
			dest.writeInt(minute);
			dest.writeInt(ampm);
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		return new SavedState(superState, getHour(), getMinute(), getAmpm());
	}
	
	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// A state not produced by onSaveInstanceState here throws ClassCastException. The restored
		// values reach the spinners, but no listener is notified.
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		setTime(ss.hour, ss.minute, ss.ampm);
		updateSpinners();
	}

	@Override
	protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
		// Children, including the spinners, do not restore their own state. Their values come back
		// through SavedState and updateSpinners instead.
		dispatchThawSelfOnly(container);
	}

	public int getAmpm() {
		return mAmpm;
	}

	public int getHour() {
		return mHour;
	}

	public int getMinute() {
		return mMinute;
	}

	/**
	 * Set the current time.
	 *
	 * @param hour The current hour
	 * @param minute The current minute
	 */
	public void setCurrentTime(int hour, int minute) {
		// Resets the AM/PM index to 0 (AM) and does not notify the listener.
		setTime(hour, minute, 0);
		updateSpinners();
	}

	/**
	 * Sets whether this time picker is presenting time as 24-hour or 12-hour.
	 *
	 * @param is24HourView True = 24 hour mode, false = ampm mode.
	 */
	public void setIs24HourView(boolean is24HourView) {
		// Only decides whether the listener gets an AM/PM string. Spinner ranges and AM/PM spinner
		// visibility stay as the style attributes set them.
		ampmViewShown = !is24HourView;
	}

	/**
	 * Set the callback that indicates the time has been adjusted by the user.
	 *
	 * @param onTimeChangedListener the callback.
	 */
	public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
		mOnTimeChangedListener = onTimeChangedListener;
	}

	/**
	 * Set whether spinners are shown.
	 * 
	 * @param shown True if spinners are shown.
	 */
	public void setSpinnersShown(boolean shown) {
		mSpinners.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	/**
	 * Get whether spinners are shown.
	 * 
	 * @return True if spinners are shown.
	 */
	public boolean getSpinnersShown() {
		// isShown is also false when this view or an ancestor is hidden, or when it is not
		// attached to a window.
		return mSpinners.isShown();
	}

	/**
	 * Neither setTime nor updateSpinners calls the listener, so no callback fires here. The
	 * listener applies only to later changes.
	 */
	public void init(int hour, int minute, int amPm, OnTimeChangedListener onTimeChangedListener) {
		setTime(hour, minute, amPm);
		updateSpinners();

		mOnTimeChangedListener = onTimeChangedListener;
	}

	/**
	 * Like init, but it also notifies the listener and sends an accessibility event.
	 */
	public void updateDate(int hour, int minute, int amPm) {
		setTime(hour, minute, amPm);
		updateSpinners();
		notifyDateChanged();
	}

	private void setContentDescriptions() {
	}

	/**
	 * Stores the values as given, with no range check and without touching the spinners.
	 */
	final void setTime(int hour, int minute, int amPm) {
		mHour = hour;
		mMinute = minute;
		mAmpm = amPm;
	}

	final void updateSpinners() {
		mAmpmSpinner.setValue(mAmpm);

		// set values
		mMinuteSpinner.setValue(mMinute);
		mHourSpinner.setValue(mHour);
	}

	/**
	 * The string is empty in 24-hour mode. Otherwise even indexes give AM and odd ones give PM,
	 * e.g. index 4 gives "AM" and index 5 gives "PM".
	 */
	final void notifyDateChanged() {
		sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
		if (mOnTimeChangedListener != null) {
			String str = "";
			if(ampmViewShown){
				str = getAmpm() % 2 == 0? "AM" : "PM";
			}
			mOnTimeChangedListener.onTimeChanged(TimePicker.this, getHour(), getMinute(), str);
		}
	}

	@Override
	public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
		super.onInitializeAccessibilityEvent(event);
		event.setClassName(TimePicker.class.getName());
	}

	@Override
	public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(info);
		info.setClassName(TimePicker.class.getName());
	}

	@Override
	public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
		super.onPopulateAccessibilityEvent(event);
	}

	/**
	 * Only this view populates the event. Super is not called, so child text is not added, and
	 * returning true marks population as complete.
	 */
	@Override
	public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
		onPopulateAccessibilityEvent(event);
		return true;
	}

	/**
	 * Checks the AM/PM input, then minute, then hour, so at most one input loses focus. The
	 * keyboard is hidden only if one of them holds the IME.
	 */
	final void updateInputState() {
		// Make sure that if the user changes the value and the IME is active
		// for one of the inputs of this widget, the IME is closed.
		InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager == null) {
			return;
		}
		if (inputMethodManager.isActive(mAmpmSpinnerInput)) {
			mAmpmSpinnerInput.clearFocus();
			inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
		} else if (inputMethodManager.isActive(mMinuteSpinnerInput)) {
			mMinuteSpinnerInput.clearFocus();
			inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
		} else if (inputMethodManager.isActive(mHourSpinnerInput)) {
			mHourSpinnerInput.clearFocus();
			inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
		}
	}

}

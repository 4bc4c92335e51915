/*
 * Draws a horizontally scrollable 24-hour timeline: a row of hour labels in onlyTime mode, or
 * otherwise hour grid lines, one grey busy bar per time range per row, and a translucent meeting
 * selection. Times map to pixels through pixTime (milliseconds per pixel) measured from
 * originalTime, so setConfStartTime, setMeetingTime and setOriginalTime all recompute
 * selectedPoint. A long press inside the selection enters edit mode; the handles then resize it
 * and a drag moves it. On release the result snaps to quarter hours and is reported through
 * OnTimeChangedListener. Dragging near a visible edge asks the parent TimeLineScrollView to
 * scroll, and updateLeftX feeds the offset back so onDraw can keep the selection under the finger.
 */
package com.sellelor.uc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sellelor.uc.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeLineView extends View implements GestureDetector.OnGestureListener {
	private Paint linePaint;
	private TextPaint textPaint;
	private Paint busyPaint;
	private Paint circleInPaint;
	private Paint circleOutPaint;
	private Paint selectedPaint;
	private ColorDrawable selectedDrawable;
	private GestureDetector detector;

	/**
	 * X of the last ACTION_DOWN; move drags measure their offset from it.
	 */
	int downX;

	/**
	 * Horizontal pixel range drawn by onDraw; labels and grid lines stop at rightX.
	 */
	private int leftX;
	private int rightX;
	/**
	 * While false, every onLayout resets the draw range to originalX and re-reads the parent
	 * sizes; only setHasLayout changes it.
	 */
	private boolean hasLayout;

	private float dentity;
	private float leftSpace; // 左边竖行空间
	private int title_width;
	private int itemHeight;

	/**
	 * One label per column of title_width pixels; getTitle indexes it cyclically, so columns left
	 * of originalX wrap to the previous day.
	 */
	private String[] titles = { "00:00", "1:00", "2:00", "3:00", "4:00", "5:00", "6:00", "7:00", "8:00", "9:00",
			"10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00",
			"21:00", "22:00", "23:00" };

	/**
	 * One entry per row. Each array holds start and end millisecond pairs; a trailing odd value is
	 * ignored, and an empty array draws nothing but still takes its row height in onMeasure.
	 */
	private List<long[]> itemTime = new ArrayList<long[]>();

	/**
	 * Time that maps to x = 0 in reSetSelectRange, onDraw and ACTION_UP.
	 */
	private long originalTime; // 时间轴起始时间
	/**
	 * Horizontal scroll offset from updateLeftX; subtracting it turns a content x into an
	 * on-screen x.
	 */
	private int leftScrollX;
	private int originalX;

	/**
	 * Selected start in milliseconds; 0 means unset, and reSetSelectRange then leaves the
	 * selection alone.
	 */
	private long confStartTime;

	/**
	 * Selected duration in minutes, as a multiple of 15 after any resize.
	 */
	private int meetingTime;

	/**
	 * 当前建会时间轴的日期
	 */
	private long currentDate;

	private int alpha = 150; // 选择区域透明度
	private int normalAlpha = 50;

	/**
	 * Indices 0 and 2 are not kept in order, because a drag can pull one past the other; code that
	 * needs left and right calls sort first.
	 */
	private int[] selectedPoint = new int[4]; // 选择区域：左，上，右，下
	/**
	 * Circle centres set in onDraw and hit-tested on ACTION_DOWN; the top one sits on
	 * selectedPoint[2] and the bottom one on selectedPoint[0].
	 */
	private float[] topExpandPoint = new float[2];
	private float[] bottomExpandPoint = new float[2];

	/**
	 * While set, the drag moves selectedPoint[0], the point under the bottom handle.
	 */
	boolean isLeftExpand; // 增加面板左上角标志
	boolean isRightExpand; // 增加面板右下角标志
	boolean isMove; // 增加面板移动
	/**
	 * Entered by a long press inside the selection and left by a tap outside it; it shows the
	 * handles and raises the fill alpha from 50 to 150.
	 */
	private boolean isEdit;
	private boolean isConflict; // 时间是否发生冲突

	private int blueColor;
	private int redColor;

	/**
	 * Milliseconds per pixel: one hour divided by title_width.
	 */
	private double pixTime;

	public TimeLineView(Context context) {
		this(context, null);
	}

	public TimeLineView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeLineView);

		// onlyTime changes only when the attribute is present, so without it the view draws the
		// full grid.
		if (typedArray.hasValue(R.styleable.TimeLineView_onlyTime)) {
			onlyTime = typedArray.getBoolean(R.styleable.TimeLineView_onlyTime, false);
		}
		typedArray.recycle();

		blueColor = getResources().getColor(R.color.light_blue_time);
		redColor = getResources().getColor(R.color.base_bg_red);

		dentity = getResources().getDisplayMetrics().density;
		leftSpace = getResources().getDimension(R.dimen.time_line_item_width) * dentity;

		// 画竖竖的线
		linePaint = new Paint();
		linePaint.setStrokeWidth(dentity * 0.5f + 0.5f);
		linePaint.setColor(getResources().getColor(R.color.base_divider_bg_grey));
		linePaint.setStyle(Paint.Style.FILL);
		linePaint.setAntiAlias(true);
		// 左边时间
		textPaint = new TextPaint();
		textPaint.setColor(Color.BLACK);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextSize(30f);
		textPaint.setAntiAlias(true);
		// 画圆圈
		circleOutPaint = new Paint();
		circleOutPaint.setStrokeWidth(dentity * 2);
		circleOutPaint.setColor(blueColor);
		circleOutPaint.setStyle(Paint.Style.STROKE);
		circleOutPaint.setAntiAlias(true);

		// 空闲时间区域
		selectedPaint = new Paint();
		selectedPaint.setStrokeWidth(dentity * 2);
		selectedPaint.setColor(blueColor);
		selectedPaint.setStyle(Paint.Style.STROKE);
		selectedPaint.setAntiAlias(true);

		// 画圆圈
		circleInPaint = new Paint();
		circleInPaint.setColor(getResources().getColor(R.color.white));
		circleInPaint.setStyle(Paint.Style.FILL);
		circleInPaint.setAntiAlias(true);

		// 已被占用的时间
		busyPaint = new Paint();
		busyPaint.setColor(getResources().getColor(R.color.warm_grey_three));

		selectedDrawable = new ColorDrawable();
		selectedDrawable.setAlpha(alpha);

		// The detector reports long presses and single taps back to this view, which sets isEdit
		// and isLongPressed.
		detector = new GestureDetector(getContext(), this);

		title_width = (int) (45 * dentity);
		itemHeight = (int) (60 * dentity);
		itemLineHeight = (int) (16 * dentity);

		// With density 2, title_width is 90 and pixTime is 3600000 / 90 = 40000 ms per pixel.
		pixTime = 60 * 60 * 1000 / (double) title_width; // 每个像素时间数
	}

	private boolean onlyTime; // 只显示时间轴？

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (onlyTime) {
			// The width is always 24 columns; in grid mode the height grows to fit every row but
			// never shrinks below the height the parent offers.
			setMeasuredDimension(title_width * titles.length, height);
		} else {
			setMeasuredDimension(title_width * titles.length, Math.max(height, itemTime.size() * itemHeight));
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The selection always reaches the bottom of the measured height.
		selectedPoint[3] = getMeasuredHeight();
		if (!hasLayout) {
			setDrawRangeX(originalX);
			// Reads the heights and widths used to place the bottom handle and to trigger edge
			// scrolling; the parent and two further ancestors must be ViewGroups.
			match_parent_height_size = ((ViewGroup) getParent().getParent().getParent()).getHeight();
			match_parent_width_size = ((ViewGroup) getParent()).getWidth();
		}
	}

	/**
	 * Sets originalTime to today's midnight in the default time zone, which also resets
	 * currentDate and the selection.
	 */
	private void initOriginTime() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		setOriginalTime(calendar.getTimeInMillis());
	}

	/**
	 * Returns the two x values in ascending order, e.g. (900, 810) gives {810, 900}.
	 */
	private int[] sort(int sx, int ex) {
		int tmp = 0;
		if (sx > ex) {
			tmp = sx;
			sx = ex;
			ex = tmp;
		}

		return new int[] { sx, ex };
	}

	/**
	 * 设置会议开始时间
	 * 
	 * @param confStartTime
	 */
	public void setConfStartTime(long confStartTime) {
		this.confStartTime = confStartTime;
		reSetSelectRange();
	}

	/**
	 * 设置会议持续时间
	 * 
	 * @param meetingTime
	 */
	public void setMeetingTime(int meetingTime) {
		this.meetingTime = meetingTime;
		reSetSelectRange();
	}

	/**
	 * 设置初始时间
	 * 
	 * @param originalTime
	 */
	public void setOriginalTime(long originalTime) {
		this.originalTime = originalTime;
		// checkDateChanged compares against currentDate, so a new origin restarts date tracking.
		currentDate = originalTime;
		reSetSelectRange();
		refresh();
	}

	private void reSetSelectRange() {
		// Example with pixTime 40000: a start 9 h after originalTime gives left 32400000 / 40000 =
		// 810, and 60 minutes adds 3600000 / 40000 = 90, giving right 900.
		if (confStartTime > 0 && meetingTime > 0 && originalTime > 0) {
			selectedPoint[0] = (int) ((confStartTime - originalTime) / pixTime);
			selectedPoint[1] = 0;
			selectedPoint[2] = selectedPoint[0] + (int) ((meetingTime * 60 * 1000) / pixTime);
		}
	}

	/**
	 * 获取初始时间
	 * 
	 * @return
	 */
	public long getOriginalTime() {
		return originalTime;
	}

	/**
	 * 返回默认起始时间对应的横坐标
	 * 
	 * @return
	 */
	public int getStartPosition() {

		Calendar calendar = Calendar.getInstance();

		// Without a start time the hour of the current clock is used instead.
		if (confStartTime > 0) {
			calendar.setTimeInMillis(confStartTime);
		}

		int hour = calendar.get(Calendar.HOUR_OF_DAY);

		// Only the hour counts, so 9:40 maps to the start of the 9:00 column.
		return originalX + hour * title_width;
	}

	/**
	 * 设置用户导入的时间
	 * 
	 * @param userTime
	 */
	public void setUserTime(List<long[]> userTime) {
		if (userTime != null) {
			// The caller's list is kept, so later changes the caller makes to it show up on the
			// next draw.
			itemTime = userTime;
			requestLayout();
		}
	}

	/**
	 * 增加用户时间段
	 * 
	 * @param addItemTime
	 */
	public void addUserTime(List<long[]> addItemTime) {
		itemTime.addAll(addItemTime);
		requestLayout();
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<long[]> getUserTime() {
		return itemTime;
	}

	protected void updateLeftX(int x) {
		leftScrollX = x;

		// Only auto-scroll needs a redraw here, because onDraw then pins the selection to rx +
		// leftScrollX.
		if (isSelfScroll)
			refresh();
	}

	private void setDrawRangeX(int leftX) {
		this.leftX = leftX;
		// The range covers exactly one day of columns from leftX.
		rightX = this.leftX + title_width * titles.length;
	}

	private void setDrawRangeX(int leftX, int rightX) {
		this.leftX = leftX;
		this.rightX = rightX;
	}

	public boolean hasLayout() {
		return hasLayout;
	}

	public void setHasLayout(boolean hasLayout) {
		this.hasLayout = hasLayout;
	}

	/**
	 * 返回向左一段的绘制起点
	 * 
	 * @return
	 */
	private int nextLeftDrawX() {
		// One full day (24 columns) left of leftX.
		return leftX - title_width * titles.length;
	}

	private int nextRightDrawX() {
		// Six columns right of leftX; scrolling past it shifts the range forward.
		return leftX + title_width * 6;
	}

	/**
	 * Moves the draw range when curLeftX leaves the window: going left of leftX extends it a day
	 * back and to 12 columns past leftX; passing six columns right restarts it there. Returns true
	 * when the range changed.
	 */
	protected boolean computationalBoundary(int curLeftX) {
		if (curLeftX < leftX) {
			setDrawRangeX(nextLeftDrawX(), leftX + title_width * 12);
			refresh();
			return true;
		}

		int nextLeftX = nextRightDrawX();
		if (curLeftX > nextLeftX) {
			setDrawRangeX(nextLeftX);
			refresh();
			return true;
		}

		return false;
	}

	public long getLeftTime(int curLeftX) {
		int tmp = curLeftX - originalX;
		// Example: 90 pixels right of originalX at 40000 ms per pixel gives originalTime plus
		// 3600000 ms.
		return originalTime + (int) (pixTime * tmp);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		if (onlyTime) {
			int row_y = (int) (dentity * 15);
			for (int x = leftX; x <= rightX; x += title_width) {
				String row = getTitle(x);
				StaticLayout layout2 = new StaticLayout(row, textPaint, title_width, Layout.Alignment.ALIGN_NORMAL,
						1f, 0f, true);
				canvas.save();
				// Shifts each label 5 pixels right of its column line and puts its bottom edge
				// 15dp from the top.
				canvas.translate(x + 5, row_y - layout2.getHeight());
				layout2.draw(canvas);
				canvas.restore();
			}
		} else {

			// Starts at the first column boundary, so no line is drawn at x = 0.
			for (int x = title_width; x <= rightX; x += title_width) {
				canvas.drawLine(x, 0, x, getMeasuredHeight(), linePaint);
			}
			RectF rectF = new RectF();
			isConflict = false;

			if (isSelfScroll) {
				// During auto-scroll the larger edge is placed at rx + leftScrollX and the other
				// edge follows at the old width, so the selection stays at the same on-screen spot
				// while the content scrolls.
				int[] _sort = selectedPoint[2] > selectedPoint[0] ? new int[] { 2, 0 } : new int[] { 0, 2 };
				int _ext = selectedPoint[_sort[0]] - selectedPoint[_sort[1]];
				selectedPoint[_sort[0]] = rx + leftScrollX;
				selectedPoint[_sort[1]] = selectedPoint[_sort[0]] - _ext;
			}

			int itemCount = itemTime.size();
			int[] selectedSort = sort(selectedPoint[0], selectedPoint[2]);

			for (int i = 0; i < itemCount; i++) {
				long[] times = itemTime.get(i);
				if (times.length == 0) {
					continue;
				}
				// Integer division drops a trailing unpaired value.
				int length = times.length / 2;
				for (int j = 0, k = 0; j < length; j++) {
					long start = times[k++];
					long end = times[k++];

					int left = (int) ((start - originalTime) / pixTime);
					// Each bar of itemLineHeight is centred in its row; with density 2, row 1 gets
					// top 120 + (120 - 32) / 2 = 164.
					int top = i * itemHeight + (itemHeight - itemLineHeight) / 2;
					int right = (int) ((end - originalTime) / pixTime);
					int bottom = top + itemLineHeight;

					rectF.set(left, top, right, bottom);
					canvas.drawRoundRect(rectF, 5 * dentity, 5 * dentity, busyPaint);

					// Strict comparisons mean ranges that only touch do not conflict: a selection
					// of 810-900 and a bar of 900-990 fail 900 > 900.
					if (!isConflict && selectedSort[0] < right && selectedSort[1] > left) {
						isConflict = true;
					}
				}
			}

			int selectedPaintColor = isConflict ? redColor : blueColor;
			selectedDrawable.setBounds(selectedSort[0], selectedPoint[1], selectedSort[1], selectedPoint[3]);
			selectedDrawable.setColor(selectedPaintColor);
			// Edit mode uses the stronger alpha so the active selection stands out.
			selectedDrawable.setAlpha(isEdit ? alpha : normalAlpha);
			selectedDrawable.draw(canvas);

			selectedPaint.setColor(selectedPaintColor);
			canvas.drawRect(selectedSort[0], selectedPoint[1], selectedSort[1], selectedPoint[3], selectedPaint);

			if (isEdit) {
				// The handles follow the raw points, not the sorted ones, so if a drag pulls one
				// end past the other, the handles change sides with it.
				bottomExpandPoint[0] = selectedPoint[0];
				// The bottom handle stays 50dp above the bottom of the visible area, measured from
				// the vertical scroll offset scrollY.
				bottomExpandPoint[1] = scrollY + match_parent_height_size - 50 * dentity;

				topExpandPoint[0] = selectedPoint[2];
				topExpandPoint[1] = scrollY + 50 * dentity;

				circleOutPaint.setColor(selectedPaintColor);

				canvas.drawCircle(bottomExpandPoint[0], bottomExpandPoint[1], 6 * dentity, circleInPaint);
				canvas.drawCircle(bottomExpandPoint[0], bottomExpandPoint[1], 6 * dentity, circleOutPaint);

				canvas.drawCircle(topExpandPoint[0], topExpandPoint[1], 6 * dentity, circleInPaint);
				canvas.drawCircle(topExpandPoint[0], topExpandPoint[1], 6 * dentity, circleOutPaint);
			}
		}
	}

	private int match_parent_height_size;
	private int match_parent_width_size;

	private int scrollY;

	/**
	 * 显示顶部滚动区域高度
	 * 
	 * @param scrollViewHeight
	 */
	public void refreshInEdit(int scrollViewHeight) {
		// Only edit mode redraws, because only the handles depend on scrollY.
		scrollY = scrollViewHeight;
		if (isEdit) {
			invalidate();
		}
	}

	private String getTitle(int x) {
		// Example with originalX 0 and title_width 90: x 180 gives "2:00"; x -90 gives index 24 -
		// 1 = 23 ("23:00"); x -2160 has remainder 0 and gives index 24 - 24 = 0 ("00:00").
		return x >= originalX ? titles[(x - originalX) / title_width % titles.length] : titles[titles.length
				- ((originalX - x) / title_width % titles.length == 0 ? titles.length : (originalX - x) / title_width
						% titles.length)];
	}

	public void refresh() {
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event goes to the detector first, so onLongPress can set isLongPressed in the same
		// gesture that later moves the selection.
		detector.onTouchEvent(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			isLeftExpand = false;
			isRightExpand = false;
			isMove = false;
			isSelfScroll = false;

			downX = (int) event.getX();
			downY = (int) event.getY();

			// A snapshot of the selection, so moves add the total finger offset to the starting
			// points instead of adding up each step.
			tempPoint = selectedPoint.clone();

			// Handles are hit inside a 15dp square around their centres; the top handle is checked
			// first.
			float mLeft = 15 * dentity;

			if (isEdit) {
				if (Math.abs(downX - topExpandPoint[0]) < mLeft && Math.abs(downY - topExpandPoint[1]) < mLeft) {
					isRightExpand = true;
				} else if (Math.abs(downX - bottomExpandPoint[0]) < mLeft
						&& Math.abs(downY - bottomExpandPoint[1]) < mLeft) {
					isLeftExpand = true;
				} else {
					int[] selectedSort = sort(selectedPoint[0], selectedPoint[2]);
					if (downX > selectedSort[0] && downX < selectedSort[1]) {
						isMove = true;
					}
				}

				// The parent may intercept only when nothing was grabbed, so ordinary drags still
				// scroll the timeline.
				getParent().requestDisallowInterceptTouchEvent(isRightExpand || isLeftExpand || isMove);
			}
			break;

		case MotionEvent.ACTION_MOVE:
			if (isRightExpand) { // 点击在topExpand上

				// left, top, right, bottom
				selectedDrawable.setBounds(selectedPoint[0], selectedPoint[1],
						selectedPoint[2] = (int) event.getX(), selectedPoint[3]);
				refresh();
			} else if (isLeftExpand) {
				selectedDrawable.setBounds(selectedPoint[0] = (int) event.getX(), selectedPoint[1], selectedPoint[2],
						selectedPoint[3]);
				refresh();
			} else if (isMove || isLongPressed) {
				int _diff = (int) (event.getX() - downX);

				selectedPoint[0] = tempPoint[0] + _diff;
				selectedPoint[2] = tempPoint[2] + _diff;
				selectedDrawable.setBounds(selectedPoint[0], selectedPoint[1], selectedPoint[2], selectedPoint[3]);
				refresh();

				int[] selectedSort = sort(selectedPoint[0], selectedPoint[2]);
				// Right edge of the selection in on-screen coordinates; onDraw uses it during
				// auto-scroll.
				rx = selectedSort[1] - leftScrollX;

				if (!isSelfScroll) {
					if (_diff > 0) {
						// Moving right with the right edge within 20dp of the visible width starts
						// a slow scroll by the distance from that edge to the end of the view.
						if (rx + dentity * 20 > match_parent_width_size) {
							isSelfScroll = true;

							TimeLineScrollView scrollView = (TimeLineScrollView) getParent();
							scrollView.setRate(4);
							scrollView.smoothScrollBySlow(getMeasuredWidth() - selectedSort[1], 0, 5000);
						}
					} else {
						// Moving left with the left edge within 20dp of the visible start starts a
						// slow scroll back by the full leftScrollX.
						if (selectedSort[0] - leftScrollX < dentity * 20) {
							isSelfScroll = true;
							TimeLineScrollView scrollView = (TimeLineScrollView) getParent();
							scrollView.setRate(4);
							scrollView.smoothScrollBySlow(-leftScrollX, 0, 5000);
						}
					}
				}

			}
			break;

		case MotionEvent.ACTION_UP:

			// Example: a title_width of 90 gives 22.5 pixels per 15 minutes.
			double minTime = title_width / 4d; // 一刻钟对应的像素
			int padding = Math.abs(selectedPoint[2] - selectedPoint[0]);

			if (isRightExpand || isLeftExpand) {
				double offset = padding;

				// Rounds the width to the nearest quarter, at least one: 100 leaves 10 (below
				// 11.25) and gives 90; 110 leaves 20 and gives 112.5.
				if (offset > minTime) {
					double mode = offset % minTime;
					offset = mode > (minTime / 2d) ? offset + minTime : offset;
					offset -= mode;
				} else {
					offset = minTime;
				}

				// The dragged end is placed at the rounded width from the fixed end, on the side
				// it was already on.
				int[] _sort = isRightExpand ? new int[] { 2, 0 } : new int[] { 0, 2 };
				selectedPoint[_sort[0]] = selectedPoint[_sort[0]] > selectedPoint[_sort[1]] ? (int) (selectedPoint[_sort[1]] + offset) : (int) (selectedPoint[_sort[1]] - offset);

				int[] selectedSort = sort(selectedPoint[0], selectedPoint[2]);
				int s_offset = selectedSort[0];
				// The start rounds to whole quarters: left 810 / 22.5 = 36 gives 36 * 15 minutes,
				// nine hours after originalTime. A width of 112.5 gives 75 minutes.
				confStartTime = originalTime + (((int) (s_offset / minTime + 0.5)) * 15 * 60 * 1000);
				meetingTime = (int) (offset / minTime * 15.0);
				refresh();

				if (getTimeChangedListener() != null) {
					getTimeChangedListener().onTimeChanged(confStartTime, meetingTime);
				}
			} else if (isMove || isLongPressed) {

				// The first index is the left end, which snaps to the nearest quarter; the right
				// end follows at the unrounded width, and meetingTime is kept.
				int[] _sort = selectedPoint[2] > selectedPoint[0] ? new int[] { 0, 2 } : new int[] { 2, 0 };
				// 起点对齐到最近的一刻钟
				double mode = selectedPoint[_sort[0]] % minTime;
				double start = mode > (minTime / 2d) ? selectedPoint[_sort[0]] + minTime : selectedPoint[_sort[0]];
				// Example: left 820 leaves 820 % 22.5 = 10, below 11.25, so it snaps back to 810.
				selectedPoint[_sort[0]] = (int) (start - mode);
				selectedPoint[_sort[1]] = selectedPoint[_sort[0]] + padding;

				confStartTime = originalTime
						+ ((int) (selectedPoint[_sort[0]] / minTime + 0.5) * 15 * 60 * 1000);
				refresh();

				if (getTimeChangedListener() != null) {
					getTimeChangedListener().onTimeChanged(confStartTime, meetingTime);
				}
			}

			// Returns the parent to rate 1 and issues a zero scroll once the finger lifts.
			if (isSelfScroll) {
				TimeLineScrollView scrollView = (TimeLineScrollView) getParent();
				scrollView.setRate(1);
				scrollView.smoothScrollBySlow(0, 0, 0);
			}

			isSelfScroll = false;
			isLongPressed = false;

			break;
		}
		// Every event is consumed, so the detector and this view get the whole gesture.
		return true;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if (isEdit) {
			// 点击的时间段不在选择区域内
			int[] _sort = sort(selectedPoint[0], selectedPoint[2]);

			// A tap outside the sorted selection leaves edit mode; a tap inside keeps it.
			if (e.getX() < _sort[0] || e.getX() > _sort[1]) {
				isEdit = false;
				refresh();
			}

			// Any tap in edit mode lets the parent intercept again.
			getParent().requestDisallowInterceptTouchEvent(false);
		}

		return false;
	}

	int rx; /* relative x */
	int downY;
	boolean isSelfScroll;

	private boolean isLongPressed;
	private int itemLineHeight;

	@Override
	public void onLongPress(MotionEvent e) {
		int[] _sort = sort(selectedPoint[0], selectedPoint[2]);

		// Only a press strictly inside the selection starts editing and moving.
		if (e.getX() > _sort[0] && e.getX() < _sort[1]) {
			isLongPressed = true;
			getParent().requestDisallowInterceptTouchEvent(true);
			isEdit = true;
			refresh();
		}
	}

	int[] tempPoint;

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	// ---------------Delegate------------------//
	private OnTimeChangedListener listener;

	public OnTimeChangedListener getTimeChangedListener() {
		return listener;
	}

	public void setTimeChangedListener(OnTimeChangedListener l) {
		listener = l;
	}

	public boolean isConflict() {
		return isConflict;
	}

	/**
	 * onTimeChanged fires after a resize or move ends; onDateChanged fires from checkDateChanged.
	 */
	public interface OnTimeChangedListener {
		public void onTimeChanged(long conferenceStartTime, int meetingTime);

		/**
		 * 建会时间轴页左右滑动显示的日期发生改变
		 * 
		 * @param startTime
		 */
		public void onDateChanged(long startTime);

	}

	/**
	 * 判断建会时间轴显示的日期是否发生改变
	 * 
	 * @param startX
	 * @return true:发生改变，false 没有发生改变
	 */
	public boolean checkDateChanged(int startX) {
		// Label-only timelines never report a date change.
		if (onlyTime) {
			return false;
		}
		Calendar currentCal = Calendar.getInstance();
		currentCal.setTimeInMillis(currentDate);

		long startTime = getLeftTime(startX);
		Calendar startCal = Calendar.getInstance();
		startCal.setTimeInMillis(startTime);

		// Only the year and the day of month are compared.
		if ((currentCal.get(Calendar.YEAR) == startCal.get(Calendar.YEAR))
				&& (currentCal.get(Calendar.DAY_OF_MONTH) == startCal.get(Calendar.DAY_OF_MONTH))) {
			return false;
		}
		// Stores the time at startX, not midnight, as the new reference date.
		currentDate = startTime;

		if (getTimeChangedListener() != null) {
			getTimeChangedListener().onDateChanged(currentDate);
		}
		return true;
	}

}

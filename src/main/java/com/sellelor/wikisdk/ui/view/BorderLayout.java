/*
 * Gives a LinearLayout a bordered, rounded rectangle background built from styled attributes. The
 * three-argument constructor reads the attributes into fields and then builds a GradientDrawable
 * from them, so the fields must be filled before initView runs. Corner radii come from the
 * multi-radius string when it parses, and otherwise from the single radius. setBorder can later
 * replace that background.
 */
package com.sellelor.wikisdk.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.sellelor.common.baselib_tmp.util.LogUtil;
import com.sellelor.wikisdk.R;

public class BorderLayout extends LinearLayout {

	private static final String TAG = "BorderLayout";

	/**
	 * Stroke width in pixels. It stays 0 unless the attribute is set, because its own value is the
	 * attribute default.
	 */
	private int borderWidth;
	private int borderColor;
	private int bgColor;
	private int borderRadius;
	/**
	 * Comma-separated corner radii in dp. When null or empty, borderRadius is used instead.
	 */
	private String borderMultiRadius;

	public BorderLayout(Context context) {
		this(context, null);
	}

	private void initAttr(Context context, AttributeSet attrs, int defStyleAttr) {
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WKBorderLayout, defStyleAttr, 0);
		borderColor = ta.getColor(R.styleable.WKBorderLayout_borderColor, 0x0);
		borderWidth = ta.getDimensionPixelSize(R.styleable.WKBorderLayout_borderWidth, borderWidth);
		bgColor = ta.getColor(R.styleable.WKBorderLayout_borderBackground, 0x0);
		borderRadius = ta.getDimensionPixelSize(R.styleable.WKBorderLayout_borderRadius, borderWidth);
		borderMultiRadius = ta.getString(R.styleable.WKBorderLayout_borderMultiRadius);
		ta.recycle();
	}

	private void initView() {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.RECTANGLE);
		drawable.setStroke(this.borderWidth, this.borderColor);
		drawable.setColor(this.bgColor);
		float[] cornerRadii = parseCornerRadii();
		if (cornerRadii != null) {
			drawable.setCornerRadii(cornerRadii);
		} else {
			drawable.setCornerRadius(this.borderRadius);
		}
		this.setBackgroundDrawable(drawable);
	}

	/**
	 * Expands 1, 2 or 4 dp values into GradientDrawable's eight floats, which are x,y pairs for
	 * the top-left, top-right, bottom-right and bottom-left corners. Each value is converted to
	 * pixels. Any other count or a non-numeric entry returns null, so initView falls back to
	 * borderRadius. Example: "4,8" gives top-left and bottom-right 4dp, and top-right and
	 * bottom-left 8dp.
	 */
	private float[] parseCornerRadii() {
		if (TextUtils.isEmpty(this.borderMultiRadius))
			return null;

		float[] cornerRadii = null;

		String[] radii = this.borderMultiRadius.split(",");
		if (radii.length != 1 && radii.length != 2 && radii.length != 4) {
			LogUtil.w(TAG, "parseCornerRadii -> invalid border radius string : %s", this.borderMultiRadius);
			return null;
		}

		try {
			// Every entry is converted before any array is built, so one bad entry leaves
			// cornerRadii null.
			float[] temp = new float[radii.length];
			for (int i = 0; i < radii.length; i++) {
				temp[i] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(radii[i]), getResources().getDisplayMetrics());
			}

			switch (radii.length) {
				case 1: // 四个角的弧度一样
					cornerRadii = new float[]{temp[0], temp[0], temp[0], temp[0], temp[0], temp[0], temp[0], temp[0]};
					break;
				case 2: // 左上与右下、右上与左下的弧度分别一样
					cornerRadii = new float[]{temp[0], temp[0], temp[1], temp[1], temp[0], temp[0], temp[1], temp[1]};
					break;
				// Values map clockwise from top-left.
				case 4:
					cornerRadii = new float[]{temp[0], temp[0], temp[1], temp[1], temp[2], temp[2], temp[3], temp[3]};
					break;
			}

		} catch (NumberFormatException e) {
			LogUtil.e(TAG, "parseCornerRadii -> invalid border radius string : " + this.borderMultiRadius, e);
		}

		return cornerRadii;
	}

	/**
	 * Here the two colors are color resource ids resolved through the resources, while the width
	 * and radius are raw pixels. The new drawable replaces the attribute-built background.
	 */
	public void setBorder(int borderWidth, int borderColor, int bgColor, int cornerRadius) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.RECTANGLE);
		drawable.setStroke(borderWidth, getContext().getResources().getColor(borderColor));
		drawable.setColor(getContext().getResources().getColor(bgColor));
		drawable.setCornerRadius(cornerRadius);
		this.setBackgroundDrawable(drawable);
	}

	public BorderLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BorderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAttr(context, attrs, defStyleAttr);
		initView();
	}

}

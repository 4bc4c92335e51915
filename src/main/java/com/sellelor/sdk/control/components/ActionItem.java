/*
 * Builds one row of a form from a left label, an optional right label, an arrow, a switch and
 * divider lines, inflated from a layout and set up once from XML attributes. The constructor reads
 * the attributes into fields before init inflates the views and applies them, so the fields must
 * be filled first. Depending on showSwitch, the row answers either touches, which are forwarded to
 * the switch and reported to the touch listener, or plain clicks, which are reported to the click
 * listener; it never wires both. Setters change the label text and switch state after creation.
 */
package com.sellelor.sdk.control.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sellelor.sdk.control.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 类功能简述: 单个表单项组件
 */
public class ActionItem extends LinearLayout {

    private TextView mLeftLabel;
    private TextView mRightLabel;
    private ImageView mArrow;
    private SwitchView mSwitchView;
    private View mBottomLine;
    private View mTopLine;
    private LinearLayout container;

    private OnActionItemClickListener actionItemClickListener;
    private OnActionItemTouchListener actionItemTouchListener;

    /**
     * init reads these values once, so the show flags only take effect through the XML attributes;
     * the two text fields are also rewritten by the label setters.
     */
    private String leftLabelText = "";
    private String rightLabelText = "";
    private int rightLabelColor;
    private boolean showArrow = false;
    private boolean showSwitch = false;
    private boolean showBottomLine = true;
    private boolean showTopLineMargin = false;

    /**
     * SWITCH_ON 0 and SWITCH_OFF 1 are the codes meant for setSwitchState.
     */
    public static final int SWITCH_ON = 0x00;
    public static final int SWITCH_OFF = 0x01;

    public ActionItem(Context context) {
        this(context, null);
    }

    public ActionItem(final Context context, AttributeSet attrs) {
        super(context, attrs);

        // TypedArray.getString returns null for an attribute absent from the XML, so leftLabelText
        // and rightLabelText end up null, not empty, when unset; a missing rightLabelColor falls
        // back to gsdk_control_fontGray.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.gsdk_control_ActionItem);
        leftLabelText = a.getString(R.styleable.gsdk_control_ActionItem_leftLabel);
        rightLabelText = a.getString(R.styleable.gsdk_control_ActionItem_rightLabel);
        showArrow = a.getBoolean(R.styleable.gsdk_control_ActionItem_showArrow, false);
        showSwitch = a.getBoolean(R.styleable.gsdk_control_ActionItem_showSwitch, false);
        showBottomLine = a.getBoolean(R.styleable.gsdk_control_ActionItem_showBottomLine, true);
        showTopLineMargin = a.getBoolean(R.styleable.gsdk_control_ActionItem_showTopLineMargin, false);
        rightLabelColor = a.getColor(R.styleable.gsdk_control_ActionItem_rightLabelColor, ContextCompat.getColor(context, R.color.gsdk_control_fontGray));

        init(context);
        a.recycle();
    }


    private void init(final Context context) {

        LayoutInflater.from(context).inflate(R.layout.gsdk_control_layout_action_item, this);

        mLeftLabel = (TextView) findViewById(R.id.action_item_left_label);
        mRightLabel = (TextView) findViewById(R.id.action_item_right_label);
        mArrow = (ImageView) findViewById(R.id.action_item_arrow);
        mSwitchView = (SwitchView) findViewById(R.id.action_item_switch);
        mTopLine = findViewById(R.id.action_item_top_line);
        mBottomLine = findViewById(R.id.action_item_bottom_line);
        container = (LinearLayout) findViewById(R.id.action_item_ctn);

        mLeftLabel.setText(leftLabelText);
        mRightLabel.setText(rightLabelText);
        mRightLabel.setTextColor(rightLabelColor);
        mArrow.setVisibility(showArrow ? View.VISIBLE : View.GONE);
        mSwitchView.setVisibility(showSwitch ? View.VISIBLE : View.GONE);
        mBottomLine.setVisibility(showBottomLine ? View.VISIBLE : View.GONE);

        // With the arrow hidden and a rightLabel attribute given, all four margins of the right
        // label are replaced by 0, 0, gsdk_control_app_margin, 0; a null rightLabelText, meaning
        // no attribute, keeps the layout's own margins.
        if (!showArrow && rightLabelText != null) {
            LinearLayout.LayoutParams rightLabelLayoutParams = (LinearLayout.LayoutParams)
                    mRightLabel.getLayoutParams();
            rightLabelLayoutParams.setMargins(0, 0, (int) context.getResources().getDimension(R.dimen.gsdk_control_app_margin), 0);
            mRightLabel.setLayoutParams(rightLabelLayoutParams);
        }

        // The top line is indented on the left by gsdk_control_app_margin by changing its existing
        // layout params in place.
        if (showTopLineMargin) {
            int leftMargin = (int) context.getResources().getDimension(R.dimen.gsdk_control_app_margin);
            LayoutParams params = (LayoutParams) mTopLine.getLayoutParams();
            params.setMargins(leftMargin, 0, 0, 0);
        }

        // Exactly one input path is wired: with a switch, the container gets a touch listener, and
        // without one, a click listener. The click listener is therefore never called for a switch
        // row, and the touch listener never for a plain row.
        if (showSwitch) {
            container.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true for every other action, including ACTION_DOWN, keeps the
                    // container receiving the gesture so its ACTION_UP arrives. Only that final
                    // event goes to the switch, whose return value becomes the result.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        return mSwitchView.onTouchEvent(event);
                    } else {
                        return true;
                    }
                }
            });

            // Each callback calls toggleSwitch first and only then notifies the touch listener,
            // which is optional and skipped when null.
            mSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                @Override
                public void toggleToOn(View view) {
                    mSwitchView.toggleSwitch(true);
                    if (actionItemTouchListener != null) {
                        actionItemTouchListener.onSwitchOn();
                    }
                }

                @Override
                public void toggleToOff(View view) {
                    mSwitchView.toggleSwitch(false);
                    if (actionItemTouchListener != null) {
                        actionItemTouchListener.onSwitchOff();
                    }
                }
            });
        } else {
            container.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The listener receives the ActionItem itself rather than the inner container
                    // v. The analytics call below records v and runs whether or not a listener is
                    // set.
                    if (actionItemClickListener != null) {
                        actionItemClickListener.onItemClicked(ActionItem.this);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });
        }
    }

    public interface OnActionItemClickListener {
        void onItemClicked(View view);
    }

    public interface OnActionItemTouchListener {
        void onSwitchOn();

        void onSwitchOff();
    }

    public TextView getLeftLabel() {
        return mLeftLabel;
    }

    public void setActionItemClickListener(OnActionItemClickListener actionItemClickListener) {
        this.actionItemClickListener = actionItemClickListener;
    }

    public void setActionItemTouchListener(OnActionItemTouchListener actionItemTouchListener) {
        this.actionItemTouchListener = actionItemTouchListener;
    }

    public void setLeftLabelText(String leftLabelText) {
        this.leftLabelText = leftLabelText;
        mLeftLabel.setText(leftLabelText);
    }

    /**
     * 适用于文字颜色不一样情况
     */
    public void setLeftLabelText(Spanned leftLabelText) {
        // The field keeps only the plain text produced by String.valueOf, while the label shows
        // the Spanned with its styling.
        this.leftLabelText = String.valueOf(leftLabelText);
        mLeftLabel.setText(leftLabelText);
    }

    /**
     * Only the view changes here; the rightLabelColor field keeps the value read from the
     * attributes.
     */
    public void setRightLabelColor(int rightLabelColor) {
        this.mRightLabel.setTextColor(rightLabelColor);
    }

    public void setRightLabelText(String rightLabelText) {
        this.rightLabelText = rightLabelText;
        mRightLabel.setText(rightLabelText);
    }

    /**
     * Any value other than SWITCH_ON turns the switch off, not just SWITCH_OFF; for example, 5
     * leads to setOpened(false).
     */
    public void setSwitchState(int state) {
        if (state == SWITCH_ON) {
            mSwitchView.setOpened(true);
        } else {
            mSwitchView.setOpened(false);
        }
    }
}

/*
 * A bottom popup for typing a barrage message. The send button and the keyboard's send or enter
 * key both hand non-empty text to the OnMessageListener given at construction, then clear the
 * field. onCreate binds the views from the layout named in getImplLayoutId, so the fields stay
 * null until it runs. On a configuration change the popup dismisses itself if the field is empty.
 */
package com.cydelix.barrage.view;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.common.popup.core.BottomPopupView;
import com.sellelor.common.utils.helper.DisplayHelper;
import com.cydelix.tangmeeting.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 直播页面键盘
 */
public class LiveBarrageInputDialog extends BottomPopupView {

    private EditText etKeyboardTop;                         //底部键盘输入框
    private OnMessageListener onMessageListener;            //输入框内容发送回调
    private RelativeLayout gnet_input_top_layout;           //布局layout
    private TextView gnet_keyboard_send;                    //发送

    public interface OnMessageListener {
        void onEditFinish(String text);
    }


    /**
     * The listener may be null, and then sends do nothing and the typed text stays in the field.
     */
    public LiveBarrageInputDialog(Context context, OnMessageListener listener) {
        super(context);
        onMessageListener = listener;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        etKeyboardTop = findViewById(R.id.gnet_keyboard_edit);
        gnet_input_top_layout = findViewById(R.id.gnet_input_top_layout);

        gnet_keyboard_send = findViewById(R.id.gnet_keyboard_send);
        gnet_keyboard_send.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Only the exact empty string is rejected, so text of only spaces is still sent.
                if (!checkInputIsEmpty(etKeyboardTop.getText().toString())) {
                    if (onMessageListener != null) {
                        onMessageListener.onEditFinish(etKeyboardTop.getText().toString());
                        etKeyboardTop.setText("");
                    }

                }
                // The click is reported to the analytics SDK whether or not a message was sent.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        gnet_input_top_layout.getLayoutParams().width = DisplayHelper.getScreenWidth(getContext());

        //软键盘发送键或回车键按下时发送输入内容
        etKeyboardTop.setOnEditorActionListener((v, actionId, event) -> {
            // The send action is matched on actionId alone. The enter key counts only on
            // ACTION_DOWN, and the null check is needed because event can be null here.
            if ((actionId == EditorInfo.IME_ACTION_SEND) || ((null != event) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) && (event.getAction() == KeyEvent.ACTION_DOWN))) {
                if (!checkInputIsEmpty(etKeyboardTop.getText().toString())) {
                    if (onMessageListener != null) {
                        onMessageListener.onEditFinish(etKeyboardTop.getText().toString());
                        etKeyboardTop.setText("");
                    }

                }
                // The action is consumed even when nothing was sent.
                return true;
            }
            return false;
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.gnet_layout_barrage_input;
    }

    private Boolean checkInputIsEmpty(String data) {
        return "".equals(data);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Editable editable = etKeyboardTop.getText();
        // An empty field closes the popup after the change, while typed text keeps it open.
        if (editable == null || "".equals(editable.toString())) {
            dismiss();
        }
    }

    @Override
    protected void doAfterShow() {
        super.doAfterShow();
        focusAndProcessBackPress();//输入法获焦
    }
}

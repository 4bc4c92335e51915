package com.sellelor.uc.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelor.uc.R;

/**
 * A menu that rises from the bottom: a title, one or two actions (ids common_menu_btn1 and common_menu_btn2, so the
 * screen's click handler tells them apart) and a cancel button.
 */
public class MenuDialog extends Dialog {

    private final TextView titleView;
    private final Button firstButton;
    private final Button secondButton;

    public MenuDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(View.GONE);
        firstButton = new Button(context);
        firstButton.setId(R.id.common_menu_btn1);
        firstButton.setVisibility(View.GONE);
        secondButton = new Button(context);
        secondButton.setId(R.id.common_menu_btn2);
        secondButton.setVisibility(View.GONE);
        Button cancelButton = new Button(context);
        cancelButton.setText(R.string.common_cancel_btn_title);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.addView(titleView);
        content.addView(firstButton);
        content.addView(secondButton);
        content.addView(cancelButton);
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /** Whether a tap outside the menu closes it. */
    public void setCancelOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setFirstMenu(String text, View.OnClickListener listener) {
        firstButton.setText(text);
        firstButton.setOnClickListener(listener);
        firstButton.setVisibility(View.VISIBLE);
    }

    public void setSecondMenu(String text, View.OnClickListener listener) {
        secondButton.setText(text);
        secondButton.setOnClickListener(listener);
        secondButton.setVisibility(View.VISIBLE);
    }
}

/*
 * Compound header view that inflates its own layout into itself and exposes setters for an icon, a
 * title, a content text and an arrow. It starts hidden, so callers must call setVisible(true)
 * before it shows.
 */
package com.sellelor.uc.activity.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;

public class SearchHeaderBar extends RelativeLayout {

    private final static String TAG = "SearchHeaderBar";

    private ImageView avatarIV;
    private ImageView arrowIcon;
    private TextView titleTV;
    private TextView contentTV;

    public SearchHeaderBar(Context context) {
        this(context, null);
    }

    public SearchHeaderBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchHeaderBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this makes the layout's children part of this view, which the findViewById
        // calls in init rely on.
        LayoutInflater.from(context).inflate(R.layout.search_header_bar, this, true);
        init();
    }

    private void init() {
        avatarIV = (ImageView) findViewById(R.id.common_portrait_iv);
        contentTV = (TextView) findViewById(R.id.search_header_content_tv);
        // This is the default icon until setIcon replaces it.
        avatarIV.setImageResource(R.drawable.btn_call_selector);
        titleTV = (TextView) findViewById(R.id.search_header_title_tv);
        arrowIcon = (ImageView) findViewById(R.id.search_header_more_iv);

        setVisible(false);
    }

    public String getText() {
        // Returns the content text, not the title.
        return contentTV.getText().toString();
    }

    public void setArrowVisible(boolean visible) {
        arrowIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIcon(int id) {
        avatarIV.setImageResource(id);
    }

    public void setText(CharSequence text) {
        contentTV.setText(text);
    }

    public void setTextVisible(boolean visible) {
        contentTV.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitle(CharSequence title) {
        titleTV.setText(title);
    }

    public void setVisible(boolean visible) {
        // Hides with GONE, so a hidden bar takes no layout space.
        setVisibility(visible ? VISIBLE : GONE);
    }
}

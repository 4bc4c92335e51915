/*
 * AutoCompleteTextView that tells an optional listener when its drop-down opens or closes, before
 * the base class acts. It also treats any text length, including empty, as enough to filter.
 */
package com.sellelor.uc.activity.login;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;

import com.sellelor.uc.base.log.LogUtil;

public class LoginCompleteTextView extends AutoCompleteTextView {
    public interface DropDownListener {
        void onDropDownShown();

        void onDropDownDismissed();
    }

    /**
     * May be null; then showing and dismissing only log.
     */
    private DropDownListener listener;

    public LoginCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LoginCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginCompleteTextView(Context context) {
        super(context);
    }

    @Override
    public void showDropDown() {

        LogUtil.d("LoginCompleteTextView", "onDropDownShow");
        if (listener != null) {
            // Called before super.showDropDown, so the listener runs before the base class shows
            // the list.
            listener.onDropDownShown();
        }
        super.showDropDown();
    }

    @Override
    public void dismissDropDown() {

        LogUtil.d("LoginCompleteTextView", "onDropDownDismiss");
        if (listener != null) {
            // Likewise notified before the base class dismisses the list.
            listener.onDropDownDismissed();
        }
        super.dismissDropDown();
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        ListAdapter adapter = getAdapter();
        if (adapter != null) {
            LogUtil.d("LoginCompleteTextView", "performFiltering->text = %s", text);
            ((Filterable) adapter).getFilter();
        }

    }

    @Override
    public boolean enoughToFilter() {
        // Always true, so the drop-down can be offered even before anything is typed, instead of
        // waiting for the base class threshold.
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        LogUtil.d(LoginCompleteTextView.class.getSimpleName(), "onFocusChanged");
    }

    public DropDownListener getListener() {
        return listener;
    }

    public void setListener(DropDownListener listener) {
        this.listener = listener;
    }
}

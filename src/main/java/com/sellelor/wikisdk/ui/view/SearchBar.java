/*
 * Wraps a search EditText with a cancel icon, a clear icon and a listener for text changes and
 * search submits. Text changes go through an RxBinding stream delivered on the main thread. That
 * stream toggles the clear icon and forwards the raw text. The IME search action forwards the
 * trimmed keyword, and the cancel icon presses back on the hosting Activity.
 */
package com.sellelor.wikisdk.ui.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelor.wikisdk.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class SearchBar extends LinearLayout {

	private EditText etSearch;
	private ImageView ivClear;
	/**
	 * Optional. When it is null, text changes still toggle the clear icon but nothing is
	 * forwarded.
	 */
	private OnSearchListener onSearchListener;

	public interface OnSearchListener {
		void onTextChanged(String s);

		void onClickSearch(String keyword);
	}

	public SearchBar(Context context) {
		this(context, null);
	}

	public SearchBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflate(context, R.layout.wk_common_search_bar, this);
		initView();
	}

	private void initView() {
		etSearch = findViewById(R.id.et_search);
		ivClear = findViewById(R.id.iv_clear);
		ImageView ivCancel = findViewById(R.id.iv_cancel);
		//返回键事件处理
		RxView.clicks(ivCancel).subscribe(new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
				if (getContext() instanceof Activity) {
					((Activity) getContext()).onBackPressed();
				}
			}
		});
		//clear clicks events
		RxView.clicks(ivClear).subscribe(new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
				// Setting null text empties the field, which fires the text-change stream and
				// hides the clear icon.
				etSearch.setText(null);
			}
		});

		//search text changes handler
		RxTextView.textChanges(etSearch).map(new Function<CharSequence, String>() {
			@Override
			public String apply(CharSequence s) throws Exception {
				return s.toString();
			}
		}).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
			@Override
			public void accept(String keyword) throws Exception {
				// textChanges emits the current text when subscribed, so this first runs with the
				// starting text and sets the clear icon's initial visibility.
				if (TextUtils.isEmpty(keyword)) {
					ivClear.setVisibility(GONE);
				} else {
					ivClear.setVisibility(VISIBLE);
				}
				if (onSearchListener != null) {
					// Receives the untrimmed text, including whitespace-only strings, unlike
					// onClickSearch.
					onSearchListener.onTextChanged(keyword);
				}
			}
		});

		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String keyword = etSearch.getText().toString().trim();
					// Whitespace-only input trims to empty and is not submitted.
					if (!TextUtils.isEmpty(keyword)) {
						if (onSearchListener != null) {
							onSearchListener.onClickSearch(keyword);
						}
					}
				}
				// Returning false leaves the editor action to the default handling.
				return false;
			}
		});
	}

	/**
	 * Runs ivClear's click handler, so clearing follows the same path as a user tap, including
	 * onTextChanged("").
	 */
	public void clear() {
		ivClear.performClick();
	}

	public String getKeyword() {
		return etSearch.getText().toString().trim();
	}

	public void setHint(String hint) {
		etSearch.setHint(hint);
	}

	public void setHint(int hint) {
		etSearch.setHint(hint);
	}

	public void setOnSearchListener(OnSearchListener onSearchListener) {
		this.onSearchListener = onSearchListener;
	}

	public void setSelection(int index) {
		etSearch.setSelection(index);
	}

	public void setText(CharSequence text) {
		etSearch.setText(text);
	}
}

/*
 * Inflates a text-over-image layout into this frame and lets callers set the inner image and text.
 */
package com.sellelor.uc.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.uc.R;

public class CustomImageButton extends FrameLayout {

	private TextView contentTV;
	private ImageView bgIV;
	
	public CustomImageButton(Context context) {
		this(context,null);
	}
	public CustomImageButton(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}
	public CustomImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Inflation must come before init, which looks up the inflated children.
		LayoutInflater.from(context).inflate(R.layout.uc_common_image_button,
				this, true);
		init();
	}
	
	private void init(){
		contentTV = (TextView) findViewById(R.id.uc_common_imgbtn_tv);
		bgIV = (ImageView) findViewById(R.id.uc_common_imgbtn_iv);
	}
	
	/**
	 * Sets the inner image's source rather than this view's background; the int parameter makes it
	 * an overload, not an override of View.setBackground(Drawable).
	 */
	public void setBackground(int resId){
		bgIV.setImageResource(resId);
	}
	
	public void setText(CharSequence text){
		contentTV.setText(text);
	}

}

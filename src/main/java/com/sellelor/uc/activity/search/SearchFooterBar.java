/*
 * A footer view for search lists that inflates its own layout and switches among three mutually
 * exclusive states: a keyword prompt, a loading indicator with a frame animation, and a
 * tap-to-load-more bar. Each show method makes exactly one area visible and sets whether the whole
 * bar takes clicks, and the visibility checks read that state back. The loading animation is
 * started and stopped apart from showLoadingBar, so callers pair the two calls themselves.
 */
package com.sellelor.uc.activity.search;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelor.uc.R;

public class SearchFooterBar extends LinearLayout
{
    private static final String TAG = "SearchFooterBar";
    
    private View clickMoreArea;							// 点击查看更多的区域
    
    private ImageView loadingBar;
    
    private View promptArea;							// 搜索区域
    
    private TextView promptKeywordTV;
    
    private View loadingArea;
    
    private TextView clickMoreTV;
    
    /**
     * Inflates the layout with attachToRoot true so its views become children of this bar; init
     * must run after, since findViewById only finds the views once they are attached.
     */
    public SearchFooterBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.addressbook_search_server, this, true);
        init();
    }
    
    private void init()
    {
        promptArea = findViewById(R.id.search_prompt);
        loadingArea = findViewById(R.id.search_ing);
        clickMoreArea = findViewById(R.id.click_loadmore);
        promptKeywordTV = (TextView)findViewById(R.id.keyword_tv);
        loadingBar = (ImageView)findViewById(R.id.loadProgressBar);
        clickMoreTV = (TextView)findViewById(R.id.load_desc);
    }
    
    public SearchFooterBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    
    public SearchFooterBar(Context context)
    {
        this(context, null);
    }
    
    public boolean isClickMoreBarVisible()
    {
        return clickMoreArea.getVisibility() == View.VISIBLE;
    }
    
    public boolean isLoadingBarVisible()
    {
        return loadingArea.getVisibility() == View.VISIBLE;
    }
    
    public boolean isPromptBarVisible()
    {
        return promptArea.getVisibility() == View.VISIBLE;
    }
    
    public void setClickMoreText(CharSequence text)
    {
        clickMoreTV.setText(text);
    }
    
    public void setPromptKeywordText(CharSequence text)
    {
        promptKeywordTV.setText(text);
    }
    
    public void showClickMoreBar()
    {
        promptArea.setVisibility(View.GONE);
        loadingArea.setVisibility(View.GONE);
        clickMoreArea.setVisibility(View.VISIBLE);
        setClickable(true);
    }
    
    public void showLoadingBar()
    {
        promptArea.setVisibility(View.GONE);
        loadingArea.setVisibility(View.VISIBLE);
        clickMoreArea.setVisibility(View.GONE);
        // The bar stops taking clicks while loading, so a tap cannot start a second load; the
        // prompt and click-more states turn clicks back on.
        setClickable(false);
    }
    
    public void showPromptBar()
    {
        promptArea.setVisibility(View.VISIBLE);
        loadingArea.setVisibility(View.GONE);
        clickMoreArea.setVisibility(View.GONE);
        setClickable(true);
    }
    
    /**
     * Requires the loading image's background to be an AnimationDrawable; any other background
     * makes this cast, and the one in stopLoadingAnim, throw ClassCastException.
     */
    public void startLoadingAnim()
    {
        ((AnimationDrawable)loadingBar.getBackground()).start();
    }
    
    public void stopLoadingAnim()
    {
        ((AnimationDrawable)loadingBar.getBackground()).stop();
    }
}

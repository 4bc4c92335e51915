/*
 * AppBar variant that overrides the three contract hooks to supply its own layout, back icon
 * drawable and default right-text colour resources. AppBar's constructors read these hooks, so
 * both constructors here only delegate.
 */
package com.sellelor.common.baselib.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.sellelor.common.baselib.R;

public class AppBarBlue extends AppBar {

    public AppBarBlue(Context context) {
        super(context);
    }

    public AppBarBlue(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    
    @Override
    public int getDefaultLeftIv(){
        return R.drawable.bl_ic_back_white;
    }
    
    @Override
    public int getContentLayout(){
        return R.layout.bl_layout_appbar_blue;
    }

    @Override
    public int getDefaultTextColor() {
        return R.color.bl_white;
    }


}

/*
 * Sizes the suggestion dropdown to at most three rows before letting the platform show the
 * filtered results.
 */
package com.sellelor.uc.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;

public class CommonAutoCompleteTextView extends AutoCompleteTextView
{

    public CommonAutoCompleteTextView(Context context)
    {
        super(context);
    }

    @Override
    public void onFilterComplete(int count)
    {
        // Worked cases: 5 matches give 3 rows; 2 give 2 rows; 1 gives one row plus 15 px; 0 gives
        // height 0.
        int num =3;
        if (count <= 3)
        {
            num = count;
        }
        // The dimension comes back in pixels from the application context's resources, not this
        // view's context.
        float itemHeight= MyApplication.getAppContext().getResources().getDimension(R.dimen.DropDownItemHeight);
        if(count ==1){
            itemHeight+=15;
        }
        // The height is set before super so the dropdown it updates uses the new size.
        this.setDropDownHeight((int)(num * itemHeight));
        super.onFilterComplete(count);
    }

    public CommonAutoCompleteTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CommonAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

}

/*
 * Supplies auto-complete suggestion rows, each showing one string in a label inflated from the
 * given layout.
 */
package com.sellelor.uc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sellelor.uc.R;

import java.util.List;

/**
 * <p>
 * Description: 关联词条适配器
 * </p>
 */
public class AutoCompleteAdapter extends ArrayAdapter<String>
{
    
    private String className = AutoCompleteAdapter.class.getName();
    
    private LayoutInflater inflater; // 设置布局装载器
    
    private int layoutRes;
    
    public AutoCompleteAdapter(Context context, int layoutId, List<String> list)
    {
        // The superclass keeps the list and serves getItem; layoutId is also kept here because
        // getView inflates it itself.
        super(context, layoutId, list);
        this.layoutRes = layoutId;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @SuppressLint("ViewHolder")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        String word = getItem(i);
        // A new row is inflated on every call and the recycled view argument is ignored, which is
        // why the ViewHolder lint warning is suppressed.
        View autoCompleteView = inflater.inflate(layoutRes, null);
        TextView labelView = (TextView) autoCompleteView.findViewById(R.id.common_autocomplete_item_tv);
        labelView.setText(word);
        return autoCompleteView;
    }
}

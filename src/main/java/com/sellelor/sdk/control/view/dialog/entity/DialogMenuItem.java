/*
 * Holds one list-dialog entry: its text, an image resource id and a colour id, all set once by the
 * constructor.
 */
package com.sellelor.sdk.control.view.dialog.entity;

/**
 * 列表对话框的选中条目数据
 * 
 */
public class DialogMenuItem
{
    // 列表显示的内容
    public String mOperName;    
    // 资源的ID
    public int    mResId;
    // 颜色ID
    public int    mColorId;
    
    public DialogMenuItem(String operName, int imgResId, int colorId)
    {       
        this.mOperName = operName;        
        this.mResId = imgResId;
        this.mColorId = colorId;
    }
}

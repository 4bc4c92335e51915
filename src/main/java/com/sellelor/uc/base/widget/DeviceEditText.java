/*
 * Text field that, after a copy or cut from its context menu, rewrites the clipboard's first item
 * with every match of a configurable regular expression removed. All other menu actions behave as
 * usual.
 */
package com.sellelor.uc.base.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 复制或剪切时按正则过滤剪贴板文本的输入框
 */
public class DeviceEditText extends EditText {

    /**
     * 复制或剪切时从文本中移除的正则表达式
     */
    private String removedPattern = "";

    public DeviceEditText(Context context) {
        super(context);
    }

    public DeviceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeviceEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Copy and cut run normally first so that the clipboard holds the selection; only then is
        // its first item rewritten.
        if (id == android.R.id.copy || id == android.R.id.cut) {  //复制或者剪切
            super.onTextContextMenuItem(id);
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = cmb.getPrimaryClip();

            if (clipData != null && clipData.getItemCount() > 0) {
                CharSequence text = clipData.getItemAt(0).getText();
                // Replaces every regex match with nothing and stores the result as a new
                // plain-text clip with no label.
                ClipData clipData1 = ClipData.newPlainText(null, text.toString().replaceAll(removedPattern, ""));
                cmb.setPrimaryClip(clipData1);
            }
            // Returns true to mark the action as handled, even when the clipboard held nothing to
            // rewrite.
            return true;
        }

        return super.onTextContextMenuItem(id);
    }

    /**
     * @param compiledPattern 要从复制文本中移除的正则表达式
     */
    public void setTag(String compiledPattern) {
        // This overloads View.setTag(Object) rather than overriding it, so a String argument sets
        // the pattern while any other object still goes to the view tag.
        this.removedPattern = compiledPattern;
    }
}

package com.sellelor.sdk.control.view.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sellelor.sdk.control.view.dialog.entity.DialogMenuItem;
import com.sellelor.sdk.control.view.dialog.listener.OnOperItemClickL;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of choices at the bottom of the screen with a cancel row (written from its callers). The styling setters
 * return the dialog so they can be chained.
 */
public class ActionSheetDialog extends Dialog {
    private final List<DialogMenuItem> items;
    private final View anchor;
    private OnOperItemClickL itemClick;
    private boolean titleShow = true;
    private float titleTextSizeSp = 14f;
    private int cancelTextColor = 0xFF464646;
    private int itemTextColor = 0xFF464646;
    private String cancelText = "Cancel";

    public ActionSheetDialog(Context context, ArrayList<DialogMenuItem> items, View anchor) {
        super(context);
        this.items = items;
        this.anchor = anchor;
    }

    public ActionSheetDialog isTitleShow(boolean show) {
        titleShow = show;
        return this;
    }

    public ActionSheetDialog titleTextSize_SP(float sp) {
        titleTextSizeSp = sp;
        return this;
    }

    public ActionSheetDialog cancelTextColor(int color) {
        cancelTextColor = color;
        return this;
    }

    public ActionSheetDialog itemTextColor(int color) {
        itemTextColor = color;
        return this;
    }

    public ActionSheetDialog cancelText(String text) {
        cancelText = text;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        itemClick = listener;
    }

    @Override
    public void show() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        List<String> names = new ArrayList<>();
        for (DialogMenuItem item : items) {
            names.add(item.mOperName);
        }
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(itemTextColor);
                view.setGravity(Gravity.CENTER);
                return view;
            }
        });
        list.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            if (itemClick != null) {
                itemClick.onOperItemClick(parent, view, position, id);
            }
        });
        root.addView(list);
        TextView cancel = new TextView(getContext());
        cancel.setText(cancelText);
        cancel.setTextColor(cancelTextColor);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSizeSp + 2);
        cancel.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
        super.show();
    }
}

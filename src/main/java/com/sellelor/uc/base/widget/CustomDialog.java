/*
 * A dialog built from a fixed layout. Its Builder collects a title, a message, one main button and
 * an optional list of item buttons, then create() inflates the layout and wires everything up.
 * Item buttons are added first and the main button last. Each button gets a click listener
 * (ItemClickListener or ButtonClickListener) that keeps a reference to the Builder, reads its
 * listeners at click time, and then dismisses the dialog. Layout orientation and button
 * backgrounds are chosen from the number of items.
 */
package com.sellelor.uc.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelor.uc.R;

public class CustomDialog extends Dialog {
    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Rounds to the nearest pixel. For example, 44dp at density 3.0 gives 132.5, which truncates
     * to 132.
     */
    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }


    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String buttonText;
        /**
         * Both stay 0 unless set, and create() treats 0 as "use the default".
         */
        private int buttonTextColor;
        private int buttonTextStyle;
        private boolean cancelable;
        /**
         * Package-private so the click listener classes can read it when a button is clicked.
         */
        DialogInterface.OnClickListener positiveListener;
        /**
         * These are parallel arrays indexed by item position. Once non-empty, itemColors is read
         * for every item, and a non-null itemStyles is also read for every item, so each must
         * cover all items. itemListeners entries may be null.
         */
        private String[] items;
        private int[] itemColors;
        private int[] itemStyles;
        DialogInterface.OnClickListener[] itemListeners;

        /**
         * Constructor using a context for this builder and the <code>CustomDialog</code> it creates.
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from String
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog title from String
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content, you will be notified of
         * the selected item via the supplied listener.
         */
        public Builder setItems(String[] items, DialogInterface.OnClickListener[] listeners) {
            // This overload leaves itemColors and itemStyles unchanged, so values from an earlier
            // call stay in effect.
            this.items = items;
            this.itemListeners = listeners;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content, you will be notified of
         * the selected item via the supplied listener.
         */
        public Builder setItems(String[] items, int[] itemColors,
                                DialogInterface.OnClickListener[] listeners) {
            this.items = items;
            this.itemColors = itemColors;
            this.itemListeners = listeners;
            return this;
        }


        /**
         * Set a list of items to be displayed in the dialog as the content, you will be notified of
         * the selected item via the supplied listener.
         */
        public Builder setItems(String[] items, int[] itemColors, int[] itemStyles,
                                DialogInterface.OnClickListener[] listeners) {
            this.items = items;
            this.itemColors = itemColors;
            this.itemListeners = listeners;
            this.itemStyles = itemStyles;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            // Resolves the string resource immediately. The color and style keep whatever values
            // they had before.
            this.buttonText = (String) context.getText(positiveButtonText);
            this.positiveListener = listener;
            return this;
        }

        /**
         * Set the positive button text and it's listener
         */
        public Builder setPositiveButton(String positiveButtonText, int color,
                                         DialogInterface.OnClickListener listener) {
            this.buttonText = positiveButtonText;
            this.buttonTextColor = color;
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, int color, int style,
                                         DialogInterface.OnClickListener listener) {
            this.buttonText = positiveButtonText;
            this.buttonTextColor = color;
            this.positiveListener = listener;
            this.buttonTextStyle = style;
            return this;
        }


        /**
         * Set the Dialog can cancelable
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }


        /**
         * Create the custom dialog
         */
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CustomDialog dialog = new CustomDialog(context, R.style.dialogViewStyle);
            // Cancelable is false unless setCancelable(true) was called.
            dialog.setCancelable(cancelable);
            View layout = inflater.inflate(R.layout.custom_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView title_tv = (TextView) layout.findViewById(R.id.title_tv);
            TextView message_tv = (TextView) layout.findViewById(R.id.message_tv);
            // An empty or null title hides the title view. An empty message leaves the layout's
            // own text in place.
            if (!TextUtils.isEmpty(this.title)) {
                title_tv.setText(title);
            } else {
                title_tv.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(this.message)) {
                message_tv.setText(message);
            }

            // The main button is always created and added, even when no text was set.
            Button bs = new Button(context);
            bs.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    dpToPx(context, 44), 1));
            bs.setTextSize(17);

            LinearLayout buttonLayout = (LinearLayout) layout.findViewById(R.id.buttonLayout);
            // With 0 items the layout is vertical and the main button uses the bottom background.
            // With 1 item it is horizontal, the item on the left and the main button on the right.
            // With 2 or more items it is vertical and the main button uses the middle background.
            if (null == this.items || this.items.length == 0) {
                buttonLayout.setOrientation(LinearLayout.VERTICAL);
                bs.setBackgroundResource(R.drawable.alert_bottom_button);
            } else {
                if (null != this.items && this.items.length == 1) {
                    buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
                    bs.setBackgroundResource(R.drawable.alert_right_button);
                } else {
                    buttonLayout.setOrientation(LinearLayout.VERTICAL);
                    bs.setBackgroundResource(R.drawable.alert_middle_button);
                }
            }
            bs.setText(buttonText);
            // Colors are resource ids, and only a positive id replaces the default action_bar_bg
            // color.
            if (buttonTextColor > 0) {
                bs.setTextColor(context.getResources().getColor(buttonTextColor));
            } else {
                bs.setTextColor(context.getResources().getColor(R.color.action_bar_bg));
            }

            // The style is a Typeface style constant such as Typeface.BOLD. A value of 0 keeps the
            // default typeface.
            if (buttonTextStyle > 0) {
                bs.setTypeface(Typeface.defaultFromStyle(buttonTextStyle));
            }

            // The listener holds this Builder, so a positiveListener changed after create() still
            // takes effect on click.
            bs.setOnClickListener(new ButtonClickListener(this, dialog));

            int length = (items == null) ? 0 : items.length;
            int index;
            if ((null != items) && (items.length > 0)) {
                for (int i = 0; i < length; i++) {
                    // This is the which code passed to each item's listener. The formula reduces
                    // to i - length - 1, which already gives -2 (BUTTON_NEGATIVE) for the last
                    // item; with 3 items the codes are -4, -3 and -2, never the -1 used by the
                    // main button.
                    index = i == length - 1 ? DialogInterface.BUTTON_NEGATIVE : i - (length - 2) - 3;
                    Button b = new Button(context);
                    b.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            dpToPx(context, 44), 1));
                    b.setText(items[i]);

                    // Once itemColors is non-empty it is indexed for every item, so it must be at
                    // least as long as items.
                    if (null != itemColors && itemColors.length > 0) {
                        b.setTextColor(context.getResources().getColor(itemColors[i]));
                    } else {
                        b.setTextColor(context.getResources().getColor(R.color.action_bar_bg));
                    }

                    // An itemStyles entry of 0 keeps the default typeface.
                    if ((null != itemStyles) && (itemStyles[i] > 0)) {
                        b.setTypeface(Typeface.defaultFromStyle(itemStyles[i]));
                    }
                    b.setTextSize(17);

                    // A single item takes the left background beside the main button. In a longer
                    // list, the last item takes the bottom background and the others take the
                    // middle one.
                    if (1 == length) {
                        b.setBackgroundResource(R.drawable.alert_left_button);
                    } else {
                        if (i < items.length - 1) {
                            b.setBackgroundResource(R.drawable.alert_middle_button);
                        } else {
                            b.setBackgroundResource(R.drawable.alert_bottom_button);
                        }
                    }

                    // i selects the item's listener in itemListeners, and index is the which code
                    // passed to it.
                    b.setOnClickListener(new ItemClickListener(this, i, dialog, index));

                    buttonLayout.addView(b);
                }
            }
            // The main button goes last: to the right of a single item, or below a list.
            buttonLayout.addView(bs);

            // Minimum width is 250dp converted to pixels. The dim amount is applied only when the
            // dialog has a window.
            layout.setMinimumWidth(dpToPx(context, 250));
            dialog.setContentView(layout);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setDimAmount(0.6f);
            }

            return dialog;
        }
    }

}

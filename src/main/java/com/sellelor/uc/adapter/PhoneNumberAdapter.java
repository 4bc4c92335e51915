/*
 * Lists phone numbers, each optionally preceded by a prefix, and singles out one selected row. The
 * row at selectedIndex hides its call button and takes the email title string. Every other row
 * shows the call button under the phone-number title.
 */
package com.sellelor.uc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.uc.R;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAdapter extends BaseAdapter {
    private List<String> numbers = new ArrayList<String>();
    private Context context;
    private String prefix;
    /**
     * -1 means no row is selected; addNumber moves the selection to the newly added number.
     */
    private int selectedIndex = -1;

    public PhoneNumberAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the contents without refreshing the view or resetting selectedIndex, so an earlier
     * selection index stays in effect.
     */
    public void setNumbers(List<String> numbers) {
        this.numbers.clear();
        this.numbers.addAll(numbers);
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * The new number becomes the selected row, e.g. adding to a list of 2 sets selectedIndex to 2.
     */
    public void addNumber(String number) {
        numbers.add(number);
        selectedIndex = numbers.size() - 1;
    }

    public boolean isSelectedPosition(int position) {
        return position == selectedIndex;
    }

    @Override
    public int getCount() {
        return numbers.size();
    }

    @Override
    public Object getItem(int i) {
        // An out-of-range index throws from List.get rather than returning null.
        return numbers.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        String number = (String)getItem(i);
        PhoneNumberHolder holder = null;
        if(convertView != null) {
            holder = (PhoneNumberHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.addressbook_telephone_num_item, null);
            holder = new PhoneNumberHolder();
            holder.numberView = (TextView)convertView.findViewById(R.id.mobile_num_text);
            holder.callButton = (ImageView)convertView.findViewById(R.id.mobile_call_btn);
            holder.titleView = (TextView)convertView.findViewById(R.id.telephone_title);
            convertView.setTag(holder);
        }

        String numberDisplay = null;
        // Prefix and number are joined by one space, e.g. "A" and "123" show "A 123". A null
        // prefix shows the number alone.
        if(prefix != null) {
            numberDisplay = prefix + " " + number;
        } else {
            numberDisplay = number;
        }
        holder.numberView.setText(numberDisplay);

        if(i != selectedIndex) {
            holder.callButton.setVisibility(View.VISIBLE);
            holder.titleView.setText(context.getString(R.string.uc_phone_number));
        } else {
            holder.callButton.setVisibility(View.GONE);
            holder.titleView.setText(context.getString(R.string.uc_phone_email));
        }

        return convertView;
    }

    public static class PhoneNumberHolder {
        public TextView numberView;
        public ImageView callButton;
        public TextView titleView;
    }
}

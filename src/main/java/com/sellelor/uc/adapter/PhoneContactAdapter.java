/*
 * Lists phone contacts in their natural sort order, with a section header on the first row of each
 * phonebook-label group and an optional check box for selection. Incoming contacts are copied into
 * the adapter's own list, and getPositionForSection scans that list to jump to the first contact
 * of a letter. In select mode, check state comes from two lists taken from SelectedDataStore:
 * default-checked wins over checked, and anything else is unchecked. Rows reuse a
 * ContactItemHolder kept in the view tag.
 */
package com.sellelor.uc.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.select.SelectedDataStore;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.widget.CircleImageView;
import com.sellelor.uc.biz.contact.PhoneContacter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhoneContactAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Adapter-owned list that is never replaced, so a reference returned by getContacts stays
     * valid across setContacts.
     */
    private List<PhoneContacter> contacts = new ArrayList<PhoneContacter>();
    private Context context;
    private boolean selectMode;

    public List<PhoneContacter> checkedContacts;

    public List<PhoneContacter> selectedContacts;

    public PhoneContactAdapter(Context context, boolean selectMode) {
        this.context = context;
        this.selectMode = selectMode;
        if(selectMode) {
            selectedContacts = SelectedDataStore.getInstance().getPhoneContacters();
            checkedContacts = SelectedDataStore.getInstance().getPhoneSelection();
        }
    }

    /**
     * Clears, copies and sorts. A null argument leaves the adapter empty, and the refresh runs in
     * both cases.
     */
    public void setContacts(List<PhoneContacter> contacts) {
        this.contacts.clear();
        if(contacts != null) {
            this.contacts.addAll(contacts);
            Collections.sort(this.contacts);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list rather than a copy.
     */
    public List<PhoneContacter> getContacts() {
        return this.contacts;
    }

    @Override
    public int getCount() {
        if(contacts != null) {
            return contacts.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if(position < 0 || position >= getCount()) {
            return null;
        }
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getPositionForSection(int section) {
        int len = contacts.size();
        for(int i = 0; i < len; i++)
        {
            String chStr = contacts.get(i).getPhonebookLabel();
            // The section is compared as a character code against the upper-cased first letter of
            // the label, so section 'B' (66) matches the first label starting with 'b' or 'B'. No
            // match gives -1.
            if(!TextUtils.isEmpty(chStr) && Character.toUpperCase(chStr.charAt(0)) == section)
                return i;
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Every position reports section 0 and the section array is empty; only
        // getPositionForSection does real work.
        return 0;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ContactItemHolder holder = null;

        PhoneContacter contacter = (PhoneContacter)getItem(position);

        if(convertView != null)
        {
            holder = (ContactItemHolder) convertView.getTag();
        }
        else
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.addressbook_contact_item, null);
            holder = new ContactItemHolder();
            holder.portraitView = (CircleImageView) convertView.findViewById(R.id.common_portrait_iv);
            holder.nameView = (TextView) convertView.findViewById(R.id.contacter_name_tv);
            holder.tagLayout = (RelativeLayout) convertView.findViewById(R.id.tag_item_layout);
            holder.headView = (TextView) convertView.findViewById(R.id.tag_item_head_tv);
            //增加彩色默认头像
            holder.colorfulText = (TextView) convertView.findViewById(R.id.colorful_show_text);
            holder.checkBox = (CheckBox)convertView.findViewById(R.id.contact_add_item_check_ck);
            convertView.setTag(holder);
        }

        // Outside select mode the box is hidden, but its background is still set. With both lists
        // null, that background is the unchecked drawable.
        holder.checkBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);

        // set check box
        if(checkedContacts != null && checkedContacts.contains(contacter)) {
            holder.checkBox.setBackgroundResource(R.drawable.app_radio_default_checked);
        } else {
            holder.checkBox.setBackgroundResource(selectedContacts != null && selectedContacts.contains(contacter) ? R.drawable.app_radio_checked : R.drawable.app_radio_not_checked);
        }

        //init section head layout
        String sectionName = contacter.getPhonebookLabel();
        // The first row always opens a section. Later rows show a header only when their label
        // differs, ignoring case, from the previous row's label, e.g. labels A, a, B show headers
        // on rows 0 and 2. A null previous label also shows a header.
        if(position == 0)
        {
            holder.tagLayout.setVisibility(View.VISIBLE);
            holder.headView.setText(sectionName);
        }
        else
        {
            final PhoneContacter preContacter = (PhoneContacter)getItem(position - 1);
            final String preName = preContacter.getPhonebookLabel();
            if(preName != null && preName.equalsIgnoreCase(sectionName))
            {
                holder.tagLayout.setVisibility(View.GONE);
            }
            else
            {
                holder.tagLayout.setVisibility(View.VISIBLE);
                holder.headView.setText(sectionName);
            }

        }

        // A stored bitmap is used only together with a non-empty remark. Otherwise a badge of
        // initials is drawn, colored from the pinyin.
        if (!TextUtils.isEmpty(contacter.getRemark()) && contacter.getAvatarBitmap() != null) {
            holder.colorfulText.setVisibility(View.GONE);
            holder.portraitView.setImageBitmap(contacter.getAvatarBitmap());
        } else {
            //显示彩色头像
            holder.colorfulText.setVisibility(View.VISIBLE);
            String text = AvatarUtil.getNameAbbreviation(contacter.getDisplayName());
            holder.colorfulText.setText(text);
            ColorDrawable colorDrawable = new ColorDrawable(AvatarUtil.getHeadPortraitColor(contacter.getPinyin()));
            holder.portraitView.setImageDrawable(colorDrawable);
        }

        //init name
        holder.nameView.setText(contacter.getDisplayName());
        return convertView;
    }


    public static class ContactItemHolder
    {
        public CircleImageView portraitView;
        public TextView nameView;
        public TextView headView;
        public TextView colorfulText;//彩色text
        public RelativeLayout tagLayout;
        public CheckBox checkBox;
    }
}

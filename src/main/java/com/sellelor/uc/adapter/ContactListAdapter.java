/*
 * Shows a mixed list of organization entries and phone contacts, choosing each row layout by the
 * item's runtime type. In select mode it takes four lists from SelectedDataStore. Each check box
 * is drawn in one of three states: default-checked for entries in a checked list, checked for
 * entries in a selected list, and unchecked otherwise. Organization rows get a click handler that
 * carries the drawn state, so CheckClickListener can report the toggled value through
 * checkListener. Contacts show their avatar bitmap or a colored initials badge.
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
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.select.SelectedDataStore;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.widget.CircleImageView;
import com.sellelor.uc.biz.contact.PhoneContacter;
import com.sellelor.uc.biz.contact.SortableContact;

import java.util.List;

public class ContactListAdapter extends BaseAdapter {

    /**
     * Organizations drawn with the default-checked mark; this list takes priority over
     * selectedOrgs.
     */
    public List<SortableContact> checkedOrgs;

    /**
     * Organizations drawn as checked when not already in checkedOrgs. This list is also consulted
     * for the selectedOrg match on contact rows.
     */
    public List<SortableContact> selectedOrgs;

    public List<PhoneContacter> checkedContacts;

    public List<PhoneContacter> selectedContacts;

    /**
     * Contact rows whose nickName equals this organization's name are drawn default-checked,
     * provided selectedOrgs contains it.
     */
    public SortableContact selectedOrg;

    /**
     * Holds SortableContact and PhoneContacter objects side by side; the type of each item decides
     * its row layout.
     */
    private List<Object> items;
    private Context context;
    private boolean selectMode;
    /**
     * Package-private so CheckClickListener can read it at click time. When it is null, clicks on
     * org rows are only tracked and not reported.
     */
    CheckChangedListener checkListener;

    /**
     * View type ids must stay within 0 to getViewTypeCount() - 1 for the list view's recycling.
     */
    private final int TYPE_ORG = 0;
    private final int TYPE_CONTACT = 1;

    public ContactListAdapter(Context context, boolean selectMode) {
        this.context = context;
        this.selectMode = selectMode;
        if(selectMode) {
            selectedContacts = SelectedDataStore.getInstance().getPhoneContacters();
            checkedContacts = SelectedDataStore.getInstance().getPhoneSelection();
            selectedOrgs = SelectedDataStore.getInstance().getGroups();
            checkedOrgs = SelectedDataStore.getInstance().getGroupList();
        }
    }

    @Override
    public int getCount() {
        if(items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if(position < 0 || position >= getCount()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = getItem(position);
        // Anything that is not a SortableContact, including null for an out-of-range position,
        // counts as a contact row.
        return (object instanceof SortableContact) ? TYPE_ORG : TYPE_CONTACT;
    }

    @Override
    public int getViewTypeCount() {
        // Two types keep recycled org and contact views apart, so the holder cast in getView
        // matches the layout.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        int type = getItemViewType(position);
        if(type == TYPE_ORG) {
            ContactRowHolder holder;
            if(convertView == null) {
                holder = new ContactRowHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.addressbook_org_name_item, null);
                holder.nameView = (TextView)convertView.findViewById(R.id.name);
                holder.checkBox = (CheckBox)convertView.findViewById(R.id.contact_add_item_check_ck);
                convertView.setTag(holder);
            } else {
                holder = (ContactRowHolder) convertView.getTag();
            }

            SortableContact org = (SortableContact)getItem(position);
            if(selectMode) {
                holder.checkBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);

                int check;
                if(checkedOrgs != null && checkedOrgs.contains(org)) {
                    check = R.drawable.app_radio_default_checked;
                } else {
                    check = selectedOrgs != null && selectedOrgs.contains(org) ? R.drawable.app_radio_checked : R.drawable.app_radio_not_checked;
                }
                holder.checkBox.setBackgroundResource(check);

                // The click target is the check box's parent. It is tagged with the org so the
                // listener receives the org as its object argument.
                View root = (View)holder.checkBox.getParent();
                root.setTag(org);
                // A new listener per bind records the state drawn now, so a reused view gets one
                // that matches its current row.
                root.setOnClickListener(new CheckClickListener(ContactListAdapter.this, check));
            }
            holder.nameView.setText(org.name);
        } else {
            PhoneContacter contacter = (PhoneContacter)getItem(position);

            ContactRowHolder holder;
            if(convertView == null) {
                holder = new ContactRowHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.addressbook_contact_item1, null);
                holder.portraitView = (CircleImageView) convertView.findViewById(R.id.common_portrait_iv);
                holder.nameView = (TextView) convertView.findViewById(R.id.contacter_name_tv);
                holder.colorfulText = (TextView) convertView.findViewById(R.id.colorful_show_text);
                holder.checkBox = (CheckBox)convertView.findViewById(R.id.contact_add_item_check_ck);
                convertView.setTag(holder);
            } else {
                holder = (ContactRowHolder) convertView.getTag();
            }

            if(selectMode) {
                holder.checkBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);

                // The organization match outranks the contact's own lists.
                if(selectedOrg != null && selectedOrg.name.equals(contacter.nickName) && selectedOrgs.contains(selectedOrg)) {
                    holder.checkBox.setBackgroundResource(R.drawable.app_radio_default_checked);
                } else {
                    boolean check = checkedContacts != null && checkedContacts.contains(contacter);
                    if(check) {
                        holder.checkBox.setBackgroundResource(R.drawable.app_radio_default_checked);
                    } else {
                        holder.checkBox.setBackgroundResource(selectedContacts != null && selectedContacts.contains(contacter) ? R.drawable.app_radio_checked : R.drawable.app_radio_not_checked);
                    }
                }
            }

            // The bitmap is used only when the contact also has a non-empty remark. Otherwise the
            // initials of the display name are shown over a color derived from the pinyin.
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
            holder.nameView.setText(contacter.getDisplayName());
        }
        return convertView;
    }

    /**
     * Takes a raw list so mixed item types can be passed; it is stored by reference and the view
     * refreshes at once.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh; the new organization shows on the next bind.
     */
    public void setSelectedOrg(SortableContact selectedOrg) {
        this.selectedOrg = selectedOrg;
    }

    public void setCheckListener(CheckChangedListener listener) {
        this.checkListener = listener;
    }

    public interface CheckChangedListener {
        void onCheckChanged(boolean ischecked, Object obj, View v);
    }

    public static class ContactRowHolder
    {
        public CircleImageView portraitView;
        public TextView nameView;
        public TextView colorfulText;// 彩色默认显示头像
        public CheckBox checkBox;
    }
}

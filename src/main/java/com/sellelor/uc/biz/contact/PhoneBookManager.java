/*
 * Keeps one process-wide, sorted in-memory copy of the device's phone contacts, read from the
 * Android contacts provider. loadMobileContacters groups phone rows into PhoneContacter entries
 * keyed by raw contact id and adds email data. A full load then replaces the cached list and sends
 * a local broadcast; an incremental load merges only rows changed since lastUpdateTime and drops
 * deleted ids. The search methods scan the cached list by name or number substring, starting a
 * load when the contact count is zero. Within this class contacterCount changes only through
 * setContacterCount and reset, never through a load.
 */
package com.sellelor.uc.biz.contact;

import android.annotation.TargetApi;
import android.content.Intent;
import android.database.CrossProcessCursorWrapper;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.activity.contact.GetPhoneContacterTask;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.PermissionUtil2;
import com.sellelor.uc.base.util.TextHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手机通讯录管理
 */
public class PhoneBookManager {
    /**
     * Doubles as the log tag and as the monitor that guards contacterCount.
     */
    private static String TAG = "PhoneBookMgr";

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and the JVM
     * runs class initialization once, so no explicit locking is needed.
     */
    private static class InstanceHolder {
        private static PhoneBookManager INSTANCE = new PhoneBookManager();
    }

    /**
     * The same list object is returned by getContacters and as the load result body, so callers
     * see later loads. It is sorted by PhoneContacter's natural order after each load.
     */
    private List<PhoneContacter> contacters = new ArrayList<>();

    /**
     * Only stored and returned here; null until setContacterGroups is called.
     */
    private HashMap<SortableContact, List<PhoneContacter>> contacterGroups;

    // 通讯录成员总数
    private int contacterCount = 0;

    /**
     * Wall-clock milliseconds at which the last successful load began. 0 means no load yet, so an
     * incremental query with "> 0" matches every row.
     */
    private long lastUpdateTime = 0;

    /**
     * Clears and refills the existing list rather than swapping the reference, so lists handed out
     * earlier see the new contents. It then sorts and notifies listeners.
     */
    private void updateContacters(List<PhoneContacter> phoneContacters) {
        this.contacters.clear();
        this.contacters.addAll(phoneContacters);
        Collections.sort(this.contacters);

        broadcastDataUpdated();
    }

    private PhoneBookManager() {
    }

    public static PhoneBookManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The DeletedContacts table this queries needs API 18.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private List<String> getDeletedContactIds() {
        String[] projection = new String[] { ContactsContract.DeletedContacts.CONTACT_ID };

        String selection = ContactsContract.DeletedContacts.CONTACT_DELETED_TIMESTAMP + ">?";
        // Asks only for contacts deleted after the previous load began.
        String[] selectionArgs = { String.valueOf(lastUpdateTime) };

        List<String> deleteIds = new ArrayList<>();
        Cursor cursor = MyApplication.getAppContext().getContentResolver().query(
                ContactsContract.DeletedContacts.CONTENT_URI, projection, selection, selectionArgs, null);
        // A null cursor yields an empty list, so the incremental merge then removes nothing.
        if (cursor == null) {
            LogUtil.info(TAG, "query delete cursor error");
            return deleteIds;
        }

        String deleteId;
        while (cursor.moveToNext()) {
            // Column 0 is CONTACT_ID, the only projected column.
            deleteId = cursor.getString(0);
            LogUtil.debug(TAG, "deleteId = " + deleteId);

            deleteIds.add(deleteId);
        }
        cursor.close();

        return deleteIds;
    }

    /**
     * 发布通讯录变更广播消息
     */
    private void broadcastDataUpdated() {
        // Sent through BroadcastHelper's local broadcast. Only the full-load path calls this.
        Intent intent = new Intent("com.sellelor.uc.action.phonedata_updated");
        BroadcastHelper.sendLocalBroadcast(intent);
    }

    /**
     * 在通讯录中查找指定号码/name的成员
     * @param keyword 查找关键字，可能是手机号码，也可能是姓名
     */
    public synchronized List<PhoneContacter> searchContacters(String keyword) {
        // A null exclusion array makes containsId return false for every entry, so nothing is
        // excluded.
        return searchContactsExcluding(keyword, null);
    }

    /**
     * 获取通讯录成员列表
     */
    public List<PhoneContacter> getContacters() {
        // Returns the live cached list, not a copy. This getter is not synchronized, while loads
        // change the list under the instance lock.
        return contacters;
    }

    /**
     * 获取通讯录成员总数
     */
    public int getContacterCount() {
        // Locks TAG rather than this, so reading the count does not wait behind a long
        // synchronized load or search.
        synchronized (TAG) {
            return contacterCount;
        }
    }

    /**
     * 通讯录成员总数为0时在后台加载通讯录
     */
    public void loadContactersIfNeeded() {
        // Checks the stored count, not whether the list is empty. The task runs on an executor, so
        // the caller continues at once with whatever the list currently holds.
        if (PhoneBookManager.getInstance().getContacterCount() == 0) {
            GetPhoneContacterTask getPhoneContacterTask = new GetPhoneContacterTask(null, false);
            getPhoneContacterTask.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
        }
    }

    /**
     * May be null if no groups were set.
     */
    public HashMap<SortableContact, List<PhoneContacter>> getContacterGroups() {
        return contacterGroups;
    }

    public void setContacterCount(int count) {
        synchronized (TAG) {
            this.contacterCount = count;
        }
    }

    /**
     * 读取手机通讯录联系人，参数为true时只增量更新
     */
    public synchronized ReturnMessage loadMobileContacters(boolean restoreContacterWhenIncremental) {
        LogUtil.info(TAG, "getMobileContacterList - > is incremental update: " + restoreContacterWhenIncremental);

        ReturnMessage result;

        // Without contacts permission, returns a default ReturnMessage and leaves the cache and
        // timestamp untouched.
        boolean hasContactPermission = PermissionUtil2.hasContactsPermission();
        if (!hasContactPermission) {
            return new ReturnMessage();
        }

        // Starts as -1 and is overwritten with -3 on provider failure or 0 on success.
        result = new ReturnMessage(-1);

        // Captured before any query, so a change made while this load runs falls after the new
        // timestamp and is picked up by the next incremental load.
        long loadStartTime = System.currentTimeMillis();

        // Stays empty on a full load, so nothing is deleted there.
        List<String> deleteContacterID = new ArrayList<>();
        String selection = null;
        String[] selectionArgs = null;
        if (restoreContacterWhenIncremental) {
            LogUtil.info(TAG, "lastTimestamp = " + lastUpdateTime);

            selectionArgs = new String[] { String.valueOf(lastUpdateTime) };
            // Limits phone rows to contacts updated since the previous load began.
            selection = ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP + " > ?";

            deleteContacterID = getDeletedContactIds();
        }

        // The trailing numbers are the indexes that cursor.getString and getInt use below.
        String[] projection = { ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, // 0
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, // 1
                ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER, // 2
                ContactsContract.CommonDataKinds.Phone.PHOTO_ID, // 3
                ContactsContract.CommonDataKinds.Phone.NUMBER, // 4
        };

        // Reads names for all contacts, with no timestamp filter, keyed by contact _ID. It is used
        // only to name email-only entries found through their CONTACT_ID.
        Cursor nameCursor = MyApplication.getAppContext().getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                                                                           new String[] { ContactsContract.Contacts._ID,
                                                                                   ContactsContract.Contacts.DISPLAY_NAME },
                                                                           null, null, ContactsContract.Contacts._ID
                                                                                       + " DESC");
        Map<String, String> nameMap = new HashMap<>();
        if (nameCursor != null) {
            while (nameCursor.moveToNext()) {
                nameMap.put(nameCursor.getString(0), nameCursor.getString(1));
            }
            nameCursor.close();
        }

        // 按照sort_key升序查询
        Cursor cursor = MyApplication.getAppContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                                                           projection, selection, selectionArgs,
                                                                           "sort_key");
        // A null phone cursor returns -3 before lastUpdateTime moves, so a later incremental load
        // covers the same window again.
        if (cursor == null) {
            result.errorCode = -3;
            return result;
        }

        // 从数据库读出来的通讯录联系人信息
        HashMap<String, PhoneContacter> phoneContacterTable = new HashMap<>(cursor.getCount());

        String contacterID;

        while (cursor.moveToNext()) {
            // Each phone row carries one number. Rows with the same raw contact id are folded into
            // one entry.
            contacterID = cursor.getString(0);

            if (TextHelper.isNullOrBlank(contacterID)) {
                LogUtil.info(TAG, "contacterID is null");
                continue;
            }

            PhoneContacter phoneContacter = phoneContacterTable.get(contacterID);

            if (phoneContacter == null) {
                // 新联系人，需要构造PhoneContacter加入HashMap
                phoneContacter = new PhoneContacter();
                phoneContacter.setPhoneContacterId(contacterID);
                phoneContacter.setDisplayName(cursor.getString(1));
                // Pinyin of the display name feeds the phonebook label below.
                phoneContacter.setPinyin(TextHelper.toPinyin(phoneContacter.getDisplayName(), false));
                // HAS_PHONE_NUMBER. The search methods treat a flag of 0 or less as having no
                // phone.
                phoneContacter.setFlag(cursor.getInt(2));
                phoneContacter.updatePhonebookLabel(phoneContacter.getPinyin());
                // The regex removes every run of whitespace and hyphens, so "138-0013 8000"
                // becomes "13800138000". This is the form that searches match against.
                String phone = cursor.getString(4).replaceAll("\\s*\\-*", "");
                phoneContacter.getPhoneList().add(phone); // 添加mobile

                // 头像ID
                phoneContacter.setRemark(cursor.getString(3));
                phoneContacterTable.put(contacterID, phoneContacter);
            } else {
                // 已经存在于HashMap中，则说明该联系人存在多个手机号码，将新的手机号码添加到原对象中
                String phone = cursor.getString(cursor
                                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                       .replaceAll("\\s*\\-*", "");
                phoneContacter.getPhoneList().add(phone);
            }
        }

        // The email pass runs only when at least one phone row was read. An incremental load with
        // no phone changes therefore picks up no email changes.
        if (phoneContacterTable.size() > 0) {
            // An incremental load uses the same timestamp filter as the phone query. Contacts
            // missing from the table are added as email-only entries and merged.
            Cursor emailCursor = MyApplication.getAppContext().getContentResolver()
                                         .query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                                                new String[] { ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID,
                                                        ContactsContract.CommonDataKinds.Email.DATA,
                                                        ContactsContract.CommonDataKinds.Email.CONTACT_ID }, selection, selectionArgs, null);

            if (emailCursor != null) {
                if (emailCursor.moveToFirst()) {
                    do {
                        // Keyed by the email row's RAW_CONTACT_ID, the same key as the phone
                        // table.
                        PhoneContacter phoneContacter = phoneContacterTable.get(emailCursor.getString(0));

                        if (phoneContacter != null) {
                            // Keeps only the first email seen for a contact.
                            if (TextUtils.isEmpty(phoneContacter.getEmail())) {
                                phoneContacter.setEmail(emailCursor.getString(1));
                            }
                        } else {
                            // Email-only entry with flag 0. searchContactsExcluding can still
                            // return it by name, but searchContactsWithPhone skips it.
                            phoneContacter = new PhoneContacter();
                            phoneContacter.setPhoneContacterId(emailCursor.getString(0));
                            phoneContacter.setEmail(emailCursor.getString(1));
                            // Column 2 is CONTACT_ID, looked up in nameMap. The name stays null if
                            // that contact is absent there.
                            phoneContacter.setDisplayName(nameMap.get(emailCursor.getString(2)));
                            phoneContacter.setPinyin(TextHelper.toPinyin(phoneContacter.getDisplayName(), false));
                            phoneContacter.setFlag(0);
                            phoneContacter.updatePhonebookLabel(phoneContacter.getPinyin());

                            phoneContacterTable.put(phoneContacter.getPhoneContacterId(), phoneContacter);
                        }
                    } while (emailCursor.moveToNext());
                }

                emailCursor.close();
            }
        }

        // 将HashMap中的contact放入List，便于排序
        List<PhoneContacter> contacterList = new ArrayList<>(phoneContacterTable.values());

        // 查询结果为空、游标没有数据窗口且本地联系人也为空时返回错误
        if (contacterList.isEmpty() && cursor instanceof CrossProcessCursorWrapper) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                CrossProcessCursorWrapper dbWrapper = (CrossProcessCursorWrapper) cursor;
                if (dbWrapper.getWindow() == null && contacters.isEmpty()) {
                    result.errorCode = -3;
                    result.body = null;
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                    return result;
                }
            }
        }

        // Reached only on success. The earlier returns leave lastUpdateTime unchanged.
        if (!cursor.isClosed()) {
            cursor.close();
        }

        // Set for both full and incremental loads; the next incremental window starts where this load began.
        lastUpdateTime = loadStartTime;

        if (restoreContacterWhenIncremental) {
            // Merges into the cached list in place; its return value is not used. No broadcast is
            // sent on this path.
            mergeContacters(contacterList, deleteContacterID);

            LogUtil.info(TAG, "getMobileContacterList->end, update contacter count: " + contacterList.size()
                                   + ", delete contacter count:  " + deleteContacterID.size());
        } else {
            updateContacters(contacterList);

            LogUtil.info(TAG, "getMobileContacterList->end, all phone contacter count: " + contacterList.size());
        }

        result.errorCode = 0;
        // The body is the live cached list, not a snapshot.
        result.body = contacters;

        return result;
    }

    /**
     * For each changed entry, indexOf relies on PhoneContacter.equals: a matching old entry is
     * removed and the new one appended, and an unmatched entry is simply appended. Entries whose
     * id matches a deleted id are then removed, and the list is re-sorted to restore order.
     */
    private List<PhoneContacter> mergeContacters(List<PhoneContacter> subContacterList, List<String> deleteContacterID) {
        if (!this.contacters.isEmpty()) {
            PhoneContacter contacter;
            int i = 0;
            for (; i < subContacterList.size(); i++) {
                contacter = subContacterList.get(i);
                int index = this.contacters.indexOf(contacter);
                if (index >= 0) {
                    this.contacters.remove(index);
                    this.contacters.add(contacter);
                } else {
                    this.contacters.add(contacter);
                }
            }
        } else {
            this.contacters.addAll(subContacterList);
        }

        for (int i = 0; i < deleteContacterID.size(); i++) {
            for (int j = 0; j < this.contacters.size(); j++) {
                if (deleteContacterID.get(i).equals(this.contacters.get(j).getPhoneContacterId())) {
                    this.contacters.remove(j);
                }
            }
        }

        // 排序
        Collections.sort(this.contacters);

        return contacters;
    }

    /**
     * Returns null without permission, for a null contacter, or when the flag shows no phone.
     * Otherwise it re-reads the phone numbers and company for the contacter's raw contact id and
     * returns the same object, now updated.
     */
    public PhoneContacter fillContacterDetails(PhoneContacter contacter) {
        boolean hasContactPermission = PermissionUtil2.hasContactsPermission();
        if (!hasContactPermission) {
            return null;
        }

        if (null != contacter && contacter.getFlag() > 0) {
            // The raw contact id is concatenated directly into the selection text.
            String select_mobile = "raw_contact_id=" + contacter.getPhoneContacterId();

            // 获取手机号码
            Cursor phone = MyApplication.getAppContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, select_mobile, null, null);

            List<String> tempBookMobilelist = new ArrayList<>();

            while (phone != null && phone.moveToNext()) {
                String mobilesPhone = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replaceAll("\\s*\\-*", "");
                tempBookMobilelist.add(mobilesPhone);
            }
            LogUtil.debug(TAG, "--------->raw_id: " + contacter.getPhoneContacterId() + ", mobilelist: " + tempBookMobilelist);
            // Replaces the phone list even when the query found no rows, leaving it empty.
            contacter.setPhoneList(tempBookMobilelist);
            if (phone != null && !phone.isClosed()) {
                phone.close();
            }

            // 获取公司资料
            String[] projection = { ContactsContract.CommonDataKinds.Organization.COMPANY };

            String raw_contact_id = contacter.getPhoneContacterId();
            String contactId = raw_contact_id;
            Uri uri = ContactsContract.Data.CONTENT_URI;
            // The MIME type literal selects organization data rows for this raw contact.
            phone = MyApplication.getAppContext().getContentResolver().query(uri, projection, ContactsContract.Data.MIMETYPE + "='vnd.android.cursor.item/organization' AND "
                    + ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID + "=?", new String[] { raw_contact_id }, null);

            // With several organization rows, the company from the last row wins.
            while (phone != null && phone.moveToNext()) {
                String company = phone.getString(0);
                LogUtil.debug(TAG, "company: " + company);
                contacter.setCompany(company);
            }
            if (phone != null && !phone.isClosed()) {
                phone.close();
            }
        } else {
            LogUtil.info(TAG, "contacter has not mobile num");
            return null;
        }

        return contacter;
    }

    /**
     * 在通讯录中查找指定号码/name, 并排除指定ID的成员
     * @param keyword 查找关键字，可能是手机号码，也可能是姓名
     */
    public synchronized List<PhoneContacter> searchContactsExcluding(String keyword, int[] excludeIDs) {
        boolean hasContactPermission = PermissionUtil2.hasContactsPermission();
        if (!hasContactPermission) {
            return new ArrayList<>();
        }

        // The load runs asynchronously, so a first search can scan an empty or stale list.
        loadContactersIfNeeded();

        long startTime = System.currentTimeMillis();

        List<PhoneContacter> result = new ArrayList<>();
        // Iterates the live cached list.
        List<PhoneContacter> searchScope = contacters;

        String contacterName, key;
        for (PhoneContacter contacter : searchScope) {
            // Skipped only when an entry has both no phone flag and no name.
            if (contacter.getFlag() <= 0 && TextUtils.isEmpty(contacter.getDisplayName())) {
                LogUtil.info(TAG, "contacter name or phone is null");
                continue;
            }

            // 排除指定ID
            String excludeId = contacter.getPhoneContacterId();

            // The entry's id is looked up in excludeIDs. A null array excludes nothing.
            if (containsId(excludeIDs, excludeId)) {
                LogUtil.debug(TAG, "search->contacter exclude: %s", contacter.getPhoneContacterId());
                continue;
            }

            // 比较姓名，找到则输出
            contacterName = contacter.getDisplayName();
            // Case-sensitive substring match. A name match clears searchNumber so callers can tell
            // it was not a number hit.
            if (!TextUtils.isEmpty(contacterName) && contacterName.contains(keyword)) {
                // Sets state on the shared cached object, so each search overwrites the previous
                // search's marker.
                contacter.setSearchNumber(null);
                result.add(contacter);
                continue;
            }

            // 比较联系方式
            List<String> phones = contacter.getPhoneList();
            for (String mobile : phones) {
                // 比较号码，找到则输出
                key = mobile;
                // The first number containing the keyword wins; for example "0013" matches
                // "13800138000", and that number is recorded.
                if (key.contains(keyword)) {
                    contacter.setSearchNumber(key);
                    result.add(contacter);
                    break;
                }
            }
        }

        LogUtil.info(TAG, "searchPhoneBook->use time: %d ms", (System.currentTimeMillis() - startTime));

        return result;
    }

    /**
     * 在通讯录中查找指定号码/name的成员
     * @param keyword 查找关键字，可能是手机号码，也可能是姓名
     */
    public synchronized List<PhoneContacter> searchContactsWithPhone(String keyword) {
        boolean hasContactPermission = PermissionUtil2.hasContactsPermission();
        if (!hasContactPermission) {
            return new ArrayList<>();
        }

        // Unlike searchContactsExcluding, this loads synchronously on the calling thread. The
        // instance lock is reentrant, so the nested synchronized call does not block.
        if (PhoneBookManager.getInstance().getContacterCount() == 0) {
            PhoneBookManager.getInstance().loadMobileContacters(false);
        }

        List<PhoneContacter> result = new ArrayList<>();
        List<PhoneContacter> searchScope = contacters;

        String contacterName, key;
        for (PhoneContacter contacter : searchScope) {
            // Requires a phone flag, so email-only entries are never returned.
            if (contacter.getFlag() <= 0) {
                LogUtil.info(TAG, "contacter phone is null");
                continue;
            }

            // 比较姓名，找到则输出
            contacterName = contacter.getDisplayName();
            if (!TextUtils.isEmpty(contacterName) && contacterName.contains(keyword)) {
                contacter.setSearchNumber(null);
                result.add(contacter);
                continue;
            }

            // 比较联系方式
            List<String> phones = contacter.getPhoneList();

            for (String mobile : phones) {
                // 比较号码，找到则输出
                key = mobile;

                if (key.contains(keyword)) {
                    contacter.setSearchNumber(key);
                    result.add(contacter);
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Compares each int's decimal string with the id. For ids {42}, "42" matches but "042" does
     * not.
     */
    private static boolean containsId(int[] ids, String id) {
        if (ids == null) {
            return false;
        }
        for (int value : ids) {
            if (String.valueOf(value).equals(id)) {
                return true;
            }
        }
        return false;
    }

    public void setContacterGroups(HashMap<SortableContact, List<PhoneContacter>> contacterGroups) {
        this.contacterGroups = contacterGroups;
    }

    /**
     * Clearing the timestamp makes the next incremental load read every row. Groups are left as
     * they are, and the method is not synchronized.
     */
    public void reset() {
        getInstance().contacters.clear();
        getInstance().setContacterCount(0);
        getInstance().lastUpdateTime = 0;
    }
}

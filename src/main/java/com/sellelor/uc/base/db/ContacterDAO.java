/*
 * Reads and writes the app's local SQLite tables for contacts, organization staff, departments,
 * department-staff links and per-user custom tags, and reports each outcome as a ReturnMessage
 * with an errorCode and, for reads, a body. Each public method that opens the database itself
 * follows the same steps: get a handle from DBHelper, go on only if the handle is non-null and
 * waitUntilUnlocked returns true, run the statements, turn exceptions into codes, and in finally
 * close any cursor, end any open transaction and pass the handle to setCurrentDatabase. Contacter
 * fields map to fixed columns. contacterToValues and the two raw insert statements write them, and
 * cursorToContacter, cursorToContacterDetail and cursorToOrgStaff read them back by column
 * position, so the column arrays and these readers must change together. Each batch writer runs
 * its loop inside one transaction, so one failure rolls back the whole batch.
 */
package com.sellelor.uc.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.text.TextUtils;

import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterDetail;
import com.sellelor.uc.biz.contact.CustomTag;
import com.sellelor.uc.biz.contact.Department;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;

public class ContacterDAO {
    private static String TAG = "ContacterDAO";

    /**
     * Insert-or-replace with seven placeholders, bound by position in saveCustomTags in this
     * column order: id, label, state, userid, value, scope, type. With REPLACE, a row that clashes
     * with a stored row on a unique or primary key replaces the stored row instead of raising a
     * constraint error, so saving the same tag again overwrites it.
     */
    private static final String USER_DETAIL_EXTEND_INSERT_SQL = new StringBuilder("insert or replace into ")
    .append("user_detail_extend").append("(")
    .append("id").append(',')
    .append("label").append(',')
    .append("state").append(',')
    .append("userid").append(',')
    .append("value").append(',')
    .append("scope").append(',')
    .append("type")
    .append(") values(?, ?, ?, ?, ?, ?, ?)").toString();
    /**
     * Lists 29 columns against 29 placeholders, and saveOrUpdateContacterList binds an Object[]
     * whose order must match exactly. For example, the 11th value, c.detail.sex, lands in
     * fellow_num, and the 23rd, c.detail.verified, lands in ldap_flag. Adding a column means
     * adding a name here, one more '?', and an array entry at the same position.
     */
    private static final String CONTACTER_INSERT_SQL = new StringBuilder("insert or replace into ")
    .append("contacter").append("(")
    .append("userid").append(',')
    .append("user_account").append(',')
    .append("real_name").append(',')
    .append("real_name_en").append(',')
    .append("dept_id").append(',')
    .append("dept_name").append(',')
    .append("position").append(',')
    .append("card_version").append(',')
    .append("description").append(',')
    .append("personal_sign").append(',')
    .append("fellow_num").append(',')
    .append("avatar_local_path").append(',')
    .append("avatar_url").append(',')
    .append("workphone").append(',')
    .append("mobilephone").append(',')
    .append("email").append(',')
    .append("superior_id").append(',')
    .append("superior_name").append(',')
    .append("birthday").append(',')
    .append("employed_date").append(',')
    .append("sex").append(',')
    .append("role").append(',')
    .append("ldap_flag").append(',')
    .append("site_id").append(',')
    .append("pbx_number").append(',')
    .append("pbx_status").append(',')
    .append("todo_task_status").append(",")
    .append("real_name_en_full").append(",")
    .append("open_product_status")
    .append(") values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")
    .toString();
    /**
     * Eleven columns bound by position in saveOrUpdateStaffList. cursorToOrgStaff reads query
     * results back in the same order, so each field round-trips to itself. For example, c.email is
     * stored in position and read back into c.email.
     */
    private static final String ORGANIZATION_STAFF_INSERT_SQL = new StringBuilder("insert or replace into ")
    .append("organization_staff").append("(")
    .append("user_id").append(',')
    .append("user_account").append(',')
    .append("display_name").append(',')
    .append("position").append(',')
    .append("mobile").append(',')
    .append("is_admin").append(',')
    .append("card_version").append(',')
    .append("avatar").append(',')
    .append("site_id").append(',')
    .append("email").append(',')
    .append("org_id")
    .append(") values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")
    .toString();

    private static final String[] USER_DETAIL_EXTEND_COLUMNS = {
        "id",
        "label",
        "state",
        "value",
        "scope",
        "type",
    };


    /**
     * The projection used by queryContacter, queryContacterList and queryContactersByUserIds.
     * cursorToContacter reads it by index 0 to 13, so reordering these names silently shifts every
     * field. For example, index 10, my_contacter, becomes the hidden flag.
     */
    private static final String[] CONTACTER_BASE_COLUMNS = {
        "userid",
        "user_account",
        "real_name",
        "real_name_en",
        "dept_id",
        "dept_name",
        "position",
        "card_version",
        "description",
        "personal_sign",
        "my_contacter",
        "avatar_local_path",
        "avatar_url",
        "site_id"
    };

    /**
     * The projection for queryContacterDetail, read by index 0 to 13 in cursorToContacterDetail.
     * The last entry, open_product_status, is read back into detail.privacyLevel, although
     * contacterToValues fills it from c.openProductStatus.
     */
    private static final String[] CONTACTER_DETAIL_COLUMNS = {
        "workphone",
        "mobilephone",
        "email",
        "superior_id",
        "superior_name",
        "fellow_num",
        "birthday",
        "employed_date",
        "sex",
        "pbx_number",
        "pbx_status",
        "todo_task_status",
        "real_name_en_full",
        "open_product_status"
    };

    /**
     * The base names followed by the detail names, 28 in all. addAll creates its result with the
     * first array's component type, which is why the cast to String[] succeeds when the class
     * loads.
     */
    private static final String[] CONTACTER_ALL_COLUMNS = (String[]) ArrayUtils.addAll(CONTACTER_BASE_COLUMNS,
            CONTACTER_DETAIL_COLUMNS);
    
    /**
     * INSERT OR IGNORE, so a pair that clashes with an existing row on a uniqueness constraint is
     * skipped quietly instead of throwing and aborting the batch in saveDeptStaffRelation.
     */
    private static final String DEPT_STAFF_INSERT_SQL = new StringBuilder()
    .append("insert or ignore into ")
    .append("dept_staff_relation")
    .append("(")
    .append("deptid").append(",")
    .append("userid").append(") values(?,?)")
    .toString();
    
    /**
     * Removes every link of one department. saveDeptStaffRelation runs it first, in the same
     * transaction as the inserts, so the new member list fully replaces the old one.
     */
    private static final String DEPT_STAFF_DELETE_SQL = new StringBuilder()
    .append("DELETE FROM ")
    .append("dept_staff_relation")
    .append(" WHERE ")
    .append("deptid").append(" = ?")
    .toString();

    /**
     * The database helper
     */
    protected DBHelper dbHelper;
    
    /**
     * Every method below gets its database handles from this helper and passes them back through
     * setCurrentDatabase. The constructor itself only obtains the helper and logs it, and does no
     * database work.
     */
    public ContacterDAO(Context context){
        dbHelper = DBHelper.getInstance(context);
        LogUtil.info(TAG, "Constructor->create ContacterDAO instance for db: %s", dbHelper);
    }
    
    /**
     * 
    * 功能描述: 保存或更新联系人
    *
    * @param c
    * @return
     */
    public ReturnMessage saveOrUpdateContacter(Contacter c){
        // A null contacter or an empty realName is rejected with 101 before any database access. A
        // contacter with a name but a userID of zero or less passes this check, but
        // contacterToValues then returns null instead of a value set.
        if(c == null || TextUtils.isEmpty(c.realName)){
            LogUtil.warn(TAG, "saveOrUpdateContacter->displayName of this user is empty, not save");
            return new ReturnMessage(101);
        }
        
        ReturnMessage result = new ReturnMessage();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            // A null handle, or waitUntilUnlocked returning false, gives 155 without writing
            // anything. Every method in this class reports the same case with 155, except
            // queryUserTags, which uses 157.
            if(db != null && dbHelper.waitUntilUnlocked(db)){
                ContentValues values =  contacterToValues(c);
                // Update first. The int userID is concatenated straight into the where clause, and
                // the call returns the number of rows changed. Columns that contacterToValues left
                // out keep their stored values. For example, an updateTime of 0 leaves
                // card_version unchanged.
                int count = db.update("contacter", values, "userid="+c.userID, null);
                if(count <= 0){
                    // Only reached when no row matched. insertWithOnConflict returns the new row
                    // id, or -1 on failure, which becomes errorCode 0 or -1. Custom tags are saved
                    // only after a successful insert.
                    long id = db.insertWithOnConflict("contacter", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    result.errorCode = id > 0 ? 0 : -1;
                    if(id > 0 && c.detail != null && !CollectionUtil.isEmpty(c.detail.customTags)){
                        //自定义标签
                        saveOrUpdateTags(c.userID, c.detail.customTags);
                    }
                }else{
                    // On the update path, tags are saved whenever the detail carries any.
                    // saveOrUpdateTags opens its own handle and transaction, and its ReturnMessage
                    // is not consulted here, so the errorCode stays 0 whatever happens to the
                    // tags.
                    if(c.detail != null && !CollectionUtil.isEmpty(c.detail.customTags)){
                        //自定义标签
                        saveOrUpdateTags(c.userID, c.detail.customTags);
                    }
                    result.errorCode = 0;
                }
            }else{
                result.errorCode = 155;
            }
        } catch (SQLiteConstraintException e) {
            LogUtil.error(TAG, "saveOrUpdateContacter-> constraint exception:", e);
            result.errorCode = 154;
        }catch(SQLiteFullException e){
            LogUtil.error(TAG, "saveOrUpdateContacter-> sqlite full exception: %s", e.getMessage());
            result.errorCode = 151;
        }catch (IllegalStateException e) {
            result.errorCode = 150;
            LogUtil.verbose(TAG, "saveOrUpdateContacterIllegalStateException=>", e);
        }catch(Exception e){
            LogUtil.error(TAG, "saveOrUpdateContacter-> db exception: %s", e.getMessage());
            result.errorCode = 156;
        }finally{
            // Once a handle was obtained, it is passed back here on every path, including after an
            // exception. This method never closes it.
            if(db != null)
                dbHelper.setCurrentDatabase(db);
        }
        
        return result;
    }
    
    /**
     * 
    * 功能描述: 根据用户Id，查询联系人的基本信息
    *
    * @param userId
    * @return
     */
    public ReturnMessage queryContacter(int userId){
        // The id is formatted straight into the SQL text with no selection arguments. For example,
        // a userId of 42 gives "userid = 42".
        String where = String.format("%s = %d", "userid", userId);
        ReturnMessage result = new ReturnMessage();
        
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try{
            db = dbHelper.getReadableDatabase();
            if(db != null && dbHelper.waitUntilUnlocked(db)){
                cursor = db.query("contacter", CONTACTER_BASE_COLUMNS, where, null, null, null, null);
                // Only the first row is used. If there is no row, the code is 157 and the body is
                // left unset. Otherwise the code is 0 and the body is a Contacter whose detail is
                // a fresh empty object, without custom tags.
                if(cursor != null && cursor.moveToFirst()){
                    Contacter contacter = cursorToContacter(cursor);
                    result.errorCode = 0;
                    result.body = contacter;
                }else{
                    LogUtil.warn(TAG, "queryContacter->cursor is null or move to first fail");
                    result.errorCode = 157;
                }
            }else{
                LogUtil.warn(TAG, "queryContacter->db is null or locked");
                result.errorCode = 155;
            }
        } catch (IllegalStateException e) {
            result.errorCode = 150;
            LogUtil.error(TAG, "queryContacterIllegalStateException=>", e);
        }catch(Exception e){
            LogUtil.error(TAG, "queryContacter->exception", e);
            result.errorCode = 156;
        }
        finally{
            // The cursor is closed before the handle is passed back, so no open cursor outlives
            // the setCurrentDatabase call.
            if(cursor != null){
                cursor.close();
            }
            
            if(db != null){
                dbHelper.setCurrentDatabase(db);
            }
        }
        
        return result;
    }
    
    /**
     * 
    * 功能描述: 查询联系人列表
    *
    * @return
     */
    public ReturnMessage queryContacterList(){
        //查询我的联系人列表
        String where = String.format("%s = 1", "my_contacter");
        //排序
        String orderBy = String.format("%s", "real_name_en");
        // Selects rows flagged my_contacter = 1 and sorts them in ascending order by real_name_en,
        // the column that contacterToValues fills from nickName.
        ReturnMessage result = new ReturnMessage();
        
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try{
            db = dbHelper.getReadableDatabase();
            if(db != null && dbHelper.waitUntilUnlocked(db)){
                cursor = db.query("contacter", CONTACTER_BASE_COLUMNS, where, null, null, null, orderBy);
                if(cursor != null && cursor.moveToFirst()){
                    List<Contacter> contacterList = new ArrayList<Contacter>(cursor.getCount());
                    // The logged-in user's id is read once, before the loop, and a row with that
                    // id is skipped. The list can therefore be shorter than getCount. If the only
                    // flagged row is the current user, the result is 0 with an empty list. If no
                    // row is flagged, the result is 157 with no body.
                    int currentUserId = SessionManager3.getInstance().getUserId();

                    do{
                        Contacter contacter = cursorToContacter(cursor);
                        if (currentUserId != contacter.userID) { //过滤掉当前登录用户
                            contacterList.add(contacter);
                        }
                    }while(cursor.moveToNext());
                    result.errorCode = 0;
                    result.body = contacterList;
					LogUtil.info(TAG, "queryContacterList->contacterList count:" + contacterList.size());
                }else {
                    LogUtil.debug(TAG, "queryContacterList->cursor access error");
                    result.errorCode = 157;
                }
            }else{
                LogUtil.warn(TAG, "queryContacterList->db is null or locked");
                result.errorCode = 155;
            }
        } catch (IllegalStateException e) {
            result.errorCode = 150;
            LogUtil.error(TAG, "queryContacterListIllegalStateException=>", e);
        }catch(Exception e){
            LogUtil.debug(TAG, "queryContacterList->exception", e);
            result.errorCode = 156;
        }
        finally{
            if(cursor != null){
                cursor.close();
            }
            
            if(db != null){
                dbHelper.setCurrentDatabase(db);
            }
        }
        
        return result;
    }
    
    /**
     * 查询联系人列表 (按照指定id，in 操作)
     *
     * @param ids
     * @return body 为 List<Contacter>
     */
    public ReturnMessage queryContactersByUserIds(int[] ids){
        // A null or empty array gives 101 before any SQL is built, which also keeps the IN clause
        // from ever being "in ()".
        if(ids == null || ids.length <=  0){
            LogUtil.warn(TAG, "queryContactersByUserIds-> param of userIds is null or length less than 0");
            return new ReturnMessage(101);
        }
        // Builds the IN list by appending each id followed by a comma, then deleting the trailing
        // comma. For {5, 9}, the loop leaves "userid in (5,9," and the delete plus ')' gives
        // "userid in (5,9)".
        StringBuilder where = new StringBuilder();
        where.append("userid").append(" in (");
        for (int userId : ids) {
            where.append(userId).append(',');
        }
        where.deleteCharAt(where.length() - 1);
        where.append(')');

        String orderBy = String.format("%s", "real_name_en");
        ReturnMessage result = new ReturnMessage();

        SQLiteDatabase db = null;
        Cursor cursor = null;
        try{
            db = dbHelper.getReadableDatabase();
            if(db != null && dbHelper.waitUntilUnlocked(db)){
                cursor = db.query("contacter", CONTACTER_BASE_COLUMNS, where.toString(), null, null, null, orderBy);
                // Rows come back sorted by real_name_en, not in input order. Ids with no local row
                // are simply missing, an id listed twice still matches its row only once, and no
                // match at all gives 157.
                if(cursor != null && cursor.moveToFirst()){
                    List<Contacter> contacterList = new ArrayList<Contacter>(cursor.getCount());

                    do{
                        Contacter contacter = cursorToContacter(cursor);
                        contacterList.add(contacter);
                    }while(cursor.moveToNext());
                    result.errorCode = 0;
                    result.body = contacterList;
                }else {
                    LogUtil.debug(TAG, "queryContacterList->cursor access error");
                    result.errorCode = 157;
                }
            }else{
                LogUtil.warn(TAG, "queryContacterList->db is null or locked");
                result.errorCode = 155;
            }
        } catch (IllegalStateException e) {
            result.errorCode = 150;
            LogUtil.error(TAG, "queryContacterListIllegalStateException=>", e);
        }catch(Exception e){
            LogUtil.debug(TAG, "queryContacterList->exception", e);
            result.errorCode = 156;
        }
        finally{
            if(cursor != null){
                cursor.close();
            }

            if(db != null){
                dbHelper.setCurrentDatabase(db);
            }
        }

        return result;
    }

    /**
     *
     * 功能描述: 将具备权限的联系人插入到组织通信录员工中
     *
     * @param list
     * @return
     */
    public ReturnMessage saveOrUpdateStaffList(List<Contacter> list) {
        ReturnMessage result = new ReturnMessage();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                // The delete and every insert share one transaction. A failure anywhere leaves the
                // table as it was, including the rows the delete would have removed.
                db.beginTransaction();
                //先根据组织机构id,删除原有数据
                if (list != null && list.size() > 0) {
                    // Clears all organization_staff rows whose org_id equals the first element's
                    // joinTime, which is the same value bound into org_id below. The list is
                    // therefore expected to belong to a single organization. An empty list skips
                    // the delete and inserts nothing.
                    db.delete("organization_staff", "org_id" + "=" + list.get(0).joinTime, null);
                }
                int count = 0;
                // Elements with an empty realName are skipped without ending the loop. c.detail is
                // dereferenced when binding, so each element that is kept needs a detail object. A
                // null detail throws, the generic catch sets 156, and the whole batch rolls back.
                for (Contacter c : list) {
                    if (TextUtils.isEmpty(c.realName)) {
                        LogUtil.warn(TAG, "saveOrUpdateStaffList->displayName of this user[%d] is empty, not save", c.userID);
                        continue;
                    }
                    db.execSQL(ORGANIZATION_STAFF_INSERT_SQL, new Object[]{
                            c.userID, c.accountName, c.realName, c.email, c.detail.name,
                            c.level, c.updateTime, c.avatarUrl, c.gender, c.detail.pinyin, c.joinTime});
                    count++;
                }
                result.errorCode = 0;
                // This only marks the transaction for commit. The commit itself happens at
                // endTransaction in finally, and an exception thrown before this line leaves the
                // transaction unmarked, so it rolls back.
                db.setTransactionSuccessful();
                LogUtil.debug(TAG, "saveOrUpdateStaffList -> insert rows = %d", count);
            } else {
                LogUtil.debug(TAG, "saveOrUpdateStaffList->db is null or locked");
                result.errorCode = 155;
            }
        } catch (SQLiteConstraintException e) {
            LogUtil.error(TAG, "saveOrUpdateStaffList-> constraint exception:", e);
            result.errorCode = 154;
        } catch (SQLiteFullException e) {
            LogUtil.error(TAG, "saveOrUpdateStaffList-> sqlite full exception: %s", e.getMessage());
            result.errorCode = 151;
        } catch (IllegalStateException e) {
            result.errorCode = 150;
            LogUtil.error(TAG, "saveOrUpdateStaffList->IllegalStateException=>", e);
        } catch (Exception e) {
            LogUtil.error(TAG, "saveOrUpdateStaffList-> exception", e);
            result.errorCode = 156;
        } finally {
            try {
                if (db != null) {
                    // endTransaction runs only if a transaction was begun, which the 155 branch
                    // never does. The surrounding try swallows errors from ending the transaction
                    // or passing the handle back, so they cannot replace the errorCode already
                    // chosen.
                    if (db.inTransaction()) {
                        db.endTransaction();
                    }
                    dbHelper.setCurrentDatabase(db);
                }
            } catch (Exception e) {
                // 什么都不处理
            }
        }
        return result;
    }

    /**
     *
     * 功能描述: 将具备权限的联系人插入到联系人表中
     *
     * @param contacters
     * @return
     */
    public ReturnMessage saveOrUpdateContacterList(List<Contacter> contacters) {
        ReturnMessage result = new ReturnMessage();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                db.beginTransaction();
                int count = 0;
                // Each element is updated or inserted on its own, but all inside one transaction,
                // so a single failure undoes every earlier element. count includes updated rows as
                // well as inserted ones, but not skipped ones.
                for (Contacter c : contacters) {
                    if (TextUtils.isEmpty(c.realName)) {
                        LogUtil.warn(TAG, "saveOrUpdateContacterList->displayName of this user[%d] is empty, not save", c.userID);
                        continue;
                    }
                    ContentValues values = contacterToValues(c);
                    // The update uses contacterToValues, which omits null and non-positive fields.
                    // The insert fallback binds all 29 values, so a new row gets NULL for any
                    // missing string, and an empty string instead of NULL for a missing
                    // detail.url. The insert path also dereferences c.detail.
                    int updateRows = db.update("contacter", values, "userid" + "=" + c.userID, null);
                    //更新失败时插入
                    if (updateRows <= 0) {
                        db.execSQL(CONTACTER_INSERT_SQL, new Object[] {
                                c.userID, c.accountName, c.realName, c.nickName, c.joinTime, c.avatarUrl, c.email, c.updateTime,
                                c.jobTitle, c.personalSign, c.detail.sex, c.mobilePhone, c.officePhone, c.detail.remark, c.detail.name,
                                c.detail.pinyin, c.detail.type, c.detail.phone, c.detail.birthday,
                                c.detail.createTime, c.detail.level, c.detail.tagId, c.detail.verified,
                                c.gender, c.detail.department, c.detail.priority, c.detail.source, c.detail.url == null ? "" : c.detail.url,
                                c.openProductStatus});
                    }
                    count++;
                }
                db.setTransactionSuccessful();
                result.errorCode = 0;
                LogUtil.debug(TAG, "saveOrUpdateContacterList -> insert rows = %d", count);
            } else {
                LogUtil.debug(TAG, "saveOrUpdateContacterList->db is null or locked");
                result.errorCode = 155;
            }
        } catch (SQLiteConstraintException e) {
            LogUtil.error(TAG, "saveOrUpdateContacterList-> constraint exception:", e);
            result.errorCode = 154;
        } catch (SQLiteFullException e) {
            LogUtil.error(TAG, "saveOrUpdateContacterList-> sqlite full exception: %s", e.getMessage());
            result.errorCode = 151;
        } catch (IllegalStateException e) {
            result.errorCode = 150;
            LogUtil.error(TAG, "saveOrUpdateContacterListIllegalStateException=>", e);
        } catch (Exception e) {
            LogUtil.error(TAG, "saveOrUpdateContacterList-> exception", e);
            result.errorCode = 156;
        } finally {
            try {
                if (db != null) {
                    if (db.inTransaction()) {
                        db.endTransaction();
                    }
                    dbHelper.setCurrentDatabase(db);
                }
            } catch (Exception e) {
                // 什么都不处理
            }
        }
        return result;
    }

    /**
     *
     * 功能描述: 将部门内除上级本人外的成员的领导信息更新为指定上级
     *
     * @param superiorId
     * @param superiorName
     * @param deptId
     * @return
     */
    public ReturnMessage updateDeptStaffLeader(int superiorId, String superiorName, int deptId) {
        ReturnMessage result = new ReturnMessage();
        ContentValues values = new ContentValues();

        values.put("superior_id", superiorId);
        values.put("superior_name", superiorName);

        // For superiorId 7 and deptId 3, this gives "dept_id = 3 and userid != 7", so the
        // superior's own row never names themselves as superior. If the department's only stored
        // member is the superior, nothing changes and the code is -1.
        String where = String.format("%s = %d and %s != %d", "dept_id", deptId, "userid", superiorId);
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                int count = db.update("contacter", values, where, null);
                if (count > 0) {
                    LogUtil.debug(TAG, "saveOrUpdateContacter->update lead info success");
                    result.errorCode = 0;
                } else {
                    LogUtil.error(TAG, "saveOrUpdateContacter->update lead info failure");
                    result.errorCode = -1;
                }
            } else {
                result.errorCode = 155;
            }
        } catch (SQLiteConstraintException e) {
            LogUtil.error(TAG, "saveOrUpdateContacter-> constraint exception:", e);
            result.errorCode = 154;
        } catch (SQLiteFullException e) {
            LogUtil.error(TAG, "saveOrUpdateContacter-> sqlite full exception: %s", e.getMessage());
            result.errorCode = 151;
        } catch (IllegalStateException e) {
            result.errorCode = 150;
            LogUtil.error(TAG, "saveOrUpdateContacterIllegalStateException=>", e);
        } catch (Exception e) {
            LogUtil.error(TAG, "saveOrUpdateContacter-> db exception: %s", e.getMessage());
            result.errorCode = 156;
        } finally {
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return result;
    }

    /**
     *
     * 功能描述: 将调岗的领导信息更新到记录中
     *
     * @param superiorId
     * @param superiorName
     * @param userId
     * @return
     */
    public ReturnMessage updateContacterLeader(int superiorId, String superiorName, int userId){
        ReturnMessage result = new ReturnMessage();
        ContentValues values = new ContentValues();

        values.put("superior_id", superiorId);
        values.put("superior_name", superiorName);

        // Targets exactly one user. A user with no local row changes zero rows, which gives -1
        // rather than 0.
        String where = String.format("%s = %d", "userid", userId);
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                int count = db.update("contacter", values, where, null);
                if (count > 0) {
                    LogUtil.debug(TAG, "updateContacterLeader->update lead info success");
                    result.errorCode = 0;
                } else {
                    LogUtil.error(TAG, "updateContacterLeader->update lead info failure");
                    result.errorCode = -1;
                }
            } else {
                result.errorCode = 155;
            }
        } catch (SQLiteConstraintException e) {
            LogUtil.error(TAG, "updateContacterLeader-> constraint exception:", e);
            result.errorCode = 154;
        } catch (SQLiteFullException e) {
            LogUtil.error(TAG, "updateContacterLeader-> sqlite full exception: %s", e.getMessage());
            result.errorCode = 151;
        } catch (IllegalStateException e) {
            result.errorCode = 150;
            LogUtil.verbose(TAG, "updateContacterLeaderIllegalStateException=>", e);
        } catch (Exception e) {
            LogUtil.error(TAG, "updateContacterLeader-> db exception: %s", e.getMessage());
            result.errorCode = 156;
        } finally {
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return result;
    }

    /**
     * 选择联系人，设置为我的联系人
     * @param userId
     * @param enable
     */
    public void setMyContacter(int userId, boolean enable){
        // Returns nothing, so failures are only logged. An unknown userId updates zero rows and is
        // still logged as an info message. enable is stored as 1 or 0, matching the "= 1" filter
        // used by the list queries.
        ContentValues values = new ContentValues();
        values.put("my_contacter", enable ? 1 : 0);

        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                String where = String.format("%s = %d", "userid", userId);
                int count = db.update("contacter", values, where.toString(), null);
                if (count >= 0) {
                    LogUtil.info(TAG, "setMyContacter-> update row: %d ", count);
                }
            }
        } catch (SQLiteConstraintException e) {
            LogUtil.error(TAG, "setMyContacter-> constraint exception", e);
        } catch (IllegalStateException e) {
            LogUtil.error(TAG, "setMyContacter=>", e);
        } catch (Exception e) {
            LogUtil.error(TAG, "setMyContacter-> db exception", e);
        } finally {
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
    }

    /**
     * 查询本地联系人表中不存在的用户ID
     *
     * @param userIds
     * @return 本地不存在的用户ID，查询失败时为 null
     */
    public int[] queryLocalNotExistsIds(int[] userIds) {
        // A null input returns null and an empty input returns that same empty array. A null input
        // therefore looks the same to the caller as the null returned on failure.
        if (userIds == null || userIds.length <= 0) {
            LogUtil.warn(TAG, "queryLocalNotExistsIds->invalid param of userids null");
            return userIds;
        }

        int[] notExistsIds = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            String where = "userid in (" + TextHelper.joinIntArray(userIds) + ")";
            db = dbHelper.getReadableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                cursor = db.query("contacter", new String[]{"userid"}, where, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        //去掉本地已存在的用户ID
                        do {
                            // For each stored userid, removeElement drops the first equal element.
                            // Input {3, 7, 9} with only 7 stored gives {3, 9}. If no rows match,
                            // the whole input is returned. Input {7, 7} with 7 stored gives {7},
                            // because the row comes back only once.
                            userIds = ArrayUtils.removeElement(userIds, cursor.getInt(0));
                        } while (cursor.moveToNext());
                    } else {
                        LogUtil.warn(TAG, "queryLocalNotExistsIds->cursor move to first fail");
                    }
                    // notExistsIds is set only once a cursor was obtained. A null handle, a locked
                    // database, a null cursor or any exception leaves it null.
                    notExistsIds = userIds;
                } else {
                    LogUtil.warn(TAG, "queryLocalNotExistsIds->cursor is null");
                }
            } else {
                LogUtil.warn(TAG, "queryLocalNotExistsIds->db is null");
            }
        } catch (Exception e) {
            LogUtil.error(TAG, "queryLocalNotExistsIds->exception: %s", e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return notExistsIds;
    }

    /**
     * 设置联系人为我的联系人
     * @param contacterIds 联系人为 null 或 空的，会忽略
     * @param isMyContacter
     */
    public void setMyContacterFlag(int[] contacterIds, boolean isMyContacter) {
        ReturnMessage result = new ReturnMessage();
        if (contacterIds == null || contacterIds.length <= 0) {
            LogUtil.error(TAG, "setMyContacterFlag->param of contacterIds is null");
            return;
        }
        ContentValues values = new ContentValues();
        values.put("my_contacter", isMyContacter ? 1 : 0);

        // Builds the IN list by appending each id with a comma, then overwriting the final comma
        // with ')'. For {4, 8}, this gives "userid in (4,8)".
        StringBuilder where = new StringBuilder();
        where.append("userid").append(" in (");
        for (int userId : contacterIds) {
            where.append(userId).append(',');
        }
        where.setCharAt(where.length() - 1, ')');

        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                // Any non-negative count counts as success, so ids without a local row only lower
                // the logged count. The codes set in result are not returned, because the method
                // is void.
                int lines = db.update("contacter", values, where.toString(), null);
                if (lines >= 0) {
                    result.errorCode = 0;
                    LogUtil.info(TAG, "setMyContacterFlag-> update row: %d ", lines);
                } else {
                    result.errorCode = 159;
                }
            } else {
                result.errorCode = 155;
            }
        } catch (SQLiteConstraintException e) {
            LogUtil.error(TAG, "setMyContacterFlag-> constraint exception", e);
            result.errorCode = 154;
        } catch (IllegalStateException e) {
            result.errorCode = 150;
            LogUtil.error(TAG, "setMyContacterFlag->", e);
        } catch (Exception e) {
            result.errorCode = 156;
            LogUtil.error(TAG, "setMyContacterFlag-> db exception", e);
        } finally {
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
    }

    /**
     * 更新联系人的头像
     * @param userId
     * @param avatarUrl 头像地址
     */
    public ReturnMessage updateHeadPortrait(int userId, String avatarUrl){
        //判断是否传递进来的参数
        if(userId <= 0 || TextUtils.isEmpty(avatarUrl)){
            // A userId of zero or less, or an empty path, gives 101 before any database access.
            LogUtil.debug(TAG, "updateHeadPortrait->userId = %d, avatarUrl = %s", userId, avatarUrl);
            return new ReturnMessage(101);
        }

        ReturnMessage result = new ReturnMessage();
        String where = String.format("%s = %d", "userid", userId);
        ContentValues values = new ContentValues();
        // The given value is written to avatar_local_path; avatar_url is left unchanged. If the
        // update touches no row, for example because the user is not stored, the code is -1.
        values.put("avatar_local_path", avatarUrl);

        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                int count = db.update("contacter", values, where, null);
                if (count > 0) {
                    result.errorCode = 0;
                } else {
                    LogUtil.debug(TAG, "updateHeadPortrait->error count = %d", count);
                    result.errorCode = -1;
                }
            } else {
                LogUtil.debug(TAG, "updateHeadPortrait->db is null or locked");
                result.errorCode = 155;
            }
        } catch (IllegalStateException e) {
            result.errorCode = 150;
            LogUtil.error(TAG, "updateHeadPortraitIllegalStateException=>", e);
        } catch (Exception e) {
            LogUtil.error(TAG, "updateHeadPortrait-> db exception", e);
            result.errorCode = 156;
        } finally {
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return result;
    }
    
    /**
     * 
    * 功能描述: 查询我的联系人的用户ID列表
    *
    * @return
     */
    public ReturnMessage queryMyContacterUserIds(){
        ReturnMessage result = new ReturnMessage();
        
        // Fills an int array sized by getCount in cursor order. No flagged rows gives 158 instead
        // of an empty array. Unlike queryContacterList, the logged-in user is not filtered out
        // here.
        String where = String.format("%s = 1", "my_contacter");
        String[] columns = new String[]{"userid"};
        
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try{
            db = dbHelper.getReadableDatabase();
            if(db != null && dbHelper.waitUntilUnlocked(db)){
                cursor = db.query("contacter", columns, where.toString(), null, null, null, null);
                if(cursor != null && cursor.moveToFirst()){
                    int[] userIds = new int[cursor.getCount()];
                    int i = 0;
                    do{
                        userIds[i] = cursor.getInt(0);
                        i++;
                    }while(cursor.moveToNext());
                    result.errorCode = 0;
                    result.body = userIds;
                    LogUtil.debug(TAG, "queryContacterUserIds->query Contacter Ids success");
                }else{
                    result.errorCode = 158;
                    LogUtil.warn(TAG, "queryContacterUserIds->query Contacter Ids failure, cursor is null or move to first failure");
                }
                
            }else{
                result.errorCode = 155;
            }
        }catch (IllegalStateException e) {
            result.errorCode = 150;
            LogUtil.error(TAG, "queryContacterUserIdsIllegalStateException=>", e);
        }catch(Exception e){
            LogUtil.error(TAG, "queryContacterUserIds->exception: %s", e.getMessage());
            result.errorCode = 156;
        }finally{
            if(cursor != null){
                cursor.close();
            }
            
            if(db != null){
                dbHelper.setCurrentDatabase(db);
            }
        }
        return result;
    }
    
    /**
     * 
    * 功能描述: 根据部门ID，查询该部门的员工用户ID列表
    *
    * @param deptId
    * @return
     */
    public ReturnMessage queryStaffUserIdsByDept(long deptId){
        ReturnMessage result = new ReturnMessage();
        
        // Reads dept_staff_relation, the table saveDeptStaffRelation fills. The long deptId is
        // formatted with %d, which takes long values directly. No linked users gives 158.
        String where = String.format("%s = %d", "deptid", deptId);
        String[] columns = new String[]{"userid"};
        
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try{
            db = dbHelper.getReadableDatabase();
            if(db != null && dbHelper.waitUntilUnlocked(db)){
                cursor = db.query("dept_staff_relation", columns, where, null, null, null, null);
                if(cursor != null && cursor.moveToFirst()){
                    int[] userIds = new int[cursor.getCount()];
                    int i = 0;
                    do{
                        userIds[i] = cursor.getInt(0);
                        i++;
                    }while(cursor.moveToNext());
                    result.errorCode = 0;
                    result.body = userIds;
                    LogUtil.debug(TAG, "queryStaffUserIds->query staff Ids success");
                }else{
                    result.errorCode = 158;
                    LogUtil.warn(TAG, "queryStaffUserIds->query staff Ids failure, cursor is null or move to first failure");
                }
                
            }else{
                result.errorCode = 155;
            }
        }catch (IllegalStateException e) {
            result.errorCode = 150;
            LogUtil.error(TAG, "queryStaffUserIds->IllegalStateException=>", e);
        }catch(Exception e){
            LogUtil.error(TAG, "queryStaffUserIds->exception: %s", e.getMessage());
            result.errorCode = 156;
        }finally{
            if(cursor != null){
                cursor.close();
            }
            
            if(db != null){
                dbHelper.setCurrentDatabase(db);
            }
        }
        return result;
    }
    
    /**
     * 
    * 功能描述: 保存用户信息
    *
    * @param contacters
    * @return
     */
    public ReturnMessage saveContacterList(List<Contacter> contacters){
        ReturnMessage result = new ReturnMessage();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if(db != null && dbHelper.waitUntilUnlocked(db)){
                db.beginTransaction();
                // CONFLICT_IGNORE leaves an existing row untouched when the new one clashes on a
                // key. The insert then returns -1, which is only logged, and the transaction still
                // commits with code 0. A null list throws, which gives 156.
                for(Contacter c : contacters){
                    ContentValues values = contacterToValues(c);
                    long id = db.insertWithOnConflict("contacter", null, values, SQLiteDatabase.CONFLICT_IGNORE);
                    if(id <= 0){
                        LogUtil.warn(TAG, "saveContacterList->save contacter failure: %s", c);
                    }
                }
                db.setTransactionSuccessful();
                result.errorCode = 0;
            }else{
                LogUtil.debug(TAG, "saveContacterList->db is null or locked");
                result.errorCode = 155;
            }
        } catch (SQLiteConstraintException e) {
            LogUtil.error(TAG, "saveContacterList-> constraint exception:", e);
            result.errorCode = 154;
        }catch(SQLiteFullException e){
            LogUtil.error(TAG, "saveContacterList-> sqlite full exception: %s", e.getMessage());
            result.errorCode = 151;
        }catch (IllegalStateException e) {
            result.errorCode = 150;
            LogUtil.error(TAG, "saveContacterListIllegalStateException=>", e);
        }catch(Exception e){
            LogUtil.error(TAG, "saveContacterList-> exception", e);
            result.errorCode = 156;
        }finally{
            try{
                if(db != null){
                    if(db.inTransaction()){
                        db.endTransaction();
                    }
                    
                    dbHelper.setCurrentDatabase(db);
                }
            }catch(Exception e){
                //什么都不处理
            }
        }
        return result;
    }

    /**
     * 
    * 功能描述: 保存部门信息
    *
    * @param departmentList
    * @return
     */
    public ReturnMessage saveOrUpdateDeptList(List<Department> departmentList){
        ReturnMessage result = new ReturnMessage();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if(db != null && dbHelper.waitUntilUnlocked(db)){
                db.beginTransaction();
                // The last element's parentId decides which sibling set is deleted before
                // reinserting, so every element is expected to share that parent. An empty list
                // makes get(-1) throw IndexOutOfBoundsException, which the generic catch turns
                // into 156 after rolling back.
                Department temp = departmentList.get(departmentList.size() - 1);
                db.delete("department", "parent_id" + "=" + temp.parentId, null);
                int count = 0;
                for(Department department : departmentList){
                    ContentValues values = new ContentValues();
                    values.put("dept_id", department.deptId);
                    values.put("dept_name", department.deptName);
                    values.put("parent_id", department.parentId);
                    values.put("staff_number", department.totalNum);
                    values.put("cache_time", department.sortOrder);
                    // A fresh row stores sortOrder into cache_time. When the insert is ignored (id
                    // -1), cache_time is dropped from the values and the row is updated by
                    // dept_id, which keeps the stored cache time. count grows only for rows taken
                    // through this update branch.
                    long id = db.insertWithOnConflict("department", null, values, SQLiteDatabase.CONFLICT_IGNORE);
                    if (id <= 0) {
                        values.remove("cache_time");
                        // 该条数据存在，更新
                        int s = db.update("department", values, "dept_id" + "=" + department.deptId, null);
                        if (s > 0) {
                            count++;
                        }
                    }
                }
                db.setTransactionSuccessful();
                result.errorCode = 0;
                LogUtil.debug(TAG, "saveOrUpdateDeptList -> insert rows = %d",count);
            }else{
                LogUtil.debug(TAG, "saveOrUpdateDeptList->db is null or locked");
                result.errorCode = 155;
            }
        } catch (SQLiteConstraintException e) {
            LogUtil.error(TAG, "saveOrUpdateDeptList-> constraint exception:", e);
            result.errorCode = 154;
        }catch(SQLiteFullException e){
            LogUtil.error(TAG, "saveOrUpdateDeptList-> sqlite full exception: %s", e.getMessage());
            result.errorCode = 151;
        }catch (IllegalStateException e) {
            result.errorCode = 150;
            LogUtil.error(TAG, "saveOrUpdateDeptList->IllegalStateException=>", e);
        }catch(Exception e){
            LogUtil.error(TAG, "saveOrUpdateDeptList-> exception", e);
            result.errorCode = 156;
        }finally{
            try{
                if(db != null){
                    if(db.inTransaction()){
                        db.endTransaction();
                    }
                    
                    dbHelper.setCurrentDatabase(db);
                }
            }catch(Exception e){
                //什么都不处理
            }
        }
        return result;
    }

    /**
     * 更新部门缓存时间
     * @param deptId
     * @param cacheTime
     */
    public ReturnMessage updateDeptCacheTime(long deptId, long cacheTime) {

        ReturnMessage result = new ReturnMessage();
        // Only android.database.SQLException is caught here, so any other runtime exception
        // reaches the caller after finally has cleared the values and passed the handle back. An
        // unknown deptId updates no row and gives -1.
        String where = String.format("%s = %d", "dept_id", deptId);
        ContentValues values = new ContentValues();
        values.put("cache_time", cacheTime);
        SQLiteDatabase db = null;

        try {
            int count;

            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                if ((count = db.update("department", values, where, null)) > 0) {
                    result.errorCode = 0;
                    LogUtil.info(TAG, "updateDeptCacheTime->update depid = %d success, cacheTime = %d", deptId, cacheTime);
                } else {
                    LogUtil.warn(TAG, "updateDeptCacheTime->Error result = %d", count);
                    result.errorCode = -1;
                }
            } else {
                LogUtil.error(TAG, "updateDeptCacheTime->db is null or locked");
                result.errorCode = 155;
            }
        } catch (SQLException e) {
            LogUtil.error(TAG, "updateDeptCacheTime-> sql exception", e);
            result.errorCode = 156;
        } finally {
            values.clear();
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return result;
    }

    /**
     * 
    * 功能描述: 根据用户ID列表，查询组织员工列表
    *
    * @param userIds
    * @return
     */
    public ReturnMessage queryStaffListByIds(int[] userIds){
        if(userIds == null || userIds.length <= 0)
            return new ReturnMessage(-1);
        // An empty or null id array gives -1 here rather than the 101 used elsewhere. Results are
        // read from organization_staff through cursorToOrgStaff, in the column order of this
        // projection.
        String where = String.format("%s in (%s)", "user_id", TextHelper.joinIntArray(userIds));
        String[] columns = new String[]{
            "user_id",
            "user_account",
            "display_name",
            "position",
            "mobile",
            "is_admin",
            "card_version",
            "avatar",
            "site_id",
            "email",
            "org_id"
        };
        
        ReturnMessage result = new ReturnMessage();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try{
            db = dbHelper.getReadableDatabase();
            if(db != null && dbHelper.waitUntilUnlocked(db)){
                cursor = db.query("organization_staff", columns, where.toString(),
                        null, null, null, null);
                if(cursor != null && cursor.moveToFirst()){
                    List<Contacter> staffList = new ArrayList<>(cursor.getCount());
                    do{
                        Contacter contacter = cursorToOrgStaff(cursor);
                        staffList.add(contacter);
                    }while(cursor.moveToNext());
                    result.errorCode = 0;
                    result.body = staffList;
                }else{
                    LogUtil.warn(TAG, "queryStaffListByIds->cursor is null or move to first fail");
                    result.errorCode = 157;
                }
            }else{
                LogUtil.warn(TAG, "queryStaffListByIds->db is null or locked");
                result.errorCode = 155;
            }
                
        } catch (IllegalStateException e) {
            result.errorCode = 150;
            LogUtil.error(TAG, "queryStaffListByIds->IllegalStateException=>", e);
        }catch(Exception e){
            LogUtil.error(TAG, "queryStaffListByIds->exception", e);
            result.errorCode = 156;
        }
        finally{
            if(cursor != null){
                cursor.close();
            }
            
            if(db != null){
                dbHelper.setCurrentDatabase(db);
            }
        }
        return result;
    }

    /**
     * 
    * 功能描述: 根据组织机构ID，查询组织员工列表
    *
    * @param orgId
    * @return
     */
    public ReturnMessage querySonStaffList(long orgId){
        // org_id is the column that saveOrUpdateStaffList fills from each element's joinTime, so
        // this returns exactly the staff saved for one organization.
        String where = String.format("%s = %d", "org_id", orgId);
        String[] columns = new String[]{
            "user_id",
            "user_account",
            "display_name",
            "position",
            "mobile",
            "is_admin",
            "card_version",
            "avatar",
            "site_id",
            "email",
            "org_id"
        };
        
        ReturnMessage result = new ReturnMessage();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try{
            db = dbHelper.getReadableDatabase();
            if(db != null && dbHelper.waitUntilUnlocked(db)){
                cursor = db.query("organization_staff", columns, where,
                        null, null, null, null);
                if(cursor != null && cursor.moveToFirst()){
                    List<Contacter> staffList = new ArrayList<>(cursor.getCount());
                    do{
                        Contacter contacter = cursorToOrgStaff(cursor);
                        staffList.add(contacter);
                    }while(cursor.moveToNext());
                    result.errorCode = 0;
                    result.body = staffList;
                }else{
                    LogUtil.warn(TAG, "querySonStaffList->cursor is null or move to first fail");
                    result.errorCode = 157;
                }
            }else{
                LogUtil.warn(TAG, "querySonStaffList->db is null or locked");
                result.errorCode = 155;
            }
                
        } catch (IllegalStateException e) {
            result.errorCode = 150;
            LogUtil.error(TAG, "querySonStaffList->IllegalStateException=>", e);
        }catch(Exception e){
            LogUtil.error(TAG, "querySonStaffList->exception", e);
            result.errorCode = 156;
        }
        finally{
            if(cursor != null){
                cursor.close();
            }
            
            if(db != null){
                dbHelper.setCurrentDatabase(db);
            }
        }
        return result;
    }

    /**
     * 
    * 功能描述: 查询子部门列表
    *
    * @param departmentId
    * @return
     */
    public ReturnMessage querySonDepartmentList(long departmentId){
        ReturnMessage result = new ReturnMessage();
        // Returns the departments whose parent_id matches. None gives 157, not an empty list.
        String where = String.format("%s = %d", "parent_id", departmentId);
        String[] columns = new String[]{
            "dept_id",
            "dept_name",
            "parent_id",
            "staff_number",
            "cache_time"
        };
        
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try{
            db = dbHelper.getReadableDatabase();
            if(db != null && dbHelper.waitUntilUnlocked(db)){
                cursor = db.query("department", columns, where,
                        null, null, null, null);
                if(cursor != null && cursor.moveToFirst()){
                    List<Department> departmentList = new ArrayList<Department>(cursor.getCount());
                    do{
                        Department department = cursorToDepartment(cursor);
                        departmentList.add(department);
                    }while(cursor.moveToNext());
                    result.errorCode = 0;
                    result.body = departmentList;
                }else{
                    LogUtil.warn(TAG, "querySonDepartmentList->cursor is null or move to first fail");
                    result.errorCode = 157;
                }
            }else{
                LogUtil.warn(TAG, "querySonDepartmentList->db is null or locked");
                result.errorCode = 155;
            }
                
        } catch (IllegalStateException e) {
            result.errorCode = 150;
            LogUtil.error(TAG, "querySonDepartmentList->IllegalStateException=>", e);
        }catch(Exception e){
            LogUtil.error(TAG, "querySonDepartmentList->exception", e);
            result.errorCode = 156;
        }
        finally{
            if(cursor != null){
                cursor.close();
            }
            
            if(db != null){
                dbHelper.setCurrentDatabase(db);
            }
        }
        
        return result;
    }

    /**
     * 
    * 功能描述: 根据部门ID，查询部门信息
    *
    * @param deptId
    * @return
     */
    public ReturnMessage queryDepartmentInfo(long deptId){
        // Only the first matching row is read. The stored cache_time comes back in the
        // Department's sortOrder field.
        String where = String.format("%s = %d", "dept_id", deptId);
        String[] columns = new String[]{
            "dept_id",
            "dept_name",
            "parent_id",
            "staff_number",
            "cache_time"
        };
        ReturnMessage result = new ReturnMessage();
        
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try{
            db = dbHelper.getReadableDatabase();
            if(db != null && dbHelper.waitUntilUnlocked(db)){
                cursor = db.query("department", columns, where,
                        null, null, null, null);
                if(cursor != null && cursor.moveToFirst()){
                    Department department = cursorToDepartment(cursor);
                    result.errorCode = 0;
                    result.body = department;
                }else{
                    LogUtil.warn(TAG, "queryDepartmentInfo->cursor is null or move to first fail");
                    result.errorCode = 157;
                }
            }else{
                LogUtil.warn(TAG, "queryDepartmentInfo->db is null or locked");
                result.errorCode = 155;
            }
                
        } catch (IllegalStateException e) {
            result.errorCode = 150;
            LogUtil.error(TAG, "queryDepartmentInfo->IllegalStateException=>", e);
        }catch(Exception e){
            LogUtil.error(TAG, "queryDepartmentInfo->exception", e);
            result.errorCode = 156;
        }
        finally{
            if(cursor != null){
                cursor.close();
            }
            
            if(db != null){
                dbHelper.setCurrentDatabase(db);
            }
        }
        
        return result;
    }

    /**
     * 
    * 功能描述: 保存部门与员工的关系，先删除该部门原有的关系
    *
    * @param deptId
    * @param userIds
    * @return
     */
    public ReturnMessage saveDeptStaffRelation(long deptId, int[] userIds){
        ReturnMessage result = new ReturnMessage();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if(db != null && dbHelper.waitUntilUnlocked(db)){
                db.beginTransaction();
                // The delete runs first and the inserts follow inside the same transaction, so if
                // any statement fails, the previous links survive unchanged. A null userIds array
                // throws, which gives 156.
                db.execSQL(DEPT_STAFF_DELETE_SQL, new Object[]{deptId});
                for(int userId : userIds){
                    db.execSQL(DEPT_STAFF_INSERT_SQL, new Object[]{deptId, userId});
                }
                db.setTransactionSuccessful();
            }else{
                result.errorCode = 155;
            }
        } catch (SQLiteConstraintException e) {
            LogUtil.error(TAG, "saveDeptStaffRelation-> constraint exception:", e);
            result.errorCode = 154;
        }catch(SQLiteFullException e){
            LogUtil.error(TAG, "saveDeptStaffRelation-> sqlite full exception: %s", e.getMessage());
            result.errorCode = 151;
        }catch(Exception e){
            LogUtil.error(TAG, "saveDeptStaffRelation-> db exception: %s", e.getMessage());
            result.errorCode = 156;
        }finally{
            try{
                if(db != null){
                    if(db.inTransaction()){
                        db.endTransaction();
                    }
                    
                    dbHelper.setCurrentDatabase(db);
                }
            }catch(Exception e){
                //什么都不处理
            }
        }
        return result;
    }

    /**
     * 更新联系人的个性签名
     *
     * @param userId       用户ID
     * @param personal_sign 个性签名内容
     * @return
     */
    public ReturnMessage updatePersonSign(int userId, String personal_sign) {
        ReturnMessage result = new ReturnMessage();
        ContentValues contentValues = new ContentValues();
        String where = String.format("%s = %d", "userid", userId);
        contentValues.put("personal_sign", personal_sign);
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                // Any non-negative count counts as success, so updating a userId with no local row
                // still returns 0.
                int count = db.update("contacter", contentValues, where, null);

                if (count >= 0) {
                    result.errorCode = 0;
                } else {
                    LogUtil.error(TAG, "updatePersonSign-> update row: %d ", count);
                    result.errorCode = 159;
                }
            } else {
                result.errorCode = 155;
            }
        } catch (SQLiteConstraintException e) {
            LogUtil.error(TAG, "updatePersonSign-> constraint exception", e);
            result.errorCode = 154;
        } catch (IllegalStateException e) {
            result.errorCode = 150;
            LogUtil.error(TAG, "updatePersonSign=>", e);
        } catch (Exception e) {
            LogUtil.error(TAG, "updatePersonSign-> db exception", e);
            result.errorCode = 156;
        } finally {
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return result;
    }

    /**
     * 
    * 功能描述: 查询联系人的基本信息、详细信息及自定义标签
    *
    * @param userId
    * @return
     */
    public ReturnMessage queryContacterWithDetail(int userId){
        // Makes three separate calls, and each opens and passes back its own handle. A failure in
        // the base or the detail query is returned unchanged, for example 157. A failed tag query
        // is tolerated and simply leaves customTags null.
        if(userId <= 0)
            return new ReturnMessage(101);
        
        //查询基本信息
        ReturnMessage baseResult = queryContacter(userId);
        if(!baseResult.isSuccess())
            return baseResult;
        
        //查询详细信息
        ReturnMessage detailResult = queryContacterDetail(userId);
        if(!detailResult.isSuccess())
            return detailResult;
        List<CustomTag> tags = null;
        ReturnMessage tagResult = queryUserTags(userId);
        if(tagResult.isSuccess())
            tags = (List<CustomTag>)tagResult.body;
        
        ReturnMessage result = new ReturnMessage();
        result.errorCode = 0;
        
        Contacter contacter = (Contacter) baseResult.body;
        // Replaces the empty detail object that cursorToContacter created with the one read by
        // queryContacterDetail, then attaches the tags to it.
        contacter.detail = (ContacterDetail) detailResult.body;
        contacter.detail.customTags = tags;
        result.body = contacter;
        
        return result;
    }
    
    /**
     * 
    * 功能描述: 查询联系人的详细信息
    *
    * @param userId
    * @return
     */
    public ReturnMessage queryContacterDetail(int userId){
        // A userId of zero or less gives 101. The cleanup calls in finally are each wrapped in
        // their own try, so an error while cleaning up cannot escape the method.
        if(userId <= 0)
            return new ReturnMessage(101);
        String where = String.format("%s = %d", "userid", userId);
        ReturnMessage result = new ReturnMessage();
        
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try{
            db = dbHelper.getReadableDatabase();
            if(db != null && dbHelper.waitUntilUnlocked(db)){
                cursor = db.query("contacter", CONTACTER_DETAIL_COLUMNS, where, null, null, null, null);
                if(cursor != null && cursor.moveToFirst()){
                    ContacterDetail detail = cursorToContacterDetail(cursor);
                    result.errorCode = 0;
                    result.body = detail;
                }else{
                    result.errorCode = 157;
                }
            }else{
                result.errorCode = 155;
            }
        } catch (IllegalStateException e) {
            result.errorCode = 150;
            LogUtil.error(TAG, "queryContacterDetail IllegalStateException=>", e);
        }catch(Exception e){
            LogUtil.error(TAG, "queryConacterDetail->exception", e);
            result.errorCode = 156;
        }
        finally{
            if(cursor != null){
                try{cursor.close();}catch(Exception e){}
            }
            
            if(db != null){
                try{dbHelper.setCurrentDatabase(db);}catch(Exception e){}
            }
        }
        return result;
    }
    
    /**
     * 
    * 功能描述: 保存或更新多个标签
    *
    * @param userId
    * @param tags
    * @return
     */
    public ReturnMessage saveOrUpdateTags(int userId, List<CustomTag> tags){
        // A userId of zero or less, or a null or empty tag list, gives 101 and leaves the stored
        // tags untouched.
        if(userId <= 0 || tags == null || tags.size() <= 0){
            LogUtil.debug(TAG, "saveOrUpdateTags->param is empty, userId = " + userId + ",data = " + tags);
            return new ReturnMessage(101);
        }
        
        ReturnMessage result = new ReturnMessage();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if(db != null && dbHelper.waitUntilUnlocked(db)){
                db.beginTransaction();
                //先根据user_id删除所有数据
                db.delete("user_detail_tags", "user_id" + "=" + userId, null);
                String sql = new StringBuilder("insert into ").append("user_detail_tags").append("(")
                .append("tag_id").append(',')
                .append("tag_name").append(',')
                .append("tag_value").append(',')
                .append("is_edit").append(',')
                .append("tag_order").append(',')
                .append("user_id").append(',')
                .append("tag_value_length").append(',')
                .append("tag_code")
                .append(") values(?, ?, ?, ?, ?, ?, ?, ?)").toString();
                
                // A plain INSERT with no conflict clause. A clash throws
                // SQLiteConstraintException, which is a SQLException and so gives 156. The
                // transaction then rolls back, restoring the tags the delete removed.
                for(CustomTag tag : tags){
                    db.execSQL(sql, new Object[]{tag.tagId, tag.tagName, tag.tagValue, tag.isEdit, tag.tagOrder, tag.userId, tag.tagValueLength, tag.tagCode});
                }
                
                db.setTransactionSuccessful();
                result.errorCode = 0;
            }else{
                LogUtil.error(TAG, "saveOrUpdateTags->db is null or locked");
                result.errorCode = 155;
            }
        } catch (SQLException e) {
            LogUtil.error(TAG, "saveOrUpdateTags->sql exception", e);
            result.errorCode = 156;
        }catch (IllegalStateException e) {
            result.errorCode = 150;
            LogUtil.error(TAG, "saveOrUpdateTags->IllegalStateException=>", e);
        }catch(Exception e){
            LogUtil.error(TAG, "saveOrUpdateTags->exception", e);
            result.errorCode = 156;
        }finally{
            try{
                if(db != null){
                    if(db.inTransaction()){
                        db.endTransaction();
                    }
                    
                    dbHelper.setCurrentDatabase(db);
                }
            }catch(Exception e){
                //什么都不处理
            }
        }
        return result;
    }

    /**
     *
     * 更新用户自定义信息
     *
     * @param customTag 自定义信息对象
     * @return
     */
    public ReturnMessage updateCustomTag(CustomTag customTag){
        if(customTag == null){
            LogUtil.debug(TAG, "updateTags->param is empty");
            return new ReturnMessage(101);
        }
                
        ReturnMessage result = new ReturnMessage();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if(db != null && dbHelper.waitUntilUnlocked(db)){
                db.beginTransaction();
                int count;
                ContentValues values = new ContentValues();
                values.put("tag_value", customTag.tagValue);
                // For userId 5 and tagId 2, this gives "user_id = 5 and tag_id = 2". Only
                // tag_value changes, and zero matching rows still counts as success with code 0.
                String where = String.format("%s = %d and %s = %d",
                        "user_id", customTag.userId,
                        "tag_id", customTag.tagId
                        );
                //更新自定义项
                if ((count = db.update("user_detail_tags", values, where, null)) >= 0) {
                    result.errorCode = 0;
                }
                db.setTransactionSuccessful();
                LogUtil.info(TAG, "updateTags->update custom tag successful,user_id = %d,tagValue =s%",customTag.userId,customTag.tagValue);
                result.errorCode = 0;
            }else{
                LogUtil.error(TAG, "updateTags->db is null or locked");
                result.errorCode = 155;
            }
        } catch (SQLException e) {
            LogUtil.error(TAG, "updateTags->sql exception", e);
            result.errorCode = 156;
        }catch (IllegalStateException e) {
            result.errorCode = 150;
            LogUtil.error(TAG, "updateTags->IllegalStateException=>", e);
        }catch(Exception e){
            LogUtil.error(TAG, "updateTags->exception", e);
            result.errorCode = 156;
        }finally{
            try{
                if(db != null){
                    if(db.inTransaction()){
                        db.endTransaction();
                    }

                    dbHelper.setCurrentDatabase(db);
                }
            }catch(Exception e){
                //什么都不处理
            }
        }
        return result;
    }
    /**
     * 查询用户在数据库里存的自定义项值
     *
     * @param userId
     * @return
     */
    public ReturnMessage queryUserTags(int userId) {
        // Tags come back ordered by tag_order and are read by index 0 to 5. A user with no tags
        // gives 157, which queryContacterWithDetail treats as having no tags.
        String where = String.format("%s = %d", "user_id", userId);
        String orderBy = String.format("%s", "tag_order");
        ReturnMessage result = new ReturnMessage();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                cursor = db.query("user_detail_tags",
                        new String[]{
                            "tag_id",
                            "tag_name",
                            "tag_value",
                            "is_edit",
                            "tag_value_length",
                            "tag_code",
                            "tag_order"
                        },
                        where, null, null, null, orderBy);
                if (cursor != null && cursor.moveToFirst()) {
                    List<CustomTag> tags = new ArrayList<CustomTag>(cursor.getCount());
                    do {
                        CustomTag tag = new CustomTag();
                        tag.tagId = cursor.getInt(0);
                        tag.tagName = cursor.getString(1);
                        tag.tagValue = cursor.getString(2);
                        tag.isEdit = cursor.getInt(3);
                        tag.tagValueLength = cursor.getInt(4);
                        tag.tagCode = cursor.getString(5);

                        tags.add(tag);
                    } while (cursor.moveToNext());
                    result.errorCode = 0;
                    result.body = tags;
                } else {
                    LogUtil.debug(TAG, "queryUserTags->cursor access error");
                    result.errorCode = 157;
                }
            } else {
                LogUtil.warn(TAG, "queryUserTags->db is null");
                result.errorCode = 157;
            }
        } catch (IllegalStateException e) {
            result.errorCode = 150;
            LogUtil.error(TAG, "queryUserTags IllegalStateException=>", e);
        } catch (Exception e) {
            LogUtil.debug(TAG, "queryUserTags->exception", e);
            result.errorCode = 156;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return result;
    }
    /**
     * 
    * 功能描述: 保存联系人自定义标签
    *
    * @param customTagList
    * @return
     */
    public ReturnMessage saveCustomTags(Collection<CustomTag> customTagList){
        if(customTagList == null || customTagList.size() <= 0){
            LogUtil.debug(TAG, "saveOrUpdateCustomTags->param is empty, data = " + customTagList);
            return new ReturnMessage(101);
        }
        
        ReturnMessage result = new ReturnMessage();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if(db != null && dbHelper.waitUntilUnlocked(db)){
                db.beginTransaction();

                //执行插入操作
                for(CustomTag customTag : customTagList){
                    // Values are bound in the column order of USER_DETAIL_EXTEND_INSERT_SQL: tagId
                    // to id, tagName to label, state, userId to userid, tagValue to value, scope,
                    // type.
                    Object[] values = new Object[]{
                            customTag.tagId, customTag.tagName, customTag.state,
                            customTag.userId, customTag.tagValue, customTag.scope, customTag.type,
                    };
                    db.execSQL(USER_DETAIL_EXTEND_INSERT_SQL, values);
                }
                
                db.setTransactionSuccessful();
                result.errorCode = 0;
            }else{
                LogUtil.error(TAG, "saveCustomTags->db is null or locked");
                result.errorCode = 155;
            }
        } catch (SQLException e) {
            LogUtil.error(TAG, "saveCustomTags->sql exception", e);
            result.errorCode = 156;
        }catch (IllegalStateException e) {
            result.errorCode = 150;
            LogUtil.error(TAG, "saveCustomTagsIllegalStateException=>", e);
        }catch(Exception e){
            LogUtil.error(TAG, "saveCustomTags->exception", e);
            result.errorCode = 156;
        }finally{
            try{
                if(db != null){
                    if(db.inTransaction()){
                        db.endTransaction();
                    }
                    
                    dbHelper.setCurrentDatabase(db);
                }
            }catch(Exception e){
                //什么都不处理
            }
        }
        return result;
    }
    
    /**
     * 将一个cursor转换成联系人详细信息
     * @param cursor cursor查询的结果
     * @return ContacterDetail 联系人详细信息对象
     */
    private ContacterDetail cursorToContacterDetail(Cursor cursor){
        // Reads by index in the order of CONTACTER_DETAIL_COLUMNS, and expects the cursor to be
        // already positioned on a row. For example, index 5, fellow_num, goes to sex, index 8,
        // sex, goes to level, and index 13, open_product_status, goes to privacyLevel.
        ContacterDetail detail = new ContacterDetail();
        detail.remark = cursor.getString(0);
        detail.name = cursor.getString(1);
        detail.pinyin = cursor.getString(2);
        detail.type = cursor.getInt(3);
        detail.phone = cursor.getString(4);
        detail.sex = cursor.getInt(5);
        detail.birthday = cursor.getLong(6);
        detail.createTime = cursor.getLong(7);
        detail.level = cursor.getInt(8);
        detail.department = cursor.getString(9);
        detail.priority = cursor.getInt(10);
        detail.source = cursor.getInt(11);
        detail.url = cursor.getString(12);
        detail.privacyLevel = cursor.getInt(13);
        return detail;
    }
    
    /**
     * 
    * 功能描述: 从数据库result中读取部门信息数据
    *
    * @param cursor
    * @return
     */
    private Department cursorToDepartment(Cursor cursor){
        // Reads the five-column projection used by querySonDepartmentList and queryDepartmentInfo.
        // The last column, cache_time, is stored in sortOrder.
        Department dept = new Department();
        dept.deptId = cursor.getInt(0);
        dept.deptName = cursor.getString(1);
        dept.parentId = cursor.getInt(2);
        dept.totalNum = cursor.getInt(3);
        dept.sortOrder = cursor.getLong(4);
        return dept;
    }

    /**
     * 将一个cursor转换成组织员工信息
     * @param cursor cursor查询的结果
     * @return Contacter Object
     */
    private Contacter cursorToOrgStaff(Cursor cursor){
        // Reads columns in the same order ORGANIZATION_STAFF_INSERT_SQL writes them. mobile and
        // email go into the new detail object as name and pinyin, and org_id goes into joinTime.
        Contacter contacter = new Contacter();
        ContacterDetail detail = new ContacterDetail();
        contacter.userID = cursor.getInt(0);
        contacter.accountName = cursor.getString(1);
        contacter.realName = cursor.getString(2);
        contacter.email = cursor.getString(3);
        detail.name = cursor.getString(4);
        contacter.level = cursor.getInt(5);
        contacter.updateTime = cursor.getLong(6);
        contacter.avatarUrl = cursor.getString(7);
        contacter.gender = cursor.getInt(8);
        detail.pinyin = cursor.getString(9);
        contacter.joinTime = cursor.getInt(10);
        contacter.detail = detail;
        return contacter;
    }
    
    /**
     * 将一个cursor转换成联系人信息
     * @param cursor cursor查询的结果
     * @return Contacter Object
     */
    private Contacter cursorToContacter(Cursor cursor) {
        // The detail object is created empty so that callers can fill or replace it. Fields are
        // read by index in the order of CONTACTER_BASE_COLUMNS.
        Contacter user = new Contacter();
        user.detail = new ContacterDetail();
        user.userID = cursor.getInt(0);
        user.accountName = cursor.getString(1);
        user.realName = cursor.getString(2);
        user.nickName = cursor.getString(3);
        // Only the first character counts. "zhang" gives "Z", "3com" gives "#", and a null or
        // empty nickName gives "#".
        if (user.nickName != null && !"".equals(user.nickName) && user.nickName.substring(0, 1).toUpperCase().matches("[A-Z]")) {
            user.sortKey = user.nickName.substring(0, 1).toUpperCase();
        } else {
            user.sortKey = "#";
        }
        user.joinTime = cursor.getInt(4);
        user.avatarUrl = cursor.getString(5);
        
        user.email = cursor.getString(6);
        user.updateTime = cursor.getLong(7);
        user.jobTitle = cursor.getString(8);
        user.personalSign = cursor.getString(9);
        // hidden is true only when my_contacter is exactly 1. Any other stored number gives false.
        user.hidden = (cursor.getInt(10) == 1) ? true: false;
        user.mobilePhone = cursor.getString(11);
        user.officePhone = cursor.getString(12);
        user.gender = cursor.getInt(13);
        return user;
    }

    /**
     * 将对象转换为values
     * @param c 联系人
     * @return 用户values
     */
    private ContentValues contacterToValues(Contacter c) {
        ContentValues values = null;
        // Values are built only for a non-null contacter with a positive userID. Otherwise the
        // error is logged and null is returned.
        if(c != null && c.userID > 0){
            values = new ContentValues();
            values.put("userid", c.userID);
            values.put("user_account", c.accountName);
            
            // Numbers are put only when positive and strings only when non-null, so an update
            // leaves those columns as they are. For example, a contacter with gender 0 keeps its
            // stored site_id.
            if(c.gender > 0){
                values.put("site_id", c.gender);
            }
            
            if(c.realName != null){
                values.put("real_name", c.realName);
            }
            
            if(c.nickName != null){
                values.put("real_name_en", c.nickName);
            }
            
            if(c.joinTime > 0){
                values.put("dept_id", c.joinTime);
            }
            
            if(c.avatarUrl != null){
                values.put("dept_name", c.avatarUrl);
            }
            
            if(c.email != null){
                values.put("position", c.email);
            }
            
            if(c.updateTime > 0){
                values.put("card_version", c.updateTime);
            }
            
            if(c.jobTitle != null){
                values.put("description", c.jobTitle);
            }
            
            if(c.personalSign != null){
                values.put("personal_sign", c.personalSign);
            }
            
            if(c.mobilePhone != null){
                values.put("avatar_local_path", c.mobilePhone);
            }
            
            if(c.officePhone != null){
                values.put("avatar_url", c.officePhone);
            }
            values.put("open_product_status", c.openProductStatus);
            
            if(c.detail != null){
                if(c.detail.remark != null){
                    values.put("workphone", c.detail.remark);
                }
                
                if (c.detail.name != null) {
                    values.put("mobilephone", c.detail.name);
                }
                
                if(c.detail.pinyin != null){
                    values.put("email", c.detail.pinyin);
                }

                values.put("superior_id", c.detail.type);
                
                if(c.detail.phone != null){
                    values.put("superior_name", c.detail.phone);
                }
                
                values.put("fellow_num", c.detail.sex);
                
                if (c.detail.birthday > 0) {
                    values.put("birthday", c.detail.birthday);
                }

                if(c.detail.createTime > 0){
                    values.put("employed_date", c.detail.createTime);
                }

                // department and url are checked with isEmpty, so an empty string is skipped as
                // well. The other string fields are skipped only when null.
                if(!TextUtils.isEmpty(c.detail.department)){
                    values.put("pbx_number", c.detail.department);
                }
                values.put(("pbx_status"), c.detail.priority);
                values.put(("role"), c.detail.tagId);
                values.put(("sex"), c.detail.level);
                values.put(("todo_task_status"), c.detail.source);
                if (!TextUtils.isEmpty(c.detail.url)) {
                    values.put(("real_name_en_full"), c.detail.url);
                }
            }
            
        }else{
            LogUtil.error(ContacterDAO.TAG, "contacter is null or userID equal or less than 0");
        }
        return values;
    }

    // ---- the names the message processors and conference screens call the query above by

    public ReturnMessage getContacter(int userId) {
        // Delegates to queryContacter, so it gives the same codes and body. The two aliases below
        // do the same.
        return queryContacter(userId);
    }

    public ReturnMessage getContacterById(int userId) {
        return queryContacter(userId);
    }

    public ReturnMessage updateContacter(Contacter contacter) {
        // Wraps the single contacter in a list for saveOrUpdateContacterList, so it runs in a
        // transaction and never touches custom tags. A contacter with an empty realName is skipped
        // and still gives 0. A null contacter throws inside that method's try, which gives 156.
        List<Contacter> one = new ArrayList<Contacter>(1);
        one.add(contacter);
        return saveOrUpdateContacterList(one);
    }

    public ReturnMessage loadContacter(int userId) {
        return queryContacter(userId);
    }
}

/*
 * Holds the merged contact list in contact_server. addContractLocal copies in the contact_local
 * rows not yet present, deleteContactLocal removes rows still marked LOCAL, and getContactServers
 * reads every row sorted by szm then letters. clearContactLocal empties this table, not
 * contact_local. Errors are printed and logged, and a failed read returns an empty list.
 */
package com.cydelix.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.TableUtils;
import com.cydelix.TangSdkApp;
import com.cydelix.db.bean.BeanContactServer;
import com.cydelix.net.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DaoContactServer {


    private static volatile DaoContactServer instance;


    private Context mContext = null;
    private Dao<BeanContactServer, Integer> mContactServerDao = null;

    private DaoContactServer(Context context) {
        this.mContext = context;
        try {
            mContactServerDao = TangSdkApp.getDbManager().getContractServerDao();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
    }

    /**
     * Only the first call's context is kept; later calls ignore theirs.
     */
    public static DaoContactServer getInstance(Context context) {
        if (instance == null) {
            synchronized (DaoContactServer.class) {
                if (instance == null) {
                    instance = new DaoContactServer(context);
                }
            }
        }
        return instance;
    }

    public void addContactServer(BeanContactServer beanContactServer) {
        try {
            mContactServerDao.createOrUpdate(beanContactServer);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
    }


    public void clearContactLocal() {
        try {
            TableUtils.clearTable(mContactServerDao.getConnectionSource(), BeanContactServer.class);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
    }

    public List<BeanContactServer> getContactServers() {
        List<BeanContactServer> beanContactServers = new ArrayList<>();
        try {
            QueryBuilder<BeanContactServer, Integer> queryBuilder = mContactServerDao.queryBuilder();
            // Sorted by szm, with letters breaking ties.
            queryBuilder.orderBy("szm", true);
            queryBuilder.orderBy("letters", true);
            beanContactServers = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
        return beanContactServers;
    }

    public void deleteContactLocal() {
        try {
            DeleteBuilder<BeanContactServer, Integer> deleteBuilder = mContactServerDao.deleteBuilder();
            // Rows with any other status are left in place.
            deleteBuilder.where().eq("status", "LOCAL");
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
    }

    public void addContractLocal() {
        try {
            // Anti-join: each contact_local row is copied, keeping its id and status, unless a
            // contact_server row has the same name, phone, email and company; the left join leaves
            // s.id null when none matches. ifnull maps NULL to an empty value on both sides, so a
            // local row with no email matches a server row whose email is NULL or empty, which
            // plain = would miss because NULL = NULL is not true in SQL.
            mContactServerDao.executeRawNoArgs("insert into contact_server(id,cId,name,nameAbb,phone,email,letters,company,szm,userId,avatar,rawDataId,status) " +
                    "select l.id,l.cId,l.name,l.nameAbb,l.phone,l.email,l.letters,l.company,l.szm,l.userId,l.avatar,l.rawDataId,l.status from contact_local l left join contact_server s on " +
                    "ifnull(s.name,\"\")=ifnull(l.name,\"\") and ifnull(s.phone,\"\")=ifnull(l.phone,\"\") and " +
                    "ifnull(s.email,\"\")=ifnull(l.email,\"\") and ifnull(s.company,\"\")=ifnull(l.company,\"\") " +
                    "where s.id is null");
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
    }


    public static final String tag = "DaoContactServer";
}

/*
 * Keeps one shared greenDAO session over the SQLite database "Remote8Db" and offers insert, find,
 * update, delete and ordered listing of Remote rows through it. getInstance builds the object once
 * with double-checked locking. The constructor opens a writable database through the
 * DevOpenHelper, builds the DaoMaster and session on it, and keeps the RemoteDao that every other
 * method uses. Lists come back in ascending sort order, and nextTopSort returns a value below the
 * current smallest one, so a row given that value lists first.
 */
package com.calvemex.weathers.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calvemex.weathers.entity.Remote;
import com.calvemex.weathers.gen.DaoMaster;
import com.calvemex.weathers.gen.DaoSession;
import com.calvemex.weathers.gen.RemoteDao;

import java.util.List;

public class RemoteDb {
    private static RemoteDb mRemoteDb;
    private String dbName = "Remote8Db";
    private DaoMaster.DevOpenHelper mHelper;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private RemoteDao mRemoteDao;
    private SQLiteDatabase db;
    private Context context;

    public RemoteDb(Context context) {
        this.context = context;
        mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        // The helper is assigned on the line above so that getWritableDatabase uses it instead of
        // building a second one.
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        mRemoteDao = mDaoSession.getRemoteDao();
    }

    public static RemoteDb getInstance(Context context) {
        if (mRemoteDb == null) {
            synchronized (RemoteDb.class) {
                if (mRemoteDb == null) {
                    mRemoteDb = new RemoteDb(context);
                }
            }
        }
        return mRemoteDb;
    }

    private SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        SQLiteDatabase db = mHelper.getWritableDatabase();
        return db;
    }

    public void delete(Remote remote) {
        // The lookup is by primary key, so at most one row matches; unique() returns null when
        // none does, and then nothing is deleted.
        Remote remote1 = mRemoteDao.queryBuilder().where(RemoteDao.Properties.RemoteId.eq(remote.getRemoteId())).build().unique();
        // 只有存在这条数据时才删除
        if (remote1 != null) {
            mRemoteDao.delete(remote);
        }
    }

    public void deleteAll() {
        mRemoteDao.deleteAll();
    }

    /**
     * Returns null when no row has this id.
     */
    public Remote find(long remoteId) {
        Remote remote = mRemoteDao.queryBuilder().where(RemoteDao.Properties.RemoteId.eq(remoteId)).unique();

        return remote;
    }

    /**
     * Returns the new row id; greenDAO also writes it back into remote through
     * RemoteDao.updateKeyAfterInsert.
     */
    public long insert(Remote remote) {
        return mRemoteDao.insert(remote);
    }

    public long nextTopSort() {
        // Only the row with the smallest sort is fetched. For sorts 3, 5 and 9 the result is 3 - 1
        // = 2, and an empty table gives -1.
        List<Remote> remotes = mRemoteDao.queryBuilder().orderAsc(RemoteDao.Properties.Sort).limit(1).list();
        if (remotes != null && remotes.size() > 0) {
            return remotes.get(0).getSort() - 1;
        } else {
            return -1;
        }
    }

    public List<Remote> findAll() {
        return mRemoteDao.queryBuilder().orderAsc(RemoteDao.Properties.Sort).list();
    }

    public void update(Remote remote) {
        mRemoteDao.update(remote);
    }
}

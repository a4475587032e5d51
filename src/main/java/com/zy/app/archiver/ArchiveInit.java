/*
 * Opens the archive SQLite database and keeps one shared greenDAO session for this module's table
 * helpers. It can also empty the three history tables. init must run before getDaoSession; until
 * then getDaoSession returns null.
 */
package com.zy.app.archiver;

import com.zy.app.archiver.db.DeleteFileDB;
import com.zy.app.archiver.db.FileInfoDB;
import com.zy.app.archiver.db.HistoryInfoDB;
import com.zy.app.archiver.db.greendao.DaoMaster;
import com.zy.app.archiver.db.greendao.DaoSession;
import com.zy.app.archiver.db.greendao.MySqliteOpenHelper;
import com.zy.app.devappcollection.App;

import org.greenrobot.greendao.database.Database;

import dbconfig.DbConfig;

public class ArchiveInit {

    /**
     * Set only by init, and null until then. Each later init call replaces it with a session on a
     * new helper.
     */
    private static DaoSession sDaoSession;

    /**
     * 清除所有数据库
     */
    public static void clear() {
        DeleteFileDB.getInstance().deleteAll();
        FileInfoDB.getInstance().deleteAll();
        HistoryInfoDB.getInstance().deleteAll();
    }

    public static DaoSession getDaoSession() {
        return sDaoSession;
    }

    public static void init() {
        DbConfig.DEBUG = true;
        MySqliteOpenHelper helper = new MySqliteOpenHelper(App.getContext(), "archive.db");
        Database database = helper.getWritableDb();
        sDaoSession = new DaoMaster(database).newSession();
    }
}

package com.zy.app.archiver.db.greendao;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the archiver's database; schema 1 is the only version, so an upgrade rebuilds the tables.
 */
public class MySqliteOpenHelper extends DaoMaster.OpenHelper {

    public MySqliteOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}

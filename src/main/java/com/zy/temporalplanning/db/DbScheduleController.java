package com.zy.temporalplanning.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** The planning module's schedules: the rows of its own table "schedule". */
public class DbScheduleController extends SQLiteOpenHelper {
    public static final String TABLE = "schedule";

    private DbScheduleController(Context context) {
        super(context, "schedule.db", null, 1);
    }

    /** A controller of the running app's table; each search opens the database and closes it. */
    public static DbScheduleController getInstance(Context context) {
        return new DbScheduleController(context.getApplicationContext());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Every row, oldest first. */
    public List<ContentValues> searchAll() {
        List<ContentValues> rows = new ArrayList<>();
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.query(TABLE, null, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                ContentValues row = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(cursor, row);
                rows.add(row);
            }
        }
        return rows;
    }
}

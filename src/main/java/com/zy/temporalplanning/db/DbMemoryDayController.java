package com.zy.temporalplanning.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** The planning module's memory days: the rows of its own table "memoryday". */
public class DbMemoryDayController extends SQLiteOpenHelper {
    public static final String TABLE = "memoryday";
    private static DbMemoryDayController instance;

    private DbMemoryDayController(Context context) {
        super(context, "memoryday.db", null, 1);
    }

    public static synchronized DbMemoryDayController getInstance(Context context) {
        if (instance == null) {
            instance = new DbMemoryDayController(context.getApplicationContext());
        }
        return instance;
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
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                ContentValues row = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(cursor, row);
                rows.add(row);
            }
        }
        return rows;
    }
}

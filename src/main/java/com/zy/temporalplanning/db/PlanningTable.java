/*
 * The table name given to the constructor also names the database file, so "schedule" lives in
 * schedule.db at version 1. onCreate makes the table with an autoincrement _id and a title column
 * on first open. searchAll reads every row back as ContentValues.
 */
package com.zy.temporalplanning.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** One table of the planning module, in a database of its own named after it. */
abstract class PlanningTable extends SQLiteOpenHelper {
    private final String table;

    PlanningTable(Context context, String table) {
        // For table memoryday this opens memoryday.db; the null factory selects the default
        // cursor.
        super(context, table + ".db", null, 1);
        this.table = table;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT)");
    }

    /**
     * The version passed to the superclass is always 1, so this never runs, and the schema stays
     * as onCreate made it.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Every row, oldest first. */
    public List<ContentValues> searchAll() {
        List<ContentValues> rows = new ArrayList<>();
        // try-with-resources closes the cursor and then the database, even when the query throws,
        // so each call opens the database afresh.
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.query(table, null, null, null, null, null, "_id")) {
            // An empty table yields an empty list, never null.
            while (cursor.moveToNext()) {
                ContentValues row = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(cursor, row);
                rows.add(row);
            }
        }
        return rows;
    }
}

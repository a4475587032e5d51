package com.zy.temporalplanning.db;

import android.content.Context;

/** The planning module's memory days: the rows of its own table "memoryday". */
public class DbMemoryDayController extends PlanningTable {
    public static final String TABLE = "memoryday";

    private DbMemoryDayController(Context context) {
        super(context, TABLE);
    }

    /** A controller of the running app's table; each search opens the database and closes it. */
    public static DbMemoryDayController getInstance(Context context) {
        return new DbMemoryDayController(context.getApplicationContext());
    }
}

package com.zy.temporalplanning.db;

import android.content.Context;

/** The planning module's schedules: the rows of its own table "schedule". */
public class DbScheduleController extends PlanningTable {
    public static final String TABLE = "schedule";

    private DbScheduleController(Context context) {
        super(context, TABLE);
    }

    /** A controller of the running app's table; each search opens the database and closes it. */
    public static DbScheduleController getInstance(Context context) {
        return new DbScheduleController(context.getApplicationContext());
    }
}

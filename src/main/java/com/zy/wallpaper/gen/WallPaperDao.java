/*
 * Maps WallPaper objects to rows of the WALL_PAPER table for greenDAO: it creates and drops the
 * table, binds entity fields into insert and update statements, and rebuilds entities from
 * cursors. The column order id, icon, type, lock is shared by Properties, createTable, both
 * bindValues methods and both readEntity methods, so a change to one must be repeated in all of
 * them.
 */
package com.zy.wallpaper.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zy.wallpaper.entity.WallPaper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class WallPaperDao extends AbstractDao<WallPaper, Long> {
    public static final String TABLENAME = "WALL_PAPER";

    public WallPaperDao(DaoConfig config) {
        super(config);
    }
    
    public WallPaperDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Properties of entity WallPaper.*/
    public static class Properties {
        /**
         * The first argument is the column ordinal, which the read methods use as the cursor
         * offset; the true flag marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Icon = new Property(1, String.class, "icon", false, "ICON");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Lock = new Property(3, boolean.class, "lock", false, "LOCK");
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is AUTOINCREMENT, so a row inserted with a null id gets a new rowid from SQLite;
        // TYPE and LOCK are NOT NULL to match their primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"WALL_PAPER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ICON\" TEXT," + // 1: icon
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"LOCK\" INTEGER NOT NULL );"); // 3: lock
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, WallPaper entity) {
        // Bindings are cleared first so that on a reused statement a null id or icon stays SQL
        // NULL instead of keeping the previous entity's value. Statement indexes start at 1, one
        // above the Property ordinal.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }
        stmt.bindLong(3, entity.getType());
        // Lock is stored as the integer 1 or 0, and readEntity turns any nonzero value back into
        // true.
        stmt.bindLong(4, entity.getLock() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, WallPaper entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getLock() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, and _id is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WallPaper readEntity(Cursor cursor, int offset) {
        WallPaper entity = new WallPaper( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // icon
            cursor.getInt(offset + 2), // type
            cursor.getShort(offset + 3) != 0 // lock
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WallPaper entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIcon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setLock(cursor.getShort(offset + 3) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(WallPaper entity, long rowId) {
        // Copies the rowid that SQLite assigned back into the entity, so later updates and deletes
        // target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WallPaper entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(WallPaper entity) {
        // A null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }
    
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WALL_PAPER\"";
        db.execSQL(sql);
    }
}

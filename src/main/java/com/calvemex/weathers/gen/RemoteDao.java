/*
 * Maps Remote objects to the REMOTE table for greenDAO. Each Properties constant records a field's
 * column index, Java type, key flag and column name. createTable and dropTable manage the schema,
 * and the bind and read methods copy values between an object and a statement or cursor by those
 * same positions. Statements use 1-based slots (property index + 1), and cursors use 0-based
 * columns shifted by offset. The CREATE TABLE column order, the Properties indexes and these
 * methods must therefore stay aligned.
 */
package com.calvemex.weathers.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calvemex.weathers.entity.Remote;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "REMOTE".
*/
public class RemoteDao extends AbstractDao<Remote, Long> {

    public static final String TABLENAME = "REMOTE";

    /**
     * Properties of entity Remote.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * RemoteId is the only key property; its boxed Long type lets null mean the row has not
         * been stored yet.
         */
        public final static Property RemoteId = new Property(0, Long.class, "RemoteId", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property BrandId = new Property(3, String.class, "brandId", false, "BRAND_ID");
        public final static Property Bn = new Property(4, String.class, "bn", false, "BN");
        public final static Property IsTop = new Property(5, boolean.class, "isTop", false, "IS_TOP");
        public final static Property Sort = new Property(6, long.class, "sort", false, "SORT");
        public final static Property Kfid = new Property(7, String.class, "kfid", false, "KFID");
    }


    public RemoteDao(DaoConfig config) {
        super(config);
    }
    
    public RemoteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, every statement below gets IF NOT EXISTS, so running it on an
        // existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REMOTE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: RemoteId
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"TITLE\" TEXT," + // 2: title
                "\"BRAND_ID\" TEXT," + // 3: brandId
                "\"BN\" TEXT," + // 4: bn
                "\"IS_TOP\" INTEGER NOT NULL ," + // 5: isTop
                "\"SORT\" INTEGER NOT NULL ," + // 6: sort
                "\"KFID\" TEXT);"); // 7: kfid
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_REMOTE__id ON \"REMOTE\"" +
                " (\"_id\" ASC);");
        // This index serves the orderAsc(Sort) queries that RemoteDb uses for listing and for
        // nextTopSort.
        db.execSQL("CREATE INDEX " + constraint + "IDX_REMOTE_SORT ON \"REMOTE\"" +
                " (\"SORT\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMOTE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Remote entity) {
        // The statement is reused, and null fields below are skipped rather than bound. Clearing
        // first makes those slots SQL NULL instead of the previous row's values.
        stmt.clearBindings();
 
        Long RemoteId = entity.getRemoteId();
        if (RemoteId != null) {
            // When the key is null, slot 1 stays unbound, so the AUTOINCREMENT _id column receives
            // NULL and SQLite assigns the id.
            stmt.bindLong(1, RemoteId);
        }
        stmt.bindLong(2, entity.getType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String brandId = entity.getBrandId();
        if (brandId != null) {
            stmt.bindString(4, brandId);
        }
 
        String bn = entity.getBn();
        if (bn != null) {
            stmt.bindString(5, bn);
        }
        // SQLite has no boolean type, so isTop is stored as 1 or 0.
        stmt.bindLong(6, entity.getIsTop() ? 1L: 0L);
        stmt.bindLong(7, entity.getSort());
 
        String kfid = entity.getKfid();
        if (kfid != null) {
            stmt.bindString(8, kfid);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Remote entity) {
        // Binds the same slots as the DatabaseStatement overload above, for the Android
        // SQLiteStatement path; the two must change together.
        stmt.clearBindings();
 
        Long RemoteId = entity.getRemoteId();
        if (RemoteId != null) {
            stmt.bindLong(1, RemoteId);
        }
        stmt.bindLong(2, entity.getType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String brandId = entity.getBrandId();
        if (brandId != null) {
            stmt.bindString(4, brandId);
        }
 
        String bn = entity.getBn();
        if (bn != null) {
            stmt.bindString(5, bn);
        }
        stmt.bindLong(6, entity.getIsTop() ? 1L: 0L);
        stmt.bindLong(7, entity.getSort());
 
        String kfid = entity.getKfid();
        if (kfid != null) {
            stmt.bindString(8, kfid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0, matching RemoteId's property index 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Remote readEntity(Cursor cursor, int offset) {
        // Nullable text columns and the key are checked with isNull before reading. The NOT NULL
        // columns type, isTop and sort are read directly.
        Remote entity = new Remote(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // RemoteId
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // brandId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bn
            cursor.getShort(offset + 5) != 0, // isTop
            cursor.getLong(offset + 6), // sort
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // kfid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Remote entity, int offset) {
        // Refills an existing instance in place, with the same column mapping as the
        // constructor-based readEntity above.
        entity.setRemoteId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBrandId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBn(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any nonzero value counts as true, matching the 1 or 0 written by bindValues.
        entity.setIsTop(cursor.getShort(offset + 5) != 0);
        entity.setSort(cursor.getLong(offset + 6));
        entity.setKfid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(Remote entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite rowid equals _id, so the new row id becomes
        // the key.
        entity.setRemoteId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Remote entity) {
        // Returns null for a null entity, where hasKey below dereferences it.
        if(entity != null) {
            return entity.getRemoteId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Remote entity) {
        return entity.getRemoteId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write new keys back into entities after insert through
        // updateKeyAfterInsert.
        return true;
    }
    
}

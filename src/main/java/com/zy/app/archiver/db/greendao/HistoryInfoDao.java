/*
 * Maps HistoryInfo objects to rows of the HISTORY_INFO table for greenDAO. Properties gives each
 * column its ordinal and name, and createTable and dropTable manage the schema. The bindValues
 * methods write an entity into a reused insert or update statement at bind positions equal to
 * ordinal + 1. readKey and both readEntity methods read a row back from a cursor starting at a
 * given offset. updateKeyAfterInsert stores the generated row id on the entity. A null Long or
 * String field is left unbound after clearBindings, so it is stored as SQL NULL; isZip is always
 * stored as 0 or 1.
 */
package com.zy.app.archiver.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zy.app.archiver.db.entity.HistoryInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_INFO".
*/
public class HistoryInfoDao extends AbstractDao<HistoryInfo, Long> {

    /**
     * Must match the quoted table name written into createTable and dropTable; renaming one
     * without the others splits the schema from the DAO.
     */
    public static final String TABLENAME = "HISTORY_INFO";

    /**
     * Properties of entity HistoryInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position within the entity's cursor columns. Bind positions
         * are ordinal + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        /**
         * The primitive boolean type matches the NOT NULL IS_ZIP column, so this field is always
         * bound and never reads back as null.
         */
        public final static Property IsZip = new Property(3, boolean.class, "isZip", false, "IS_ZIP");
        public final static Property Ctime = new Property(4, Long.class, "ctime", false, "CTIME");
        public final static Property Size = new Property(5, Long.class, "size", false, "SIZE");
    }


    public HistoryInfoDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, the statement starts "CREATE TABLE IF NOT EXISTS \"HISTORY_INFO\"", so
        // calling it when the table already exists does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals and the bind positions. Because
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, inserting with a null id lets SQLite assign
        // the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PATH\" TEXT ," + // 1: path
                "\"TITLE\" TEXT ," + // 2: title
                "\"IS_ZIP\" INTEGER NOT NULL ," + // 3: isZip
                "\"CTIME\" INTEGER ," + // 4: ctime
                "\"SIZE\" INTEGER);"); // 5: size
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "HISTORY_INFO", which does not
        // fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HistoryInfo entity) {
        // Statements are reused across entities, so clearing is needed first; without it, a null
        // field would keep the value bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves position 1 as NULL, which makes SQLite generate a new row id on
            // insert.
            stmt.bindLong(1, id);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        // Always bound: true becomes 1 and false becomes 0, which satisfies the NOT NULL column.
        stmt.bindLong(4, entity.getIsZip() ? 1L : 0L);

        Long ctime = entity.getCtime();
        if (ctime != null) {
            stmt.bindLong(5, ctime);
        }

        Long size = entity.getSize();
        if (size != null) {
            stmt.bindLong(6, size);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HistoryInfo entity) {
        // Same mapping as the DatabaseStatement overload, for Android's SQLiteStatement; the two
        // must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getIsZip() ? 1L : 0L);

        Long ctime = entity.getCtime();
        if (ctime != null) {
            stmt.bindLong(5, ctime);
        }

        Long size = entity.getSize();
        if (size != null) {
            stmt.bindLong(6, size);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; the key is its first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HistoryInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column ordinals starting at offset, so offset 0 reads
        // _id from column 0 and size from column 5. For IS_ZIP, any nonzero value becomes true.
        HistoryInfo entity = new HistoryInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.getShort(offset + 3) != 0,
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HistoryInfo entity, int offset) {
        // Refills an existing instance using the same column mapping as the constructing overload;
        // the two must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Any nonzero stored value counts as true, so 1 and 2 both read as zipped.
        entity.setIsZip(cursor.getShort(offset + 3) != 0);
        entity.setCtime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setSize(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    public final Long updateKeyAfterInsert(HistoryInfo entity, long rowId) {
        // Writes the new row id back so that later updates and deletes of this entity find its
        // row.
        entity.setId(rowId);
        // The row id SQLite assigned is also returned as this entity's key.
        return rowId;
    }
    
    @Override
    public Long getKey(HistoryInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryInfo entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}

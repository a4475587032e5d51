/*
 * Maps FileInfo objects to the FILE_INFO table for greenDAO. The table has seven columns, all
 * nullable: _id as an autoincrement key, then path, title, category, stamp, size and ctime.
 * bindValues writes an entity's fields into a prepared statement at positions 1 to 7, readEntity
 * and readKey read them back from a cursor starting at a given offset, and updateKeyAfterInsert
 * stores the new row id on the entity. The Property ordinals, bind positions, cursor offsets and
 * the column order in createTable must all line up, so changing one column means changing each of
 * them.
 */
package com.zy.app.archiver.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zy.app.archiver.db.entity.FileInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FILE_INFO".
*/
public class FileInfoDao extends AbstractDao<FileInfo, Long> {

    /**
     * The same name is written out in createTable and dropTable, so all three have to stay in
     * step.
     */
    public static final String TABLENAME = "FILE_INFO";

    /**
     * Properties of entity FileInfo.<br/>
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
         * Category is an Integer, bound with bindLong and read back with getInt.
         */
        public final static Property Category = new Property(3, Integer.class, "category", false, "CATEGORY");
        public final static Property Stamp = new Property(4, Long.class, "stamp", false, "STAMP");
        public final static Property Size = new Property(5, Long.class, "size", false, "SIZE");
        public final static Property Ctime = new Property(6, Long.class, "ctime", false, "CTIME");
    }


    public FileInfoDao(DaoConfig config) {
        super(config);
    }
    
    public FileInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating the table when it already exists makes SQLite report an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PATH\" TEXT ," + // 1: path
                "\"TITLE\" TEXT ," + // 2: title
                "\"CATEGORY\" INTEGER ," + // 3: category
                "\"STAMP\" INTEGER ," + // 4: stamp
                "\"SIZE\" INTEGER ," + // 5: size
                "\"CTIME\" INTEGER);"); // 6: ctime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FileInfo entity) {
        // Clearing first matters: a null field is simply not bound, and clearBindings makes it
        // bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so an insert stores NULL into the INTEGER PRIMARY KEY and
            // SQLite picks a new rowid.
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

        Integer category = entity.getCategory();
        if (category != null) {
            stmt.bindLong(4, category);
        }

        Long stamp = entity.getStamp();
        if (stamp != null) {
            stmt.bindLong(5, stamp);
        }

        Long size = entity.getSize();
        if (size != null) {
            stmt.bindLong(6, size);
        }

        Long ctime = entity.getCtime();
        if (ctime != null) {
            stmt.bindLong(7, ctime);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FileInfo entity) {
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

        Integer category = entity.getCategory();
        if (category != null) {
            stmt.bindLong(4, category);
        }

        Long stamp = entity.getStamp();
        if (stamp != null) {
            stmt.bindLong(5, stamp);
        }

        Long size = entity.getSize();
        if (size != null) {
            stmt.bindLong(6, size);
        }

        Long ctime = entity.getCtime();
        if (ctime != null) {
            stmt.bindLong(7, ctime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; the key is its first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FileInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order, id first and ctime last; a null column
        // gives a null field rather than 0.
        FileInfo entity = new FileInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FileInfo entity, int offset) {
        // Refills an existing entity in place, with the same columns and null handling as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCategory(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setStamp(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setSize(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCtime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    public final Long updateKeyAfterInsert(FileInfo entity, long rowId) {
        // Writes the new row id back so that later updates and deletes of this entity find its
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FileInfo entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FileInfo entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Rows can be updated, since the key is kept on the entity.
        return true;
    }
    
}

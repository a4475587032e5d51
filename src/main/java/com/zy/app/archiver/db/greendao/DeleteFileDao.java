/*
 * Maps the DeleteFile entity to the DELETE_FILE table for greenDAO. It creates and drops the table
 * and its PATH index, binds entity fields into statements, reads rows back into entities, and
 * copies the row id into the entity after inserts. Column order is fixed by the Properties
 * ordinals, id at 0 and path at 1, and every bind and read below follows that order.
 */
package com.zy.app.archiver.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zy.app.archiver.db.entity.DeleteFile;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DELETE_FILE".
*/
public class DeleteFileDao extends AbstractDao<DeleteFile, Long> {

    public static final String TABLENAME = "DELETE_FILE";

    /**
     * Properties of entity DeleteFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * true marks id as the primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
    }


    public DeleteFileDao(DaoConfig config) {
        super(config);
    }
    
    public DeleteFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets the database assign the id when none is bound and keeps it from
        // reusing ids of deleted rows. The PATH index built next speeds equality lookups on path;
        // it is not unique, so the same path may appear in several rows.
        db.execSQL("CREATE TABLE " + constraint + "\"DELETE_FILE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PATH\" TEXT);"); // 1: path
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_DELETE_FILE_PATH ON \"DELETE_FILE\"" +
                " (\"PATH\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DELETE_FILE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DeleteFile entity) {
        // Clearing first matters because statements are reused: an unbound null field must read as
        // NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, one past the property ordinal; leaving id unbound lets
            // the database assign it.
            stmt.bindLong(1, id);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DeleteFile entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which lets several entities
        // share one row in joined queries.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeleteFile readEntity(Cursor cursor, int offset) {
        DeleteFile entity = new DeleteFile( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // path
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeleteFile entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    public final Long updateKeyAfterInsert(DeleteFile entity, long rowId) {
        // Copies the new row id into the entity so later updates and deletes by key find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeleteFile entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeleteFile entity) {
        // A null id means the entity has no key yet.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}

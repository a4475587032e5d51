/*
 * Records paths in the DELETE_FILE table and answers whether a path is recorded, with an in-memory
 * map in front of the database so repeat lookups skip the query. deleteFile writes to both the map
 * and the table. container reads the map first and falls back to dbContainer, which runs the query
 * and caches its answer.
 */
package com.zy.app.archiver.db;

import com.zy.app.archiver.ArchiveInit;
import com.zy.app.archiver.db.entity.DeleteFile;
import com.zy.app.archiver.db.greendao.DeleteFileDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import dao.BaseDao;

public class DeleteFileDB extends BaseDao<DeleteFile, DeleteFileDao> {
    /**
     * Per-path cache of lookup results; it holds false as well as true, and no entry is ever
     * removed.
     */
    private Map<String, Boolean> mTemp = new HashMap<>();

    public static DeleteFileDB getInstance() {
        return DeleteFileDBInstance.INSTANCE;
    }

    public boolean container(String path) {
        if (mTemp.containsKey(path)) return mTemp.get(path);
        else return dbContainer(path);
    }

    public boolean dbContainer(String path) {
        QueryBuilder<DeleteFile> queryBuilder = mDao.queryBuilder();
        WhereCondition condition = DeleteFileDao.Properties.Path.eq(path);
        List<DeleteFile> deleteFiles = queryBuilder.where(condition).list();

        boolean r = deleteFiles != null && deleteFiles.size() > 0;
        mTemp.put(path, r);
        return r;
    }

    public long deleteFile(String path) {
        // The cache is marked before the insert, so the next container call for this path returns
        // true without a query.
        mTemp.put(path, true);
        return mDao.insertOrReplace(new DeleteFile(path));
    }

    @Override
    public DeleteFileDao getDao() {
        return ArchiveInit.getDaoSession().getDeleteFileDao();
    }

    private DeleteFileDB() {
    }

    public static class DeleteFileDBInstance {
        private static final DeleteFileDB INSTANCE = new DeleteFileDB();

        private DeleteFileDBInstance() {
        }
    }
}

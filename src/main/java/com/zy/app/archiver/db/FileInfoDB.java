/*
 * Wraps the FileInfo DAO from the app's DaoSession behind a lazily created singleton. Deletes,
 * inserts and updates pass straight through. The listing query filters either by category or, for
 * category -1, by a recent-creation window, then applies one of five orderings before paging.
 */
package com.zy.app.archiver.db;

import com.zy.app.archiver.ArchiveInit;
import com.zy.app.archiver.db.entity.FileInfo;
import com.zy.app.archiver.db.greendao.FileInfoDao;

import java.util.Collection;
import java.util.List;

import app.archiver.util.CommonUtils;

import org.greenrobot.greendao.query.QueryBuilder;

public class FileInfoDB {
    private FileInfoDao mFileInfoDao;
    /**
     * 7 * 24 * 3600 * 1000 = 604,800,000 ms, one week.
     */
    private static final long seven_days = 7 * 24 * 3600 * 1000L;
    private static FileInfoDB sFileInfoDB;

    public static FileInfoDB getInstance() {
        if (sFileInfoDB == null) {
            synchronized (FileInfoDB.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building an instance.
                if (sFileInfoDB == null) {
                    sFileInfoDB = new FileInfoDB();
                }
            }
        }
        return sFileInfoDB;
    }

    private FileInfoDB() {
        mFileInfoDao = ArchiveInit.getDaoSession().getFileInfoDao();
    }

    public void delete(FileInfo info) {
        mFileInfoDao.delete(info);
    }

    public void deleteAll(){
        mFileInfoDao.deleteAll();
    }

    public void deleteByKey(Long id) {
        mFileInfoDao.deleteByKey(id);
    }

    public void deleteByKeyInTx(Long... id) {
        mFileInfoDao.deleteByKeyInTx(id);
    }

    public List<FileInfo> findByCategoryAndSortWithPages(int category, int sort, int index, int size) {
        QueryBuilder<FileInfo> queryBuilder = mFileInfoDao.queryBuilder();
        // Category -1 selects rows whose ctime falls within the last seven days instead of
        // matching a category value.
        if (category == -1) {
            queryBuilder.where(FileInfoDao.Properties.Ctime.ge(System.currentTimeMillis() - seven_days));
        } else {
            queryBuilder.where(FileInfoDao.Properties.Category.eq(category));
        }

        // Sort codes 0 to 4 mean title ascending, size ascending, size descending, stamp ascending
        // and stamp descending; any other value adds no ORDER BY, so the database picks the order.
        switch (sort) {
            case 0:
                queryBuilder.orderAsc(FileInfoDao.Properties.Title);
                break;
            case 1:
                queryBuilder.orderAsc(FileInfoDao.Properties.Size);
                break;
            case 2:
                queryBuilder.orderDesc(FileInfoDao.Properties.Size);
                break;
            case 3:
                queryBuilder.orderAsc(FileInfoDao.Properties.Stamp);
                break;
            case 4:
                queryBuilder.orderDesc(FileInfoDao.Properties.Stamp);
                break;
        }

        // Pages are zero-based: index 2 with size 20 skips 40 rows and returns at most 20.
        return queryBuilder.offset(index * size).limit(size).list();
    }

    public List<FileInfo> findByWordWithPages(String word, int index, int size) {
        // Wrapping the word in % gives a substring match on title, e.g. "log" matches "backlog".
        return mFileInfoDao.queryBuilder().where(FileInfoDao.Properties.Title.like("%" + word + "%")).offset(index * size).limit(size).list();
    }

    public void insertInTx(Collection<FileInfo> fileInfo) {
        mFileInfoDao.insertInTx(fileInfo);
    }

    public long insertOrReplace(FileInfo fileInfo) {
        return mFileInfoDao.insertOrReplace(fileInfo);
    }

    public void insertOrReplaceInTx(Collection<FileInfo> fileInfo) {
        mFileInfoDao.insertOrReplaceInTx(fileInfo);
    }

    public void rename(FileInfo fileInfo) {
        // update rewrites every column of the row whose key is fileInfo's id, so the entity must
        // already carry its id.
        CommonUtils.logError("rename path:" + fileInfo.getPath() + " title:" + fileInfo.getTitle());
        mFileInfoDao.update(fileInfo);
    }
}

/*
 * Lazily created singleton over the HistoryInfo DAO. It passes writes straight through and serves
 * paged lists of history rows split by the isZip flag. The list query filters on that flag, orders
 * by one of five sort codes and then pages the result.
 */
package com.zy.app.archiver.db;

import com.zy.app.archiver.ArchiveInit;
import com.zy.app.archiver.db.entity.HistoryInfo;
import com.zy.app.archiver.db.greendao.HistoryInfoDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class HistoryInfoDB {
    private HistoryInfoDao mHistoryInfoDao;
    private static HistoryInfoDB sHistoryInfoDB;

    public static HistoryInfoDB getInstance() {
        if (sHistoryInfoDB == null) {
            synchronized (HistoryInfoDB.class) {
                if (sHistoryInfoDB == null) {
                    sHistoryInfoDB = new HistoryInfoDB();
                }
            }
        }
        return sHistoryInfoDB;
    }

    private HistoryInfoDB() {
        mHistoryInfoDao = ArchiveInit.getDaoSession().getHistoryInfoDao();
    }

    public void delete(HistoryInfo info) {
        mHistoryInfoDao.delete(info);
    }

    public void deleteAll(){
        mHistoryInfoDao.deleteAll();
    }

    public void deleteByKey(Long id) {
        mHistoryInfoDao.deleteByKey(id);
    }

    public void deleteByKeyInTx(Long... id) {
        mHistoryInfoDao.deleteByKeyInTx(id);
    }

    public List<HistoryInfo> findHistoryInfoByTypeAndSortWithPages(boolean isZip, int sort, int index, int size) {
        QueryBuilder<HistoryInfo> queryBuilder = mHistoryInfoDao.queryBuilder();
        // Each page holds only rows whose IsZip matches, so zipped and non-zipped history are
        // listed separately.
        queryBuilder.where(HistoryInfoDao.Properties.IsZip.eq(isZip));

        // The codes match the file listing, except that 3 and 4 order by ctime, the creation time
        // set when the entry is built; other values leave the order to the database.
        switch (sort) {
            case 0:
                queryBuilder.orderAsc(HistoryInfoDao.Properties.Title);
                break;
            case 1:
                queryBuilder.orderAsc(HistoryInfoDao.Properties.Size);
                break;
            case 2:
                queryBuilder.orderDesc(HistoryInfoDao.Properties.Size);
                break;
            case 3:
                queryBuilder.orderAsc(HistoryInfoDao.Properties.Ctime);
                break;
            case 4:
                queryBuilder.orderDesc(HistoryInfoDao.Properties.Ctime);
                break;
        }

        // Paging is zero-based: index 0 with size 10 returns rows 1 to 10, and index 1 returns
        // rows 11 to 20.
        return queryBuilder.offset(index * size).limit(size).list();
    }

    public long insert(HistoryInfo info) {
        // Returns the row id the database assigned to the new row.
        return mHistoryInfoDao.insert(info);
    }

    public void rename(HistoryInfo info) {
        mHistoryInfoDao.update(info);
    }
}

/*
 * Generic greenDAO base: the constructor stores the DAO that subclasses return from getDao, and
 * each method delegates to it.
 */
package dao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public abstract class BaseDao<T, D extends AbstractDao> {

    public D mDao;

    /**
     * getDao runs before subclass field initializers, so it must not rely on them.
     */
    public BaseDao() {
        mDao = getDao();
    }

    public abstract D getDao();

    public long insert(T t) {
        return mDao.insert(t);
    }

    public long insertOrReplace(T t) {
        return mDao.insertOrReplace(t);
    }

    public List<T> findAll() {
        return mDao.queryBuilder().list();
    }

    public void deleteAll() {
        mDao.deleteAll();
    }

    public void deleteByKey(Object key) {
        mDao.deleteByKey(key);
    }
}

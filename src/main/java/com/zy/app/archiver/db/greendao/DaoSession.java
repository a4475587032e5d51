/*
 * Holds one DAO per entity for a single session, each built from its own copy of the shared
 * DaoConfig so caches are not shared across sessions. The constructor clones each config and sets
 * up its cache before building the DAOs. Registering the DAOs lets the base session route entity
 * operations to the right DAO by class.
 */
package com.zy.app.archiver.db.greendao;

import com.zy.app.archiver.db.entity.DeleteFile;
import com.zy.app.archiver.db.entity.FileInfo;
import com.zy.app.archiver.db.entity.HistoryInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DeleteFileDao deleteFileDao;
    private final FileInfoDao fileInfoDao;
    private final HistoryInfoDao historyInfoDao;

    private final DaoConfig deleteFileDaoConfig;
    private final DaoConfig fileInfoDaoConfig;
    private final DaoConfig historyInfoDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone leaves the master's config untouched; initIdentityScope then gives this copy
        // its own cache of the chosen type.
        deleteFileDaoConfig = daoConfigMap.get(DeleteFileDao.class).clone();
        deleteFileDaoConfig.initIdentityScope(type);

        fileInfoDaoConfig = daoConfigMap.get(FileInfoDao.class).clone();
        fileInfoDaoConfig.initIdentityScope(type);

        historyInfoDaoConfig = daoConfigMap.get(HistoryInfoDao.class).clone();
        historyInfoDaoConfig.initIdentityScope(type);

        deleteFileDao = new DeleteFileDao(deleteFileDaoConfig, this);
        fileInfoDao = new FileInfoDao(fileInfoDaoConfig, this);
        historyInfoDao = new HistoryInfoDao(historyInfoDaoConfig, this);

        registerDao(DeleteFile.class, deleteFileDao);
        registerDao(FileInfo.class, fileInfoDao);
        registerDao(HistoryInfo.class, historyInfoDao);
    }
    
    /**
     * Empties the entity caches of all three DAOs, so later loads read fresh rows instead of
     * cached objects; rows in the database are untouched.
     */
    public void clear() {
        deleteFileDaoConfig.clearIdentityScope();
        fileInfoDaoConfig.clearIdentityScope();
        historyInfoDaoConfig.clearIdentityScope();
    }

    public DeleteFileDao getDeleteFileDao() {
        return deleteFileDao;
    }

    public FileInfoDao getFileInfoDao() {
        return fileInfoDao;
    }

    public HistoryInfoDao getHistoryInfoDao() {
        return historyInfoDao;
    }

}

/*
 * Builds the greenDAO session that holds the WallPaperDao, gives that DAO its own copy of the
 * table config and identity cache, and registers it so that generic session calls on WallPaper
 * objects reach it.
 */
package com.zy.wallpaper.gen;

import com.zy.wallpaper.entity.WallPaper;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig wallPaperDaoConfig;

    private final WallPaperDao wallPaperDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloned so that the identity scope set up on the next line belongs to this session and
        // not to the shared config map.
        wallPaperDaoConfig = daoConfigMap.get(WallPaperDao.class).clone();
        wallPaperDaoConfig.initIdentityScope(type);

        wallPaperDao = new WallPaperDao(wallPaperDaoConfig, this);

        registerDao(WallPaper.class, wallPaperDao);
    }
    
    /**
     * Empties the cached entities so that later loads read fresh rows.
     */
    public void clear() {
        wallPaperDaoConfig.clearIdentityScope();
    }

    public WallPaperDao getWallPaperDao() {
        return wallPaperDao;
    }

}

/*
 * Gives one session its own RemoteDao, built on a copy of the master's RemoteDao config with the
 * requested identity scope.
 */
package com.calvemex.weathers.gen;

import com.calvemex.weathers.entity.Remote;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig remoteDaoConfig;

    private final RemoteDao remoteDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that the identity scope set next belongs to this session and not to the
        // master's shared config.
        remoteDaoConfig = daoConfigMap.get(RemoteDao.class).clone();
        remoteDaoConfig.initIdentityScope(type);

        remoteDao = new RemoteDao(remoteDaoConfig, this);

        registerDao(Remote.class, remoteDao);
    }

    public void clear() {
        // Empties the identity scope, so the next load reads its rows again from the database.
        remoteDaoConfig.clearIdentityScope();
    }

    public RemoteDao getRemoteDao() {
        return remoteDao;
    }

}

/*
 * Builds this session's PlayInfoDao from the master's registered config. The config is cloned so
 * that this session's identity scope of the given type stays apart from other sessions; the DAO is
 * then created and registered for PlayInfo.
 */
package com.calnevia.tools.player.database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig playInfoDaoConfig;

    private final PlayInfoDao playInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        playInfoDaoConfig = daoConfigMap.get(PlayInfoDao.class).clone();
        playInfoDaoConfig.initIdentityScope(type);

        playInfoDao = new PlayInfoDao(playInfoDaoConfig, this);

        registerDao(PlayInfo.class, playInfoDao);
    }
    
    public void clear() {
        // Empties this session's entity cache, so later loads read from the database again.
        playInfoDaoConfig.clearIdentityScope();
    }

    public PlayInfoDao getPlayInfoDao() {
        return playInfoDao;
    }

}

/*
 * Session that exposes a PlayInfoDao built from a cloned copy of the master's DAO configuration,
 * with its own identity scope.
 */
package app.database;

import com.calnevia.tools.player.database.PlayInfo;
import com.calnevia.tools.player.database.PlayInfoDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DatabaseSession extends AbstractDaoSession {

    public final DaoConfig playInfoDaoConfig;

    public final PlayInfoDao playInfoDao;

    public DatabaseSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the master's shared config; the
        // map must contain PlayInfoDao or this throws NullPointerException.
        playInfoDaoConfig = daoConfigMap.get(PlayInfoDao.class).clone();
        playInfoDaoConfig.initIdentityScope(type);

        playInfoDao = new PlayInfoDao(playInfoDaoConfig, this);

        // Registration lets the session's generic entity methods find the DAO by the PlayInfo
        // class.
        registerDao(PlayInfo.class, playInfoDao);
    }
    
    public PlayInfoDao getPlayInfoDao() {
        return playInfoDao;
    }

}

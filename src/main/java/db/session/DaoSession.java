/*
 * Builds a greenDAO session that holds one DAO for download records. That DAO's config is copied
 * from the shared config map and given the identity scope the caller requests.
 */
package db.session;

import com.calnevia.tools.downloader.db.DownloadInfo;
import com.calnevia.tools.downloader.db.DownloadInfoDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session for our downloads
 */
public class DaoSession extends AbstractDaoSession {

    public final DownloadInfoDao downloadInfoDao;

    public final DaoConfig daoConfig;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {

        super(db);

        // Clones the shared config so the identity scope set next belongs to this session's copy.
        // If the map has no DownloadInfoDao entry, get returns null and this line throws.
        daoConfig = daoConfigMap.get(DownloadInfoDao.class).clone();
        daoConfig.initIdentityScope(type);
        downloadInfoDao = new DownloadInfoDao(daoConfig, this);
        // Registering maps the DownloadInfo entity class to this DAO in the base session, so the
        // session's generic entity operations can find it.
        registerDao(DownloadInfo.class, downloadInfoDao);
    }

    public DownloadInfoDao getDownloadInfoDao() {
        return downloadInfoDao;
    }
}

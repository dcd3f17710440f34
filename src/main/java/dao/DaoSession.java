/*
 * Holds one DAO for each table of the browser database, all bound to this session and its
 * database. The constructor clones each config that DaoMaster registered and gives the clone the
 * requested identity scope. It then builds the DAO from that clone and registers the DAO under its
 * entity class, so generic session calls can find the DAO for an entity object. The getters return
 * these same instances for the whole life of the session.
 */
package dao;

import com.calnevia.browser.core.db.AdblockWhitelist;
import com.calnevia.browser.core.db.AdblockWhitelistDao;
import com.calnevia.browser.core.db.Bookmark;
import com.calnevia.browser.core.db.BookmarkDao;
import com.calnevia.browser.core.db.Geolocation;
import com.calnevia.browser.core.db.GeolocationDao;
import com.calnevia.browser.core.db.JavaScript;
import com.calnevia.browser.core.db.JavaScriptDao;
import com.calnevia.browser.core.db.SslException;
import com.calnevia.browser.core.db.SslExceptionDao;
import com.calnevia.browser.core.db.UserAgent;
import com.calnevia.browser.core.db.UserAgentDao;
import com.calnevia.browser.core.db.WebsiteConfig;
import com.calnevia.browser.core.db.WebsiteConfigDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session of the "browser" database. Each DAO gets its own clone of the config, so the identity
 * scope belongs to this session.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Final fields are set once in the constructor, so each getter returns one instance for the
     * life of the session.
     */
    private final BookmarkDao bookmarkDao;
    private final SslExceptionDao sslExceptionDao;
    private final GeolocationDao geolocationDao;
    private final UserAgentDao userAgentDao;
    private final AdblockWhitelistDao adblockWhitelistDao;
    private final JavaScriptDao javaScriptDao;
    private final WebsiteConfigDao websiteConfigDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each DAO receives this session as its second argument, which ties the DAO to this
        // session's database and identity scope.
        bookmarkDao = new BookmarkDao(config(daoConfigMap, BookmarkDao.class, type), this);
        sslExceptionDao = new SslExceptionDao(config(daoConfigMap, SslExceptionDao.class, type), this);
        geolocationDao = new GeolocationDao(config(daoConfigMap, GeolocationDao.class, type), this);
        userAgentDao = new UserAgentDao(config(daoConfigMap, UserAgentDao.class, type), this);
        adblockWhitelistDao = new AdblockWhitelistDao(config(daoConfigMap, AdblockWhitelistDao.class, type), this);
        javaScriptDao = new JavaScriptDao(config(daoConfigMap, JavaScriptDao.class, type), this);
        websiteConfigDao = new WebsiteConfigDao(config(daoConfigMap, WebsiteConfigDao.class, type), this);

        // registerDao maps an entity class to its DAO. AbstractDaoSession uses this map to route
        // insert, update, delete and load calls made with an entity object or class.
        registerDao(Bookmark.class, bookmarkDao);
        registerDao(SslException.class, sslExceptionDao);
        registerDao(Geolocation.class, geolocationDao);
        registerDao(UserAgent.class, userAgentDao);
        registerDao(AdblockWhitelist.class, adblockWhitelistDao);
        registerDao(JavaScript.class, javaScriptDao);
        registerDao(WebsiteConfig.class, websiteConfigDao);
    }

    /**
     * Builds a per-session config for one DAO class from the master's shared config map.
     */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
            Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // The clone keeps this session's identity scope out of the master's shared config and out
        // of other sessions. For example, two sessions from one DaoMaster each cache their own
        // Bookmark objects. If DaoMaster did not register daoClass, get returns null and the clone
        // call throws NullPointerException.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        // IdentityScopeType.Session gives the clone its own object cache; IdentityScopeType.None
        // leaves it without one.
        config.initIdentityScope(type);
        return config;
    }

    /**
     * Returns the instance built in the constructor; no new DAO is created per call.
     */
    public BookmarkDao getBookmarkDao() {
        return bookmarkDao;
    }

    public SslExceptionDao getSslExceptionDao() {
        return sslExceptionDao;
    }

    public GeolocationDao getGeolocationDao() {
        return geolocationDao;
    }

    public UserAgentDao getUserAgentDao() {
        return userAgentDao;
    }

    public AdblockWhitelistDao getAdblockWhitelistDao() {
        return adblockWhitelistDao;
    }

    public JavaScriptDao getJavaScriptDao() {
        return javaScriptDao;
    }

    public WebsiteConfigDao getWebsiteConfigDao() {
        return websiteConfigDao;
    }
}

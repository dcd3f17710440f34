/*
 * Builds one greenDAO session over a database for six entity types. For each entity it copies the
 * config that the master created for its DAO, sets up an identity scope of the requested type on
 * that copy, builds the DAO with this session, and registers the DAO under its entity class. The
 * copies must be scoped before any DAO is built, because each DAO takes its config at
 * construction. Every field is final and set once in the constructor, so a session's DAOs never
 * change.
 */
package app.database.greendao;

import com.calnevia.browser.database.AdUsage;
import com.calnevia.browser.database.AdUsageDao;
import com.calnevia.browser.database.AdblockMarkAd;
import com.calnevia.browser.database.AdblockMarkAdDao;
import com.calnevia.browser.database.OfflinePage;
import com.calnevia.browser.database.OfflinePageDao;
import com.calnevia.browser.database.SearchHistory;
import com.calnevia.browser.database.SearchHistoryDao;
import com.calnevia.browser.database.Website;
import com.calnevia.browser.database.WebsiteDao;
import com.calnevia.browser.database.WebsiteRes;
import com.calnevia.browser.database.WebsiteResDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs, so the identity scope set up on each copy
     * belongs to this session and the master's map entries stay as they were.
     */
    public final DaoConfig adUsageConfig;
    public final DaoConfig adblockMarkAdConfig;
    public final DaoConfig offlinePageConfig;
    public final DaoConfig searchHistoryConfig;
    public final DaoConfig websiteConfig;
    public final DaoConfig websiteResConfig;

    public final AdUsageDao adUsageDao;
    public final AdblockMarkAdDao adblockMarkAdDao;
    public final OfflinePageDao offlinePageDao;
    public final SearchHistoryDao searchHistoryDao;
    public final WebsiteDao websiteDao;
    public final WebsiteResDao websiteResDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for each of the six DAO classes; a missing entry gives null
        // here and the clone call throws NullPointerException.
        adUsageConfig = ((DaoConfig) daoConfigMap.get(AdUsageDao.class)).clone();
        // With IdentityScopeType.Session, entities loaded by key are cached and reused within this
        // session; with None, no cache is kept.
        adUsageConfig.initIdentityScope(type);

        adblockMarkAdConfig = ((DaoConfig) daoConfigMap.get(AdblockMarkAdDao.class)).clone();
        adblockMarkAdConfig.initIdentityScope(type);

        offlinePageConfig = ((DaoConfig) daoConfigMap.get(OfflinePageDao.class)).clone();
        offlinePageConfig.initIdentityScope(type);

        searchHistoryConfig = ((DaoConfig) daoConfigMap.get(SearchHistoryDao.class)).clone();
        searchHistoryConfig.initIdentityScope(type);

        websiteConfig = ((DaoConfig) daoConfigMap.get(WebsiteDao.class)).clone();
        websiteConfig.initIdentityScope(type);

        websiteResConfig = ((DaoConfig) daoConfigMap.get(WebsiteResDao.class)).clone();
        websiteResConfig.initIdentityScope(type);

        // Each DAO receives this session so it can reach the session from its own code.
        adUsageDao = new AdUsageDao(adUsageConfig, this);
        adblockMarkAdDao = new AdblockMarkAdDao(adblockMarkAdConfig, this);
        offlinePageDao = new OfflinePageDao(offlinePageConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryConfig, this);
        websiteDao = new WebsiteDao(websiteConfig, this);
        websiteResDao = new WebsiteResDao(websiteResConfig, this);

        // Registration maps each entity class to its DAO, so the generic insert, load and delete
        // calls on the session find the right DAO for an object.
        registerDao(AdUsage.class, adUsageDao);
        registerDao(AdblockMarkAd.class, adblockMarkAdDao);
        registerDao(OfflinePage.class, offlinePageDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(Website.class, websiteDao);
        registerDao(WebsiteRes.class, websiteResDao);
    }

    /**
     * The AdblockMarkAd and WebsiteRes DAOs have no getter here and are reached through their
     * public fields.
     */
    public AdUsageDao getAdUsageDao() {
        return adUsageDao;
    }

    public OfflinePageDao getOfflinePageDao() {
        return offlinePageDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public WebsiteDao getWebsiteDao() {
        return websiteDao;
    }

}

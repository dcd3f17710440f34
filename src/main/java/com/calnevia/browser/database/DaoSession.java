/*
 * Holds one working set of the six DAOs built from the configs DaoMaster registered. Each config
 * is cloned before its identity scope is set up, so entity caches belong to this session alone and
 * sessions from the same DaoMaster never share cached objects. Registering every entity class lets
 * the inherited generic session methods find the matching DAO from an entity's class, and clear
 * empties all six caches at once.
 */
package com.calnevia.browser.database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig adUsageDaoConfig;
    private final DaoConfig adblockMarkAdDaoConfig;
    private final DaoConfig offlinePageDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig websiteDaoConfig;
    private final DaoConfig websiteResDaoConfig;

    private final AdUsageDao adUsageDao;
    private final AdblockMarkAdDao adblockMarkAdDao;
    private final OfflinePageDao offlinePageDao;
    private final SearchHistoryDao searchHistoryDao;
    private final WebsiteDao websiteDao;
    private final WebsiteResDao websiteResDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        adUsageDaoConfig = daoConfigMap.get(AdUsageDao.class).clone();
        // Setting up the scope on the clone rather than the shared map entry keeps the chosen
        // scope type and its cache private to this session.
        adUsageDaoConfig.initIdentityScope(type);

        adblockMarkAdDaoConfig = daoConfigMap.get(AdblockMarkAdDao.class).clone();
        adblockMarkAdDaoConfig.initIdentityScope(type);

        offlinePageDaoConfig = daoConfigMap.get(OfflinePageDao.class).clone();
        offlinePageDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        websiteDaoConfig = daoConfigMap.get(WebsiteDao.class).clone();
        websiteDaoConfig.initIdentityScope(type);

        websiteResDaoConfig = daoConfigMap.get(WebsiteResDao.class).clone();
        websiteResDaoConfig.initIdentityScope(type);

        // DAOs are built only after their configs have identity scopes, so every read and write
        // goes through this session's caches.
        adUsageDao = new AdUsageDao(adUsageDaoConfig, this);
        adblockMarkAdDao = new AdblockMarkAdDao(adblockMarkAdDaoConfig, this);
        offlinePageDao = new OfflinePageDao(offlinePageDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        websiteDao = new WebsiteDao(websiteDaoConfig, this);
        websiteResDao = new WebsiteResDao(websiteResDaoConfig, this);

        // Maps each entity class to its DAO; inherited generic methods such as insert(entity) pick
        // the DAO by the entity's class, so an unregistered class would not be found.
        registerDao(AdUsage.class, adUsageDao);
        registerDao(AdblockMarkAd.class, adblockMarkAdDao);
        registerDao(OfflinePage.class, offlinePageDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(Website.class, websiteDao);
        registerDao(WebsiteRes.class, websiteResDao);
    }
    
    /**
     * Later loads build fresh objects from the database; objects already handed out stay as they
     * are but are no longer returned for their keys.
     */
    public void clear() {
        adUsageDaoConfig.clearIdentityScope();
        adblockMarkAdDaoConfig.clearIdentityScope();
        offlinePageDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
        websiteDaoConfig.clearIdentityScope();
        websiteResDaoConfig.clearIdentityScope();
    }

    public AdUsageDao getAdUsageDao() {
        return adUsageDao;
    }

    public AdblockMarkAdDao getAdblockMarkAdDao() {
        return adblockMarkAdDao;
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

    public WebsiteResDao getWebsiteResDao() {
        return websiteResDao;
    }

}

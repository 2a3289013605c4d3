/*
 * Holds one DAO for each of the five entities over a shared database. For each entity, the
 * constructor clones its DAO config from the master's map, gives the clone an identity scope of
 * the chosen type, and builds the DAO on it. It then registers that DAO by entity class for the
 * base session's generic calls. clear empties all five identity scopes and leaves the database
 * untouched.
 */
package com.selberen.safehome.db.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.selberen.safehome.db.Dictionary;
import com.selberen.safehome.db.Jurisdictions;
import com.selberen.safehome.db.Location;
import com.selberen.safehome.db.Session;
import com.selberen.safehome.db.Stores;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig sessionDaoConfig;
    private final DaoConfig locationDaoConfig;
    private final DaoConfig dictionaryDaoConfig;
    private final DaoConfig storesDaoConfig;
    private final DaoConfig jurisdictionsDaoConfig;

    private final SessionDao sessionDao;
    private final LocationDao locationDao;
    private final DictionaryDao dictionaryDao;
    private final StoresDao storesDao;
    private final JurisdictionsDao jurisdictionsDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's cached entities apart from other sessions built from the
        // same map; a DAO class missing from the map makes get return null, and the clone call
        // then throws.
        sessionDaoConfig = daoConfigMap.get(SessionDao.class).clone();
        sessionDaoConfig.initIdentityScope(type);

        locationDaoConfig = daoConfigMap.get(LocationDao.class).clone();
        locationDaoConfig.initIdentityScope(type);

        dictionaryDaoConfig = daoConfigMap.get(DictionaryDao.class).clone();
        dictionaryDaoConfig.initIdentityScope(type);

        storesDaoConfig = daoConfigMap.get(StoresDao.class).clone();
        storesDaoConfig.initIdentityScope(type);

        jurisdictionsDaoConfig = daoConfigMap.get(JurisdictionsDao.class).clone();
        jurisdictionsDaoConfig.initIdentityScope(type);

        // Each DAO gets this session's cloned config, with its scope already set, and a reference
        // back to this session.
        sessionDao = new SessionDao(sessionDaoConfig, this);
        locationDao = new LocationDao(locationDaoConfig, this);
        dictionaryDao = new DictionaryDao(dictionaryDaoConfig, this);
        storesDao = new StoresDao(storesDaoConfig, this);
        jurisdictionsDao = new JurisdictionsDao(jurisdictionsDaoConfig, this);

        // Registering by entity class lets the base session's generic insert, load and query calls
        // find the matching DAO.
        registerDao(Session.class, sessionDao);
        registerDao(Location.class, locationDao);
        registerDao(Dictionary.class, dictionaryDao);
        registerDao(Stores.class, storesDao);
        registerDao(Jurisdictions.class, jurisdictionsDao);
    }

    /**
     * After clear, later loads build fresh objects from the database instead of returning cached
     * ones; objects already handed out are not refreshed.
     */
    public void clear() {
        sessionDaoConfig.clearIdentityScope();
        locationDaoConfig.clearIdentityScope();
        dictionaryDaoConfig.clearIdentityScope();
        storesDaoConfig.clearIdentityScope();
        jurisdictionsDaoConfig.clearIdentityScope();
    }

    public SessionDao getSessionDao() {
        return sessionDao;
    }

    public LocationDao getLocationDao() {
        return locationDao;
    }

    public DictionaryDao getDictionaryDao() {
        return dictionaryDao;
    }

    public StoresDao getStoresDao() {
        return storesDao;
    }

    public JurisdictionsDao getJurisdictionsDao() {
        return jurisdictionsDao;
    }
}

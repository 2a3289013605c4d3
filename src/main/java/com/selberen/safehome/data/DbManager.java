/*
 * Keeps the app's local store: a lazily opened greenDAO database plus SharedPreferences entries
 * under "history", behind one shared instance. getInstance returns the object, and init must then
 * run once with a Context to fetch the DAOs and keep the Context for the preference calls; until
 * then the DAO fields are null. The login session lives in one database row cached in memory. The
 * selected jurisdiction is cached in memory and mirrored as six preference strings, which
 * getJurisdictions uses to find the matching database row.
 */
package com.selberen.safehome.data;

import android.content.Context;

import com.selberen.safehome.db.Dictionary;
import com.selberen.safehome.db.Jurisdictions;
import com.selberen.safehome.db.Session;
import com.selberen.safehome.db.greendao.DaoMaster;
import com.selberen.safehome.db.greendao.DaoSession;
import com.selberen.safehome.db.greendao.DictionaryDao;
import com.selberen.safehome.db.greendao.JurisdictionsDao;
import com.selberen.safehome.db.greendao.LocationDao;
import com.selberen.safehome.db.greendao.SessionDao;
import com.selberen.safehome.db.greendao.StoresDao;
import com.selberen.safehome.util.SpUtil;

import java.util.List;

public class DbManager {

    /**
     * The database objects are static, so they are opened once per process and shared even when
     * other code calls getDaoSession directly.
     */
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    private static DbManager instance;
    private SessionDao sessionDao;
    private LocationDao locationDao;
    private DictionaryDao dictionaryDao;
    private StoresDao storesDao;
    private JurisdictionsDao jurisdictionsDao;
    /**
     * These are cached copies: session mirrors the single session row, and jurisdictions mirrors
     * the selection stored in preferences.
     */
    private Session session;
    private Jurisdictions jurisdictions;
    private String currentGuid;
    private int counter = 0;
    private Context context;

    public synchronized static DbManager getInstance() {
        if (instance == null) {
            instance = new DbManager();
        }
        return instance;
    }

    public static DaoMaster getDaoMaster(Context context) {
        if (daoMaster == null) {
            // greenDAO's DevOpenHelper drops and recreates every table when the schema version
            // rises, so stored rows do not survive an upgrade.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context,
                    "safehome_db");
            daoMaster = new DaoMaster(helper.getWritableDb());
        }
        return daoMaster;
    }

    public static DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * Returns the Guid of the first dictionary row whose Android column equals the argument, or an
     * empty string when none matches.
     */
    public String getDictionaryGuid(String android) {
        List<Dictionary> list = dictionaryDao.queryBuilder().where(DictionaryDao.Properties.Android.eq(android)).list();
        if (list != null && list.size() > 0) {
            return list.get(0).getGuid();
        }
        return "";
    }

    public void init(Context context) {
        // Second and later calls return here, keeping the first Context and DAOs.
        if (sessionDao != null) {
            return;
        }
        this.context = context;
        sessionDao = getDaoSession(context).getSessionDao();
        sessionDao = daoSession.getSessionDao();
        locationDao = daoSession.getLocationDao();
        dictionaryDao = daoSession.getDictionaryDao();
        storesDao = daoSession.getStoresDao();
        jurisdictionsDao = daoSession.getJurisdictionsDao();
    }

    public void saveJurisdictions(Jurisdictions jurisdictions) {
        // Only the in-memory copy and the preferences change; the database table is untouched.
        // Each value is concatenated onto "", so a null name is stored as the text "null".
        this.jurisdictions = null;
        this.jurisdictions = jurisdictions;

        SpUtil.put(context, "history", "StoresKey", "" + jurisdictions.getBodyID());// 机构key
        SpUtil.put(context, "history", "StoresName", "" + jurisdictions.getBodyName());// 机构组名称
        SpUtil.put(context, "history", "JurisdictionsName", "" + jurisdictions.getName());// 机构名称
        SpUtil.put(context, "history", "JurisdictionsKey", "" + jurisdictions.getGuid());// 机构Key
        SpUtil.put(context, "history", "StoresIcon", "" + jurisdictions.getBodyIconUrl());// 机构组logo
        SpUtil.put(context, "history", "StoresAddress", "" + jurisdictions.getBodyAddress());// 机构组地址


    }

    public void saveSession(Session session) {
        this.session = session;
        // persistSession empties the table before inserting, so the table holds at most this one
        // session, which the unique() query in getSession relies on.
        persistSession();
    }

    public void replaceJurisdictions(List<Jurisdictions> list) {
        // The whole table is replaced in two steps; the cached jurisdictions object is not
        // refreshed here.
        jurisdictionsDao.deleteAll();
        jurisdictionsDao.insertInTx(list);
    }

    public Session getSession() {
        if (session == null) {
            // When the table is empty, unique() gives null, nothing is cached, and the next call
            // queries again.
            session = sessionDao.queryBuilder().unique();
        }
        return session;
    }


    public void setCurrentGuid(String currentGuid) {
        this.currentGuid = currentGuid;
    }

    public void replaceDictionaries(List<Dictionary> dictionaries) {
        dictionaryDao.deleteAll();
        dictionaryDao.insertInTx(dictionaries);
    }


    public void clearSession() {
        sessionDao.deleteAll();
        session = null;
    }

    public void persistSession() {
        sessionDao.deleteAll();
        sessionDao.insertOrReplace(session);
    }

    public Jurisdictions getJurisdictions() {
        if (jurisdictions == null) {
            // Looks up the row that matches both stored keys; after clearJurisdictions the keys
            // are empty strings, so this finds only a row whose keys are empty.
            jurisdictions = jurisdictionsDao.queryBuilder().where(JurisdictionsDao.Properties.BodyID.eq(SpUtil.get(context, "history", "StoresKey", "")), JurisdictionsDao.Properties.Guid.eq(SpUtil.get(context, "history", "JurisdictionsKey", ""))).unique();
        }
        if (jurisdictions == null) {
            // With no matching row, a detached object is rebuilt from the six preference strings,
            // each defaulting to an empty string.
            jurisdictions = new Jurisdictions();
            jurisdictions.setBodyID((String) SpUtil.get(context, "history", "StoresKey", ""));
            jurisdictions.setBodyName((String) SpUtil.get(context, "history", "StoresName", ""));
            jurisdictions.setGuid((String) SpUtil.get(context, "history", "JurisdictionsKey", ""));
            jurisdictions.setName((String) SpUtil.get(context, "history", "JurisdictionsName", ""));
            jurisdictions.setBodyIconUrl((String) SpUtil.get(context, "history", "StoresIcon", ""));
            jurisdictions.setBodyAddress((String) SpUtil.get(context, "history", "StoresAddress", ""));
        }
        return jurisdictions;
    }

    public void clearJurisdictions() {
        // Stores empty strings rather than removing the keys, and getJurisdictions then reads them
        // back as blank values.
        jurisdictions = null;
        SpUtil.put(context, "history", "StoresKey", "");
        SpUtil.put(context, "history", "StoresName", "");
        SpUtil.put(context, "history", "JurisdictionsName", "");
        SpUtil.put(context, "history", "JurisdictionsKey", "");
        SpUtil.put(context, "history", "StoresIcon", "");
        SpUtil.put(context, "history", "StoresAddress", "");
    }

    public List<Jurisdictions> getAllJurisdictions() {
        return jurisdictionsDao.queryBuilder().list();
    }

    /**
     * currentGuid exists only in memory and is lost when the process ends.
     */
    public String getCurrentGuid() {
        return currentGuid;
    }


}

/*
 * Wraps an opened SQLiteDatabase. The constructor registers the four DAO classes, whose configs
 * every session shares, and each newSession call builds a fresh DaoSession over the same database.
 */
package com.taldarex.mobile.sampleweather.model;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Entry to the city database: registers the four DAOs and opens sessions on them.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ProvincesDao.class);
        registerDaoClass(CitysDao.class);
        registerDaoClass(WeatherImageDao.class);
        registerDaoClass(WeatherInfoDao.class);
    }

    /**
     * A session whose DAOs keep the entities they load, until DaoSession.clear().
     */
    public DaoSession newSession() {
        return newSession(IdentityScopeType.Session);
    }

    /**
     * IdentityScopeType.None gives a session that builds a new object on every load instead of
     * reusing cached ones.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}

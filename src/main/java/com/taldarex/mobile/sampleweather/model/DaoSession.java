/*
 * Builds one greenDAO session over an open database, holding DAOs for provinces, cities, weather
 * images and weather info. For each entity the constructor clones the config from the supplied
 * map, sets an identity scope of the given type on the clone, builds the DAO on it with this
 * session, and registers the DAO under its entity class. The getters hand out those DAOs, and
 * clear() empties the four identity scopes.
 */
package com.taldarex.mobile.sampleweather.model;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig provincesDaoConfig;
    private final DaoConfig citysDaoConfig;
    private final DaoConfig weatherImageDaoConfig;
    private final DaoConfig weatherInfoDaoConfig;

    private final ProvincesDao provincesDao;
    private final CitysDao citysDao;
    private final WeatherImageDao weatherImageDao;
    private final WeatherInfoDao weatherInfoDao;

    /**
     * Each of the four DAO classes must be a key in daoConfigMap; a missing entry makes get return
     * null and the clone call throw.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        provincesDaoConfig = daoConfigMap.get(ProvincesDao.class).clone();
        provincesDaoConfig.initIdentityScope(type);

        citysDaoConfig = daoConfigMap.get(CitysDao.class).clone();
        citysDaoConfig.initIdentityScope(type);

        weatherImageDaoConfig = daoConfigMap.get(WeatherImageDao.class).clone();
        weatherImageDaoConfig.initIdentityScope(type);

        weatherInfoDaoConfig = daoConfigMap.get(WeatherInfoDao.class).clone();
        weatherInfoDaoConfig.initIdentityScope(type);

        provincesDao = new ProvincesDao(provincesDaoConfig, this);
        citysDao = new CitysDao(citysDaoConfig, this);
        weatherImageDao = new WeatherImageDao(weatherImageDaoConfig, this);
        weatherInfoDao = new WeatherInfoDao(weatherInfoDaoConfig, this);

        // Registration lets the base session's entity-class-based operations, such as insert or
        // load, find the matching DAO.
        registerDao(Provinces.class, provincesDao);
        registerDao(Citys.class, citysDao);
        registerDao(WeatherImage.class, weatherImageDao);
        registerDao(WeatherInfo.class, weatherInfoDao);
    }
    
    /**
     * Drops the cached entity instances of all four scopes at once; the DAOs themselves stay
     * usable.
     */
    public void clear() {
        provincesDaoConfig.getIdentityScope().clear();
        citysDaoConfig.getIdentityScope().clear();
        weatherImageDaoConfig.getIdentityScope().clear();
        weatherInfoDaoConfig.getIdentityScope().clear();
    }

    public ProvincesDao getProvincesDao() {
        return provincesDao;
    }

    public CitysDao getCitysDao() {
        return citysDao;
    }

    public WeatherImageDao getWeatherImageDao() {
        return weatherImageDao;
    }

    public WeatherInfoDao getWeatherInfoDao() {
        return weatherInfoDao;
    }

}

/*
 * Maps WeatherImage entities to the five columns of WEATHER_IMAGE: _id, remote file name, remote
 * description, remote count and local file name. bindValues fills statement slots 1 to 5 in that
 * order, and readEntity reads them back from offset to offset+4. Each field's Property index, bind
 * slot minus one and cursor offset therefore agree, and a new column means shifting all three
 * together.
 */
package com.taldarex.mobile.sampleweather.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO of table WEATHER_IMAGE.
 */
public class WeatherImageDao extends AbstractDao<WeatherImage, Long> {

    public static final String TABLENAME = "WEATHER_IMAGE";

    /**
     * Properties of WeatherImage, for the QueryBuilder.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Remote_file_name = new Property(1, String.class, "remote_file_name", false, "REMOTE_FILE_NAME");
        public final static Property Remote_desc = new Property(2, String.class, "remote_desc", false, "REMOTE_DESC");
        /**
         * REMOTE_COUNT is the only integer column besides _id. It is an Integer so that a NULL
         * column can read back as null.
         */
        public final static Property Remote_count = new Property(3, Integer.class, "remote_count", false, "REMOTE_COUNT");
        public final static Property Local_file_name = new Property(4, String.class, "local_file_name", false, "LOCAL_FILE_NAME");
    }

    public WeatherImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, WeatherImage entity) {
        // All five slots are reset first, because a null field is skipped below and would
        // otherwise keep the previous binding.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String remote_file_name = entity.getRemote_file_name();
        if (remote_file_name != null) {
            stmt.bindString(2, remote_file_name);
        }

        String remote_desc = entity.getRemote_desc();
        if (remote_desc != null) {
            stmt.bindString(3, remote_desc);
        }

        Integer remote_count = entity.getRemote_count();
        if (remote_count != null) {
            // bindLong takes a long, so the Integer is widened. Reading it back with getInt is
            // exact for any value bound here.
            stmt.bindLong(4, remote_count);
        }

        String local_file_name = entity.getLocal_file_name();
        if (local_file_name != null) {
            stmt.bindString(5, local_file_name);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The isNull check turns a NULL _id into a null key instead of the number that getLong
        // would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected WeatherImage readEntity(Cursor cursor, int offset) {
        WeatherImage entity = new WeatherImage();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, WeatherImage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemote_file_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRemote_desc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRemote_count(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setLocal_file_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(WeatherImage entity, long rowId) {
        // Writes the new row id back into the entity so it can be updated or deleted by key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(WeatherImage entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}

/*
 * Maps Provinces to the two-column PROVINCES table the same way CitysDao maps cities. bindValues
 * writes _id and then NAME into statement slots 1 and 2, and readEntity reads cursor columns
 * offset and offset+1 back. The key methods give AbstractDao the _id for caching and updates.
 */
package com.taldarex.mobile.sampleweather.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO of table PROVINCES: the provinces of the city database.
 */
public class ProvincesDao extends AbstractDao<Provinces, Long> {

    public static final String TABLENAME = "PROVINCES";

    /**
     * Properties of Provinces, for the QueryBuilder.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public ProvincesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Provinces entity) {
        // Without the clear, a null name would leave the value bound for the previous entity in
        // place, because greenDAO reuses its compiled statements.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected Provinces readEntity(Cursor cursor, int offset) {
        Provinces entity = new Provinces();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, Provinces entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected Long updateKeyAfterInsert(Provinces entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(Provinces entity) {
        // A null entity, or one that has never been inserted, gives a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}

/*
 * Maps Citys to and from the CITYS table for greenDAO. bindValues writes an entity's fields into
 * an insert or update statement in column order, and readEntity reads a cursor row back from a
 * given offset. The key methods let AbstractDao track entities by their _id. For each field, the
 * Property index, the bind slot minus one and the cursor offset must all be the same.
 */
package com.taldarex.mobile.sampleweather.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO of table CITYS: each city with its weather code and its province's _id.
 */
public class CitysDao extends AbstractDao<Citys, Long> {

    public static final String TABLENAME = "CITYS";

    /**
     * Properties of Citys, for the QueryBuilder.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Num = new Property(2, String.class, "num", false, "NUM");
        public final static Property Province_num = new Property(3, Long.class, "province_num", false, "PROVINCE_NUM");
    }

    public CitysDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Citys entity) {
        // Clearing first means a null field leaves its slot unbound, so it is written as NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(3, num);
        }

        Long province_num = entity.getProvince_num();
        if (province_num != null) {
            stmt.bindLong(4, province_num);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // Offsets are relative, so the same code reads the entity from any column position in the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected Citys readEntity(Cursor cursor, int offset) {
        Citys entity = new Citys();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, Citys entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProvince_num(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(Citys entity, long rowId) {
        // The row id from the insert becomes the entity's id, so later updates and cache lookups
        // find it by that key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(Citys entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}

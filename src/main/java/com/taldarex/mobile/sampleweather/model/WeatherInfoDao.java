/*
 * Maps WeatherInfo to the 21-column WEATHER_INFO table. bindValues copies the fields into
 * statement slots 1 to 21, and readEntity copies cursor columns offset to offset+20 back. Both
 * follow the order of the Properties, which is also WeatherInfo's field order. The key methods let
 * AbstractDao cache loaded objects by _id and write the row id back after an insert. A new field
 * needs a new Property, a new bind slot and a new cursor read, all at the same position.
 */
package com.taldarex.mobile.sampleweather.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO of table WEATHER_INFO.
 */
public class WeatherInfoDao extends AbstractDao<WeatherInfo, Long> {

    public static final String TABLENAME = "WEATHER_INFO";

    /**
     * Properties of WeatherInfo, for the QueryBuilder.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's position and must equal the offset used for
         * it in readEntity. The last argument is the SQL column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property City = new Property(1, String.class, "city", false, "CITY");
        public final static Property Weather1 = new Property(2, String.class, "weather1", false, "WEATHER1");
        public final static Property Temp1 = new Property(3, String.class, "temp1", false, "TEMP1");
        public final static Property Temp2 = new Property(4, String.class, "temp2", false, "TEMP2");
        public final static Property Temp3 = new Property(5, String.class, "temp3", false, "TEMP3");
        public final static Property Temp4 = new Property(6, String.class, "temp4", false, "TEMP4");
        public final static Property Fchh = new Property(7, String.class, "fchh", false, "FCHH");
        public final static Property Img1 = new Property(8, String.class, "img1", false, "IMG1");
        public final static Property Img3 = new Property(9, String.class, "img3", false, "IMG3");
        public final static Property Img5 = new Property(10, String.class, "img5", false, "IMG5");
        public final static Property Img7 = new Property(11, String.class, "img7", false, "IMG7");
        public final static Property Img_title3 = new Property(12, String.class, "img_title3", false, "IMG_TITLE3");
        public final static Property Img_title5 = new Property(13, String.class, "img_title5", false, "IMG_TITLE5");
        public final static Property Img_title7 = new Property(14, String.class, "img_title7", false, "IMG_TITLE7");
        public final static Property Date_y = new Property(15, String.class, "date_y", false, "DATE_Y");
        public final static Property Index_d = new Property(16, String.class, "index_d", false, "INDEX_D");
        public final static Property Index_xc = new Property(17, String.class, "index_xc", false, "INDEX_XC");
        public final static Property Index_co = new Property(18, String.class, "index_co", false, "INDEX_CO");
        public final static Property Index_uv = new Property(19, String.class, "index_uv", false, "INDEX_UV");
        /**
         * Index 20 is the last, so one entity takes 21 cursor columns, starting at the offset.
         */
        public final static Property Index_cl = new Property(20, String.class, "index_cl", false, "INDEX_CL");
    }

    public WeatherInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, WeatherInfo entity) {
        // Every slot is reset first. Each null field below is then skipped and reaches the table
        // as NULL, not as a value left over from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // When the id is unbound for a new entity, _id goes in as NULL, and the row id that
            // updateKeyAfterInsert receives becomes its key.
            stmt.bindLong(1, id);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(2, city);
        }

        String weather1 = entity.getWeather1();
        if (weather1 != null) {
            stmt.bindString(3, weather1);
        }

        String temp1 = entity.getTemp1();
        if (temp1 != null) {
            // Slot numbers run one ahead of the Property index: temp1 is Property 3 and slot 4.
            stmt.bindString(4, temp1);
        }

        String temp2 = entity.getTemp2();
        if (temp2 != null) {
            stmt.bindString(5, temp2);
        }

        String temp3 = entity.getTemp3();
        if (temp3 != null) {
            stmt.bindString(6, temp3);
        }

        String temp4 = entity.getTemp4();
        if (temp4 != null) {
            stmt.bindString(7, temp4);
        }

        String fchh = entity.getFchh();
        if (fchh != null) {
            // Each slot here, such as 8 for fchh, is fixed by the column order of the statement
            // that AbstractDao prepares from the Properties.
            stmt.bindString(8, fchh);
        }

        String img1 = entity.getImg1();
        if (img1 != null) {
            stmt.bindString(9, img1);
        }

        String img3 = entity.getImg3();
        if (img3 != null) {
            stmt.bindString(10, img3);
        }

        String img5 = entity.getImg5();
        if (img5 != null) {
            stmt.bindString(11, img5);
        }

        String img7 = entity.getImg7();
        if (img7 != null) {
            stmt.bindString(12, img7);
        }

        String img_title3 = entity.getImg_title3();
        if (img_title3 != null) {
            stmt.bindString(13, img_title3);
        }

        String img_title5 = entity.getImg_title5();
        if (img_title5 != null) {
            stmt.bindString(14, img_title5);
        }

        String img_title7 = entity.getImg_title7();
        if (img_title7 != null) {
            stmt.bindString(15, img_title7);
        }

        String date_y = entity.getDate_y();
        if (date_y != null) {
            stmt.bindString(16, date_y);
        }

        String index_d = entity.getIndex_d();
        if (index_d != null) {
            stmt.bindString(17, index_d);
        }

        String index_xc = entity.getIndex_xc();
        if (index_xc != null) {
            stmt.bindString(18, index_xc);
        }

        String index_co = entity.getIndex_co();
        if (index_co != null) {
            stmt.bindString(19, index_co);
        }

        String index_uv = entity.getIndex_uv();
        if (index_uv != null) {
            stmt.bindString(20, index_uv);
        }

        String index_cl = entity.getIndex_cl();
        if (index_cl != null) {
            stmt.bindString(21, index_cl);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // AbstractDao reads the key first so that it can look up an object already loaded in the
        // session before building a new one.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected WeatherInfo readEntity(Cursor cursor, int offset) {
        WeatherInfo entity = new WeatherInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, WeatherInfo entity, int offset) {
        // Each column is checked with isNull first, so a NULL column always yields null instead of
        // whatever the getter would return.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCity(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWeather1(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Offsets equal the Property index: temp1 is Property 3 and is read from offset + 3.
        entity.setTemp1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTemp2(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTemp3(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTemp4(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFchh(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImg1(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImg3(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImg5(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setImg7(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setImg_title3(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setImg_title5(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setImg_title7(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDate_y(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIndex_d(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIndex_xc(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIndex_co(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIndex_uv(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // This last read, at offset + 20, must stay in step with slot 21 in bindValues and with
        // Property 20.
        entity.setIndex_cl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
    }

    @Override
    protected Long updateKeyAfterInsert(WeatherInfo entity, long rowId) {
        // rowId is the id SQLite gave the inserted row. Storing it lets later update or delete
        // calls find the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(WeatherInfo entity) {
        // Null for a null entity, or for one that has not been inserted yet.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets this DAO update WeatherInfo rows that already exist.
        return true;
    }

}

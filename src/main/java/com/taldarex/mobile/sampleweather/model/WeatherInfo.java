/*
 * Holds one city's weather as plain strings. Gson fills it from the response, and WeatherInfoDao
 * stores and reads it column by column, in field order, through these getters and setters. It is
 * Serializable so it can be carried in a Bundle or an Intent extra.
 */
package com.taldarex.mobile.sampleweather.model;

import java.io.Serializable;

/**
 * One city's weather as the server's "weatherinfo" object gives it. Gson fills the fields by name,
 * so each field name is its JSON key.
 */
public class WeatherInfo implements Serializable {
    /**
     * Fixed, so that serialized copies stay readable when the class changes in unrelated ways.
     */
    private static final long serialVersionUID = 7310552916264127305L;

    /**
     * The WEATHER_INFO row key. WeatherInfoDao sets it after an insert and when it reads a row.
     */
    private Long id;
    private String city;
    private String weather1;
    /**
     * Temperatures are kept as the text they arrive in, so any parsing into numbers is left to
     * whoever reads them.
     */
    private String temp1;
    private String temp2;
    private String temp3;
    private String temp4;
    private String fchh;
    /**
     * Only odd-numbered image keys have fields. Gson skips any JSON key that has no field of the
     * same name.
     */
    private String img1;
    private String img3;
    private String img5;
    private String img7;
    private String img_title3;
    private String img_title5;
    private String img_title7;
    private String date_y;
    private String index_d;
    private String index_xc;
    private String index_co;
    private String index_uv;
    private String index_cl;

    /**
     * WeatherInfoDao.readEntity creates entities with this no-argument constructor and then fills
     * them through the setters.
     */
    public WeatherInfo() {
    }

    public Long getId() {
        return id;
    }

    /**
     * The setters do no checking: any value, null included, is stored as given.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getWeather1() {
        return weather1;
    }

    public void setWeather1(String weather1) {
        this.weather1 = weather1;
    }

    public String getTemp1() {
        return temp1;
    }

    public void setTemp1(String temp1) {
        this.temp1 = temp1;
    }

    public String getTemp2() {
        return temp2;
    }

    public void setTemp2(String temp2) {
        this.temp2 = temp2;
    }

    public String getTemp3() {
        return temp3;
    }

    public void setTemp3(String temp3) {
        this.temp3 = temp3;
    }

    public String getTemp4() {
        return temp4;
    }

    public void setTemp4(String temp4) {
        this.temp4 = temp4;
    }

    public String getFchh() {
        return fchh;
    }

    public void setFchh(String fchh) {
        this.fchh = fchh;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public String getImg5() {
        return img5;
    }

    public void setImg5(String img5) {
        this.img5 = img5;
    }

    public String getImg7() {
        return img7;
    }

    public void setImg7(String img7) {
        this.img7 = img7;
    }

    public String getImg_title3() {
        return img_title3;
    }

    public void setImg_title3(String img_title3) {
        this.img_title3 = img_title3;
    }

    public String getImg_title5() {
        return img_title5;
    }

    public void setImg_title5(String img_title5) {
        this.img_title5 = img_title5;
    }

    public String getImg_title7() {
        return img_title7;
    }

    public void setImg_title7(String img_title7) {
        this.img_title7 = img_title7;
    }

    public String getDate_y() {
        return date_y;
    }

    public void setDate_y(String date_y) {
        this.date_y = date_y;
    }

    public String getIndex_d() {
        return index_d;
    }

    public void setIndex_d(String index_d) {
        this.index_d = index_d;
    }

    public String getIndex_xc() {
        return index_xc;
    }

    public void setIndex_xc(String index_xc) {
        this.index_xc = index_xc;
    }

    public String getIndex_co() {
        return index_co;
    }

    public void setIndex_co(String index_co) {
        this.index_co = index_co;
    }

    public String getIndex_uv() {
        return index_uv;
    }

    public void setIndex_uv(String index_uv) {
        this.index_uv = index_uv;
    }

    public String getIndex_cl() {
        return index_cl;
    }

    public void setIndex_cl(String index_cl) {
        this.index_cl = index_cl;
    }

}

/*
 * Plain entity that CitysDao fills field by field from one CITYS row through its setters. id is
 * the row's _id, and any field is null when its column is NULL.
 */
package com.taldarex.mobile.sampleweather.model;

/**
 * A city of the city database: num is the weather server's city code and province_num the _id of
 * its province. toString() gives the name that the city list shows.
 */
public class Citys {

    private Long id;
    private String name;
    private String num;
    /**
     * A Long, like Provinces.getId(), so the two are compared with equals rather than ==.
     */
    private Long province_num;

    public Citys() {
    }

    public Citys(Long id, String name, String num, Long province_num) {
        this.id = id;
        this.name = name;
        this.num = num;
        this.province_num = province_num;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public Long getProvince_num() {
        return province_num;
    }

    public void setProvince_num(Long province_num) {
        this.province_num = province_num;
    }

    @Override
    public String toString() {
        return name;
    }

}

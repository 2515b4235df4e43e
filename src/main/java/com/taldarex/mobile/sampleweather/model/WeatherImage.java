/*
 * Mutable entity bean that DaoSession registers with WeatherImageDao; it holds an id, a remote
 * file name, description and count, and a local file name, each exposed through a getter and
 * setter.
 */
package com.taldarex.mobile.sampleweather.model;

public class WeatherImage {

    /**
     * Boxed types let id and remote_count stay null; the no-argument constructor leaves every
     * field null.
     */
    private Long id;
    private String remote_file_name;
    private String remote_desc;
    private Integer remote_count;
    private String local_file_name;

    public WeatherImage() {
    }

    /**
     * Sets only id; the other four fields stay null.
     */
    public WeatherImage(Long id) {
        this.id = id;
    }

    /**
     * Fills all five fields in declaration order.
     */
    public WeatherImage(Long id, String remote_file_name, String remote_desc, Integer remote_count, String local_file_name) {
        this.id = id;
        this.remote_file_name = remote_file_name;
        this.remote_desc = remote_desc;
        this.remote_count = remote_count;
        this.local_file_name = local_file_name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRemote_file_name() {
        return remote_file_name;
    }

    public void setRemote_file_name(String remote_file_name) {
        this.remote_file_name = remote_file_name;
    }

    public String getRemote_desc() {
        return remote_desc;
    }

    public void setRemote_desc(String remote_desc) {
        this.remote_desc = remote_desc;
    }

    public Integer getRemote_count() {
        return remote_count;
    }

    public void setRemote_count(Integer remote_count) {
        this.remote_count = remote_count;
    }

    public String getLocal_file_name() {
        return local_file_name;
    }

    public void setLocal_file_name(String local_file_name) {
        this.local_file_name = local_file_name;
    }

}

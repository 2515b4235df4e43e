/*
 * Plain entity for one PROVINCES row, filled by ProvincesDao through its setters. Both fields are
 * null when their columns are NULL.
 */
package com.taldarex.mobile.sampleweather.model;

import java.io.Serializable;

/**
 * A province of the city database. Serializable, since it travels to the city list as an Intent
 * extra; toString() gives the name that the province list shows.
 */
public class Provinces implements Serializable {
    /**
     * Fixed, so that a serialized Provinces stays readable after the class changes in unrelated
     * ways.
     */
    private static final long serialVersionUID = 4306873829153452178L;

    private Long id;
    private String name;

    public Provinces() {
    }

    public Provinces(Long id, String name) {
        this.id = id;
        this.name = name;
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

    @Override
    public String toString() {
        return name;
    }

}

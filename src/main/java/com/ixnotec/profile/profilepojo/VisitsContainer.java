/*
 * Groups a persistence string, a list of Visit entries and a map of extra named values. The
 * getters return the live collections, so callers edit them in place.
 */
package com.ixnotec.profile.profilepojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contains visits information
 */
public class VisitsContainer {

    private String persistence;
    /**
     * Starts empty, so getVisits returns a list even before setVisits is called.
     */
    private List<Visit> visits = new ArrayList<>();
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getPersistence() {
        return persistence;
    }

    public void setPersistence(String persistence) {
        this.persistence = persistence;
    }

    public List<Visit> getVisits() {
        return visits;
    }

    public void setVisits(List<Visit> visits) {
        this.visits = visits;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * A repeated name overwrites the value stored before.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}

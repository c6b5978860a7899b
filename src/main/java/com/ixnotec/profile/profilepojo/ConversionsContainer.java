/*
 * Groups a list of conversions with a persistence string and a map of extra named values, all
 * exposed through plain accessors.
 */
package com.ixnotec.profile.profilepojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversionsContainer {
    private String persistence;
    /**
     * Begins empty. setConversions replaces it without copying, and getConversions returns the
     * list itself.
     */
    private List<Conversion> conversions= new ArrayList<Conversion>();
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getPersistence() {
        return persistence;
    }
    public void setPersistence(String persistence) {
        this.persistence = persistence;
    }

    public List<Conversion> getConversions() {
        return conversions;
    }
    public void setConversions(List<Conversion> conversions) {
        this.conversions = conversions;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}

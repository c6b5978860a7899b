/*
 * Keeps visitor attributes as a map from each name to a set of string values;
 * setAdditionalProperty replaces any set already stored under that name.
 */
package com.ixnotec.profile.profilepojo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Contains additional properties
 */

public class VisitorAttributes {

    private Map<String, Set<String>> additionalProperties = new HashMap<String, Set<String>>();

    public Map<String, Set<String>> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Set<String> value) {
        this.additionalProperties.put(name, value);
    }

}

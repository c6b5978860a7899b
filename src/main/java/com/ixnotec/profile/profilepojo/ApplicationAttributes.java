/*
 * Keeps a map from names to sets of strings. setAdditionalProperty replaces any set already stored
 * under that name, and the getter hands out the live map itself.
 */
package com.ixnotec.profile.profilepojo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ApplicationAttributes {
    private Map<String, Set<String>> additionalProperties = new HashMap<String, Set<String>>();

    public Map<String, Set<String>> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Set<String> value) {
        this.additionalProperties.put(name, value);
    }
}

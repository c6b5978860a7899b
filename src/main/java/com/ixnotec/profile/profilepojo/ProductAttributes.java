package com.ixnotec.profile.profilepojo;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps each attribute name of a product to its value.
 */
public class ProductAttributes {
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}

package com.ixnotec.profile.dcapi;

/**
 * A name and value that describe a product.
 */
public class ProductAttribute {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

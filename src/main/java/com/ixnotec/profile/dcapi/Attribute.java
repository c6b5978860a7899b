package com.ixnotec.profile.dcapi;

/**
 * An attribute that the app reports about the visitor, the application or the engagement, and what to do with its value.
 */
public class Attribute {
    private String name;
    private String value;
    private String action;
    private String attributeType;
    private String externalCustomerID;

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

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(String attributeType) {
        this.attributeType = attributeType;
    }

    public String getExternalCustomerID() {
        return externalCustomerID;
    }

    public void setExternalCustomerID(String externalCustomerID) {
        this.externalCustomerID = externalCustomerID;
    }
}

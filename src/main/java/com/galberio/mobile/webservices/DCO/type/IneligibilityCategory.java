/*
 * Pairs an ineligibility type with a restriction category as a Jackson-mapped bean with plain
 * accessors.
 */
package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonProperty;

public class IneligibilityCategory {

    /**
     * The JSON key is "IneligibilityType", although the field and its accessors use the name
     * ineligibiltityCode.
     */
    @JsonProperty("IneligibilityType")
    private String ineligibiltityCode = "";

    @JsonProperty("RestrictionCategory")
    private String restrictionCategory = "";

    public String getIneligibiltityCode() {
        return ineligibiltityCode;
    }

    public void setIneligibiltityCode(String ineligibiltityCode) {
        this.ineligibiltityCode = ineligibiltityCode;
    }

    public String getRestrictionCategory() {
        return restrictionCategory;
    }

    public void setRestrictionCategory(String restrictionCategory) {
        this.restrictionCategory = restrictionCategory;
    }
}

package com.galberio.mobile.webservices.profile.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.profile.type.ShippingPreferences;

/**
 * The type Profile retrieve shipping preferences response.
 */
public class ProfileRetrieveShippingPreferencesResponse extends WebServiceResponse {

    /**
     * The constant serialVersionUID.
     */
    @JsonIgnore
    private static final long serialVersionUID = 2420178280656483497L;

    /**
     * The field starts as an empty ShippingPreferences, so getShippingPreferences is non-null when
     * "ShippingPreferences" is absent, unless null is set explicitly.
     */
    @JsonProperty("ShippingPreferences")
    private ShippingPreferences shippingPreferences = new ShippingPreferences();

    /**
     * Gets shipping preferences.
     *
     * @return the shipping preferences
     */
    public ShippingPreferences getShippingPreferences() {
        return shippingPreferences;
    }

    /**
     * Sets shipping preferences.
     *
     * @param shippingpreferences the shippingpreferences
     */
    public void setShippingPreferences(ShippingPreferences shippingpreferences) {
        this.shippingPreferences = shippingpreferences;
    }



}

package com.galberio.mobile.android.common;

import com.galberio.mobile.webservices.enrollment.type.RetailLocation;
import com.galberio.mobile.webservices.enrollment.type.RetailLocationDetails;

import java.io.Serializable;

/**
 * Wrapper class to serialize both RetailLocation and RetailLocationDetails objects
 * 
 * 
 */
public class AccessPointLocation implements Serializable {

    private RetailLocation location;
    private RetailLocationDetails details;

    /**
     * Initializes an instance of AccessPointLocation.
     */
    public AccessPointLocation() {
        location = null;
        details = null;
    }

    /**
     * Initializes an instance of AccessPointLocation.
     * 
     * @param accessLocation
     * @param details
     */
    public AccessPointLocation(RetailLocation accessLocation,
                               RetailLocationDetails details) {
        this.location = accessLocation;
        this.details = details;
    }

    /**
     * Getter method for the location field.
     * 
     * @return location
     */
    public RetailLocation getLocation() {
        return location;
    }

    /**
     * Getter method for the access point details field.
     * 
     * @return details
     */
    public RetailLocationDetails getDetails() {
        return details;
    }

    /**
     * Setter method for the access point details field.
     * 
     * @param details
     */
    public void setDetails(RetailLocationDetails details) {
        this.details = details;
    }

}

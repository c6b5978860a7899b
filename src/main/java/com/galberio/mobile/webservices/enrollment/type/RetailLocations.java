/*
 * Wraps a list of RetailLocation entries that starts empty. The getter returns the live list, so
 * additions through it change this object, and the setter replaces the list reference as given.
 */
package com.galberio.mobile.webservices.enrollment.type;

import java.io.Serializable;
import java.util.ArrayList;

public class RetailLocations implements Serializable {

    private static final long serialVersionUID = 7373794077277960239L;
    private ArrayList<RetailLocation> locations = new ArrayList<RetailLocation>();

    /**
     * @return the locations
     */
    public ArrayList<RetailLocation> getLocations() {
        return locations;
    }

    /**
     * @param locations the locations to set
     */
    public void setLocations(ArrayList<RetailLocation> locations) {
        this.locations = locations;
    }

}

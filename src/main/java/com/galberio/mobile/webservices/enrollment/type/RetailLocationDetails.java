/*
 * Pairs a location id with its location details and orders instances by the details' distance,
 * read as a decimal string. Entries whose distance parses to a number sort ahead of all others in
 * ascending numeric order; the others compare equal among themselves.
 */
package com.galberio.mobile.webservices.enrollment.type;

import java.io.Serializable;

public class RetailLocationDetails implements Serializable, Comparable<RetailLocationDetails> {

    private static final long serialVersionUID = -4855429628298792592L;
    private String locationID = "";
    private LocationDetails retailLocation = new LocationDetails();

    /**
     * @return the locationID
     */
    public String getLocationID() {
        return locationID;
    }

    /**
     * @param locationID the locationID to set
     */
    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    /**
     * @return the retailLocation
     */
    public LocationDetails getRetailLocation() {
        return retailLocation;
    }

    /**
     * @param retailLocation the retailLocation to set
     */
    public void setRetailLocation(LocationDetails retailLocation) {
        this.retailLocation = retailLocation;
    }

    /**
     * When both distances parse, the parsed values are compared, so "2.5" against "10" gives -1
     * even though "10" sorts first as text. For "abc" against "3", invalidOrder is
     * Boolean.compare(true, false) = 1, which places the unparseable entry after.
     */
    @Override
    public int compareTo(RetailLocationDetails another) {
        // Entries whose distance is empty or does not parse are ordered after all others
        // and compare equal to each other.
        int invalidOrder = Boolean.compare(!hasNumericDistance(this), !hasNumericDistance(another));
        // Returns early for a mixed pair and for two non-numeric entries, so past this point both
        // distances parse to numbers and invalidOrder is 0.
        if (invalidOrder != 0 || !hasNumericDistance(this)) {
            return invalidOrder;
        }
        int returnType = invalidOrder;
        try {
            if (!retailLocation.getDistance().equals("") && !another.getRetailLocation().getDistance().equals("")) {
                if (Double.valueOf(retailLocation.getDistance()) < Double.valueOf((another.getRetailLocation().getDistance()))) {
                    returnType = -1;
                }
                else if (Double.valueOf((retailLocation.getDistance())) > Double.valueOf(another.getRetailLocation().getDistance())) {
                    returnType = 1;
                }
                else
                    returnType = 0;
            }
        }
        catch (Exception e) {
            returnType = invalidOrder;
        }

        return returnType;
    }

    /**
     * Double.valueOf accepts surrounding whitespace and forms such as "1e3". "NaN" parses but is
     * rejected by isNaN. A null distance or unparseable text throws, and the method then returns
     * false.
     */
    private static boolean hasNumericDistance(RetailLocationDetails details) {
        try {
            return !Double.valueOf(details.getRetailLocation().getDistance()).isNaN();
        }
        catch (Exception e) {
            return false;
        }
    }
}

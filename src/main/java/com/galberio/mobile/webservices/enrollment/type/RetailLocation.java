package com.galberio.mobile.webservices.enrollment.type;

import com.galberio.mobile.locator.type.Geocode;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * A retail location with a distance, its unit of measure, and a geocode.
 */
public class RetailLocation implements Serializable {

    private static final long serialVersionUID = -449090780920081831L;
    private String locationID = "";
    private String distance = "";
    private String distanceUOM = "";
    private boolean willCallIndicator = false;
    private Geocode geocode = new Geocode();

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
     * @return the distance
     */
    public String getDistance() {
        return distance;
    }

    /**
     * @param distance the distance to set
     */
    public void setDistance(String distance) {
        // Numeric input is stored rounded to one decimal place, so "2.46" becomes "2.5" and "3"
        // becomes "3.0". The separator follows the default locale. Text that does not parse, or
        // null, is stored unchanged.
        double value = 0;
        try {
            value = Double.valueOf(distance);
            NumberFormat format = new DecimalFormat("#0.0");
            this.distance = format.format(value);
        }
        catch (Exception e) {
            this.distance = distance;
        }

    }

    /**
     * @return the geocode
     */
    public Geocode getGeocode() {
        return geocode;
    }

    /**
     * @param geocode the geocode to set
     */
    public void setGeocode(Geocode geocode) {
        this.geocode = geocode;
    }

    /**
     * @return the distanceUOM
     */
    public String getDistanceUOM() {
        return distanceUOM;
    }

    /**
     * @param distanceUOM the distanceUOM to set
     */
    public void setDistanceUOM(String distanceUOM) {
        this.distanceUOM = distanceUOM;
    }

    /**
     * @return the willCallIndicator
     */
    public boolean isWillCallIndicator() {
        return willCallIndicator;
    }

    /**
     * @param willCallIndicator the willCallIndicator to set
     */
    public void setWillCallIndicator(boolean willCallIndicator) {
        this.willCallIndicator = willCallIndicator;
    }

}

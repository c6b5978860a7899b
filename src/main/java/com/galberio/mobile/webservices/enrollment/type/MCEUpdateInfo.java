/*
 * Groups a primary contact record and a delivery address, each created up front so neither getter
 * returns null. There are no setters, so callers change the returned objects in place.
 */
package com.galberio.mobile.webservices.enrollment.type;

import com.galberio.mobile.webservices.common.Address;

import java.io.Serializable;

public class MCEUpdateInfo implements Serializable {

    private MCEContactInfo primaryContactInfo = new MCEContactInfo();
    private Address deliveryAddress = new Address();

    public MCEContactInfo getPrimaryContactInfo() {
        return primaryContactInfo;
    }

    public Address getDeliveryAddress() {
        return deliveryAddress;
    }

}

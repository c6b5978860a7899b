package com.galberio.mobile.webservices.profile.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.profile.type.OrderSupplies;

/**
 * The type Profile retrieve order supplies response.
 */
public class ProfileRetrieveOrderSuppliesResponse extends WebServiceResponse {

    /**
     * The constant serialVersionUID.
     */
    @JsonIgnore
    private static final long serialVersionUID = -3937393763510722988L;

    /**
     * The field starts as an empty OrderSupplies, so it is non-null when "OrderSupplies" is
     * missing, unless null is set explicitly.
     */
    @JsonProperty("OrderSupplies")
    private OrderSupplies orderSupplies = new OrderSupplies();

    /**
     * Gets order supplies.
     *
     * @return the order supplies
     */
    public OrderSupplies getOrderSupplies() {
        return orderSupplies;
    }

    /**
     * Sets order supplies.
     *
     * @param ordersupplies the ordersupplies
     */
    public void setOrderSupplies(OrderSupplies ordersupplies) {
        this.orderSupplies = ordersupplies;
    }

}

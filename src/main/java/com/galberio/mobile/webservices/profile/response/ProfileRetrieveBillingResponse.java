package com.galberio.mobile.webservices.profile.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.profile.type.Billing;

/**
 * The type Profile retrieve billing response.
 */
public class ProfileRetrieveBillingResponse extends WebServiceResponse {
    /**
     * The constant serialVersionUID.
     */
    @JsonIgnore
    private static final long serialVersionUID = -5445899354487988002L;

    /**
     * The field starts as an empty Billing, so getBilling is non-null when "Billing" is absent,
     * unless null is set explicitly.
     */
    @JsonProperty("Billing")
    private Billing billing = new Billing();


    /**
     * Gets billing.
     *
     * @return the billing
     */
    public Billing getBilling() {
        return billing;
    }

    /**
     * Sets billing.
     *
     * @param billing the billing
     */
    public void setBilling(Billing billing) {
        this.billing = billing;
    }



}

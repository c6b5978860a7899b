package com.galberio.mobile.webservices.profile.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galberio.mobile.webservices.base.WebServiceResponse;

/**
 * The type Profile remove billing account response.
 */
public class ProfileRemoveBillingAccountResponse extends WebServiceResponse {
    /**
     * The constant serialVersionUID.
     */
    @JsonIgnore
    private static final long serialVersionUID = -8867693635265391145L;

}

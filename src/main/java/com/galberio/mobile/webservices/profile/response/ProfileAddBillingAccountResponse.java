package com.galberio.mobile.webservices.profile.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galberio.mobile.webservices.base.WebServiceResponse;

/**
 * The type Profile add billing account response.
 */
public class ProfileAddBillingAccountResponse extends WebServiceResponse {
    /**
     * The constant serialVersionUID.
     */
    @JsonIgnore
    private static final long serialVersionUID = 6992410831011217651L;

}

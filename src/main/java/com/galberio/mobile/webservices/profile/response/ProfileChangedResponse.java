package com.galberio.mobile.webservices.profile.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galberio.mobile.webservices.base.WebServiceResponse;

/**
 * The type Profile changed response.
 */
public class ProfileChangedResponse extends WebServiceResponse {

    /**
     * The constant serialVersionUID.
     */
    @JsonIgnore
    private static final long serialVersionUID = -2506388393454627084L;

}

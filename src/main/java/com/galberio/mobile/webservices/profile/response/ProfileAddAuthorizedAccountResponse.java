package com.galberio.mobile.webservices.profile.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;

/**
 * The type Profile add authorized account response.
 */
public class ProfileAddAuthorizedAccountResponse extends WebServiceResponse {
    /**
     * The constant serialVersionUID.
     */
    @JsonIgnore
    private static final long serialVersionUID = 7449196901887768334L;

    /**
     * The JSON key "AIAStatus" maps to aiaStatus. The field defaults to an empty CodeDescription,
     * so callers see a non-null value when the key is absent, unless null is set explicitly.
     */
    @JsonProperty("AIAStatus")
    private CodeDescription aiaStatus = new CodeDescription();

    /**
     * Gets aia status.
     *
     * @return the aia status
     */
    public CodeDescription getAiaStatus() {
        return aiaStatus;
    }

    /**
     * Sets aia status.
     *
     * @param aiaStatus the aia status
     */
    public void setAiaStatus(CodeDescription aiaStatus) {
        this.aiaStatus = aiaStatus;
    }

}

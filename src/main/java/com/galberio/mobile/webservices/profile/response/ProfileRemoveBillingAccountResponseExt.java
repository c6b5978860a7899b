package com.galberio.mobile.webservices.profile.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

/**
 * The type Profile remove billing account response ext.
 */
public class ProfileRemoveBillingAccountResponseExt extends WebserviceResponseExt{

    /**
     * This wraps the payload under "ProfileRemoveBillingAccountResponse". When the reply lacks
     * that key the getter returns null, so callers must test for it.
     */
    @JsonProperty("ProfileRemoveBillingAccountResponse")
    private ProfileRemoveBillingAccountResponse ProfileRemoveBillingAccountResponse=null;

    /**
     * Gets profile remove billing account response.
     *
     * @return the profile remove billing account response
     */
    public ProfileRemoveBillingAccountResponse getProfileRemoveBillingAccountResponse() {
        return ProfileRemoveBillingAccountResponse;
    }

    /**
     * Sets profile remove billing account response.
     *
     * @param profileremovebillingaccountresponse the profileremovebillingaccountresponse
     */
    public void setProfileRemoveBillingAccountResponse(ProfileRemoveBillingAccountResponse profileremovebillingaccountresponse) {
        this.ProfileRemoveBillingAccountResponse = profileremovebillingaccountresponse;
    }

}

package com.galberio.mobile.webservices.profile.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

/**
 * The type Profile add billing account response ext.
 */
public class ProfileAddBillingAccountResponseExt extends WebserviceResponseExt{

    /**
     * This wraps the payload under "ProfileAddBillingAccountResponse". The field is null when the
     * reply omits that key, so the getter can return null.
     */
    @JsonProperty("ProfileAddBillingAccountResponse")
    private ProfileAddBillingAccountResponse ProfileAddBillingAccountResponse=null;

    /**
     * Gets profile add billing account response.
     *
     * @return the profile add billing account response
     */
    public ProfileAddBillingAccountResponse getProfileAddBillingAccountResponse() {
        return ProfileAddBillingAccountResponse;
    }

    /**
     * Sets profile add billing account response.
     *
     * @param profileaddbillingaccountresponse the profileaddbillingaccountresponse
     */
    public void setProfileAddBillingAccountResponse(ProfileAddBillingAccountResponse profileaddbillingaccountresponse) {
        this.ProfileAddBillingAccountResponse = profileaddbillingaccountresponse;
    }

}

package com.galberio.mobile.webservices.profile.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

/**
 * The type Profile retrieve billing response ext.
 */
public class ProfileRetrieveBillingResponseExt extends WebserviceResponseExt{

    /**
     * The payload is read from "ProfileRetrieveBillingResponse". The field is null when the reply
     * lacks that key.
     */
    @JsonProperty("ProfileRetrieveBillingResponse")
    private ProfileRetrieveBillingResponse ProfileRetrieveBillingResponse=null;

    /**
     * Gets profile retrieve billing response.
     *
     * @return the profile retrieve billing response
     */
    public ProfileRetrieveBillingResponse getProfileRetrieveBillingResponse() {
        return ProfileRetrieveBillingResponse;
    }

    /**
     * Sets profile retrieve billing response.
     *
     * @param profileretrievebillingresponse the profileretrievebillingresponse
     */
    public void setProfileRetrieveBillingResponse(ProfileRetrieveBillingResponse profileretrievebillingresponse) {
        this.ProfileRetrieveBillingResponse = profileretrievebillingresponse;
    }

}

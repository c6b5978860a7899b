package com.galberio.mobile.webservices.profile.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

/**
 * The type Profile retrieve order supplies response ext.
 */
public class ProfileRetrieveOrderSuppliesResponseExt extends WebserviceResponseExt{

    /**
     * The payload is read from "ProfileRetrieveOrderSuppliesResponse". The field stays null when
     * that key is absent, so the getter may return null.
     */
    @JsonProperty("ProfileRetrieveOrderSuppliesResponse")
    private ProfileRetrieveOrderSuppliesResponse ProfileRetrieveOrderSuppliesResponse=null;

    /**
     * Gets profile retrieve order supplies response.
     *
     * @return the profile retrieve order supplies response
     */
    public ProfileRetrieveOrderSuppliesResponse getProfileRetrieveOrderSuppliesResponse() {
        return ProfileRetrieveOrderSuppliesResponse;
    }

    /**
     * Sets profile retrieve order supplies response.
     *
     * @param profileretrieveordersuppliesresponse the profileretrieveordersuppliesresponse
     */
    public void setProfileRetrieveOrderSuppliesResponse(ProfileRetrieveOrderSuppliesResponse profileretrieveordersuppliesresponse) {
        this.ProfileRetrieveOrderSuppliesResponse = profileretrieveordersuppliesresponse;
    }

}

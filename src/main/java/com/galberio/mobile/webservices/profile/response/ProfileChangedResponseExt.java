package com.galberio.mobile.webservices.profile.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

/**
 * The type Profile changed response ext.
 */
public class ProfileChangedResponseExt extends WebserviceResponseExt{

    /**
     * The payload is read from "ProfileChangedResponse". The field stays null when that key is
     * missing, so check before use.
     */
    @JsonProperty("ProfileChangedResponse")
    private ProfileChangedResponse ProfileChangedResponse=null;

    /**
     * Gets profile changed response.
     *
     * @return the profile changed response
     */
    public ProfileChangedResponse getProfileChangedResponse() {
        return ProfileChangedResponse;
    }

    /**
     * Sets profile changed response.
     *
     * @param profilechangedresponse the profilechangedresponse
     */
    public void setProfileChangedResponse(ProfileChangedResponse profilechangedresponse) {
        this.ProfileChangedResponse = profilechangedresponse;
    }


}

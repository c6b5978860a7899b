package com.galberio.mobile.webservices.profile.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

/**
 * The type Profile retrieve user info response ext.
 */
public class ProfileRetrieveUserInfoResponseExt extends WebserviceResponseExt{

    /**
     * This wraps the payload under "ProfileRetrieveUserInfoResponse". The field stays null if the
     * reply omits that key, so callers must check it before use.
     */
    @JsonProperty("ProfileRetrieveUserInfoResponse")
    private ProfileRetrieveUserInfoResponse ProfileRetrieveUserInfoResponse=null;

    /**
     * Gets profile retrieve user info response.
     *
     * @return the profile retrieve user info response
     */
    public ProfileRetrieveUserInfoResponse getProfileRetrieveUserInfoResponse() {
        return ProfileRetrieveUserInfoResponse;
    }

    /**
     * Sets profile retrieve user info response.
     *
     * @param profileretrieveuserinforesponse the profileretrieveuserinforesponse
     */
    public void setProfileRetrieveUserInfoResponse(ProfileRetrieveUserInfoResponse profileretrieveuserinforesponse) {
        this.ProfileRetrieveUserInfoResponse = profileretrieveuserinforesponse;
    }

}

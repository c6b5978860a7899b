package com.galberio.mobile.webservices.profile.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

/**
 * The type Profile add authorized account response ext.
 */
public class ProfileAddAuthorizedAccountResponseExt extends WebserviceResponseExt{

    /**
     * This wraps the payload under the key "ProfileAddAuthorizedAccountResponse". The field stays
     * null when the key is absent from the reply, so callers must check for null before reading
     * aiaStatus.
     */
    @JsonProperty("ProfileAddAuthorizedAccountResponse")
    private ProfileAddAuthorizedAccountResponse ProfileAddAuthorizedAccountResponse=null;

    /**
     * Gets profile add authorized account response.
     *
     * @return the profile add authorized account response
     */
    public ProfileAddAuthorizedAccountResponse getProfileAddAuthorizedAccountResponse() {
        return ProfileAddAuthorizedAccountResponse;
    }

    /**
     * Sets profile add authorized account response.
     *
     * @param profileaddauthorizedaccountresponse the profileaddauthorizedaccountresponse
     */
    public void setProfileAddAuthorizedAccountResponse(ProfileAddAuthorizedAccountResponse profileaddauthorizedaccountresponse) {
        this.ProfileAddAuthorizedAccountResponse = profileaddauthorizedaccountresponse;
    }


}
